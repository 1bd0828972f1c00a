/*
 * Cell click handler for AboutUsAct whose onCellClick is empty, so a click on this cell does
 * nothing.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.merge.CellClickListener;

final class WebsiteClickListener implements CellClickListener {
    final AboutUsAct activity;

    WebsiteClickListener(AboutUsAct aboutUsAct) {
        this.activity = aboutUsAct;
    }

    @Override
    public final void onCellClick() {
    }
}
