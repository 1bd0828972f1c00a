package phone.com.belvilio.act;

/**
 * Runs EntryAct.initData when executed.
 */
final class EntryLoadRunnable implements Runnable {

    final EntryAct activity;

    EntryLoadRunnable(EntryAct entryAct) {
        this.activity = entryAct;
    }

    @Override
    public final void run() {
        this.activity.initData();
    }
}
