/*
 * Click handler that asks the main activity to show the fragment named MoreSongsFragment.
 */
package phone.com.belvilio.act;

import android.view.View;

final class MainMoreSongsClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainMoreSongsClickListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.showFragment("MoreSongsFragment");
	}
}
