/*
 * Client of the push socket service across a binder. Each call writes the interface token and the
 * params bundle, then sends a transaction code defined by SocketServiceStub. It then rethrows any
 * remote exception and reads the bundle the service wrote back into the caller's own params.
 * writeBundle and readBundle are shared with SocketServiceCallbackProxy and fix the format of an
 * optional bundle: an int flag, 1 or 0, then the bundle only when the flag is 1.
 */
package cn.bmob.push.socket;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of SocketServiceStub
 */
final class SocketServiceProxy implements ISocketService {
    private IBinder remote;

    SocketServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void registerCallback(Bundle params, ISocketServiceCallback callback)
            throws RemoteException {
        call(SocketServiceStub.TRANSACTION_registerCallback, params, callback);
    }

    @Override
    public void unregisterCallback(Bundle params, ISocketServiceCallback callback)
            throws RemoteException {
        call(SocketServiceStub.TRANSACTION_unregisterCallback, params, callback);
    }

    /**
     * Shared body of registerCallback and unregisterCallback, which differ only in the transaction
     * code.
     */
    private void call(int code, Bundle params, ISocketServiceCallback callback)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.bmob.push.service.ISocketService");
            writeBundle(_data, params);
            // A null callback goes out as a null binder instead of failing here.
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            remote.transact(code, _data, _reply, 0);
            // Remote exceptions are rethrown before anything else is read, because reads must
            // follow the order in which the other side wrote the reply.
            _reply.readException();
            readBundle(_reply, params);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int queryStatus(Bundle params) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken("cn.bmob.push.service.ISocketService");
            writeBundle(_data, params);
            remote.transact(SocketServiceStub.TRANSACTION_queryStatus, _data, _reply, 0);
            _reply.readException();
            // The status int precedes the echoed bundle in the reply: 1 means connected.
            _result = _reply.readInt();
            readBundle(_reply, params);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    static void writeBundle(Parcel data, Bundle params) {
        if (params != null) {
            data.writeInt(1);
            params.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    static void readBundle(Parcel reply, Bundle params) {
        // The flag is always consumed. With a null params, a bundle sent back is left unread,
        // which is harmless since it is the last item.
        if (0 != reply.readInt() && params != null) {
            params.readFromParcel(reply);
        }
    }
}
