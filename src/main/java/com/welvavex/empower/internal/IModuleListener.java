/*
 * Carries module status and property-change notifications to a listener that may live in another
 * process, over Binder. Stub.asInterface turns an IBinder into a listener. Calls on a Proxy are
 * written into a Parcel with the interface token and a transaction code. The receiving Stub's
 * onTransact reads them back in the same order and invokes the concrete statusChanged or
 * propertiesChanged. Each Proxy call blocks until the reply arrives and rethrows any exception the
 * receiver reported. Every Proxy shares one static fallback, set through setDefaultImpl only once,
 * which serves codes the receiver does not recognize; Default does nothing.
 */
package com.welvavex.empower.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.welvavex.empower.ModuleStatus;

/**
 * Module listener.
 */
public interface IModuleListener extends IInterface {
    /** Callback for status change.
     @param moduleid The module id.
     @param status The module status.
     */
    void statusChanged(int moduleid, ModuleStatus status) throws RemoteException;

    /** Callback for property change.
     @param moduleid The module id.
     @param properties New module properties as a map.
     */
    void propertiesChanged(int moduleid, HashMapWrapper properties) throws RemoteException;
    /**
     * Receiving side: a concrete listener extends this class, and Binder delivers incoming calls
     * to onTransact.
     */
    abstract class Stub extends Binder implements IModuleListener {
        /**
         * Token written at the start of every request and checked on receipt, so both ends must
         * use the same string.
         */
        private static final String DESCRIPTOR = "com.welvavex.empower.internal.IModuleListener";
        /**
         * Each code pairs one Proxy method with one onTransact case; sender and receiver must
         * agree on the numbers, so renumbering means changing both together.
         */
        static final int TRANSACTION_statusChanged = 1;
        static final int TRANSACTION_propertiesChanged = 2;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object, so a caller in the same process gets it instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process and implements the interface, so calls skip Parcel marshalling. Otherwise
         * returns a new Proxy that marshals every call.
         */
        public static IModuleListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IModuleListener ? (IModuleListener)iin : new com.welvavex.empower.internal.IModuleListener.Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Recognized codes return true; other codes go to Binder's own handling, and a false
         * result from there is what lets a Proxy switch to its fallback.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_statusChanged:
                    // Throws SecurityException if the token at the start of the Parcel does not
                    // match DESCRIPTOR, so a request meant for another interface never reaches
                    // statusChanged.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    ModuleStatus _arg1;
                    // Reads the presence marker the Proxy wrote before the status: 0 means null,
                    // any other value means a ModuleStatus follows and is rebuilt by its CREATOR.
                    // Fields must be read in exactly the order written, module id first.
                    if (0 != data.readInt()) {
                        _arg1 = ModuleStatus.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.statusChanged(_arg0, _arg1);
                    // Marks the reply as carrying no exception, so the Proxy's readException
                    // returns normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_propertiesChanged:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg2 = data.readInt();
                    HashMapWrapper _arg3;
                    // Same null-marker scheme as the status case, here for the HashMapWrapper of
                    // properties.
                    if (0 != data.readInt()) {
                        _arg3 = HashMapWrapper.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }

                    this.propertiesChanged(_arg2, _arg3);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side: wraps a binder from another process and turns each interface call into one
         * synchronous transaction.
         */
        private static class Proxy implements IModuleListener {
            private IBinder mRemote;
            /**
             * Fallback shared by all Proxy instances of this interface; stays null until
             * setDefaultImpl succeeds.
             */
            public static IModuleListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this Proxy, so two Proxies around the
                // same remote yield the same binder.
                return this.mRemote;
            }

            @Override
            public void statusChanged(int moduleid, ModuleStatus status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(moduleid);
                    // Writes 1 followed by the parcelled status, or only 0 for null; onTransact
                    // relies on this marker to decide whether to rebuild an object.
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flag 0 makes the call synchronous: the thread waits until onTransact on the
                    // other side has finished and filled _reply.
                    boolean _status = this.mRemote.transact(TRANSACTION_statusChanged, _data, _reply, 0);
                    // transact returns false when the receiver did not handle this code; if a
                    // fallback is installed, the call is served locally and the reply is never
                    // read.
                    if (!_status && com.welvavex.empower.internal.IModuleListener.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IModuleListener.Stub.getDefaultImpl().statusChanged(moduleid, status);
                        return;
                    }

                    // Rethrows an exception the receiver recorded in the reply; returns normally
                    // after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void propertiesChanged(int moduleid, HashMapWrapper properties) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(moduleid);
                    // Same marker scheme for properties as statusChanged uses for status.
                    if (properties != null) {
                        _data.writeInt(1);
                        properties.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_propertiesChanged, _data, _reply, 0);
                    if (!_status && com.welvavex.empower.internal.IModuleListener.Stub.getDefaultImpl() != null) {
                        com.welvavex.empower.internal.IModuleListener.Stub.getDefaultImpl().propertiesChanged(moduleid, properties);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Answers from the local constant without contacting the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * Installs the fallback once. It throws IllegalStateException if one is already set, even
         * when impl is null. Otherwise it returns false for null and true after storing impl.
         * Example: setDefaultImpl(a) returns true, then setDefaultImpl(b) throws and a stays
         * installed.
         */
        public static boolean setDefaultImpl(IModuleListener impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IModuleListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op listener: both callbacks ignore their arguments and asBinder returns null, so there is
     * no binder to hand to another process.
     */
    class Default implements IModuleListener {
        public Default() {
        }

        @Override
        public void statusChanged(int moduleid, ModuleStatus status) throws RemoteException {
        }

        @Override
        public void propertiesChanged(int moduleid, HashMapWrapper properties) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
