/*
 * Java peer of a managed fragment type. The static block registers the class with the mono.android
 * runtime. Each constructor activates the managed counterpart, passing the layout id when one is
 * given, but only when this exact class is being built. A lazily created list holds objects added
 * from the managed side until they are cleared.
 */
package calsavio;


public abstract class HardwareDetectionViewBase_1
	extends android.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectionViewBase`1, Empower_Hub.Droid", HardwareDetectionViewBase_1.class, __md_methods);
	}


	public HardwareDetectionViewBase_1 ()
	{
		super ();
		// The class check skips activation when a subclass is being constructed.
		if (getClass () == HardwareDetectionViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectionViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public HardwareDetectionViewBase_1 (int contentLayoutId)
	{
		// android.app.Fragment has no layout constructor: the managed peer still gets the int.
		super ();
		if (getClass () == HardwareDetectionViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectionViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Created on the first add; clearing empties it without discarding the list.
	 */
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
