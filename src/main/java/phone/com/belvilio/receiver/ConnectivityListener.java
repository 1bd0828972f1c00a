/*
 * Callback told when the device's network has become connected.
 */
package phone.com.belvilio.receiver;

public interface ConnectivityListener {
	public void onConnected();
}
