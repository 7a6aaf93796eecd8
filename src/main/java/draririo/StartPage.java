/*
 * Java peer for a managed screen built on draririo.BaseView. The static block registers five
 * lifecycle and menu callbacks, and each public override passes its arguments to a native method
 * that the runtime binds to the managed handler. The Java methods add no logic and make no super
 * calls, so any base behaviour and every result comes from the managed side.
 */
package draririo;


public class StartPage
	extends draririo.BaseView
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature and the managed handler
		// getter, one per line. Changing a native declaration below therefore means changing its
		// entry here.
		__md_methods = 
			"n_onPrepareOptionsMenu:(Landroid/view/Menu;)Z:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.StartPage, Empower_Hub.Droid", StartPage.class, __md_methods);
	}


	public StartPage ()
	{
		super ();
		if (getClass () == StartPage.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.StartPage, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public StartPage (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == StartPage.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.StartPage, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public boolean onPrepareOptionsMenu (android.view.Menu menu)
	{
		// The boolean from the managed handler goes back to Android unchanged, where true means
		// the menu is shown.
		return n_onPrepareOptionsMenu (menu);
	}

	private native boolean n_onPrepareOptionsMenu (android.view.Menu menu);


	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		// requestCode and both arrays go through as given, and grantResults lines up by index with
		// permissions.
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);


	public void onCreate (android.os.Bundle bundle)
	{
		// The bundle is null on a first start and non-null when state saved by onSaveInstanceState
		// is restored; both cases are left to the managed handler.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public void onSaveInstanceState (android.os.Bundle bundle)
	{
		n_onSaveInstanceState (bundle);
	}

	private native void n_onSaveInstanceState (android.os.Bundle bundle);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
