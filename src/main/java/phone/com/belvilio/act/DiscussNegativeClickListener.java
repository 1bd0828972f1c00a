/*
 * Dialog click handler that calls DiscussAct.postComment whichever button index it receives.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

final class DiscussNegativeClickListener implements DialogInterface.OnClickListener {
    final DiscussAct activity;

    DiscussNegativeClickListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.postComment();
    }
}
