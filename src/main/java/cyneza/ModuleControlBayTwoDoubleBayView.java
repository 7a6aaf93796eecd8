/*
 * Same pattern as the other ModuleControl bay views: class loading registers the managed type name
 * with the Mono runtime along with an empty method table. Construction activates the managed
 * object, and the fragment callbacks are inherited from ModuleControlViewBase_1.
 */
package cyneza;

public class ModuleControlBayTwoDoubleBayView
	extends cyneza.ModuleControlViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlBayTwoDoubleBayView, Empower_Hub.Droid", ModuleControlBayTwoDoubleBayView.class, __md_methods);
	}


	public ModuleControlBayTwoDoubleBayView ()
	{
		super ();
		if (getClass () == ModuleControlBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlBayTwoDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleControlBayTwoDoubleBayView (int p0)
	{
		super (p0);
		// The int is passed on as System.Int32 to the managed constructor with the matching
		// signature.
		if (getClass () == ModuleControlBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlBayTwoDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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
		// Clearing keeps the list object for later adds rather than discarding it.
		if (refList != null)
			refList.clear ();
	}
}
