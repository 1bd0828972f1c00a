/*
 * Collects feedback text and contact details in two input fields, sized with screen scaling in
 * onCreate. Title bar actions go to a listener built with this activity. The static validators
 * accept an email or a digits-style contact, and closeActivity is the shared exit used by the back
 * key.
 */
package phone.com.belvilio.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.analytics.agent.Analytics;
import com.belvilio.mmutils.ScreenScale;
import com.belvilio.mmutils.dialog.WaitingDialog;

import java.util.regex.Pattern;

import app.resource.AnimResIds;
import app.resource.LayoutId;
import app.resource.ViewId;

import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.MyEditText;

public class FeedbackInputAct extends CommonAct {
    private TitleBar titleBar;
    private View container;
    MyEditText contentInput;
    MyEditText contactInput;

    WaitingDialog helper;

    Handler handler = new Handler();

    /**
     * Accepts a valid email, else a string made only of digits, underscores, percent, plus or
     * minus signs; "13800138000" passes, "abc1" fails.
     */
    protected static boolean isValidContact(String contact) {
        // The email form is tried first; otherwise the whole string must fit the digit pattern,
        // since matches() tests the full input. The argument must not be null, because
        // Pattern.matcher rejects null.
        if (isValidEmail(contact)) {
            return true;
        }

        Pattern phonePattern = Pattern.compile(
                "[0-9_%+-]+");
        return phonePattern.matcher(contact).matches();
    }

    public static boolean isValidEmail(String email) {
        // The local part allows letters, digits, underscore, hyphen and dot; after @ comes either
        // a bracketed group of three dotted numbers or one or more dot-ended labels, then a 2 to 4
        // letter ending or a 1 to 3 digit number, with an optional closing bracket. An ending of
        // five or more letters fails.
        Pattern emailPattern = Pattern.compile(
                "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        return emailPattern.matcher(email).matches();
    }

    /**
     * Finishes with the stay and slide-out-right animation pair that the back key uses.
     */
    final void closeActivity() {
        FeedbackInputAct.this.finish();
        FeedbackInputAct.this.overridePendingTransition(AnimResIds.stand,
                AnimResIds.push_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.feedback);

        helper = new WaitingDialog(this);

        container = findViewById(ViewId.feedback_container);

        contentInput = (MyEditText) findViewById(ViewId.feedback_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentInput
                .getLayoutParams();
        // The content box is 268 scaled units high; both fields use 45 units of horizontal padding
        // and a text size of 32, each converted by ScreenScale.
        params.height = ScreenScale.toScreenPixels(268);

        contentInput.setPadding(ScreenScale.toScreenPixels(45),
                ScreenScale.toScreenPixels(28), ScreenScale.toScreenPixels(45),
                ScreenScale.toScreenPixels(28));
        contentInput.setTextSize(ScreenScale.toScreenPixels(32));

        contactInput = (MyEditText) findViewById(ViewId.feedback_contact);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) contactInput
                .getLayoutParams();
        params2.topMargin = ScreenScale.toScreenPixels(24);

        contactInput.setPadding(ScreenScale.toScreenPixels(45),
                ScreenScale.toScreenPixels(30), ScreenScale.toScreenPixels(45),
                ScreenScale.toScreenPixels(30));
        contactInput.setTextSize(ScreenScale.toScreenPixels(32));

        titleBar = (TitleBar) findViewById(ViewId.title);
        titleBar.adjustLayout();
        titleBar.showActionRightText();
        titleBar.setListener(new FeedbackTitleListener(FeedbackInputAct.this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            closeActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("FeedbackInputAct");
        Analytics.onPause(this);
    }

    public void onResume() {
        super.onResume();
        Analytics.onPageStart("FeedbackInputAct");
        Analytics.onResume(this);
    }
}
