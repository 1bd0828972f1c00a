/*
 * Opens the about screen when its settings cell is tapped. It starts AboutUsAct from the owning
 * SettingFragment and replaces the default transition with a push-left-in animation over a
 * standing one.
 */
package phone.com.belvilio.fragment;

import android.content.Intent;

import app.resource.AnimResIds;
import phone.com.belvilio.act.AboutUsAct;
import phone.com.belvilio.merge.CellClickListener;

final class AboutUsAction implements CellClickListener {
    AboutUsAction(SettingFragment owner) {
        this.owner = owner;
    }

    final SettingFragment owner;

    @Override
    public final void onCellClick() {
        Intent i = new Intent(owner.context, AboutUsAct.class);
        owner.startActivity(i);
        // overridePendingTransition has to come right after startActivity so that it applies to
        // this launch, and getActivity() is only non-null while the fragment is attached.
        owner.getActivity().overridePendingTransition(
                AnimResIds.push_left_in,
                AnimResIds.stand);
    }
}
