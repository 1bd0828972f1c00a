/*
 * Thread body started by HomeFragment.onStartLoad that calls loadSongs on that new thread, so the
 * database read stays off the caller's thread.
 */
package phone.com.belvilio.fragment;

final class LoadSongsRunnable implements Runnable {
    LoadSongsRunnable(HomeFragment owner2) {
        owner = owner2;
    }

    @Override
    public final void run() {
        HomeFragment.loadSongs(owner);
    }

    final HomeFragment owner;
}
