/*
 * Single callback through which the service hands a bound client each pushed text, under the "msg"
 * key of a Bundle.
 */
package cn.bmob.push.socket;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISocketServiceCallback extends IInterface {
	public void onMessage(Bundle params) throws RemoteException;
}
