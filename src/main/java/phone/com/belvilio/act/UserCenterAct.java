/*
 * Account screen that switches between a login form and a panel showing the logged-in user.
 * onCreate inflates the layout and scales it from fixed design sizes through ScreenScale. It then
 * wires the four buttons to onClick, picks the initial panel from AccountHelper.isLoggedIn, and
 * posts a delayed refresh. Each resume rereads the login state. Login validates the name and
 * password, disables the login button and hands the server call to LoginInsertListener; logout
 * clears the cached user and shows the form. The remaining two buttons open the forgot-password
 * and registration screens with a left slide-in.
 */
package phone.com.belvilio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobUser;

import com.analytics.agent.Analytics;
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
import phone.com.belvilio.view.MyButton;
import phone.com.belvilio.view.MyEditText;
import phone.com.belvilio.view.MyTextView;

public class UserCenterAct extends CommonAct implements View.OnClickListener {

	/**
	 * Set to this in onCreate and passed to the account helper.
	 */
	private Context context;

	private TitleBar titleBar;

	private View loginContent;

	/**
	 * Created while the activity is constructed, so it posts to the UI thread. It is shared with
	 * loginHelper and used for the delayed refresh.
	 */
	private Handler handler = new Handler();

	private View logoutButton;

	/** 登录按钮 **/
	View loginButton;
	/** 用户名输入框 **/
	private MyEditText emailEdit;

	/** 密码输入框 **/
	private MyEditText passwordEdit;
	/**
	 * Opens ForgetPasswordAct.
	 */
	private MyButton forgetPasswordButton;

	/** 注册用户按钮 **/
	private MyButton registerButton;

	/** 登录成功时显示用户名的View **/
	private View userInfoContent;

	/**
	 * Shows the cached user's name while logged in; it is cleared when the form is shown.
	 */
	private MyTextView userNameText;

	/** 登录时的用户名 **/
	private String username;
	/** 登录时的用户的密码 **/
	private String password;

	/**
	 * Package-visible; built in onCreate and used to show the sending message during login.
	 */
	AccountHelper loginHelper;

	/**
	 * Taken from the launching intent's extra of the same name; it is false when the extra is
	 * absent.
	 */
	boolean shouldGoBackToDiscuss = false;

	/**
	 * Toggles the two panels. When logged in, the name text is overwritten only if the cached user
	 * has a non-empty name, so a null user or a blank name leaves the previous text shown.
	 */
	final void updateLoginState(boolean isLoggedIn) {
		if (isLoggedIn) {
			loginContent.setVisibility(View.GONE);
			userInfoContent.setVisibility(View.VISIBLE);

			// 获取当前用户信息状态
			BmobUser user = BmobUser.getCurrentUser(UserCenterAct.this);
			String userName = "";
			if (user != null) {
				userName = user.getUsername();
			}

			if (!TextUtils.isEmpty(userName)) {
				userNameText.setText(userName);
			}
		} else {
			userNameText.setText("");
			loginContent.setVisibility(View.VISIBLE);
			userInfoContent.setVisibility(View.GONE);
		}
	}

	/**
	 * Finishes the activity and plays a right slide-out while the screen below stays still; the
	 * back key uses this.
	 */
	final void exitWithTransition() {
		finish();
		overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
	}

	/**
	 * Rereads the login state each time, so a login or logout done on another screen shows here on
	 * resume.
	 */
	protected final void refreshLoginState() {
		if (AccountHelper.isLoggedIn(UserCenterAct.this)) {
			updateLoginState(true);
		} else {
			updateLoginState(false);
		}
	}

	/**
	 * Defers to the superclass only; no request or result code is handled here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// 注销按钮点击
		if (v == logoutButton) {

			BmobUser.logOut(UserCenterAct.this); // 清除缓存用户对象
			// The form is shown right away rather than waiting for the next resume.
			updateLoginState(false);
			Analytics.logEvent(AppConfig.context, "logout_clicked");
		}
		// 忘记密码点击
		else if (v == forgetPasswordButton) {
			Intent intent = new Intent(UserCenterAct.this,
					ForgetPasswordAct.class);

			startActivity(intent);
			UserCenterAct.this.overridePendingTransition(
					AnimResIds.push_left_in, AnimResIds.stand);
		}
		// 注册按钮点击
		else if (v == registerButton) {
			Intent intent = new Intent(UserCenterAct.this, RegUsernameAct.class);

			startActivity(intent);
			UserCenterAct.this.overridePendingTransition(
					AnimResIds.push_left_in, AnimResIds.stand);
		}
		// 登录按钮点击
		else if (v == loginButton) {

			// Validation order: name empty, name format, password missing or empty, password
			// character check, password length under 6. The first failure shows a toast and stops
			// the login.
			Editable eText = emailEdit.getText();
			if (eText != null) {
				String username = eText.toString().trim();

				if (username.equals("")) {
					// 提示用户名不能为空
					IconToast toast = new IconToast(AppConfig.context, 4);
					toast.setText(AppConfig.context
							.getString(StringIds.user_center_login_username_cannot_null));
					toast.show();
				} else if (!(username != null && !"".equals(username.trim()))) {
					IconToast toast = new IconToast(AppConfig.context, 4);
					toast.setText(AppConfig.context
							.getString(StringIds.user_center_login_username_format_error));
					toast.show();
				} else {
					eText = passwordEdit.getText();
					if (eText != null) {
						String password = eText.toString().trim();

						if (password.equals("")) {
							// 提示密码不能为空
							IconToast toast = new IconToast(AppConfig.context, 4);
							toast.setText(AppConfig.context
									.getString(StringIds.user_center_login_pwd_cannot_null));
							toast.show();
						} else if (!Pattern.compile("[A-Z0-9a-z_%+-]").matcher(password).find()) {
							IconToast toast = new IconToast(AppConfig.context, 4);
							toast.setText(AppConfig.context
									.getString(StringIds.user_center_login_pwd_format_error));
							toast.show();
						}

						else if (password.trim().length() < 6) {
							// 提示密码长度不够
							IconToast toast = new IconToast(AppConfig.context, 4);
							// Reached for passwords of 1 to 5 characters after trimming; for
							// example, "abc12" has length 5.
							toast.setText(AppConfig.context
									.getString(StringIds.user_center_login_pwd_num_error));
							toast.show();
						} else {
							// The locals shadow the fields of the same name, hence the explicit
							// this.
							this.username = username.trim();
							this.password = password.trim();

							// 发送数据
							loginHelper.showMessage(AppConfig.context
									.getString(StringIds.user_center_login_sending_msg), false);
							// Disabled so repeated taps cannot start a second login while this one
							// is pending.
							loginButton.setFocusable(false);
							loginButton.setClickable(false);

							BmobUser user = new BmobUser();
							user.setUsername(this.username);
							user.setPassword(this.password);

							Analytics.logEvent(AppConfig.context,
									"login_clicked");
							// The result arrives later in LoginInsertListener, which is given this
							// activity.
							user.login(UserCenterAct.this,
									new LoginInsertListener(UserCenterAct.this));
						}
					} else {
						// 提示密码不能为空
						IconToast toast = new IconToast(AppConfig.context, 4);
						// A null password Editable gets the same message as an empty password.
						toast.setText(AppConfig.context
								.getString(StringIds.user_center_login_pwd_cannot_null));
						toast.show();
					}
				}

			} else {
				// 提示用户名不能为空
				IconToast toast = new IconToast(AppConfig.context, 4);
				// A null name Editable gets the same message as an empty name.
				toast.setText(AppConfig.context
						.getString(StringIds.user_center_login_username_cannot_null));
				toast.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutId.user_center);
		context = this;

		// Needs handler, which field initialization created before onCreate ran.
		loginHelper = new AccountHelper(context, handler);

		shouldGoBackToDiscuss = getIntent()
				.getBooleanExtra("shouldGoBackToDiscuss", false);

		// Every findViewById below depends on setContentView having run first.
		titleBar = (TitleBar) findViewById(ViewId.title);
		titleBar.adjustLayout();

		// 设置事件监听
		titleBar.setListener(new UserCenterTitleListener(this));

		// Assigned to the field inherited from CommonAct before adjustShadowHeight is called.
		titleBarShadow = findViewById(ViewId.titlebar_shadow);

		adjustShadowHeight();

		loginContent = findViewById(ViewId.login_content);
		// The layout params are edited in place. Each cast assumes the view's params are
		// RelativeLayout params; any other type throws ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loginContent
				.getLayoutParams();
		// Sizes here and below are design units converted to pixels by ScreenScale.toScreenPixels.
		params.topMargin = ScreenScale.toScreenPixels(148 + 0);
		params = (RelativeLayout.LayoutParams) findViewById(
				ViewId.email_rl).getLayoutParams();
		params.height = ScreenScale.toScreenPixels(100);

		MyTextView textView = (MyTextView) findViewById(ViewId.email_text);
		textView.setTextSize(Dimens.textSize);
		params = (RelativeLayout.LayoutParams) textView
				.getLayoutParams();

		params.leftMargin = ScreenScale.toScreenPixels(48);
		emailEdit = (MyEditText) findViewById(
				ViewId.email_edit);
		params = (RelativeLayout.LayoutParams) emailEdit.getLayoutParams();
		emailEdit.setPadding(Dimens.inputPadding, 0, Dimens.inputPadding, 0);
		emailEdit.setLayoutParams(params);
		emailEdit.setTextSize(Dimens.textSize);

		findViewById(ViewId.divider_2).setPadding(
				ScreenScale.toScreenPixels(48), 0, 0, 0);

		params = (RelativeLayout.LayoutParams) findViewById(
				ViewId.pwd_rl).getLayoutParams();
		params.height = ScreenScale.toScreenPixels(100);
		textView = (MyTextView) findViewById(ViewId.pwd_text);
		textView.setTextSize(Dimens.textSize);
		params = (RelativeLayout.LayoutParams) textView
				.getLayoutParams();
		params.leftMargin = ScreenScale.toScreenPixels(48);
		passwordEdit = (MyEditText) findViewById(
				ViewId.pwd_edit);

		params = (RelativeLayout.LayoutParams) passwordEdit.getLayoutParams();
		passwordEdit.setPadding(Dimens.inputPadding, 0, Dimens.inputPadding, 0);
		passwordEdit.setLayoutParams(params);
		passwordEdit.setTextSize(Dimens.textSize);

		loginButton = findViewById(ViewId.login_button);
		params = (RelativeLayout.LayoutParams) loginButton.getLayoutParams();
		params.height = ScreenScale.toScreenPixels(76);
		params.setMargins(ScreenScale.toScreenPixels(57), ScreenScale.toScreenPixels(26), ScreenScale.toScreenPixels(57), ScreenScale.toScreenPixels(54));
		textView = (MyTextView) findViewById(ViewId.login_button_text);
		textView.setTextSize(Dimens.textSize);
		forgetPasswordButton = (MyButton) findViewById(
				ViewId.forget_pwd);
		forgetPasswordButton.setTextSize(Dimens.textSize);
		params = (RelativeLayout.LayoutParams) forgetPasswordButton.getLayoutParams();
		params.rightMargin = ScreenScale.toScreenPixels(80);
		params.bottomMargin = ScreenScale.toScreenPixels(82);
		registerButton = (MyButton) findViewById(
				ViewId.reg_button);
		registerButton.setTextSize(Dimens.textSize);
		params = (RelativeLayout.LayoutParams) registerButton.getLayoutParams();
		params.height = ScreenScale.toScreenPixels(100);

		userInfoContent = findViewById(ViewId.userinfo_content);
		params = (RelativeLayout.LayoutParams) userInfoContent.getLayoutParams();
		params.topMargin = Dimens.topMargin;
		
		logoutButton = findViewById(ViewId.logout_button);
		params = (RelativeLayout.LayoutParams) logoutButton
				.getLayoutParams();
		params.height = ScreenScale.toScreenPixels(76);
		params.setMargins(ScreenScale.toScreenPixels(57), ScreenScale.toScreenPixels(26), ScreenScale.toScreenPixels(57), 0);
		
		textView = (MyTextView) findViewById(ViewId.logout_button_text);
		textView.setTextSize(Dimens.textSize);
		
		params = (RelativeLayout.LayoutParams) findViewById(
				ViewId.user_info_container).getLayoutParams();
		params.height = ScreenScale.toScreenPixels(170);
		userNameText = (MyTextView) findViewById(
				ViewId.user_name_edit);
		// This label takes a converted size, unlike the others, which use Dimens.textSize.
		userNameText.setTextSize(ScreenScale.toScreenPixels(36));
		params = (RelativeLayout.LayoutParams) userNameText.getLayoutParams();
		params.topMargin = ScreenScale.toScreenPixels(36);
		
		// One listener serves all four buttons, and onClick tells them apart by reference.
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		// 用户已登录
		if (AccountHelper.isLoggedIn(UserCenterAct.this)) {
			// 隐藏登录内容,显示用户名内容
			loginContent.setVisibility(View.GONE);
			// Unlike updateLoginState, this initial toggle sets no user name; onResume, which
			// follows onCreate, fills it in through refreshLoginState.
			userInfoContent.setVisibility(View.VISIBLE);

		} else {
			loginContent.setVisibility(View.VISIBLE);
			userInfoContent.setVisibility(View.GONE);

		}

		// Posted on handler to run on the UI thread about 300 ms later.
		handler.postDelayed(new UserCenterRefreshRunnable(UserCenterAct.this), 300);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Only the first key-down of a press closes the screen; auto-repeats fall through to
			// the default handling.
			if (event.getRepeatCount() == 0) {
				exitWithTransition();
				return true;
			}
		}
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end is logged before the session pause, the reverse of the order used in onResume.
		Analytics.onPageEnd("UserCenterAct");
		Analytics.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume picks up logins and logouts done in the screens opened from
		// here.
		refreshLoginState();
		Analytics.onPageStart("UserCenterAct");
		Analytics.onResume(this);
	}
}
