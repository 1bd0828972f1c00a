package phone.com.belvilio.fragment;

import phone.com.belvilio.view.IconToast;

/**
 * Shows the done toast and recomputes the shown size through refreshCacheSize.
 */
final class ClearCacheDone implements Runnable {
    ClearCacheDone(ClearCacheTask owner) {
        this.owner = owner;
    }

    final ClearCacheTask owner;

    @Override
    public final void run() {
        new IconToast(owner.owner.owner.owner.context, 1).show();
        owner.owner.owner.owner.refreshCacheSize();
    }
}
