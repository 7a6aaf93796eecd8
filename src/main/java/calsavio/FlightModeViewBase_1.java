/*
 * Abstract peer that the three flight-mode peers extend, and that itself extends
 * HardwareDetectionViewBase_1. It registers its own generic managed type at class load, and its
 * constructors pass straight to the parent before the activation check.
 */
package calsavio;


public abstract class FlightModeViewBase_1
	extends calsavio.HardwareDetectionViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The backtick-1 in the managed name marks a generic type with one type parameter, which
		// the Java class name writes as _1.
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeViewBase`1, Empower_Hub.Droid", FlightModeViewBase_1.class, __md_methods);
	}


	public FlightModeViewBase_1 ()
	{
		super ();
		// An instance's runtime class can never be this abstract class, so the check is false here
		// and activation falls to the concrete subclass.
		if (getClass () == FlightModeViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public FlightModeViewBase_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == FlightModeViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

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
