/*
 * Click handler that asks the main activity to show the fragment named HomeFragment.
 */
package phone.com.belvilio.act;

import android.view.View;

final class MainHomeClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainHomeClickListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.showFragment("HomeFragment");
	}
}
