/*
 * Defines an Android Binder interface through which a client asks for per-module data (vendor and
 * product ids, manufacturer, product name, serial number, firmware version and update flags,
 * custom data, shortcuts, an image) and starts or cancels firmware checks, downloads and installs.
 * Stub is the service-side base: its onTransact unpacks each incoming Parcel, calls the subclass's
 * method and packs the reply. Proxy is the client side: each method writes an interface token and
 * the arguments, sends them under a fixed transaction code and reads the reply back in the same
 * order. asInterface chooses between the in-process object and a new Proxy. A process-wide default
 * implementation, shared by all proxies, receives calls whose transact returns false.
 */
package com.welvavex.empower.hublib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method takes an int moduleId as its first argument, and both Proxy and Stub carry it as
 * the first int after the interface token.
 */
public interface IEmpowerHubContentProvider
	extends IInterface {

	public int getModuleVendorId(int moduleId) throws RemoteException;
	public int getModuleProductId(int moduleId) throws RemoteException;
	public String getManufacturer(int moduleId) throws RemoteException;
	public String getProductName(int moduleId) throws RemoteException;
	public String getModuleSerialNumber(int moduleId) throws RemoteException;
	public String getModuleFirmwareVersion(int moduleId) throws RemoteException;
	public ModuleFirmwareUpdateFlagsType getModuleFirmwareUpdateFlags(int moduleId) throws RemoteException;
	public List<ModuleCustomData> getCustomData(int moduleId) throws RemoteException;
	/**
	 * The callback crosses the process boundary as a strong binder, so the service can later call
	 * back into the caller through it.
	 */
	public void onCreate(int moduleId, IEmpowerHubContentProviderCallBack callback) throws RemoteException;
	public void onDestroy(int moduleId) throws RemoteException;
	public List<String> getDefaultShortcuts(int moduleId)  throws RemoteException;
	public byte[] getProductImage(int moduleId) throws RemoteException;
	public void  startModuleFirmwareUpdateCheck(int moduleId)  throws RemoteException;
	public void  startModuleFirmwareDownload(int moduleId, String fileName) throws RemoteException;
	public void cancelModuleFirmwareDownload(int moduleId) throws RemoteException;
	public void  startModuleFirmwareInstall(int moduleId, String fileName) throws RemoteException;
	public void cancelModuleFirmwareInstall(int moduleId) throws RemoteException;
	
/**
 * A service subclasses Stub and implements the interface methods. The Binder framework then
 * delivers incoming calls to onTransact, which maps each transaction code to one of those methods.
 */
public static abstract class Stub extends Binder implements IEmpowerHubContentProvider {
	
	/**
	 * The Proxy writes this string as the interface token, and every case in onTransact checks it
	 * with enforceInterface. It is also the key that queryLocalInterface uses, so both sides must
	 * use the identical string.
	 */
	private static final String DESCRIPTOR = "com.welvavex.empower.hublib.IEmpowerHubContentProvider";
	
	/** Construct the stub and attach it to the interface. */
	public Stub()
	{
		// Registering this object under DESCRIPTOR lets queryLocalInterface return it within the
		// same process, which is what allows asInterface to skip the Proxy.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an com.welvavex.empower.hublib.IEmpowerHubContentProvider interface,
	 * generating a proxy if needed.
	 */
	public static IEmpowerHubContentProvider asInterface(IBinder obj)
	{
		// A null binder yields a null interface rather than a Proxy wrapping null.
		if ((obj == null)) {
			return null;
		}
		// The local interface is non-null only when the binder belongs to this process. The cast
		// then gives direct method calls with no parceling at all.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IEmpowerHubContentProvider))) {
			return ((IEmpowerHubContentProvider)iin);
		}
		// A remote binder gets a new Proxy on each call, and Proxy instances hold no state of
		// their own apart from the binder.
		return new IEmpowerHubContentProvider.Stub.Proxy(obj);
	}

	/**
	 * On the service side the Stub itself is the binder, while Proxy.asBinder returns the remote
	 * binder it wraps.
	 */
	@Override public IBinder asBinder()
	{
		return this;
	}

	/**
	 * Each case reads its arguments in exactly the order the matching Proxy method wrote them. It
	 * then calls the implementation and writes the no-exception header before any result. The
	 * transaction code constants number the calls from FIRST_CALL_TRANSACTION + 0 to + 16, and
	 * Proxy and Stub must agree on this numbering.
	 */
	@Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException
	{
		String descriptor = DESCRIPTOR;
		switch (code) {
		// The framework uses this code to ask for the interface name. It carries no token, so the
		// case replies with the descriptor without calling enforceInterface.
		case INTERFACE_TRANSACTION: {
			reply.writeString(descriptor);
			return true;
		}
		case TRANSACTION_getModuleSerialNumber: {
			// enforceInterface throws a SecurityException when the parcel's token does not match
			// DESCRIPTOR, so the call is refused before any argument is read.
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			String _result = this.getModuleSerialNumber(_arg0);
			// The Proxy's readException consumes this header before reading the result, so the
			// header must always be written before the return value.
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getProductName: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			String _result = this.getProductName(_arg0);
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getModuleVendorId: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			int _result = this.getModuleVendorId(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getModuleProductId: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			int _result = this.getModuleProductId(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getManufacturer: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			String _result = this.getManufacturer(_arg0);
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getModuleFirmwareVersion: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			String _result = this.getModuleFirmwareVersion(_arg0);
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getModuleFirmwareUpdateFlags: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			ModuleFirmwareUpdateFlagsType _result = this.getModuleFirmwareUpdateFlags(_arg0);
			reply.writeNoException();
			// A leading int marks presence: 1 followed by the object's fields, or 0 alone for
			// null. For example, a null result leaves only the header and 0 in the reply, and the
			// Proxy returns null without calling CREATOR.
			if ((_result != null)) {
				reply.writeInt(1);
				// This flag tells writeToParcel that the object is being written as a return
				// value.
				_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			}
			else {
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_getCustomData: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			List<ModuleCustomData> _result = this.getCustomData(_arg0);
			reply.writeNoException();
			// writeTypedList writes an element count followed by each element, or -1 for a null
			// list. The Proxy reads this with createTypedArrayList, so a null list arrives as null
			// and an empty list arrives empty.
			reply.writeTypedList(_result);
			return true;
		}
		case TRANSACTION_onCreate: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			IEmpowerHubContentProviderCallBack _arg1;
			// The raw binder is turned back into a callback interface. A caller in the same
			// process therefore receives its own callback object rather than a proxy.
			_arg1 = com.welvavex.empower.hublib.IEmpowerHubContentProviderCallBack.Stub.asInterface(data.readStrongBinder());
			this.onCreate(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onDestroy: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			this.onDestroy(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getDefaultShortcuts: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			List<String> _result = this.getDefaultShortcuts(_arg0);
			reply.writeNoException();
			// The Proxy pairs this with createStringArrayList, so the list comes back as a new
			// ArrayList on the client side.
			reply.writeStringList(_result);
			return true;
		}
		case TRANSACTION_getProductImage: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			byte[] _result = this.getProductImage(_arg0);
			reply.writeNoException();
			// writeByteArray stores the length and then the bytes, or -1 for null. createByteArray
			// on the Proxy side restores null or the array.
			reply.writeByteArray(_result);
			return true;
		}
		case TRANSACTION_startModuleFirmwareUpdateCheck: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			this.startModuleFirmwareUpdateCheck(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_startModuleFirmwareDownload: {
			data.enforceInterface(descriptor);
			int _arg0;
			String _arg1;
			// The int is read before the String because startModuleFirmwareDownload in the Proxy
			// writes moduleId before fileName. Swapping either side would misread both values.
			_arg0 = data.readInt();
			_arg1 = data.readString();
			this.startModuleFirmwareDownload(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_cancelModuleFirmwareDownload: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			this.cancelModuleFirmwareDownload(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_startModuleFirmwareInstall: {
			data.enforceInterface(descriptor);
			int _arg0;
			String _arg1;
			_arg0 = data.readInt();
			// The order matches startModuleFirmwareInstall in the Proxy: moduleId first, then
			// fileName.
			_arg1 = data.readString();
			this.startModuleFirmwareInstall(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_cancelModuleFirmwareInstall: {
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			this.cancelModuleFirmwareInstall(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		// Unknown codes fall through to Binder.onTransact, which answers the framework's standard
		// codes and returns false for anything else.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Client-side implementation used when the service lives in another process. Each method does
	 * one blocking transact with flags 0, so it waits for the reply.
	 */
	private static class Proxy implements IEmpowerHubContentProvider {
		/**
		 * This field is static, so one default implementation is shared by every Proxy in the
		 * process. It is written only through Stub.setDefaultImpl.
		 */
		public static IEmpowerHubContentProvider sDefaultImpl;
		/**
		 * The binder of the remote service. Every call is sent through it, and asBinder returns
		 * it.
		 */
		private IBinder mRemote;
		Proxy(IBinder remote)
		{
			mRemote = remote;
		}

		@Override public IBinder asBinder()
		{
			return mRemote;
		}

		public String getInterfaceDescriptor()
		{
			return DESCRIPTOR;
		}

		@Override public String getModuleSerialNumber(int moduleId) throws RemoteException
		{
			// Both parcels come from the framework pool and are recycled in the finally block.
			// That happens on every path: normal return, delegation to the default implementation,
			// and an exception from readException.
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			String _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				// The status is true when transact succeeds or when no default is set. The call
				// goes to the default implementation only when transact returns false and a
				// default exists.
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getModuleSerialNumber, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					// readException rethrows an exception that the service side wrote into the
					// reply. Otherwise it just consumes the no-exception header, leaving the reply
					// positioned at the result.
					_reply.readException();
				} else {
					// The early return still runs the finally block, so the parcels are recycled
					// before the default's result is returned.
					return getDefaultImpl().getModuleSerialNumber(moduleId);
				}
				_result = _reply.readString();
			}
			finally {
				// The reply is recycled before the request. Both happen after the result has been
				// read out, because a recycled parcel must not be read again.
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public String getProductName(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			String _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getProductName, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getProductName(moduleId);
				}
				_result = _reply.readString();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public int getModuleVendorId(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			int _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				// Int results follow the same pattern as the String getters. Only the read call
				// after the header differs.
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getModuleVendorId, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getModuleVendorId(moduleId);
				}
				_result = _reply.readInt();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public int getModuleProductId(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			int _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getModuleProductId, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getModuleProductId(moduleId);
				}
				_result = _reply.readInt();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public String getManufacturer(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			String _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getManufacturer, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getManufacturer(moduleId);
				}
				_result = _reply.readString();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public String getModuleFirmwareVersion(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			String _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getModuleFirmwareVersion, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getModuleFirmwareVersion(moduleId);
				}
				_result = _reply.readString();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public ModuleFirmwareUpdateFlagsType getModuleFirmwareUpdateFlags(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			ModuleFirmwareUpdateFlagsType _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				// Same fallback rule as the other methods: the default implementation is called
				// only when transact returns false and one is set.
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getModuleFirmwareUpdateFlags, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getModuleFirmwareUpdateFlags(moduleId);
				}
				// Reads the presence marker that onTransact wrote. 0 means the service returned
				// null, and anything else means the object's fields follow.
				if ((0 != _reply.readInt())) {
					// CREATOR rebuilds a fresh object from the reply. The caller therefore gets a
					// copy, never the service's instance.
					_result = ModuleFirmwareUpdateFlagsType.CREATOR.createFromParcel(_reply);
				}
				else {
					_result = null;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public List<ModuleCustomData> getCustomData(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			List<ModuleCustomData> _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getCustomData, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getCustomData(moduleId);
				}
				// createTypedArrayList uses ModuleCustomData.CREATOR for each element. It returns
				// null when the service sent a null list.
				_result = _reply.createTypedArrayList(ModuleCustomData.CREATOR);
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public void onCreate(int moduleId, IEmpowerHubContentProviderCallBack callback) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				// A null callback is sent as a null binder, which the Stub converts back into a
				// null callback.
				_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_onCreate, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					// Void methods call the default and then return explicitly, so the reply
					// parcel, which holds nothing useful in this case, is never read.
					getDefaultImpl().onCreate(moduleId, callback);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onDestroy(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_onDestroy, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onDestroy(moduleId);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public List<String> getDefaultShortcuts(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			List<String> _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getDefaultShortcuts, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getDefaultShortcuts(moduleId);
				}
				// The result is a new list built from the reply, independent of any list held by
				// the service.
				_result = _reply.createStringArrayList();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}

		@Override public byte[] getProductImage(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			byte[] _result;
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_getProductImage, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					return getDefaultImpl().getProductImage(moduleId);
				}
				// Returns null when the service sent a null array, and a new array otherwise.
				_result = _reply.createByteArray();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
			return _result;
		}
		
		@Override public void startModuleFirmwareUpdateCheck(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_startModuleFirmwareUpdateCheck, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().startModuleFirmwareUpdateCheck(moduleId);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void startModuleFirmwareDownload(int moduleId, String fileName) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				// fileName is written after moduleId, the order the Stub's download case reads
				// them in.
				_data.writeString(fileName);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_startModuleFirmwareDownload, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().startModuleFirmwareDownload(moduleId, fileName);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void cancelModuleFirmwareDownload(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				boolean _status = mRemote.transact(IEmpowerHubContentProvider.Stub.TRANSACTION_cancelModuleFirmwareDownload, _data, _reply, 0) || IEmpowerHubContentProvider.Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().cancelModuleFirmwareDownload(moduleId);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void startModuleFirmwareInstall(int moduleId, String fileName) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				_data.writeString(fileName);
				// Stub and IEmpowerHubContentProvider.Stub name the same nested class here, so the
				// code and the fallback check match the other methods.
				boolean _status = mRemote.transact(Stub.TRANSACTION_startModuleFirmwareInstall, _data, _reply, 0)
						|| Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().startModuleFirmwareInstall(moduleId, fileName);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void cancelModuleFirmwareInstall(int moduleId) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(moduleId);
				// Like the other void calls, this blocks until the service replies, so an
				// exception thrown by the service's cancel method reaches this caller through
				// readException.
				boolean _status = mRemote.transact(Stub.TRANSACTION_cancelModuleFirmwareInstall, _data, _reply, 0)
						|| Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().cancelModuleFirmwareInstall(moduleId);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

	}

	/** @hide */
	static final int TRANSACTION_getModuleSerialNumber = (FIRST_CALL_TRANSACTION + 0);
	/** @hide */
	static final int TRANSACTION_getProductName = (FIRST_CALL_TRANSACTION + 1);
	/** @hide */
	static final int TRANSACTION_getModuleVendorId = (FIRST_CALL_TRANSACTION + 2);
	/** @hide */
	static final int TRANSACTION_getModuleProductId = (FIRST_CALL_TRANSACTION + 3);
	/** @hide */
	static final int TRANSACTION_getManufacturer = (FIRST_CALL_TRANSACTION + 4);
	/** @hide */
	static final int TRANSACTION_getModuleFirmwareVersion = (FIRST_CALL_TRANSACTION + 5);
	/** @hide */
	static final int TRANSACTION_getModuleFirmwareUpdateFlags = (FIRST_CALL_TRANSACTION + 6);
	/** @hide */ 
	static final int TRANSACTION_getCustomData = (FIRST_CALL_TRANSACTION + 7);
	/** @hide */ 
	static final int TRANSACTION_onCreate = (FIRST_CALL_TRANSACTION + 8);
	/** @hide */ 
	static final int TRANSACTION_onDestroy = (FIRST_CALL_TRANSACTION + 9);
	/** @hide */
	static final int TRANSACTION_getDefaultShortcuts = (FIRST_CALL_TRANSACTION + 10);
	/** @hide */ 
	static final int TRANSACTION_getProductImage = (FIRST_CALL_TRANSACTION + 11);
	/** @hide */ 
	static final int TRANSACTION_startModuleFirmwareUpdateCheck  = (FIRST_CALL_TRANSACTION + 12);
	/** @hide */ 
	static final int TRANSACTION_startModuleFirmwareDownload  = (FIRST_CALL_TRANSACTION + 13);
	/** @hide */ 
	static final int TRANSACTION_cancelModuleFirmwareDownload  = (FIRST_CALL_TRANSACTION + 14);
	/** @hide */ 
	static final int TRANSACTION_startModuleFirmwareInstall  = (FIRST_CALL_TRANSACTION + 15);
	/** @hide */ 
	static final int TRANSACTION_cancelModuleFirmwareInstall  = (FIRST_CALL_TRANSACTION + 16);

	/**
	 * The default can be set only once per process. A second call throws even with the same
	 * instance, and nothing in this class clears the field. Passing null leaves it unset and
	 * returns false, so a later non-null call can still succeed.
	 */
	public static boolean setDefaultImpl(IEmpowerHubContentProvider impl)
	{
		if (IEmpowerHubContentProvider.Stub.Proxy.sDefaultImpl != null) {
			throw new IllegalStateException("setDefaultImpl() called twice");
		}
		if (impl != null) {
			IEmpowerHubContentProvider.Stub.Proxy.sDefaultImpl = impl;
			return true;
		}
		return false;
	}

	/**
	 * May return null. The Proxy methods test for null before delegating, so a caller using this
	 * directly must check too.
	 */
	public static IEmpowerHubContentProvider getDefaultImpl()
	{
		return IEmpowerHubContentProvider.Stub.Proxy.sDefaultImpl;
	}

	}

	/** Default no-op implementation. */
	public static class Default implements IEmpowerHubContentProvider {

		/**
		 * A Default object has no binder, so it cannot be passed across processes itself. It
		 * serves only as an in-process fallback, for example through setDefaultImpl.
		 */
		@Override public IBinder asBinder()
		{
			return null;
		}

		@Override public void cancelModuleFirmwareDownload(int moduleId) throws RemoteException
		{
		}

		@Override public void cancelModuleFirmwareInstall(int moduleId) throws RemoteException
		{
		}

		/**
		 * The object-returning methods here all return null, so code receiving results from this
		 * class must handle null lists, strings, flags and arrays.
		 */
		@Override public List<ModuleCustomData> getCustomData(int moduleId) throws RemoteException
		{
			return null;
		}

		@Override public List<String> getDefaultShortcuts(int moduleId) throws RemoteException
		{
			return null;
		}

		@Override public String getManufacturer(int moduleId) throws RemoteException
		{
			return null;
		}

		@Override public ModuleFirmwareUpdateFlagsType getModuleFirmwareUpdateFlags(int moduleId) throws RemoteException
		{
			return null;
		}

		@Override public String getModuleFirmwareVersion(int moduleId) throws RemoteException
		{
			return null;
		}

		/**
		 * The int getters return 0, which callers cannot tell apart from a real id of 0.
		 */
		@Override public int getModuleProductId(int moduleId) throws RemoteException
		{
			return 0;
		}

		@Override public String getModuleSerialNumber(int moduleId) throws RemoteException
		{
			return null;
		}

		@Override public int getModuleVendorId(int moduleId) throws RemoteException
		{
			return 0;
		}

		@Override public byte[] getProductImage(int moduleId) throws RemoteException
		{
			return null;
		}

		@Override public String getProductName(int moduleId) throws RemoteException
		{
			return null;
		}

		/**
		 * The callback is ignored, so the caller will never be called back through it.
		 */
		@Override public void onCreate(int moduleId, IEmpowerHubContentProviderCallBack callback) throws RemoteException
		{
		}

		@Override public void onDestroy(int moduleId) throws RemoteException
		{
		}

		@Override public void startModuleFirmwareDownload(int moduleId, String fileName) throws RemoteException
		{
		}

		@Override public void startModuleFirmwareInstall(int moduleId, String fileName) throws RemoteException
		{
		}

		@Override public void startModuleFirmwareUpdateCheck(int moduleId) throws RemoteException
		{
		}
	}
	
}
