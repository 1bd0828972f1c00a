/*
 * Applies a fetched Story to the entry screen only if the adapter still shows a story with the
 * same object id, so a reply for a different story is dropped. A matching story goes into the
 * static EntryAct.story, the adapter is rebound, and updateCounts runs. Failures are ignored.
 */
package phone.com.belvilio.act;

import cn.bmob.v3.listener.GetListener;

import phone.com.belvilio.bean.Story;

final class EntryGetListener implements GetListener {
    final EntryAct activity;

    EntryGetListener(EntryAct entryAct) {
        this.activity = entryAct;
    }

    @Override
    public final void onSuccess(Object object) {
        Story fetched = (Story) object;
        if (fetched != null && this.activity.adapter != null && this.activity.adapter.getStory().getObjectId().equals(fetched.getObjectId())) {
            EntryAct.story = fetched;
            this.activity.adapter.setStory(EntryAct.story);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.updateCounts(fetched);
        }
    }

    @Override
    public final void onFailure(String message) {
    }
}
