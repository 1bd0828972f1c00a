/*
 * Passes each onRefresh request from the list view on to DiscussAct.loadComments.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.view.RefreshListener;

final class DiscussRefreshListener implements RefreshListener {
    final DiscussAct activity;

    DiscussRefreshListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadComments();
    }
}
