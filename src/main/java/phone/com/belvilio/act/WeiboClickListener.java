/*
 * Cell click handler held by AboutUsAct; onCellClick has an empty body, so clicks on it do
 * nothing.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.merge.CellClickListener;

final class WeiboClickListener implements CellClickListener {
    final AboutUsAct activity;

    WeiboClickListener(AboutUsAct aboutUsAct) {
        this.activity = aboutUsAct;
    }

    @Override
    public final void onCellClick() {
    }
}
