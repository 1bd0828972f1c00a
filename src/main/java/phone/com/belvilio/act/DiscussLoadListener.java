/*
 * Receives a page of Discuss results from a Bmob find query and replaces the activity's discussion
 * list with it. The list is not replaced when the result holds the same object ids in the same
 * order. An empty result while hasMore is set only clears hasMore. When the list is replaced, the
 * adapter gets the new list and marks the end when fewer than page times 10 items came back. A
 * failed query shows a fixed failure text in the loading dialog.
 */
package phone.com.belvilio.act;

import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

import phone.com.belvilio.bean.Discuss;

final class DiscussLoadListener implements FindListener<Discuss> {
    final DiscussAct activity;

    DiscussLoadListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onSuccess(List<Discuss> list) {
        // An empty page while more were expected means the end was reached, so only hasMore
        // changes and the shown list stays as it is.
        if (this.activity.hasMore && list != null && list.isEmpty()) {
            this.activity.hasMore = false;
        } else {
            int sameIds;
            if (this.activity.discusses == null || this.activity.discusses.isEmpty() || list == null || list.isEmpty() || this.activity.discusses.size() != list.size()) {
                sameIds = 0;
            } else {
                // sameIds becomes 1 only when every loaded id matches the current list
                int index = 0;
                sameIds = 0;
                while (index < this.activity.discusses.size()) {
                    if (!this.activity.discusses.get(index).getObjectId().equals(list.get(index).getObjectId())) {
                        sameIds = 0;
                        break;
                    }
                    index++;
                    sameIds = 1;
                }
            }
            if (sameIds == 0) {
                this.activity.discusses = (ArrayList) list;
                // A null result leaves discusses null and skips the adapter update.
                if (this.activity.discusses != null) {
                    this.activity.adapter.setDiscusses(this.activity.discusses);
                    // Example: page 2 needs 20 items, so 15 returned sets noMore, and 20 or more
                    // clears it.
                    if (this.activity.discusses.size() < this.activity.page * 10) {
                        this.activity.adapter.setNoMore(true);
                    } else {
                        this.activity.adapter.setNoMore(false);
                    }
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onError(String message) {
        this.activity.loadingDialog.showMessage("加载失败", true);
    }
}
