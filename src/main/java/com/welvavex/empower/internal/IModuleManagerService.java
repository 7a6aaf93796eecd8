/*
 * Defines a cross-process contract for module bays: bay count and lookup, per-bay status and
 * properties, listener registration, overcurrent state, overrides of port state, module claiming
 * and firmware version. A client turns a binder into an implementation with Stub.asInterface. A
 * binder in the same process is used directly; otherwise a Proxy writes the arguments into a
 * Parcel, sends them with the call's transaction code and reads the reply. On the service side
 * Stub.onTransact reads the fields in the same order, calls the concrete implementation, and
 * writes the return value followed by the RemoteCallResult out-parameter. If the remote side does
 * not handle a code, the Proxy falls back to a process-wide default implementation when one is
 * installed.
 */
package com.welvavex.empower.internal;

import android.hardware.usb.UsbDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.welvavex.empower.ModuleStatus;

/**
 * All methods but the first two take a RemoteCallResult that the service fills in. Across
 * processes its incoming contents are never sent: only the service's copy comes back and is read
 * into the caller's object, so it acts as output only. It must be non-null, because the Proxy
 * calls readFromParcel on it whenever the reply carries the result marker.
 */
public interface IModuleManagerService extends IInterface {
   /**
    * This call has no RemoteCallResult, so the reply carries only the exception header and one
    * int.
    */
   int getModuleBayCount() throws RemoteException;

   /**
    * The device crosses as an optional Parcelable: a 1 or 0 presence marker, followed by its
    * fields only when present. A null device is therefore allowed and arrives as null on the
    * service side.
    */
   int getModuleBayIndex(UsbDevice device) throws RemoteException;

   /**
    * May return null; the reply marks that with a 0 in place of the status fields, before the
    * result.
    */
   ModuleStatus getModuleStatus(int moduleBay, RemoteCallResult result) throws RemoteException;

   HashMapWrapper getModuleProperties(int moduleBay, RemoteCallResult result) throws RemoteException;

   void addModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) throws RemoteException;

   void removeModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) throws RemoteException;

   void addOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) throws RemoteException;

   void removeOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) throws RemoteException;

   boolean getOvercurrentStatus(RemoteCallResult result) throws RemoteException;

   boolean setFakeOvercurrentStatus(boolean newStatus, RemoteCallResult result) throws RemoteException;

   boolean setFakePortOvercurrentStatus(int moduleBay, boolean newStatus, RemoteCallResult result) throws RemoteException;

   boolean setFakePortAttachedStatus(int moduleBay, boolean newStatus, RemoteCallResult result) throws RemoteException;

   boolean notifyUserEnable(int moduleBay, boolean enable, RemoteCallResult result) throws RemoteException;

   /**
    * The caller and powerExt travel as binder references, not copies, and the returned adapter is
    * also read back as a binder. Every other argument is copied into the Parcel by value.
    */
   IAgentAdapter claimModule(IBinder caller, int moduleBay, String powerProviderID, IModulePowerExtension powerExt, RemoteCallResult result) throws RemoteException;

   boolean isPpsAvailable(int moduleBay, RemoteCallResult result) throws RemoteException;

   int getEmpowerFirmwareVersion(RemoteCallResult result) throws RemoteException;

   /**
    * Service-side base that a concrete service extends to implement the interface methods. Its
    * constructor registers the object under DESCRIPTOR, so callers in the same process get the
    * object itself. For calls from other processes, onTransact unpacks each incoming Parcel into
    * one of those methods.
    */
   public abstract static class Stub extends Binder implements IModuleManagerService {
      /**
       * The Proxy writes this token at the head of every request, and each onTransact branch
       * checks it with enforceInterface. Both sides must hold the same string, or enforceInterface
       * throws before any argument is read.
       */
      private static final String DESCRIPTOR = "com.welvavex.empower.internal.IModuleManagerService";
      /**
       * These codes must equal both the cases in onTransact and the codes passed to transact in
       * Proxy. Renumbering any of them breaks clients built against the old numbers.
       */
      static final int TRANSACTION_getModuleBayCount = 1;
      /**
       * The values 1 to 16 begin at IBinder.FIRST_CALL_TRANSACTION, the start of the range for
       * user calls. They therefore cannot collide with INTERFACE_TRANSACTION or the other system
       * codes handled in the same switch.
       */
      static final int TRANSACTION_getModuleBayIndex = 2;
      static final int TRANSACTION_getModuleStatus = 3;
      static final int TRANSACTION_getModuleProperties = 4;
      static final int TRANSACTION_addModuleListener = 5;
      static final int TRANSACTION_removeModuleListener = 6;
      static final int TRANSACTION_addOvercurrentListener = 7;
      static final int TRANSACTION_removeOvercurrentListener = 8;
      static final int TRANSACTION_getOvercurrentStatus = 9;
      static final int TRANSACTION_setFakeOvercurrentStatus = 10;
      static final int TRANSACTION_setFakePortOvercurrentStatus = 11;
      static final int TRANSACTION_setFakePortAttachedStatus = 12;
      static final int TRANSACTION_notifyUserEnable = 13;
      static final int TRANSACTION_claimModule = 14;
      static final int TRANSACTION_isPpsAvailable = 15;
      static final int TRANSACTION_getEmpowerFirmwareVersion = 16;

      public Stub() {
         // Without this registration, queryLocalInterface would return null and even in-process
         // callers would go through a Proxy, parceling every call.
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * A null binder yields null rather than a Proxy, so callers must check the result before
       * use.
       */
      public static IModuleManagerService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            // When the binder lives in this process, the Stub itself is returned. Calls then run
            // directly on the caller's thread with no parceling, and the implementation fills the
            // caller's own RemoteCallResult object.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gets a new Proxy on every call here. Two results for the same binder
            // are separate wrappers that share one mRemote.
            return iin != null && iin instanceof IModuleManagerService ? (IModuleManagerService)iin : new IModuleManagerService.Stub.Proxy(obj);
         }
      }

      /**
       * Each branch reads arguments in exactly the order the matching Proxy method wrote them and
       * calls the implementation. It then writes the no-exception header, the return value and,
       * for calls that carry a RemoteCallResult, a 1 marker followed by the result's fields.
       * Returning true tells the binder layer the code was handled. Unknown codes go to
       * Binder.onTransact, which returns false for them, and that false is what sends the Proxy to
       * its default implementation.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
            case TRANSACTION_getModuleBayCount:
               // Consumes and checks the interface token at the head of the request. It must come
               // before any argument read, or every read would be shifted by the header.
               data.enforceInterface(DESCRIPTOR);
               int bayCount = this.getModuleBayCount();
               reply.writeNoException();
               reply.writeInt(bayCount);
               return true;
            case TRANSACTION_getModuleBayIndex:
               data.enforceInterface(DESCRIPTOR);
               UsbDevice device;
               // A 0 marker means the client passed null, so getModuleBayIndex must accept a null
               // device.
               if (0 != data.readInt()) {
                  device = UsbDevice.CREATOR.createFromParcel(data);
               } else {
                  device = null;
               }

               int bayIndex = this.getModuleBayIndex(device);
               reply.writeNoException();
               reply.writeInt(bayIndex);
               return true;
            case TRANSACTION_getModuleStatus:
               data.enforceInterface(DESCRIPTOR);
               int statusBay = data.readInt();
               // A fresh, empty result is created on this side for the implementation to fill;
               // nothing from the client's own RemoteCallResult arrives here.
               RemoteCallResult statusResult = new RemoteCallResult();
               ModuleStatus status = this.getModuleStatus(statusBay, statusResult);
               reply.writeNoException();
               // Reply layout with a status is header, 1, status fields, 1, result fields. With a
               // null status it is header, 0, 1, result fields. The Proxy reads the two markers in
               // this order to stay aligned.
               if (status != null) {
                  reply.writeInt(1);
                  // This flag marks a reply value rather than an argument.
                  status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               } else {
                  reply.writeInt(0);
               }

               // The result marker is always 1 from this Stub, so the Proxy's check of it always
               // leads to readFromParcel on the caller's object.
               reply.writeInt(1);
               statusResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_getModuleProperties:
               data.enforceInterface(DESCRIPTOR);
               int propertiesBay = data.readInt();
               RemoteCallResult propertiesResult = new RemoteCallResult();
               // Same layout as the status branch: a null map becomes a 0 marker and reaches the
               // client as null.
               HashMapWrapper properties = this.getModuleProperties(propertiesBay, propertiesResult);
               reply.writeNoException();
               if (properties != null) {
                  reply.writeInt(1);
                  properties.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               } else {
                  reply.writeInt(0);
               }

               reply.writeInt(1);
               propertiesResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_addModuleListener:
               data.enforceInterface(DESCRIPTOR);
               int addListenerBay = data.readInt();
               // The listener arrives as the binder reference written by the Proxy's
               // writeStrongBinder, which is null when the client passed a null listener.
               IModuleListener addedListener = IModuleListener.Stub.asInterface(data.readStrongBinder());
               RemoteCallResult addListenerResult = new RemoteCallResult();
               this.addModuleListener(addListenerBay, addedListener, addListenerResult);
               // Void calls still reply with the header and the filled result, so the client
               // learns the outcome through RemoteCallResult alone.
               reply.writeNoException();
               reply.writeInt(1);
               addListenerResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_removeModuleListener:
               data.enforceInterface(DESCRIPTOR);
               int removeListenerBay = data.readInt();
               IModuleListener removedListener = IModuleListener.Stub.asInterface(data.readStrongBinder());
               RemoteCallResult removeListenerResult = new RemoteCallResult();
               this.removeModuleListener(removeListenerBay, removedListener, removeListenerResult);
               reply.writeNoException();
               reply.writeInt(1);
               removeListenerResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_addOvercurrentListener:
               data.enforceInterface(DESCRIPTOR);
               // No bay number precedes the listener here, unlike the per-bay listener calls, so
               // the Proxy writes only the token and the binder.
               IOvercurrentListener addedOvercurrentListener = com.welvavex.empower.internal.IOvercurrentListener.Stub.asInterface(data.readStrongBinder());
               RemoteCallResult addOvercurrentResult = new RemoteCallResult();
               this.addOvercurrentListener(addedOvercurrentListener, addOvercurrentResult);
               reply.writeNoException();
               reply.writeInt(1);
               addOvercurrentResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_removeOvercurrentListener:
               data.enforceInterface(DESCRIPTOR);
               IOvercurrentListener removedOvercurrentListener = com.welvavex.empower.internal.IOvercurrentListener.Stub.asInterface(data.readStrongBinder());
               RemoteCallResult removeOvercurrentResult = new RemoteCallResult();
               this.removeOvercurrentListener(removedOvercurrentListener, removeOvercurrentResult);
               reply.writeNoException();
               reply.writeInt(1);
               removeOvercurrentResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_getOvercurrentStatus:
               data.enforceInterface(DESCRIPTOR);
               RemoteCallResult overcurrentResult = new RemoteCallResult();
               boolean overcurrent = this.getOvercurrentStatus(overcurrentResult);
               reply.writeNoException();
               // The boolean goes out as 1 or 0; the Proxy treats any non-zero int as true.
               reply.writeInt(overcurrent ? 1 : 0);
               reply.writeInt(1);
               overcurrentResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_setFakeOvercurrentStatus:
               data.enforceInterface(DESCRIPTOR);
               // Any non-zero int reads as true; the Proxy only ever writes 1 or 0.
               boolean fakeStatus = 0 != data.readInt();
               RemoteCallResult fakeStatusResult = new RemoteCallResult();
               boolean fakeStatusSet = this.setFakeOvercurrentStatus(fakeStatus, fakeStatusResult);
               reply.writeNoException();
               reply.writeInt(fakeStatusSet ? 1 : 0);
               reply.writeInt(1);
               fakeStatusResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_setFakePortOvercurrentStatus:
               data.enforceInterface(DESCRIPTOR);
               int portOvercurrentBay = data.readInt();
               // Bay first, then the flag, matching the Proxy's two writes; swapping them would
               // read the flag as the bay.
               boolean portOvercurrent = 0 != data.readInt();
               RemoteCallResult portOvercurrentResult = new RemoteCallResult();
               boolean portOvercurrentSet = this.setFakePortOvercurrentStatus(portOvercurrentBay, portOvercurrent, portOvercurrentResult);
               reply.writeNoException();
               reply.writeInt(portOvercurrentSet ? 1 : 0);
               reply.writeInt(1);
               portOvercurrentResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_setFakePortAttachedStatus:
               data.enforceInterface(DESCRIPTOR);
               int portAttachedBay = data.readInt();
               // Same two-int layout as the port overcurrent call, read in the same bay-then-flag
               // order.
               boolean portAttached = 0 != data.readInt();
               RemoteCallResult portAttachedResult = new RemoteCallResult();
               boolean portAttachedSet = this.setFakePortAttachedStatus(portAttachedBay, portAttached, portAttachedResult);
               reply.writeNoException();
               reply.writeInt(portAttachedSet ? 1 : 0);
               reply.writeInt(1);
               portAttachedResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_notifyUserEnable:
               data.enforceInterface(DESCRIPTOR);
               int enableBay = data.readInt();
               // The enable flag follows the bay, decoded with the same non-zero-means-true rule.
               boolean enable = 0 != data.readInt();
               RemoteCallResult enableResult = new RemoteCallResult();
               boolean enableNotified = this.notifyUserEnable(enableBay, enable, enableResult);
               reply.writeNoException();
               reply.writeInt(enableNotified ? 1 : 0);
               reply.writeInt(1);
               enableResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_claimModule:
               data.enforceInterface(DESCRIPTOR);
               // Arguments are read in write order: caller binder, bay, provider ID string, then
               // extension binder. Reading out of order would misread every field after the swap.
               IBinder caller = data.readStrongBinder();
               int claimBay = data.readInt();
               // The ID is read with readString, which pairs with the Proxy's writeString and
               // returns null when null was written.
               String powerProviderID = data.readString();
               IModulePowerExtension powerExt = com.welvavex.empower.internal.IModulePowerExtension.Stub.asInterface(data.readStrongBinder());
               RemoteCallResult claimResult = new RemoteCallResult();
               IAgentAdapter adapter = this.claimModule(caller, claimBay, powerProviderID, powerExt, claimResult);
               reply.writeNoException();
               // No presence marker is used for the adapter; a null adapter is written as a null
               // binder reference.
               reply.writeStrongBinder(adapter != null ? adapter.asBinder() : null);
               reply.writeInt(1);
               claimResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_isPpsAvailable:
               data.enforceInterface(DESCRIPTOR);
               int ppsBay = data.readInt();
               RemoteCallResult ppsResult = new RemoteCallResult();
               boolean ppsAvailable = this.isPpsAvailable(ppsBay, ppsResult);
               reply.writeNoException();
               reply.writeInt(ppsAvailable ? 1 : 0);
               reply.writeInt(1);
               ppsResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            case TRANSACTION_getEmpowerFirmwareVersion:
               data.enforceInterface(DESCRIPTOR);
               RemoteCallResult firmwareResult = new RemoteCallResult();
               int firmwareVersion = this.getEmpowerFirmwareVersion(firmwareResult);
               reply.writeNoException();
               // The version int is sent back unchanged, ahead of the result marker.
               reply.writeInt(firmwareVersion);
               reply.writeInt(1);
               firmwareResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            // This is the platform's interface-descriptor query code. It is answered before any
            // enforceInterface check, because the caller is asking which interface this binder
            // speaks.
            case INTERFACE_TRANSACTION:
               reply.writeString(DESCRIPTOR);
               return true;
            // Codes outside this switch are left to Binder.onTransact; a false return there means
            // the code was not handled.
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Installs the fallback that every Proxy in this process uses when transact returns false.
       * Once one is installed, any further call throws, even with null. Passing null before that
       * returns false and installs nothing.
       */
      public static boolean setDefaultImpl(IModuleManagerService impl) {
         if (IModuleManagerService.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            IModuleManagerService.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      /**
       * Returns null until setDefaultImpl has stored a non-null implementation.
       */
      public static IModuleManagerService getDefaultImpl() {
         return IModuleManagerService.Stub.Proxy.sDefaultImpl;
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Client side wrapping a remote binder. Each method obtains a request and a reply Parcel,
       * writes the token and arguments, and makes a synchronous transact; flags 0 means the caller
       * blocks until the reply. It then reads the reply in the order onTransact wrote it.
       */
      private static class Proxy implements IModuleManagerService {
         /**
          * Static, so one fallback is shared by every Proxy in the process. It is public, but
          * Stub.setDefaultImpl is the path that applies the set-once rule.
          */
         public static IModuleManagerService sDefaultImpl;
         /**
          * The remote binder every call is sent through; it is fixed at construction.
          */
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Returns the remote binder rather than this wrapper, so anything that sends this
          * interface with writeStrongBinder passes the underlying reference.
          */
         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * The same token that writeInterfaceToken writes and enforceInterface checks.
          */
         public String getInterfaceDescriptor() {
            return DESCRIPTOR;
         }

         public int getModuleBayCount() throws RemoteException {
            // Parcels come from a shared pool and must be recycled once each. The finally block
            // does that on every path, including the early return to the default implementation.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // transact returns false when the service did not handle the code. Only then, and
               // only when a default is installed, is the call answered by the default. Otherwise
               // the reply is read as written.
               if (!this.mRemote.transact(TRANSACTION_getModuleBayCount, _data, _reply, 0) && IModuleManagerService.Stub.getDefaultImpl() != null) {
                  return IModuleManagerService.Stub.getDefaultImpl().getModuleBayCount();
               }

               // Throws if the service wrote an exception in place of the no-exception header, so
               // it must precede reading the return value.
               _reply.readException();
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int getModuleBayIndex(UsbDevice device) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // Presence marker for the optional device: 1 followed by its fields, or a lone 0
               // for null.
               if (device != null) {
                  _data.writeInt(1);
                  // Flags 0 mark the device as an argument, in contrast to the return-value flag
                  // the Stub uses for replies.
                  device.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               if (!this.mRemote.transact(TRANSACTION_getModuleBayIndex, _data, _reply, 0) && IModuleManagerService.Stub.getDefaultImpl() != null) {
                  // The default receives the caller's original device object, not a parcelled
                  // copy.
                  return IModuleManagerService.Stub.getDefaultImpl().getModuleBayIndex(device);
               }

               _reply.readException();
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public ModuleStatus getModuleStatus(int moduleBay, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ModuleStatus _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               // This condition is the inverse of the one in getModuleBayCount, with the same
               // effect. The reply is read when transact succeeded or no default exists; only
               // otherwise does the default answer.
               if (this.mRemote.transact(TRANSACTION_getModuleStatus, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Reads the status marker first, then the result marker, mirroring onTransact; a
                  // 0 status marker leaves the result as null.
                  if (0 != _reply.readInt()) {
                     _result = ModuleStatus.CREATOR.createFromParcel(_reply);
                  } else {
                     _result = null;
                  }

                  // The result is filled in place rather than returned, so the caller sees the
                  // service's values in the object it passed in.
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  // Returning from inside try still runs finally, so both parcels are recycled
                  // before the caller gets the status.
                  return _result;
               }

               // The default gets the caller's own result object and fills it directly, with no
               // parceling.
               _result = IModuleManagerService.Stub.getDefaultImpl().getModuleStatus(moduleBay, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public HashMapWrapper getModuleProperties(int moduleBay, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            HashMapWrapper _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               if (this.mRemote.transact(TRANSACTION_getModuleProperties, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     // Same presence-marker scheme as getModuleStatus, applied to the properties
                     // map.
                     _result = HashMapWrapper.CREATOR.createFromParcel(_reply);
                  } else {
                     _result = null;
                  }

                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().getModuleProperties(moduleBay, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void addModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               // A null listener is sent as a null binder reference, not skipped, so the bay and
               // the listener keep fixed positions in the request.
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               if (this.mRemote.transact(TRANSACTION_addModuleListener, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     // Nothing but the result follows the header for a void call, so this is the
                     // only data read back.
                     result.readFromParcel(_reply);
                  }

                  return;
               }

               IModuleManagerService.Stub.getDefaultImpl().addModuleListener(moduleBay, listener, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void removeModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               if (this.mRemote.transact(TRANSACTION_removeModuleListener, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return;
               }

               IModuleManagerService.Stub.getDefaultImpl().removeModuleListener(moduleBay, listener, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void addOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // Only the listener binder follows the token; there is no bay argument for
               // overcurrent listeners.
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               if (this.mRemote.transact(TRANSACTION_addOvercurrentListener, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return;
               }

               IModuleManagerService.Stub.getDefaultImpl().addOvercurrentListener(listener, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void removeOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // Removal sends the listener binder the same way as registration does.
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               if (this.mRemote.transact(TRANSACTION_removeOvercurrentListener, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return;
               }

               IModuleManagerService.Stub.getDefaultImpl().removeOvercurrentListener(listener, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public boolean getOvercurrentStatus(RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               if (this.mRemote.transact(TRANSACTION_getOvercurrentStatus, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Any non-zero int is true; the Stub writes 1 or 0.
                  _result = 0 != _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().getOvercurrentStatus(result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean setFakeOvercurrentStatus(boolean newStatus, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // The boolean is encoded as 1 or 0 to match the non-zero test in onTransact.
               _data.writeInt(newStatus ? 1 : 0);
               if (this.mRemote.transact(TRANSACTION_setFakeOvercurrentStatus, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  _result = 0 != _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().setFakeOvercurrentStatus(newStatus, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         /**
          * Bay first, then the boolean as 1 or 0, to match the two reads in its onTransact branch.
          */
         public boolean setFakePortOvercurrentStatus(int moduleBay, boolean newStatus, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               // The flag follows the bay, as onTransact expects.
               _data.writeInt(newStatus ? 1 : 0);
               if (this.mRemote.transact(TRANSACTION_setFakePortOvercurrentStatus, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  _result = 0 != _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().setFakePortOvercurrentStatus(moduleBay, newStatus, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean setFakePortAttachedStatus(int moduleBay, boolean newStatus, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               // Same bay-then-flag order as setFakePortOvercurrentStatus.
               _data.writeInt(newStatus ? 1 : 0);
               if (this.mRemote.transact(TRANSACTION_setFakePortAttachedStatus, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  _result = 0 != _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().setFakePortAttachedStatus(moduleBay, newStatus, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean notifyUserEnable(int moduleBay, boolean enable, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               // The enable flag goes second, after the bay, like the other bay-plus-flag calls.
               _data.writeInt(enable ? 1 : 0);
               if (this.mRemote.transact(TRANSACTION_notifyUserEnable, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  _result = 0 != _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().notifyUserEnable(moduleBay, enable, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public IAgentAdapter claimModule(IBinder caller, int moduleBay, String powerProviderID, IModulePowerExtension powerExt, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            IAgentAdapter _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // Write order is caller binder, bay, provider ID and extension binder; onTransact
               // reads exactly this order.
               _data.writeStrongBinder(caller);
               _data.writeInt(moduleBay);
               _data.writeString(powerProviderID);
               // A null extension is sent as a null binder reference, keeping the layout fixed.
               _data.writeStrongBinder(powerExt != null ? powerExt.asBinder() : null);
               if (this.mRemote.transact(TRANSACTION_claimModule, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Reading the adapter binder must come before the result flag, matching the
                  // write order in onTransact.
                  _result = com.welvavex.empower.internal.IAgentAdapter.Stub.asInterface(_reply.readStrongBinder());
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               // The fallback receives the original arguments, including the caller binder and the
               // extension object themselves.
               _result = IModuleManagerService.Stub.getDefaultImpl().claimModule(caller, moduleBay, powerProviderID, powerExt, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isPpsAvailable(int moduleBay, RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(moduleBay);
               if (this.mRemote.transact(TRANSACTION_isPpsAvailable, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // Availability is decoded as any non-zero int meaning true, before the result
                  // marker is read.
                  _result = 0 != _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().isPpsAvailable(moduleBay, result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int getEmpowerFirmwareVersion(RemoteCallResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               if (this.mRemote.transact(TRANSACTION_getEmpowerFirmwareVersion, _data, _reply, 0) || IModuleManagerService.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // The version int is returned unchanged, as the service wrote it.
                  _result = _reply.readInt();
                  if (0 != _reply.readInt()) {
                     result.readFromParcel(_reply);
                  }

                  return _result;
               }

               _result = IModuleManagerService.Stub.getDefaultImpl().getEmpowerFirmwareVersion(result);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }
      }
   }

   /**
    * Implementation that does nothing. It returns 0, false or null from each method and never
    * touches the RemoteCallResult. It can be handed to Stub.setDefaultImpl so that unhandled codes
    * get these fixed answers.
    */
   public static class Default implements IModuleManagerService {
      public int getModuleBayCount() throws RemoteException {
         return 0;
      }

      /**
       * Returns 0 for any device, including null.
       */
      public int getModuleBayIndex(UsbDevice dev) throws RemoteException {
         return 0;
      }

      public ModuleStatus getModuleStatus(int moduleBay, RemoteCallResult result) throws RemoteException {
         return null;
      }

      public HashMapWrapper getModuleProperties(int moduleBay, RemoteCallResult result) throws RemoteException {
         return null;
      }

      /**
       * The listener methods ignore their arguments and leave the result unchanged, so callers see
       * whatever the result held before.
       */
      public void addModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) throws RemoteException {
      }

      public void removeModuleListener(int moduleBay, IModuleListener listener, RemoteCallResult result) throws RemoteException {
      }

      public void addOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) throws RemoteException {
      }

      public void removeOvercurrentListener(IOvercurrentListener listener, RemoteCallResult result) throws RemoteException {
      }

      public boolean getOvercurrentStatus(RemoteCallResult result) throws RemoteException {
         return false;
      }

      public boolean setFakeOvercurrentStatus(boolean newStatus, RemoteCallResult result) throws RemoteException {
         return false;
      }

      public boolean setFakePortOvercurrentStatus(int moduleBay, boolean newStatus, RemoteCallResult result) throws RemoteException {
         return false;
      }

      public boolean setFakePortAttachedStatus(int moduleBay, boolean newStatus, RemoteCallResult result) throws RemoteException {
         return false;
      }

      public boolean notifyUserEnable(int moduleBay, boolean enable, RemoteCallResult result) throws RemoteException {
         return false;
      }

      /**
       * Returns no adapter, so a caller served by this fallback gets null from claimModule.
       */
      public IAgentAdapter claimModule(IBinder caller, int moduleBay, String powerProviderID, IModulePowerExtension powerExt, RemoteCallResult result) throws RemoteException {
         return null;
      }

      public boolean isPpsAvailable(int moduleBay, RemoteCallResult result) throws RemoteException {
         return false;
      }

      /**
       * Returns 0 and leaves the result untouched, like every other value-returning method here.
       */
      public int getEmpowerFirmwareVersion(RemoteCallResult result) throws RemoteException {
         return 0;
      }

      /**
       * Returns null because no binder stands behind this object. Code that sends it through
       * asBinder would send a null reference.
       */
      public IBinder asBinder() {
         return null;
      }
   }
}
