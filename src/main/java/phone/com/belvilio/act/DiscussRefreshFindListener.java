/*
 * Handles the result of a refresh query for Discuss items. If the new list has the same object ids
 * in the same order as the current one, the screen is only returned to idle. Otherwise the result
 * replaces the activity's discusses and refreshAdapter rebuilds the view. Every path, errors
 * included, hides loadingView and calls onRefreshComplete, so the list's refresh indicator ends in
 * every case.
 */
package phone.com.belvilio.act;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

import phone.com.belvilio.bean.Discuss;

final class DiscussRefreshFindListener implements FindListener<Discuss> {
    final DiscussAct activity;

    DiscussRefreshFindListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onSuccess(List<Discuss> list) {
        boolean isSame = false;
        // A null or empty list on either side counts as a change, so an empty result still
        // replaces the current list.
        if (!(this.activity.discusses == null || this.activity.discusses.isEmpty() || list == null || list.isEmpty())) {
            if (this.activity.discusses.size() == list.size()) {
                int i = 0;
                int sameIds = 0;
                while (i < this.activity.discusses.size()) {
                    if (!this.activity.discusses.get(i).getObjectId().equals(list.get(i).getObjectId())) {
                        sameIds = 0;
                        break;
                    }
                    i++;
                    sameIds = 1;
                }
                // After the loop, sameIds is 1 only if every position matched; a mismatch breaks
                // out of the loop with 0.
                i = sameIds;
                if (i != 0) {
                    isSame = true;
                }
            }
        }
        if (isSame) {
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.discussList.onRefreshComplete();
            return;
        }
        this.activity.discusses = (ArrayList) list;
        // A null result leaves discusses null and skips the adapter rebuild.
        if (this.activity.discusses != null) {
            this.activity.refreshAdapter();
        }
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.discussList.onRefreshComplete();
    }

    @Override
    public final void onError(String message) {
        // Shows the error text passed in rather than a fixed message.
        this.activity.loadingDialog.showMessage(message, true);
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.discussList.onRefreshComplete();
    }
}
