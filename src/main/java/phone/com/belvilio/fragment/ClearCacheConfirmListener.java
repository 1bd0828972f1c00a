/*
 * Handles the OK press of the clear-cache dialog by starting a new thread that runs
 * ClearCacheTask, so the clearing work stays off the thread that delivered the click.
 */
package phone.com.belvilio.fragment;

import android.content.DialogInterface;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    ClearCacheConfirmListener(ClearCacheAction owner) {
        this.owner = owner;
    }
    final ClearCacheAction owner;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each confirmation starts a separate thread.
        new Thread(new ClearCacheTask(this)).start();
    }
}
