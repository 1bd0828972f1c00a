/*
 * Runnable that BaseFragment.refreshDelayed posts with a 600 ms delay, and when it runs it calls
 * the fragment's onStartLoad hook.
 */
package phone.com.belvilio.fragment;

final class DelayedLoadRunnable implements Runnable {
    DelayedLoadRunnable(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onStartLoad();
    }

    final BaseFragment owner;
}
