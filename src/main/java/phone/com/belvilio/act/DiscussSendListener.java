/*
 * Handles the result of inserting a new comment. Both outcomes make the cancel and OK buttons
 * clickable and focusable again, and both show a fixed message. Only success also plays
 * hideAnimation on the input container and hides it, clears the text and reloads the comments.
 */
package phone.com.belvilio.act;

import android.view.View;

import cn.bmob.v3.listener.InsertListener;

final class DiscussSendListener implements InsertListener {
    final DiscussAct activity;

    DiscussSendListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onSuccess() {
        this.activity.loadingDialog.showMessage("发送成功", true);
        this.activity.cancelButton.setClickable(true);
        this.activity.cancelButton.setFocusable(true);
        this.activity.okButton.setClickable(true);
        this.activity.okButton.setFocusable(true);
        this.activity.inputPanel.setVisibility(View.VISIBLE);
        this.activity.inputContainer.startAnimation(this.activity.hideAnimation);
        this.activity.inputContainer.setVisibility(View.GONE);
        this.activity.contentEdit.setText("");
        // Reloads the comment list after the insert has succeeded.
        this.activity.loadComments();
    }

    @Override
    public final void onFailure(String message) {
        this.activity.cancelButton.setClickable(true);
        this.activity.cancelButton.setFocusable(true);
        this.activity.okButton.setClickable(true);
        this.activity.okButton.setFocusable(true);
        this.activity.loadingDialog.showMessage("发送失败", true);
    }
}
