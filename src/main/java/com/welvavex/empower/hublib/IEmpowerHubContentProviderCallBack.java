/*
 * Carries nineteen void callbacks between processes over Binder. asInterface hands back the local
 * object when the binder lives in this process, and otherwise wraps it in Proxy. Proxy methods
 * write the interface token and their arguments into a Parcel and transact under a fixed code.
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * matching method. When transact returns false, the call goes to a process-wide fallback if
 * setDefaultImpl has installed one. Default gives every method an empty body.
 */
package com.welvavex.empower.hublib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Cross-process callbacks from a module's content provider to the hub: data changes, firmware
 * update check, download and install progress, and notifications for the user. The hub hands one
 * to {@link IEmpowerHubContentProvider#onCreate(int, IEmpowerHubContentProviderCallBack)}.
 */
public interface IEmpowerHubContentProviderCallBack
	extends IInterface {

	public void newModuleFirmwareAvailable(String fileName) throws RemoteException;
	public void onBasicDataChanged() throws RemoteException;
	/**
	 * The list is sent with writeTypedList and rebuilt on the receiving side through
	 * ModuleCustomData.CREATOR, so the receiver gets new element objects, not the sender's.
	 */
	public void onCustomDataChanged(List<ModuleCustomData> customData) throws RemoteException;
	public void onModuleFirmwareDownloadCancelled() throws RemoteException;
	public void onModuleFirmwareDownloadCompleted(String fileName) throws RemoteException;
	public void onModuleFirmwareDownloadFailed() throws RemoteException;
	public void onModuleFirmwareDownloadProgress(int progress) throws RemoteException;
	public void onModuleFirmwareDownloadStarted() throws RemoteException;
	public void onModuleFirmwareDownloadVersionUnavailable() throws RemoteException;
	public void onModuleFirmwareInstallCancelled() throws RemoteException;
	public void onModuleFirmwareInstallCompleted() throws RemoteException;
	public void onModuleFirmwareInstallFailed() throws RemoteException;
	/**
	 * progress is written before message, and onTransact reads them back in that order.
	 */
	public void onModuleFirmwareInstallProgress(int progress, String message) throws RemoteException;
	public void onModuleFirmwareInstallStarted() throws RemoteException;
	public void onModuleFirmwareUpdateCheckCompleted(String version) throws RemoteException;
	public void onModuleFirmwareUpdateCheckFailed() throws RemoteException;
	public void onModuleFirmwareUpdateCheckStarted() throws RemoteException;
	/**
	 * category may be null; a leading int flag tells the receiver whether a parcelled category
	 * follows.
	 */
	public void onNotifyUser(NotificationCategory category, String message) throws RemoteException;
	public void onUnreceoverableErrorOccured() throws RemoteException;
	
/**
 * Binder-side dispatcher. Each method has a fixed transaction code, FIRST_CALL_TRANSACTION plus an
 * offset, defined in the constants at the end of this class.
 */
public static abstract class Stub extends Binder implements IEmpowerHubContentProviderCallBack {
	
	/**
	 * Proxy writes this string as the interface token and onTransact enforces it, so both ends
	 * must use exactly the same text.
	 */
	private static final String DESCRIPTOR = "com.welvavex.empower.hublib.IEmpowerHubContentProviderCallBack";
	
	/** Construct the stub and attach it to the interface. */
	public Stub()
	{
		// After attachInterface, queryLocalInterface on this binder returns the stub itself, which
		// lets asInterface skip the proxy within one process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an com.welvavex.empower.hublib.IEmpowerHubContentProviderCallBack interface,
	 * generating a proxy if needed.
	 */
	public static IEmpowerHubContentProviderCallBack asInterface(IBinder obj)
	{
		// A null binder gives null rather than a proxy.
		if ((obj == null)) {
			return null;
		}
		// queryLocalInterface gives non-null only for a binder object in this process that was
		// attached under DESCRIPTOR.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IEmpowerHubContentProviderCallBack))) {
			return ((IEmpowerHubContentProviderCallBack)iin);
		}
		// Otherwise every call travels through a Parcel to the remote object.
		return new IEmpowerHubContentProviderCallBack.Stub.Proxy(obj);
	}

	@Override public IBinder asBinder()
	{
		return this;
	}

	/**
	 * Returns true for each code it handles; any other code goes to Binder.onTransact.
	 */
	@Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException
	{
		String descriptor = DESCRIPTOR;
		switch (code) {
		// Answers a descriptor query without checking a token first.
		case INTERFACE_TRANSACTION: {
			reply.writeString(descriptor);
			return true;
		}
		// Each case reads exactly what the matching Proxy method writes, in the same order.
		case TRANSACTION_newModuleFirmwareAvailable: {
			// enforceInterface throws SecurityException when the token the caller wrote differs
			// from DESCRIPTOR, so the method is never reached.
			data.enforceInterface(descriptor);
			String _arg0;
			_arg0 = data.readString();
			this.newModuleFirmwareAvailable(_arg0);
			// writeNoException tells the caller's readException that the call completed.
			reply.writeNoException();
			return true;
		}
		// Calls without arguments read nothing after the token.
		case TRANSACTION_onBasicDataChanged: {
			data.enforceInterface(descriptor);
			this.onBasicDataChanged();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onCustomDataChanged: {
			data.enforceInterface(descriptor);
			List<ModuleCustomData> _arg0;
			// createTypedArrayList reads the count written by writeTypedList and builds each
			// element with ModuleCustomData.CREATOR; a list written as null comes back as null.
			_arg0 = data.createTypedArrayList(ModuleCustomData.CREATOR);
			this.onCustomDataChanged(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareDownloadCancelled: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareDownloadCancelled();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareDownloadCompleted: {
			data.enforceInterface(descriptor);
			String _arg0;
			_arg0 = data.readString();
			this.onModuleFirmwareDownloadCompleted(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareDownloadFailed: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareDownloadFailed();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareDownloadProgress: {
			data.enforceInterface(descriptor);
			int _arg0;
			// The value is passed on as sent; no range is checked here.
			_arg0 = data.readInt();
			this.onModuleFirmwareDownloadProgress(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareDownloadStarted: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareDownloadStarted();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareDownloadVersionUnavailable: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareDownloadVersionUnavailable();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareInstallCancelled: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareInstallCancelled();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareInstallCompleted: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareInstallCompleted();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareInstallFailed: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareInstallFailed();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareInstallProgress: {
			data.enforceInterface(descriptor);
			int _arg0;
			String _arg1;
			// The int is read first and the string second, matching
			// onModuleFirmwareInstallProgress in Proxy.
			_arg0 = data.readInt();
			_arg1 = data.readString();
			this.onModuleFirmwareInstallProgress(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareInstallStarted: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareInstallStarted();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareUpdateCheckCompleted: {
			data.enforceInterface(descriptor);
			String _arg0;
			_arg0 = data.readString();
			this.onModuleFirmwareUpdateCheckCompleted(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareUpdateCheckFailed: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareUpdateCheckFailed();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onModuleFirmwareUpdateCheckStarted: {
			data.enforceInterface(descriptor);
			this.onModuleFirmwareUpdateCheckStarted();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onNotifyUser: {
			data.enforceInterface(descriptor);
			NotificationCategory _arg0;
			String _arg1;
			// A zero flag means the sender passed null; any other value means a
			// NotificationCategory written by its writeToParcel follows.
			if ((0 != data.readInt())) {
				_arg0 = NotificationCategory.CREATOR.createFromParcel(data);
			}
			else {
				_arg0 = null;
			}
			// The message is read after the category whichever way the flag went, because the
			// proxy always writes it last.
			_arg1 = data.readString();
			this.onNotifyUser(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onUnreceoverableErrorOccured: {
			data.enforceInterface(descriptor);
			this.onUnreceoverableErrorOccured();
			reply.writeNoException();
			return true;
		}
		}
		// Reached only for codes no case handles, including INTERFACE_TRANSACTION's siblings from
		// Binder.
		return super.onTransact(code, data, reply, flags);
	}

	private static class Proxy implements IEmpowerHubContentProviderCallBack {
		/**
		 * Shared by every proxy in the process; written only through setDefaultImpl and read
		 * through getDefaultImpl.
		 */
		public static IEmpowerHubContentProviderCallBack sDefaultImpl;
		private IBinder mRemote;
		Proxy(IBinder remote)
		{
			mRemote = remote;
		}

		@Override public IBinder asBinder()
		{
			return mRemote;
		}

		/**
		 * Returns the same descriptor each method writes as its interface token.
		 */
		public String getInterfaceDescriptor()
		{
			return DESCRIPTOR;
		}

		@Override public void newModuleFirmwareAvailable(String fileName) throws RemoteException
		{
			// Both parcels come from the pool and are returned in the finally block on every path:
			// normal return, thrown exception, or fallback call.
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				// The token goes first because onTransact checks it before reading any argument.
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(fileName);
				// transact returns false when the receiver did not handle the code. The status
				// still counts as true when no fallback is set, so readException runs; with a
				// fallback set, the call is replayed on it instead.
				boolean _status = mRemote.transact(Stub.TRANSACTION_newModuleFirmwareAvailable, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					// readException rethrows an exception the receiving side wrote into the reply,
					// and otherwise returns.
					_reply.readException();
				} else {
					// The fallback gets the same argument, and any exception it throws reaches the
					// caller after the parcels are recycled.
					getDefaultImpl().newModuleFirmwareAvailable(fileName);
					return;
				}
			}
			finally {
				// Neither parcel may be touched after recycling, so nothing reads the reply past
				// this point.
				_reply.recycle();
				_data.recycle();
			}
		}

		/**
		 * Same steps as newModuleFirmwareAvailable, with nothing written after the token.
		 */
		@Override public void onBasicDataChanged() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onBasicDataChanged, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onBasicDataChanged();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onCustomDataChanged(List<ModuleCustomData> customData) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// A null list is written as a negative count and arrives at the receiver as null.
				_data.writeTypedList(customData);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onCustomDataChanged, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					// The fallback receives the caller's own list object, not a copy read back
					// from a parcel.
					getDefaultImpl().onCustomDataChanged(customData);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareDownloadCancelled() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareDownloadCancelled, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareDownloadCancelled();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareDownloadCompleted(String fileName) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// The file name is written as a single string; a null name is carried as null.
				_data.writeString(fileName);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareDownloadCompleted, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareDownloadCompleted(fileName);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareDownloadFailed() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareDownloadFailed, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareDownloadFailed();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareDownloadProgress(int progress) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// The progress value is sent unchanged; nothing here limits its range.
				_data.writeInt(progress);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareDownloadProgress, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareDownloadProgress(progress);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareDownloadStarted() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareDownloadStarted, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareDownloadStarted();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareDownloadVersionUnavailable() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareDownloadVersionUnavailable, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareDownloadVersionUnavailable();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareInstallCancelled() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareInstallCancelled, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareInstallCancelled();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareInstallCompleted() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareInstallCompleted, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareInstallCompleted();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareInstallFailed() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareInstallFailed, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareInstallFailed();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareInstallProgress(int progress, String message) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// Written in the order onTransact reads: the int, then the message.
				_data.writeInt(progress);
				_data.writeString(message);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareInstallProgress, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareInstallProgress(progress, message);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareInstallStarted() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareInstallStarted, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareInstallStarted();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		/**
		 * Same steps as newModuleFirmwareAvailable, with the version written as the only argument.
		 */
		@Override public void onModuleFirmwareUpdateCheckCompleted(String version) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(version);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareUpdateCheckCompleted, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareUpdateCheckCompleted(version);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareUpdateCheckFailed() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareUpdateCheckFailed, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareUpdateCheckFailed();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onModuleFirmwareUpdateCheckStarted() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onModuleFirmwareUpdateCheckStarted, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onModuleFirmwareUpdateCheckStarted();
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onNotifyUser(NotificationCategory category, String message) throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// The flag written first lets the receiver tell null from a parcelled category;
				// NotificationCategory must write exactly what its CREATOR reads.
				if ((category != null)) {
					_data.writeInt(1);
					category.writeToParcel(_data, 0);
				}
				else {
					_data.writeInt(0);
				}
				// Written after the category in both branches, so the receiver finds it at the
				// same place either way.
				_data.writeString(message);
				boolean _status = mRemote.transact(Stub.TRANSACTION_onNotifyUser, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					// The fallback receives the category as passed, null included.
					getDefaultImpl().onNotifyUser(category, message);
					return;
				}
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override public void onUnreceoverableErrorOccured() throws RemoteException
		{
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// Same steps as onBasicDataChanged, under the last transaction code.
				boolean _status = mRemote.transact(Stub.TRANSACTION_onUnreceoverableErrorOccured, _data, _reply, 0) || Stub.getDefaultImpl() == null;
				if (_status) {
					_reply.readException();
				} else {
					getDefaultImpl().onUnreceoverableErrorOccured();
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
	static final int TRANSACTION_newModuleFirmwareAvailable = (FIRST_CALL_TRANSACTION + 0);
	/** @hide */
	static final int TRANSACTION_onBasicDataChanged = (FIRST_CALL_TRANSACTION + 1);
	/** @hide */
	static final int TRANSACTION_onCustomDataChanged = (FIRST_CALL_TRANSACTION + 2);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareDownloadCancelled = (FIRST_CALL_TRANSACTION + 3);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareDownloadCompleted = (FIRST_CALL_TRANSACTION + 4);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareDownloadFailed = (FIRST_CALL_TRANSACTION + 5);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareDownloadProgress = (FIRST_CALL_TRANSACTION + 6);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareDownloadStarted = (FIRST_CALL_TRANSACTION + 7);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareDownloadVersionUnavailable = (FIRST_CALL_TRANSACTION + 8);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareInstallCancelled = (FIRST_CALL_TRANSACTION + 9);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareInstallCompleted = (FIRST_CALL_TRANSACTION + 10);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareInstallFailed = (FIRST_CALL_TRANSACTION + 11);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareInstallProgress = (FIRST_CALL_TRANSACTION + 12);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareInstallStarted = (FIRST_CALL_TRANSACTION + 13);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareUpdateCheckCompleted = (FIRST_CALL_TRANSACTION + 14);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareUpdateCheckFailed = (FIRST_CALL_TRANSACTION + 15);
	/** @hide */
	static final int TRANSACTION_onModuleFirmwareUpdateCheckStarted = (FIRST_CALL_TRANSACTION + 16);
	/** @hide */
	static final int TRANSACTION_onNotifyUser = (FIRST_CALL_TRANSACTION + 17);
	/** @hide */
	static final int TRANSACTION_onUnreceoverableErrorOccured = (FIRST_CALL_TRANSACTION + 18);

	/**
	 * Installs the fallback once per process. Any call after a successful install throws
	 * IllegalStateException, even with null. Before that, null returns false and leaves no
	 * fallback set.
	 */
	public static boolean setDefaultImpl(IEmpowerHubContentProviderCallBack impl)
	{
		if (IEmpowerHubContentProviderCallBack.Stub.Proxy.sDefaultImpl != null) {
			throw new IllegalStateException("setDefaultImpl() called twice");
		}
		if (impl != null) {
			IEmpowerHubContentProviderCallBack.Stub.Proxy.sDefaultImpl = impl;
			return true;
		}
		return false;
	}

	/**
	 * Returns null until setDefaultImpl succeeds; each proxy method checks this after a transact
	 * returns false.
	 */
	public static IEmpowerHubContentProviderCallBack getDefaultImpl()
	{
		return IEmpowerHubContentProviderCallBack.Stub.Proxy.sDefaultImpl;
	}

	}

	/** Default no-op implementation. */
	public static class Default implements IEmpowerHubContentProviderCallBack {

		@Override public IBinder asBinder()
		{
			// No binder object backs this class, so an instance only serves within its own
			// process, for example as the fallback passed to setDefaultImpl.
			return null;
		}

		/**
		 * Each method here ignores its arguments and returns, so as a fallback every unhandled
		 * call is dropped without error.
		 */
		@Override public void newModuleFirmwareAvailable(String fileName) throws RemoteException
		{
		}

		@Override public void onBasicDataChanged() throws RemoteException
		{
		}

		@Override public void onCustomDataChanged(List<ModuleCustomData> customData) throws RemoteException
		{
		}

		@Override public void onModuleFirmwareDownloadCancelled() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareDownloadCompleted(String fileName) throws RemoteException
		{
		}

		@Override public void onModuleFirmwareDownloadFailed() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareDownloadProgress(int progress) throws RemoteException
		{
		}

		@Override public void onModuleFirmwareDownloadStarted() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareDownloadVersionUnavailable() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareInstallCancelled() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareInstallCompleted() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareInstallFailed() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareInstallProgress(int progress, String message) throws RemoteException
		{
		}

		@Override public void onModuleFirmwareInstallStarted() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareUpdateCheckCompleted(String version) throws RemoteException
		{
		}

		@Override public void onModuleFirmwareUpdateCheckFailed() throws RemoteException
		{
		}

		@Override public void onModuleFirmwareUpdateCheckStarted() throws RemoteException
		{
		}

		@Override public void onNotifyUser(NotificationCategory category, String message) throws RemoteException
		{
		}

		/**
		 * Like the others, returns at once without reporting anything.
		 */
		@Override public void onUnreceoverableErrorOccured() throws RemoteException
		{
		}
	}
	
}
