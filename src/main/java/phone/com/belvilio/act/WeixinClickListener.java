/*
 * Cell click handler for AboutUsAct; its onCellClick body is empty, so a click has no effect.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.merge.CellClickListener;

final class WeixinClickListener implements CellClickListener {
    final AboutUsAct activity;

    WeixinClickListener(AboutUsAct aboutUsAct) {
        this.activity = aboutUsAct;
    }

    @Override
    public final void onCellClick() {
    }
}
