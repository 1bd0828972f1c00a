/*
 * Dialog click handler that ignores the dialog and the button index and passes its stored activity
 * to the static DiscussAct.goToLogin.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

/**
 * Forwards the positive dialog button to goToLogin.
 */
final class DiscussPositiveClickListener implements DialogInterface.OnClickListener {
    final DiscussAct activity;

    DiscussPositiveClickListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DiscussAct.goToLogin(this.activity);
    }
}
