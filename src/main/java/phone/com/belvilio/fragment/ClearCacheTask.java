package phone.com.belvilio.fragment;

/**
 * Clears the cache off the main thread and then posts completion to the fragment's handler.
 */
final class ClearCacheTask implements Runnable {
    ClearCacheTask(ClearCacheConfirmListener owner) {
        this.owner = owner;
    }
    final ClearCacheConfirmListener owner;
    @Override
    public final void run() {
        owner.owner.owner.clearCache();
        owner.owner.owner.handler.post(new ClearCacheDone(
                this));
    }
}
