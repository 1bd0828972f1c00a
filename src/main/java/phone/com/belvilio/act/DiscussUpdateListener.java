/*
 * Update callback whose success and failure handlers are both empty, so the result of an update
 * changes nothing.
 */
package phone.com.belvilio.act;

import cn.bmob.v3.listener.UpdateListener;

final class DiscussUpdateListener implements UpdateListener {
    final DiscussAct activity;

    DiscussUpdateListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(String message) {
    }
}
