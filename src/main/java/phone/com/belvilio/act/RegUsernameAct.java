/*
 * Builds the registration form from its layout and scales every row and the submit button through
 * ScreenScale and Dimens. On a tap of the submit view it validates the trimmed inputs one by one
 * and toasts only the first problem. Only when all checks pass does it show the loading dialog,
 * disable the button and call BmobUser.signUp, which hands the result to RegInsertListener.
 * loadingDialog, registerButton and exitWithTransition are package-visible rather than private.
 */
package phone.com.belvilio.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobUser;

import com.belvilio.mmutils.ScreenScale;

import java.util.regex.Pattern;

import app.resource.AnimResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;

import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.b.Dimens;
import phone.com.belvilio.helper.AccountHelper;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.IconToast;
import phone.com.belvilio.view.MyEditText;
import phone.com.belvilio.view.MyTextView;

/**
 * Registers a new user with a username, a password typed twice and an email address.
 */
public class RegUsernameAct extends CommonAct implements View.OnClickListener {

	private TitleBar titleBar;

	/**
	 * Created on the main thread when the activity is constructed, then given to AccountHelper in
	 * onCreate.
	 */
	private Handler handler = new Handler();

	private MyEditText usernameEdit;
	private MyEditText passwordEdit;
	private MyEditText passwordAgainEdit;
	private MyEditText emailEdit;

	/** 注册按钮 **/
	View registerButton;

	AccountHelper loadingDialog;

	/**
	 * overridePendingTransition is called right after finish so that the animations apply to this
	 * exit.
	 */
	final void exitWithTransition() {
		finish();
		overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
	}

	private void showTip(int resId) {
		// Shown through the app-wide context in AppConfig rather than through this activity.
		IconToast toast = new IconToast(AppConfig.context, 4);
		toast.setText(AppConfig.context.getString(resId));
		toast.show();
	}

	@Override
	public void onClick(View v) {
		if (v == registerButton) {
			// Every input is trimmed, so an entry of only spaces counts as empty and surrounding
			// spaces never become part of the password.
			String username = usernameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			String passwordAgain = passwordAgainEdit.getText().toString().trim();
			String email = emailEdit.getText().toString().trim();
			// Checks run in the order of the fields; only the first failure is shown.
			if (username.equals("")) {
				showTip(StringIds.user_center_login_username_cannot_null);
			} else if (password.equals("") || passwordAgain.equals("")) {
				showTip(StringIds.user_center_reg_pw_cannot_null);
			} else if (!Pattern.compile("[A-Z0-9a-z_%+-]").matcher(password).find()) {
				showTip(StringIds.user_center_reg_pw_format_error);
			} else if (password.length() < 6) {
				// Reached with 1 to 5 characters that include an allowed one, for example "ab1". A
				// short all-symbol password gets the format error above instead.
				showTip(StringIds.user_center_login_pwd_num_error);
			} else if (!password.equals(passwordAgain)) {
				// Compared after trimming, so "secret1" and " secret1 " count as equal.
				showTip(StringIds.user_center_reg_pw_not_same);
			} else if (email.equals("")) {
				showTip(StringIds.user_center_login_email_cannot_null);
			} else if (!FeedbackInputAct.isValidEmail(email)) {
				// The email format rule is FeedbackInputAct.isValidEmail.
				showTip(StringIds.user_center_login_email_format_error);
			} else {
				loadingDialog.showMessage(AppConfig.context
						.getString(StringIds.user_center_login_sending_msg), false);
				// RegInsertListener enables the button again on failure.
				registerButton.setFocusable(false);
				registerButton.setClickable(false);

				BmobUser user = new BmobUser();
				user.setUsername(username);
				user.setPassword(password);
				user.setEmail(email);
				// The result arrives through RegInsertListener, which is given this activity.
				user.signUp(RegUsernameAct.this, new RegInsertListener(RegUsernameAct.this));
			}
		}
	}

	/**
	 * Sizes one input row the way UserCenterAct does and returns its input field.
	 */
	private MyEditText adjustRow(int rowId, int textId, int editId) {
		// Edits the row's existing LayoutParams in place. This takes effect without
		// setLayoutParams because onCreate runs before the first layout pass.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(rowId)
				.getLayoutParams();
		// 100 design units converted to screen pixels.
		params.height = ScreenScale.toScreenPixels(100);
		MyTextView textView = (MyTextView) findViewById(textId);
		textView.setTextSize(Dimens.textSize);
		params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		params.leftMargin = ScreenScale.toScreenPixels(48);
		MyEditText edit = (MyEditText) findViewById(editId);
		edit.setPadding(Dimens.inputPadding, 0, Dimens.inputPadding, 0);
		edit.setTextSize(Dimens.textSize);
		return edit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below.
		setContentView(LayoutId.login_reg_username);

		loadingDialog = new AccountHelper(this, handler);

		titleBar = (TitleBar) findViewById(ViewId.title);
		titleBar.adjustLayout();
		titleBar.setListener(new RegUsernameTitleListener(this));
		titleBar.setTitle(AppConfig.context.getString(StringIds.register));

		// titleBarShadow and adjustShadowHeight belong to CommonAct, so the field must be set
		// before the call.
		titleBarShadow = findViewById(ViewId.titlebar_shadow);
		adjustShadowHeight();

		usernameEdit = adjustRow(ViewId.username_rl, ViewId.username_text, ViewId.username_edit);
		passwordEdit = adjustRow(ViewId.pwd_1_rl, ViewId.pwd_1_text, ViewId.pwd_1_edit);
		passwordAgainEdit = adjustRow(ViewId.pwd_2_rl, ViewId.pwd_2_text, ViewId.pwd_2_edit);
		emailEdit = adjustRow(ViewId.email_rl, ViewId.email_text, ViewId.email_edit);

		// Dividers 3 to 5 get a 48-unit left inset, the same as the label margin in adjustRow.
		findViewById(ViewId.divider_3).setPadding(ScreenScale.toScreenPixels(48), 0, 0, 0);
		findViewById(ViewId.divider_4).setPadding(ScreenScale.toScreenPixels(48), 0, 0, 0);
		findViewById(ViewId.divider_5).setPadding(ScreenScale.toScreenPixels(48), 0, 0, 0);

		registerButton = findViewById(ViewId.register_summit);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) registerButton
				.getLayoutParams();
		// Button height is 76 units, side margins 57 units and top margin 26 units, each scaled by
		// ScreenScale.
		params.height = ScreenScale.toScreenPixels(76);
		params.setMargins(ScreenScale.toScreenPixels(57), ScreenScale.toScreenPixels(26),
				ScreenScale.toScreenPixels(57), 0);
		((MyTextView) findViewById(ViewId.register_summit_text)).setTextSize(Dimens.textSize);

		// The listener is attached only after all views are found, so onClick can rely on the edit
		// fields being set.
		registerButton.setOnClickListener(this);
	}
}
