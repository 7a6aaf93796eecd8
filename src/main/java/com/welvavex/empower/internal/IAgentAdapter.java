/*
 * Defines the three binder calls on a claimed module and carries them between processes: a Proxy
 * turns each call into a parcel tagged with a transaction code, the Stub on the receiving side
 * decodes it in onTransact, runs the method and writes the reply, and the Proxy reads that reply
 * back. Both sides must agree on the descriptor, the codes and the order of values in each parcel.
 * The caller's RemoteCallResult is filled in place from the reply, which is how a failure on the
 * far side reaches it. A process-wide default implementation can take over calls the remote binder
 * does not handle.
 */
package com.welvavex.empower.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.welvavex.empower.ModuleStatus;

/**
 * The binder contract for one claimed module, handed out by IModuleManagerService.claimModule.
 * Every call returns a RemoteCallResult through its last argument, alongside the normal return
 * value.
 */
public interface IAgentAdapter extends IInterface {
   ModuleStatus getStatus(RemoteCallResult result) throws RemoteException;

   void notifyAgentEnable(boolean enable, RemoteCallResult result) throws RemoteException;

   void release(RemoteCallResult result) throws RemoteException;

   /**
    * This is the server side. Subclasses implement the interface methods, and onTransact unpacks
    * each incoming parcel, calls them and packs the reply.
    */
   public abstract static class Stub extends Binder implements IAgentAdapter {
      /**
       * Every Proxy call writes this first and onTransact checks it with enforceInterface, so a
       * parcel meant for another interface is rejected before any argument is read.
       */
      private static final String DESCRIPTOR = "com.welvavex.empower.internal.IAgentAdapter";
      /**
       * Transaction codes shared by Proxy and Stub; 1 is the first code Binder leaves to user
       * calls, so these must stay distinct and identical on both sides.
       */
      static final int TRANSACTION_getStatus = 1;
      static final int TRANSACTION_notifyAgentEnable = 2;
      static final int TRANSACTION_release = 3;

      public Stub() {
         // Registers this object under DESCRIPTOR so queryLocalInterface can hand it straight back
         // to callers in the same process.
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * A null binder gives null. A binder from this process returns the local Stub itself. Any
       * other binder is wrapped in a new Proxy.
       */
      public static IAgentAdapter asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin != null && iin instanceof IAgentAdapter ? (IAgentAdapter)iin : new IAgentAdapter.Stub.Proxy(obj);
         }
      }

      /**
       * Each branch reads its arguments in the order its Proxy method wrote them, and writes the
       * return value, if any, before the RemoteCallResult.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
            case TRANSACTION_getStatus:
               data.enforceInterface(DESCRIPTOR);
               // A new result reports success; the implementation calls setError on it to report a
               // failure, and it is sent back either way.
               RemoteCallResult statusResult = new RemoteCallResult();
               ModuleStatus status = this.getStatus(statusResult);
               // Marks the reply as exception-free so the Proxy's readException returns normally
               // before it reads any values.
               reply.writeNoException();
               // A leading 1 or 0 tells the Proxy whether a ModuleStatus follows, so a null status
               // crosses as just the 0 marker.
               if (status != null) {
                  reply.writeInt(1);
                  status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               } else {
                  reply.writeInt(0);
               }

               // The result object is never null here, so its marker is always 1.
               reply.writeInt(1);
               statusResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_notifyAgentEnable:
               data.enforceInterface(DESCRIPTOR);
               // Booleans travel as ints: any nonzero value means true, matching the 1 or 0 the
               // Proxy writes.
               boolean enable = 0 != data.readInt();
               RemoteCallResult enableResult = new RemoteCallResult();
               this.notifyAgentEnable(enable, enableResult);
               reply.writeNoException();
               reply.writeInt(1);
               enableResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_release:
               data.enforceInterface(DESCRIPTOR);
               RemoteCallResult releaseResult = new RemoteCallResult();
               this.release(releaseResult);
               reply.writeNoException();
               reply.writeInt(1);
               releaseResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            // Answers the framework's descriptor query with the same name the Proxy writes as its
            // token.
            case INTERFACE_TRANSACTION:
               reply.writeString(DESCRIPTOR);
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      public static boolean setDefaultImpl(IAgentAdapter impl) {
         // Once set, the default cannot be replaced: any later call throws, even one passing null.
         // A null first call just returns false and changes nothing.
         if (IAgentAdapter.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            IAgentAdapter.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static IAgentAdapter getDefaultImpl() {
         return IAgentAdapter.Stub.Proxy.sDefaultImpl;
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * This is the client side. Each method writes the interface token and its arguments, makes a
       * blocking transact call with flags 0, and reads the reply in the order the Stub wrote it.
       */
      private static class Proxy implements IAgentAdapter {
         /**
          * Shared by every Proxy instance; consulted only when a transact call returns false.
          */
         public static IAgentAdapter sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return DESCRIPTOR;
         }

         public ModuleStatus getStatus(RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ModuleStatus _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // The reply is read when transact succeeds or when no default exists; only a false
               // return with a default installed sends the call to that default instead, with the
               // same result object.
               if (this.mRemote.transact(TRANSACTION_getStatus, _data, _reply, 0) || IAgentAdapter.Stub.getDefaultImpl() == null) {
                  // Rethrows an exception the Stub wrote in place of writeNoException, before any
                  // value is read.
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     _result = ModuleStatus.CREATOR.createFromParcel(_reply);
                  } else {
                     _result = null;
                  }

                  if (0 != _reply.readInt()) {
                     // Overwrites the caller's own RemoteCallResult, so a failure set on the far
                     // side shows up in the object the caller passed in.
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IAgentAdapter.Stub.getDefaultImpl().getStatus(result);
            } finally {
               // Both parcels return to the pool on every path, including a thrown RemoteException
               // or a call handed to the default.
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void notifyAgentEnable(boolean enable, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(enable ? 1 : 0);
               if (this.mRemote.transact(TRANSACTION_notifyAgentEnable, _data, _reply, 0) || IAgentAdapter.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return;
               }

               IAgentAdapter.Stub.getDefaultImpl().notifyAgentEnable(enable, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void release(RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               if (this.mRemote.transact(TRANSACTION_release, _data, _reply, 0) || IAgentAdapter.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return;
               }

               IAgentAdapter.Stub.getDefaultImpl().release(result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   /**
    * A no-op implementation. getStatus returns null, and no RemoteCallResult is touched. asBinder
    * returns null, so it cannot be sent across a process boundary.
    */
   public static class Default implements IAgentAdapter {
      public ModuleStatus getStatus(RemoteCallResult result) throws RemoteException {
         return null;
      }

      public void notifyAgentEnable(boolean enable, RemoteCallResult result) throws RemoteException {
      }

      public void release(RemoteCallResult result) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
