/*
 * Title-bar handler for the about screen. Only the left button acts, closing the activity; both
 * right-side callbacks are empty.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.merge.TitleBarListener;

/** 左上角返回按钮点击 **/
final class TitleBarBackListener implements TitleBarListener {
	final AboutUsAct activity;

	TitleBarBackListener(final AboutUsAct aboutUsAct) {
		activity = aboutUsAct;
	}

	@Override
	public final void onRightClick() {
	}

	@Override
	public final void onLeftClick() {
		activity.closeActivity();
	}

	@Override
	public final void onRightTwoClick() {
	}
}
