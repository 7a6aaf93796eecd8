/*
 * Notifies a listener, possibly in another process, that a ScioConfiguration was registered or
 * deregistered. Each callback takes one nullable configuration, sent as a presence marker followed
 * by the object's parcel form when present. The Proxy writes it after the interface token, and the
 * Stub's onTransact rebuilds it through ScioConfiguration.CREATOR before calling the concrete
 * listener. Each call is one synchronous transaction whose reply carries any exception raised by
 * the receiver. asInterface chooses between the local object and a Proxy. A static fallback
 * installed once through setDefaultImpl covers codes the receiver does not handle, and Default
 * ignores both events.
 */
package com.welvavex.empower.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.welvavex.empower.ScioConfiguration;

/**
 * Scio configuration event listener
 */
public interface IScioConfigurationListener extends IInterface {
    /** Callback invoked when a configuration has been registered.
     @param moduleid The registered configuration.
     */
    void configurationRegistered(ScioConfiguration moduleid) throws RemoteException;

    /** Callback invoked when a configuration has been deregistered.
     @param moduleid The deregistered configuration.
     */
    void configurationDeregistered(ScioConfiguration moduleid) throws RemoteException;
    /**
     * Base for concrete listeners; Binder routes incoming requests to onTransact, which calls
     * configurationRegistered or configurationDeregistered.
     */
    abstract class Stub extends Binder implements IScioConfigurationListener {
        /**
         * Token that every request begins with and that onTransact verifies.
         */
        private static final String DESCRIPTOR = "com.welvavex.empower.internal.IScioConfigurationListener";
        /**
         * Code 1 is registration and 2 is deregistration; the two calls have identical payloads,
         * so the code alone tells them apart.
         */
        static final int TRANSACTION_configurationRegistered = 1;
        static final int TRANSACTION_configurationDeregistered = 2;

        public Stub() {
            // Registered under DESCRIPTOR, so a listener in the caller's process is found by
            // queryLocalInterface and called directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Avoids a Proxy when the binder is local: the listener is called directly and the
         * configuration object is passed without being parcelled. A null input returns null.
         */
        public static IScioConfigurationListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IScioConfigurationListener ? (IScioConfigurationListener)iin : new com.welvavex.empower.internal.IScioConfigurationListener.Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Handled codes return true; others go to Binder, and its false answer lets the Proxy use
         * the fallback.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_configurationRegistered:
                    // Throws SecurityException when the leading token differs, before any payload
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    ScioConfiguration _arg0;
                    // Marker 0 means the sender passed null and the listener receives null; any
                    // other value means a parcelled ScioConfiguration follows.
                    if (0 != data.readInt()) {
                        _arg0 = ScioConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.configurationRegistered(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_configurationDeregistered:
                    // Same decoding as registration; only the method called differs.
                    data.enforceInterface(DESCRIPTOR);
                    ScioConfiguration _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = ScioConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.configurationDeregistered(_arg1);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sends listener calls to a remote binder, one blocking transaction per call.
         */
        private static class Proxy implements IScioConfigurationListener {
            private IBinder mRemote;
            public static IScioConfigurationListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void configurationRegistered(ScioConfiguration moduleid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The marker must precede the object so onTransact knows whether to call the
                    // CREATOR; null writes only 0.
                    if (moduleid != null) {
                        _data.writeInt(1);
                        moduleid.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flag 0: waits until the remote listener has returned and the reply is
                    // filled.
                    boolean _status = this.mRemote.transact(TRANSACTION_configurationRegistered, _data, _reply, 0);
                    // On an unhandled code with a fallback installed, the event goes to the
                    // fallback and readException is skipped.
                    if (!_status && com.welvavex.empower.internal.IScioConfigurationListener.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IScioConfigurationListener.Stub.getDefaultImpl().configurationRegistered(moduleid);
                        return;
                    }

                    // Turns an exception recorded by the receiver into an exception thrown here.
                    _reply.readException();
                } finally {
                    // Parcels are recycled on every exit path, including exceptions and the
                    // fallback return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void configurationDeregistered(ScioConfiguration moduleid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (moduleid != null) {
                        _data.writeInt(1);
                        moduleid.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Only the code differs from configurationRegistered; the payload layout is
                    // identical.
                    boolean _status = this.mRemote.transact(TRANSACTION_configurationDeregistered, _data, _reply, 0);
                    if (!_status && com.welvavex.empower.internal.IScioConfigurationListener.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IScioConfigurationListener.Stub.getDefaultImpl().configurationDeregistered(moduleid);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * One-time installation: any call after a fallback is set throws IllegalStateException,
         * even with null, while a null call before that returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IScioConfigurationListener impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IScioConfigurationListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op listener; asBinder returns null, so it has no binder for another process.
     */
    class Default implements IScioConfigurationListener {
        public Default() {
        }

        @Override
        public void configurationRegistered(ScioConfiguration moduleid) throws RemoteException {
        }

        @Override
        public void configurationDeregistered(ScioConfiguration moduleid) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
