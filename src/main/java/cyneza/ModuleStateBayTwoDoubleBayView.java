/*
 * Like the other ModuleState bay views, this peer registers an empty method table and inherits its
 * callbacks from ModuleStateViewBase_1. The constructors have the Mono runtime create the managed
 * object.
 */
package cyneza;

public class ModuleStateBayTwoDoubleBayView
	extends cyneza.ModuleStateViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The string is empty because no overrides need native bindings here.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateBayTwoDoubleBayView, Empower_Hub.Droid", ModuleStateBayTwoDoubleBayView.class, __md_methods);
	}


	public ModuleStateBayTwoDoubleBayView ()
	{
		super ();
		if (getClass () == ModuleStateBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateBayTwoDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleStateBayTwoDoubleBayView (int p0)
	{
		super (p0);
		// The int goes to the managed constructor that takes System.Int32, and only for this exact
		// class.
		if (getClass () == ModuleStateBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateBayTwoDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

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
