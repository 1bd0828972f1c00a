/*
 * Sends a password-reset email for an address the user types. onCreate sizes the row, the input
 * and the button with screen scaling and wires the button to onClick. onClick requires text that
 * is non-empty and matches an email pattern, shows a toast for each failure, and otherwise
 * disables the button, shows a loading message through AccountHelper and calls
 * BmobUser.resetPassword with a listener built with this activity.
 */
package phone.com.belvilio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobUser;

import com.analytics.agent.Analytics;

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

import com.belvilio.mmutils.ScreenScale;

public class ForgetPasswordAct extends CommonAct implements View.OnClickListener {
    private TitleBar titleBar;
    private View phoneNumContainer;
    private MyEditText emailEdit;

    /**
     * Submit button for the reset request; click and focus are turned off once a request is sent.
     */
    View registerButton;

    AccountHelper loadingHelper;
    private Handler handler = new Handler();
    /**
     * Holds the text last read from the input, assigned on each submit click before validation.
     */
    private String email = "";

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == registerButton) {
            Editable contentEditable = emailEdit.getText();
            // A null Editable and an empty string both give the same cannot-be-empty toast;
            // whitespace-only text is not empty and goes on to the pattern check, where it fails.
            if (contentEditable != null) {
                email = contentEditable.toString();
                if (email.equals("")) {
                    IconToast iconToast = new IconToast(AppConfig.context, 4);
                    iconToast.setText(AppConfig.context
                            .getString(StringIds.user_center_login_email_cannot_null));
                    iconToast.show();
                    return;
                } else {

                    // Same pattern as FeedbackInputAct.isValidEmail; matches() needs the whole
                    // string to fit, so any trailing text after the ending fails.
                    if (!Pattern.compile(
                            "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
                            .matcher(email).matches()) {
                        IconToast iconToast = new IconToast(AppConfig.context, 4);
                        iconToast.setText(AppConfig.context
                                .getString(StringIds.user_center_login_email_format_error));
                        iconToast.show();
                        return;
                    }

                    // The analytics event is logged when the request is about to be sent, not when
                    // it succeeds.
                    Analytics.onEvent(AppConfig.context,"forget_password_email_sent");
                    loadingHelper.showMessage(AppConfig.context
                            .getString(StringIds.user_center_login_sending_msg),
                            false);
                    // With click and focus off, a second tap cannot start another request while
                    // this one is pending.
                    registerButton.setFocusable(false);
                    registerButton.setClickable(false);
                    // resetPassword asks the Bmob service to send a reset email to the address;
                    // the outcome goes to ForgetPasswordResetListener.
                    BmobUser.resetPassword(ForgetPasswordAct.this, email,
                            new ForgetPasswordResetListener(
                                    ForgetPasswordAct.this));
                }
            }

            else {
                IconToast iconToast = new IconToast(AppConfig.context, 4);
                iconToast.setText(AppConfig.context
                        .getString(StringIds.user_center_login_email_cannot_null));
                iconToast.show();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.forget_password);
        loadingHelper = new AccountHelper(this, handler);

        // The container's top margin is 100 + 48 = 148 scaled units.
        phoneNumContainer = findViewById(ViewId.phone_num_container);
        ((RelativeLayout.LayoutParams) phoneNumContainer.getLayoutParams()).topMargin = ScreenScale
                .toScreenPixels(100 + 48);

        View mailRow = findViewById(
                ViewId.phone_number_rl);
        RelativeLayout.LayoutParams mailRowParams = (RelativeLayout.LayoutParams) mailRow
                .getLayoutParams();
        // The mail row is 100 scaled units high, and its label is indented by 24 * 2 = 48 scaled
        // units.
        mailRowParams.height = ScreenScale.toScreenPixels(100);

        MyTextView mailText = (MyTextView) findViewById(
                ViewId.phone_number_text);
        mailText.setTextSize(Dimens.inputTextSize);
        ((RelativeLayout.LayoutParams) mailText.getLayoutParams()).leftMargin = ScreenScale
                .toScreenPixels(24 * 2);

        emailEdit = (MyEditText) findViewById(ViewId.phone_number_edit);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emailEdit
                .getLayoutParams();
        params.height = Dimens.inputHeight;
        emailEdit.setPadding(Dimens.inputPadding, 0, Dimens.inputPadding,
                0);
        emailEdit.setLayoutParams(params);

        emailEdit
                .setTextSize(Dimens.inputTextSize);

        registerButton = findViewById(ViewId.register_button);
        RelativeLayout.LayoutParams registerButtonParams = (RelativeLayout.LayoutParams) registerButton
                .getLayoutParams();
        // The button is 76 scaled units high, with side margins of 57 and a top margin of 126.
        registerButtonParams.height = ScreenScale.toScreenPixels(76);
        registerButtonParams.setMargins(ScreenScale.toScreenPixels(57),
                ScreenScale.toScreenPixels(126), ScreenScale.toScreenPixels(57),
                0);
        registerButton.setLayoutParams(registerButtonParams);
        MyTextView registerText = (MyTextView) findViewById(
                ViewId.register_button_text);
        registerText
                .setTextSize(Dimens.inputTextSize);

        titleBar = (TitleBar) findViewById(ViewId.title);
        titleBar.adjustLayout();
        titleBar.setListener(new ForgetTitleListener(ForgetPasswordAct.this));

        titleBarShadow = findViewById(ViewId.titlebar_shadow);
        adjustShadowHeight();
        registerButton.setOnClickListener(this);
        titleBar.setTitle(AppConfig.context.getString(StringIds.forget_pwd));

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The soft keyboard is hidden before finishing; if no view has focus, the lookup
            // throws and the empty catch lets the close go on.
            try {
                ((InputMethodManager) ForgetPasswordAct.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {

            }
            ForgetPasswordAct.this.finish();
            ForgetPasswordAct.this.overridePendingTransition(AnimResIds.stand,
                    AnimResIds.push_right_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        // Page end and pause here pair with page start and resume in onResume.
        Analytics.onPageEnd("ForgetPasswordAct");
        Analytics.onPause(this);
    }

    public void onResume() {
        super.onResume();
        Analytics.onPageStart("ForgetPasswordAct");
        Analytics.onResume(this);
    }
}
