/*
 * Java peer of a managed fragment view derived from ModuleStateViewBase_1. Static registration
 * ties it to its managed type, and construction creates the managed object through the Mono
 * runtime.
 */
package cyneza;

public class ModuleStateSingleBayView
	extends cyneza.ModuleStateViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateSingleBayView, Empower_Hub.Droid", ModuleStateSingleBayView.class, __md_methods);
	}


	public ModuleStateSingleBayView ()
	{
		super ();
		// The exact-class check keeps subclasses from triggering this activation.
		if (getClass () == ModuleStateSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateSingleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ModuleStateSingleBayView (int p0)
	{
		super (p0);
		if (getClass () == ModuleStateSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ModuleStateSingleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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
		// This empties the list but keeps it allocated, and it does nothing if no reference was
		// ever added.
		if (refList != null)
			refList.clear ();
	}
}
