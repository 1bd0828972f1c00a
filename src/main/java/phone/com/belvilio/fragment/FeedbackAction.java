/*
 * Opens the feedback input screen when its settings cell is tapped. It starts FeedbackInputAct
 * from the owning SettingFragment with a push-left-in animation over a standing one.
 */
package phone.com.belvilio.fragment;

import android.content.Intent;

import app.resource.AnimResIds;
import phone.com.belvilio.act.FeedbackInputAct;
import phone.com.belvilio.merge.CellClickListener;

final class FeedbackAction implements CellClickListener {
    FeedbackAction(SettingFragment owner) {
        this.owner = owner;
    }

    final SettingFragment owner;

    @Override
    public final void onCellClick() {
        Intent i = new Intent(owner.context, FeedbackInputAct.class);
        owner.startActivity(i);
        // This must follow startActivity to affect the launch, and it needs the fragment to be
        // attached so that getActivity() is non-null.
        owner.getActivity().overridePendingTransition(
                AnimResIds.push_left_in,
                AnimResIds.stand);
    }
}
