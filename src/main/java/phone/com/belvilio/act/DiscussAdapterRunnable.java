/*
 * Each time this Runnable runs, it sets the activity's adapter as the refresh adapter of its
 * discussList.
 */
package phone.com.belvilio.act;

final class DiscussAdapterRunnable implements Runnable {
    final DiscussAct activity;

    DiscussAdapterRunnable(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void run() {
        this.activity.discussList.setRefreshAdapter(this.activity.adapter);
    }
}
