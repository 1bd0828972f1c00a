/*
 * Service-side binder for ISocketService, laid out like the callback stub. A subclass implements
 * the three calls. onTransact reads each request's arguments, runs the call, then writes a
 * no-exception header, any result and the possibly changed Bundle. asInterface lets a caller in
 * the same process use the implementation directly and gives other processes a SocketServiceProxy.
 */
package cn.bmob.push.socket;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SocketServiceStub extends Binder implements
        ISocketService {
    public SocketServiceStub() {
        this.attachInterface(this, "cn.bmob.push.service.ISocketService");
    }

    /**
     * Returns null for a null binder; a local object under this descriptor that is not an
     * ISocketService is wrapped in a proxy like a remote binder.
     */
    public static ISocketService asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj
                .queryLocalInterface("cn.bmob.push.service.ISocketService");
        if (((iin != null)) && ((iin instanceof ISocketService))) {
            return ((ISocketService) iin);
        }
        return new SocketServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Answers descriptor queries, so a caller can check which interface this binder
            // serves.
            case INTERFACE_TRANSACTION: {
                reply.writeString("cn.bmob.push.service.ISocketService");
                return true;
            }
            case TRANSACTION_registerCallback: {
                data.enforceInterface("cn.bmob.push.service.ISocketService");
                Bundle params;
                // Arguments are read in the order the caller wrote them: presence flag, optional
                // Bundle, then the callback binder.
                if ((0 != data.readInt())) {
                    params = Bundle.CREATOR.createFromParcel(data);
                } else {
                    params = null;
                }
                ISocketServiceCallback callback;
                // The raw callback binder becomes an ISocketServiceCallback, direct if local,
                // proxied if remote, before registerCallback sees it.
                callback = SocketServiceCallbackStub.asInterface(data
                        .readStrongBinder());
                this.registerCallback(params, callback);
                // The no-exception header must come before any reply data, because the caller
                // reads it first.
                reply.writeNoException();
                if (params != null) {
                    reply.writeInt(1);
                    params.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_unregisterCallback: {
                data.enforceInterface("cn.bmob.push.service.ISocketService");
                Bundle params;
                if ((0 != data.readInt())) {
                    params = Bundle.CREATOR.createFromParcel(data);
                } else {
                    params = null;
                }
                ISocketServiceCallback callback;
                callback = SocketServiceCallbackStub.asInterface(data
                        .readStrongBinder());
                // Unregistering reads the same argument layout as registering, so the callback
                // binder must match the one passed at registration.
                this.unregisterCallback(params, callback);
                reply.writeNoException();
                if (params != null) {
                    reply.writeInt(1);
                    params.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_queryStatus: {
                data.enforceInterface("cn.bmob.push.service.ISocketService");
                Bundle params;
                if ((0 != data.readInt())) {
                    params = Bundle.CREATOR.createFromParcel(data);
                } else {
                    params = null;
                }
                // The status int is written before the Bundle flag, so the caller must read the
                // result first.
                int _result = this.queryStatus(params);
                reply.writeNoException();
                reply.writeInt(_result);
                if (params != null) {
                    reply.writeInt(1);
                    params.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        }
        // Other codes are left to Binder's default handling.
        return super
                .onTransact(code, data, reply, flags);
    }

    /**
     * Codes run 0, 1 and 2 above FIRST_CALL_TRANSACTION; both ends of the binder must use the same
     * numbers for a call to reach the right case.
     */
    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_queryStatus = (IBinder.FIRST_CALL_TRANSACTION + 2);
}
