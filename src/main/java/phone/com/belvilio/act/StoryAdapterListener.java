/*
 * Toggles EntryAct's toolbarModeLeft on each story click: a VISIBLE toolbar becomes GONE, and a
 * GONE or INVISIBLE one becomes VISIBLE.
 */
package phone.com.belvilio.act;

import android.view.View;

import phone.com.belvilio.adapter.StoryClickCallback;

final class StoryAdapterListener implements StoryClickCallback {
    final EntryAct activity;

    StoryAdapterListener(EntryAct entryAct) {
        this.activity = entryAct;
    }

    @Override
    public final void onStoryClick() {
        if (this.activity.toolbarModeLeft.getVisibility() == View.VISIBLE) {
            this.activity.toolbarModeLeft.setVisibility(View.GONE);
        } else {
            this.activity.toolbarModeLeft.setVisibility(View.VISIBLE);
        }
    }
}
