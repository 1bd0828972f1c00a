/*
 * Remote calls a bound client makes on the push service: register or unregister an
 * ISocketServiceCallback, and query a status code, each taking a Bundle.
 */
package cn.bmob.push.socket;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISocketService extends IInterface {
	public void registerCallback(Bundle params,
								 ISocketServiceCallback callback) throws RemoteException;

	public void unregisterCallback(Bundle params,
								   ISocketServiceCallback callback) throws RemoteException;

	public int queryStatus(Bundle params) throws RemoteException;
}
