/*
 * Binds an abstract fragment base class to a managed peer type in the Mono runtime. The static
 * block registers the class together with its table of native methods. Each constructor activates
 * the managed peer only when this exact class is being built. The three overridden fragment
 * callbacks pass their arguments straight to native methods that the runtime routes to managed
 * code.
 */
package cyneza;

public abstract class ModuleStateViewBase_1
	extends crc64db62d61d9af52c56.MvxFragment_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line reads name:JNI signature:handler. For example, n_onViewCreated takes (View,
		// Bundle) and returns V, meaning void. The trailing empty string only closes the
		// concatenation after the last newline.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onPrepareOptionsMenu:(Landroid/view/Menu;)V:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateViewBase`1, Empower_Hub.Droid", ModuleStateViewBase_1.class, __md_methods);
	}


	public ModuleStateViewBase_1 ()
	{
		super ();
		// Subclasses run this constructor through super() and then activate their own managed
		// type, so the exact-class check stops the peer from being activated twice or as the wrong
		// type.
		if (getClass () == ModuleStateViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleStateViewBase_1 (int p0)
	{
		super (p0);
		// The int goes both to the superclass and to the managed constructor whose parameter list
		// is named as System.Int32.
		if (getClass () == ModuleStateViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2)
	{
		// The view returned from managed code is handed back unchanged, and no Java super call is
		// made here.
		return n_onCreateView (p0, p1, p2);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);


	@Override
	public void onViewCreated (android.view.View p0, android.os.Bundle p1)
	{
		n_onViewCreated (p0, p1);
	}

	private native void n_onViewCreated (android.view.View p0, android.os.Bundle p1);


	@Override
	public void onPrepareOptionsMenu (android.view.Menu p0)
	{
		n_onPrepareOptionsMenu (p0);
	}

	private native void n_onPrepareOptionsMenu (android.view.Menu p0);

	/**
	 * Stays null until the first reference is added, then keeps every added object reachable from
	 * this Java object until monodroidClearReferences empties it.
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
