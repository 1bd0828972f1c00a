/*
 * Opens the user center screen when its settings cell is tapped. It starts UserCenterAct from the
 * owning SettingFragment with a push-left-in animation over a standing one.
 */
package phone.com.belvilio.fragment;

import android.content.Intent;

import app.resource.AnimResIds;
import phone.com.belvilio.act.UserCenterAct;
import phone.com.belvilio.merge.CellClickListener;

final class UserCenterAction implements CellClickListener {
    UserCenterAction(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCellClick() {
        Intent i = new Intent(owner.context, UserCenterAct.class);
        owner.startActivity(i);
        // This must follow startActivity to affect the launch, and it needs the fragment attached
        // so that getActivity() is non-null.
        owner.getActivity().overridePendingTransition(
                AnimResIds.push_left_in,
                AnimResIds.stand);
    }

    final SettingFragment owner;
}
