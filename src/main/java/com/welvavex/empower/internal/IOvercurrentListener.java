/*
 * Passes one global over-current flag to a listener, possibly in another process, over Binder. The
 * Proxy encodes the flag as an int and sends one synchronous transaction. The Stub's onTransact
 * verifies the interface token, decodes the int and calls globalOcChanged on the concrete
 * listener. asInterface returns the in-process listener when the binder holds one and a Proxy
 * otherwise. A static fallback, settable once, handles the call when the receiver rejects the
 * code, and Default ignores the call.
 */
package com.welvavex.empower.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Over current event listener
 */
public interface IOvercurrentListener extends IInterface {
    /** Callback for global over current change.
        @param oc Whether global over current is present.
     */
    void globalOcChanged(boolean oc) throws RemoteException;
    abstract class Stub extends Binder implements IOvercurrentListener {
        private static final String DESCRIPTOR = "com.welvavex.empower.internal.IOvercurrentListener";
        static final int TRANSACTION_globalOcChanged = 1;

        /**
         * Registers under DESCRIPTOR so asInterface can hand this object directly to callers in
         * the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a local implementation is returned as is; anything else is wrapped in a
         * new Proxy.
         */
        public static IOvercurrentListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IOvercurrentListener ? (IOvercurrentListener)iin : new com.welvavex.empower.internal.IOvercurrentListener.Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_globalOcChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int decodes as true, matching the Proxy's 1 for true and 0 for
                    // false.
                    this.globalOcChanged(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                // Unknown codes fall to Binder, and a false result there lets the Proxy switch to
                // its fallback.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IOvercurrentListener {
            private IBinder mRemote;
            /**
             * Single fallback shared by every Proxy of this interface.
             */
            public static IOvercurrentListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void globalOcChanged(boolean oc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Booleans cross the Parcel as ints: true becomes 1, false becomes 0.
                    _data.writeInt(oc ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_globalOcChanged, _data, _reply, 0);
                    // The fallback runs locally only if the receiver did not handle the code and a
                    // fallback is installed.
                    if (!_status && com.welvavex.empower.internal.IOvercurrentListener.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IOvercurrentListener.Stub.getDefaultImpl().globalOcChanged(oc);
                        return;
                    }

                    // Rethrows whatever exception the receiver wrote into the reply.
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
         * Throws IllegalStateException on any call after a fallback is set; before that, null is
         * refused with false.
         */
        public static boolean setDefaultImpl(IOvercurrentListener impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IOvercurrentListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op listener without a binder.
     */
    class Default implements IOvercurrentListener {
        public Default() {
        }

        @Override
        public void globalOcChanged(boolean oc) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
