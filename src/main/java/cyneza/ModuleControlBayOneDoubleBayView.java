/*
 * Java peer of a managed fragment view that registers an empty method table, so its callbacks,
 * including options-menu preparation, come from ModuleControlViewBase_1. The constructors ask the
 * Mono runtime to create the managed object.
 */
package cyneza;

public class ModuleControlBayOneDoubleBayView
	extends cyneza.ModuleControlViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlBayOneDoubleBayView, Empower_Hub.Droid", ModuleControlBayOneDoubleBayView.class, __md_methods);
	}


	public ModuleControlBayOneDoubleBayView ()
	{
		super ();
		// Only the exact class activates, so a subclass does not create two managed objects.
		if (getClass () == ModuleControlBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlBayOneDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleControlBayOneDoubleBayView (int p0)
	{
		super (p0);
		if (getClass () == ModuleControlBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlBayOneDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated lazily, so an instance that is never given a reference carries no
		// list.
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
