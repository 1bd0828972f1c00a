/*
 * Reports network connectivity changes for one activity. register() puts the receiver on the
 * activity for connectivity broadcasts, and unregister() removes it; the two must be paired. Each
 * broadcast after the first one following registration is checked, and the optional listener is
 * called only when the active network is connected.
 */
package phone.com.belvilio.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvilio.mmutils.Logger;

public class ConnectivityReceiver extends BroadcastReceiver {
	
	private Activity activity;
	private ConnectivityListener listener;
	
	public ConnectivityReceiver(Activity activity) {
		this.activity = activity;
	}

	public final void register() {
		// Reset on every register, so registering again after unregister also skips that first
		// broadcast.
		ignoreFirst = true;
		
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(this, intentFilter);
	}

	public final void setListener(ConnectivityListener listener) {
		this.listener = listener;
	}
	
	public final void unregister() {
		// Android throws IllegalArgumentException when unregistering a receiver that is not
		// registered, so call this only after register().
		activity.unregisterReceiver(this);
	}
	
    // The broadcast delivered right after registering is skipped
    boolean ignoreFirst = true;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (ignoreFirst) {
			ignoreFirst = false;
		} else {
	        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (cm != null) {
	        	NetworkInfo ni = cm.getActiveNetworkInfo();
	        	if (ni != null) {
	        		// A network that exists but is not connected is ignored silently; only a
	        		// missing active network is logged as unavailable.
	        		if (ni.isConnected()) {
						Logger.info("Network connected");
						if (listener != null) {
							listener.onConnected();
						}
					}
	        	} else {
	        		Logger.error("Network unavailable");
	        	}
	        }
		}
	}
}
