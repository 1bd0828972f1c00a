/*
 * Binder plumbing for ISocketServiceCallback. The constructor attaches the stub under its
 * descriptor string. asInterface returns the local object when the binder lives in the same
 * process and wraps a remote one in SocketServiceCallbackProxy. onTransact unpacks an incoming
 * onMessage call and dispatches it to the subclass.
 */
package cn.bmob.push.socket;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SocketServiceCallbackStub extends Binder implements
        ISocketServiceCallback {
    public SocketServiceCallbackStub() {
        this
                .attachInterface(this, "cn.bmob.push.service.ISocketServiceCallback");
    }

    public static ISocketServiceCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj
                .queryLocalInterface("cn.bmob.push.service.ISocketServiceCallback");
        if (((iin != null)) && ((iin instanceof ISocketServiceCallback))) {
            return ((ISocketServiceCallback) iin);
        }
        return new SocketServiceCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("cn.bmob.push.service.ISocketServiceCallback");
                return true;
            }
            case TRANSACTION_onMessage: {
                data.enforceInterface("cn.bmob.push.service.ISocketServiceCallback");
                Bundle params;
                // A leading int marks whether a Bundle follows: 0 means null, any other value
                // means a parceled Bundle comes next.
                if ((0 != data.readInt())) {
                    params = Bundle.CREATOR.createFromParcel(data);
                } else {
                    params = null;
                }
                this.onMessage(params);
                // The Bundle is written back after the call, so changes made by onMessage reach
                // the caller; flag 1 is Parcelable's return-value write flag.
                if (params != null) {
                    reply.writeInt(1);
                    params.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        }
        // Codes other than these two go to Binder's default handling.
        return super.onTransact(code, data, reply,
                flags);
    }

    static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
