/*
 * Makes an onMessage call reach a callback object on the other side of a binder. The params bundle
 * is written after a presence flag. After the transaction, any bundle the callee wrote back is
 * read into the same params object.
 */
package cn.bmob.push.socket;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of SocketServiceCallbackStub, whose reply carries the bundle and no exception header
 */
final class SocketServiceCallbackProxy implements ISocketServiceCallback {
    private IBinder remote;

    SocketServiceCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onMessage(Bundle params) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.bmob.push.service.ISocketServiceCallback");
            SocketServiceProxy.writeBundle(_data, params);
            remote.transact(SocketServiceCallbackStub.TRANSACTION_onMessage, _data, _reply, 0);
            SocketServiceProxy.readBundle(_reply, params);
        } finally {
            // Both parcels go back to the pool even when transact throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
