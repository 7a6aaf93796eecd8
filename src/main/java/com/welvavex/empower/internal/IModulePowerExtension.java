/*
 * Delivers power lifecycle callbacks to an extension object that may live in another process. The
 * callbacks are post-power-on, pre-power-off, and the before and after edges of a transition
 * between two named states. Stub.asInterface yields either the in-process object or a Proxy. Each
 * Proxy call writes the interface token and then its string arguments, sends one synchronous
 * transaction identified by a per-method code, and rethrows any exception the receiver reported.
 * On the receiving side onTransact checks the token, reads the arguments back in write order and
 * calls the matching method. All Proxy instances share one static fallback, installable once
 * through setDefaultImpl, for codes the receiver does not recognize.
 */
package com.welvavex.empower.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Module power extension callbacks.
 */
public interface IModulePowerExtension extends IInterface {
    /** called after power on */
    void postPowerOn() throws RemoteException;

    /** called before power off */
    void prePowerOff() throws RemoteException;

    /** called before the state goes from one state to another */
    void stateChanging(String oldState, String newState) throws RemoteException;

    /** called after the state went from one state to another */
    void stateChanged(String oldState, String newState) throws RemoteException;
    /**
     * Extended by the concrete power extension; incoming transactions arrive in onTransact and are
     * forwarded to its four methods.
     */
    abstract class Stub extends Binder implements IModulePowerExtension {
        /**
         * Token checked by enforceInterface on every request; it must be identical in sender and
         * receiver.
         */
        private static final String DESCRIPTOR = "com.welvavex.empower.internal.IModulePowerExtension";
        /**
         * Codes 1 to 4 each tie one Proxy method to one onTransact case; both ends must change
         * together if they are renumbered.
         */
        static final int TRANSACTION_postPowerOn = 1;
        static final int TRANSACTION_prePowerOff = 2;
        static final int TRANSACTION_stateChanging = 3;
        static final int TRANSACTION_stateChanged = 4;

        public Stub() {
            // Registered under DESCRIPTOR, so asInterface finds this object through
            // queryLocalInterface when caller and extension share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder hosted in this process is handed back as the extension itself, so calls run
         * directly on the caller's thread. Any other binder gets a fresh Proxy, and null stays
         * null.
         */
        public static IModulePowerExtension asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IModulePowerExtension ? (IModulePowerExtension)iin : new com.welvavex.empower.internal.IModulePowerExtension.Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each recognized code returns true; other codes go to Binder, and a false result from
         * there lets a Proxy use its fallback.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_postPowerOn:
                    // No arguments follow the token for postPowerOn or prePowerOff, so the handler
                    // only verifies the token before calling.
                    data.enforceInterface(DESCRIPTOR);
                    this.postPowerOn();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_prePowerOff:
                    data.enforceInterface(DESCRIPTOR);
                    this.prePowerOff();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stateChanging:
                    data.enforceInterface(DESCRIPTOR);
                    // Strings are read in the order the Proxy wrote them, old state first;
                    // swapping these two reads would invert the transition seen by stateChanging.
                    // A null string written by the sender arrives as null.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.stateChanging(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as stateChanging, read for the after-transition callback.
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    this.stateChanged(_arg2, _arg3);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side view of a remote extension; each call obtains its own pair of Parcels and
         * recycles them when it ends.
         */
        private static class Proxy implements IModulePowerExtension {
            private IBinder mRemote;
            /**
             * Shared by every Proxy of this interface and looked up through Stub.getDefaultImpl on
             * each call.
             */
            public static IModulePowerExtension sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void postPowerOn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Synchronous because the flag is 0: this returns only after the remote
                    // postPowerOn has run and the reply has been written.
                    boolean _status = this.mRemote.transact(TRANSACTION_postPowerOn, _data, _reply, 0);
                    // When the receiver reports the code as unhandled and a fallback exists, the
                    // fallback runs instead and the reply is skipped.
                    if (!_status && com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl().postPowerOn();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void prePowerOff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // As with postPowerOn, the caller waits until the remote prePowerOff
                    // completes.
                    boolean _status = this.mRemote.transact(TRANSACTION_prePowerOff, _data, _reply, 0);
                    if (!_status && com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl().prePowerOff();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stateChanging(String oldState, String newState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Old state then new state; onTransact depends on this order.
                    _data.writeString(oldState);
                    _data.writeString(newState);
                    // Example: stateChanging("A", "B") writes the token, "A", "B" and sends code
                    // 3, and the receiver calls stateChanging("A", "B") on its extension.
                    boolean _status = this.mRemote.transact(TRANSACTION_stateChanging, _data, _reply, 0);
                    if (!_status && com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl().stateChanging(oldState, newState);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stateChanged(String oldState, String newState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(oldState);
                    _data.writeString(newState);
                    // Code 4 distinguishes the after-transition callback from stateChanging, which
                    // carries the same two strings.
                    boolean _status = this.mRemote.transact(TRANSACTION_stateChanged, _data, _reply, 0);
                    if (!_status && com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IModulePowerExtension.Stub.getDefaultImpl().stateChanged(oldState, newState);
                        return;
                    }

                    _reply.readException();
                } finally {
                    // Recycling in finally also covers the fallback return and any RemoteException
                    // from transact or readException.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * Throws if a fallback is already installed, regardless of impl; otherwise returns false
         * for null without changing anything, and true after storing impl.
         */
        public static boolean setDefaultImpl(IModulePowerExtension impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IModulePowerExtension getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing extension with no binder; asBinder returns null.
     */
    class Default implements IModulePowerExtension {
        public Default() {
        }

        @Override
        public void postPowerOn() throws RemoteException {
        }

        @Override
        public void prePowerOff() throws RemoteException {
        }

        @Override
        public void stateChanging(String oldState, String newState) throws RemoteException {
        }

        @Override
        public void stateChanged(String oldState, String newState) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
