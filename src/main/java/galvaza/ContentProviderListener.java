/*
 * Receives content-provider callback events through the Stub superclass and forwards each of its
 * nineteen overridden methods, unchanged, to a private native method. The Mono runtime binds those
 * native methods to the managed listener type named in the static block. The events cover firmware
 * update checks, downloads and installs, each with started, progress, completed, failed or
 * cancelled style notifications, alongside data-change, user notification and error events.
 * Nothing is stored or filtered on the Java side, and each call runs synchronously on the caller's
 * thread.
 */
package galvaza;

public class ContentProviderListener
	extends com.welvavex.empower.hublib.IEmpowerHubContentProviderCallBack.Stub
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry maps a native method to its JNI signature and managed handler. For example,
		// n_onModuleFirmwareDownloadProgress:(I)V takes one int and returns void, while
		// n_onModuleFirmwareInstallProgress:(ILjava/lang/String;)V takes an int then a String. A
		// native method left out of this table is not bound by this registration.
		__md_methods = 
			"n_newModuleFirmwareAvailable:(Ljava/lang/String;)V:GetNewModuleFirmwareAvailable_Ljava_lang_String_Handler\n" +
			"n_onBasicDataChanged:()V:GetOnBasicDataChangedHandler\n" +
			"n_onCustomDataChanged:(Ljava/util/List;)V:GetOnCustomDataChanged_Ljava_util_List_Handler\n" +
			"n_onModuleFirmwareDownloadCancelled:()V:GetOnModuleFirmwareDownloadCancelledHandler\n" +
			"n_onModuleFirmwareDownloadCompleted:(Ljava/lang/String;)V:GetOnModuleFirmwareDownloadCompleted_Ljava_lang_String_Handler\n" +
			"n_onModuleFirmwareDownloadFailed:()V:GetOnModuleFirmwareDownloadFailedHandler\n" +
			"n_onModuleFirmwareDownloadProgress:(I)V:GetOnModuleFirmwareDownloadProgress_IHandler\n" +
			"n_onModuleFirmwareDownloadStarted:()V:GetOnModuleFirmwareDownloadStartedHandler\n" +
			"n_onModuleFirmwareDownloadVersionUnavailable:()V:GetOnModuleFirmwareDownloadVersionUnavailableHandler\n" +
			"n_onModuleFirmwareInstallCancelled:()V:GetOnModuleFirmwareInstallCancelledHandler\n" +
			"n_onModuleFirmwareInstallCompleted:()V:GetOnModuleFirmwareInstallCompletedHandler\n" +
			"n_onModuleFirmwareInstallFailed:()V:GetOnModuleFirmwareInstallFailedHandler\n" +
			"n_onModuleFirmwareInstallProgress:(ILjava/lang/String;)V:GetOnModuleFirmwareInstallProgress_ILjava_lang_String_Handler\n" +
			"n_onModuleFirmwareInstallStarted:()V:GetOnModuleFirmwareInstallStartedHandler\n" +
			"n_onModuleFirmwareUpdateCheckCompleted:(Ljava/lang/String;)V:GetOnModuleFirmwareUpdateCheckCompleted_Ljava_lang_String_Handler\n" +
			"n_onModuleFirmwareUpdateCheckFailed:()V:GetOnModuleFirmwareUpdateCheckFailedHandler\n" +
			"n_onModuleFirmwareUpdateCheckStarted:()V:GetOnModuleFirmwareUpdateCheckStartedHandler\n" +
			"n_onNotifyUser:(Lcom/welvavex/empower/hublib/NotificationCategory;Ljava/lang/String;)V:GetOnNotifyUser_Lcom_welvavex_empower_hublib_NotificationCategory_Ljava_lang_String_Handler\n" +
			"n_onUnreceoverableErrorOccured:()V:GetOnUnreceoverableErrorOccuredHandler\n" +
			"";
		// Registration runs once, when the class is initialized, before any constructor or
		// callback can reach the native methods.
		mono.android.Runtime.register ("Empower_Hub.Droid.EmpowerContentProvider.Listeners.ContentProviderListener, Empower_Hub.Droid", ContentProviderListener.class, __md_methods);
	}


	public ContentProviderListener ()
	{
		super ();
		// Only a no-argument constructor exists. The managed listener is activated only when this
		// exact class is instantiated, not when a Java subclass is.
		if (getClass () == ContentProviderListener.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.EmpowerContentProvider.Listeners.ContentProviderListener, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void newModuleFirmwareAvailable (java.lang.String p0)
	{
		// The String is passed exactly as received, null included, with no check on the Java side.
		n_newModuleFirmwareAvailable (p0);
	}

	private native void n_newModuleFirmwareAvailable (java.lang.String p0);


	@Override
	public void onBasicDataChanged ()
	{
		n_onBasicDataChanged ();
	}

	private native void n_onBasicDataChanged ();


	@Override
	public void onCustomDataChanged (java.util.List p0)
	{
		// The List is raw here, so its element type is whatever the caller supplies. The Java side
		// hands the same object across without copying it.
		n_onCustomDataChanged (p0);
	}

	private native void n_onCustomDataChanged (java.util.List p0);


	@Override
	public void onModuleFirmwareDownloadCancelled ()
	{
		n_onModuleFirmwareDownloadCancelled ();
	}

	private native void n_onModuleFirmwareDownloadCancelled ();


	@Override
	public void onModuleFirmwareDownloadCompleted (java.lang.String p0)
	{
		n_onModuleFirmwareDownloadCompleted (p0);
	}

	private native void n_onModuleFirmwareDownloadCompleted (java.lang.String p0);


	@Override
	public void onModuleFirmwareDownloadFailed ()
	{
		n_onModuleFirmwareDownloadFailed ();
	}

	private native void n_onModuleFirmwareDownloadFailed ();


	@Override
	public void onModuleFirmwareDownloadProgress (int p0)
	{
		// The progress int is forwarded without range checking, so any bounds are left to the
		// caller and the managed handler.
		n_onModuleFirmwareDownloadProgress (p0);
	}

	private native void n_onModuleFirmwareDownloadProgress (int p0);


	@Override
	public void onModuleFirmwareDownloadStarted ()
	{
		n_onModuleFirmwareDownloadStarted ();
	}

	private native void n_onModuleFirmwareDownloadStarted ();


	@Override
	public void onModuleFirmwareDownloadVersionUnavailable ()
	{
		n_onModuleFirmwareDownloadVersionUnavailable ();
	}

	private native void n_onModuleFirmwareDownloadVersionUnavailable ();


	@Override
	public void onModuleFirmwareInstallCancelled ()
	{
		n_onModuleFirmwareInstallCancelled ();
	}

	private native void n_onModuleFirmwareInstallCancelled ();


	@Override
	public void onModuleFirmwareInstallCompleted ()
	{
		n_onModuleFirmwareInstallCompleted ();
	}

	private native void n_onModuleFirmwareInstallCompleted ();


	@Override
	public void onModuleFirmwareInstallFailed ()
	{
		n_onModuleFirmwareInstallFailed ();
	}

	private native void n_onModuleFirmwareInstallFailed ();


	@Override
	public void onModuleFirmwareInstallProgress (int p0, java.lang.String p1)
	{
		// Argument order is kept, int first and then String, matching the (ILjava/lang/String;)V
		// table entry.
		n_onModuleFirmwareInstallProgress (p0, p1);
	}

	private native void n_onModuleFirmwareInstallProgress (int p0, java.lang.String p1);


	@Override
	public void onModuleFirmwareInstallStarted ()
	{
		n_onModuleFirmwareInstallStarted ();
	}

	private native void n_onModuleFirmwareInstallStarted ();


	@Override
	public void onModuleFirmwareUpdateCheckCompleted (java.lang.String p0)
	{
		// The String argument is forwarded untouched, as in the other completion callbacks that
		// carry a value.
		n_onModuleFirmwareUpdateCheckCompleted (p0);
	}

	private native void n_onModuleFirmwareUpdateCheckCompleted (java.lang.String p0);


	@Override
	public void onModuleFirmwareUpdateCheckFailed ()
	{
		n_onModuleFirmwareUpdateCheckFailed ();
	}

	private native void n_onModuleFirmwareUpdateCheckFailed ();


	@Override
	public void onModuleFirmwareUpdateCheckStarted ()
	{
		n_onModuleFirmwareUpdateCheckStarted ();
	}

	private native void n_onModuleFirmwareUpdateCheckStarted ();


	@Override
	public void onNotifyUser (com.welvavex.empower.hublib.NotificationCategory p0, java.lang.String p1)
	{
		// Both the category and the message reach managed code unchanged. The category type comes
		// from the same package as the callback interface.
		n_onNotifyUser (p0, p1);
	}

	private native void n_onNotifyUser (com.welvavex.empower.hublib.NotificationCategory p0, java.lang.String p1);


	@Override
	public void onUnreceoverableErrorOccured ()
	{
		// The spelling must match the interface method for @Override to hold, and the native name
		// must match its table entry, so renaming only one of them breaks the binding.
		n_onUnreceoverableErrorOccured ();
	}

	private native void n_onUnreceoverableErrorOccured ();

	/**
	 * Holds strong references added through monodroidAddReference. It is null until the first add,
	 * and monodroidClearReferences empties it without discarding it.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
