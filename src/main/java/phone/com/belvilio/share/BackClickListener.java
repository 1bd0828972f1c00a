/*
 * Title bar listener for InnerWebViewActivity whose left button closes the activity; the two right
 * buttons do nothing.
 */
package phone.com.belvilio.share;

import app.resource.AnimResIds;

import phone.com.belvilio.merge.TitleBarListener;

final class BackClickListener implements TitleBarListener {
	final InnerWebViewActivity activity;

	BackClickListener(InnerWebViewActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onLeftClick() {
		activity.finish();
		// Called right after finish() so these stand and push_right_out animations apply to this
		// exit.
		activity.overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
	}
	@Override
	public final void onRightClick() {

	}
	@Override
	public final void onRightTwoClick() {

	}
}
