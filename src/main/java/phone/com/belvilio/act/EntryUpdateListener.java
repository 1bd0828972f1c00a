/*
 * After a successful update, redraws the entry through EntryAct.refreshStory with the static
 * EntryAct.story. Failures are ignored.
 */
package phone.com.belvilio.act;

import cn.bmob.v3.listener.UpdateListener;

final class EntryUpdateListener implements UpdateListener {
    final EntryAct activity;

    EntryUpdateListener(EntryAct entryAct) {
        this.activity = entryAct;
    }

    @Override
    public final void onSuccess() {
        EntryAct.refreshStory(this.activity, EntryAct.story);
    }

    @Override
    public final void onFailure(String message) {
    }
}
