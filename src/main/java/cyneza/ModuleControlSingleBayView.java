/*
 * Java peer of a managed fragment view that derives from ModuleControlViewBase_1. It binds no
 * methods itself, and its constructors have the Mono runtime build the managed counterpart.
 */
package cyneza;

public class ModuleControlSingleBayView
	extends cyneza.ModuleControlViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlSingleBayView, Empower_Hub.Droid", ModuleControlSingleBayView.class, __md_methods);
	}


	public ModuleControlSingleBayView ()
	{
		super ();
		// The guard makes activation run only for this concrete class, not for a subclass that
		// will activate itself.
		if (getClass () == ModuleControlSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlSingleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleControlSingleBayView (int p0)
	{
		super (p0);
		if (getClass () == ModuleControlSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleControlSingleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The first add allocates the list, and later adds append to it, duplicates included.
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
