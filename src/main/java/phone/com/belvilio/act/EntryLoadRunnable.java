/*
 * Passes its EntryAct to the static EntryAct.loadEntry each time it runs, on whichever thread runs
 * it.
 */
package phone.com.belvilio.act;

/**
 * Runs EntryAct.loadEntry when executed.
 */
final class EntryLoadRunnable implements Runnable {

    final EntryAct activity;

    EntryLoadRunnable(EntryAct entryAct) {
        this.activity = entryAct;
    }

    @Override
    public final void run() {
        EntryAct.loadEntry(this.activity);
    }
}
