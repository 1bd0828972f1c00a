/*
 * Listener for settings cells that must react to no tap: onCellClick has an empty body and the
 * stored owner is never read.
 */
package phone.com.belvilio.fragment;

import phone.com.belvilio.merge.CellClickListener;

final class EmptyAction implements CellClickListener {
    EmptyAction(SettingFragment owner) {
        this.owner = owner;
    }
    final SettingFragment owner;
    @Override
    public final void onCellClick() {
    }
}
