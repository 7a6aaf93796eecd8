/*
 * Abstract base for fragment peers whose view creation, options-menu preparation and view teardown
 * run in managed code. Each override forwards to a private native method that the registered
 * method table binds to a managed handler. Instances exist only through subclasses such as the
 * ModuleControl bay views.
 */
package cyneza;

abstract public class ModuleControlViewBase_1
	extends crc64db62d61d9af52c56.MvxFragment_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Entries are name:signature:handler lines, and only the methods listed here are bound to
		// managed handlers.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onPrepareOptionsMenu:(Landroid/view/Menu;)V:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\n" +
			"n_onDestroyView:()V:GetOnDestroyViewHandler\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlViewBase`1, Empower_Hub.Droid", ModuleControlViewBase_1.class, __md_methods);
	}


	public ModuleControlViewBase_1 ()
	{
		super ();
		if (getClass () == ModuleControlViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleControlViewBase_1 (int p0)
	{
		super (p0);
		if (getClass () == ModuleControlViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2)
	{
		// Whatever View the managed handler builds is returned to Android unchanged.
		return n_onCreateView (p0, p1, p2);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);


	@Override
	public void onPrepareOptionsMenu (android.view.Menu p0)
	{
		// Android calls this before the options menu is shown, so the managed side can change
		// items on the Menu passed in.
		n_onPrepareOptionsMenu (p0);
	}

	private native void n_onPrepareOptionsMenu (android.view.Menu p0);


	@Override
	public void onDestroyView ()
	{
		n_onDestroyView ();
	}

	private native void n_onDestroyView ();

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
