/*
 * Title-bar handler for the forgot-password screen. Only the left button acts: it hides the soft
 * keyboard and closes the screen with a right slide-out animation.
 */
package phone.com.belvilio.act;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.resource.AnimResIds;

import phone.com.belvilio.merge.TitleBarListener;

final class ForgetTitleListener implements TitleBarListener {
	final ForgetPasswordAct activity;

	ForgetTitleListener(final ForgetPasswordAct forgetPasswordAct) {
		activity = forgetPasswordAct;
	}

	@Override
	public final void onRightClick() {
	}

	@Override
	public final void onLeftClick() {
		// Any failure here, such as there being no focused view, is ignored so the screen still
		// closes.
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏输入法键盘
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

		activity.finish();
		activity.overridePendingTransition(AnimResIds.stand,
				AnimResIds.push_right_out);
	}

	@Override
	public final void onRightTwoClick() {
	}
}
