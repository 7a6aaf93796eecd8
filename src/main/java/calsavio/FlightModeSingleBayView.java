/*
 * Registers this class with the Mono runtime at load time and links each Java instance to a
 * managed object after the parent constructors finish. refList holds the references the runtime
 * asks it to keep.
 */
package calsavio;


public class FlightModeSingleBayView
	extends calsavio.FlightModeViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeSingleBayView, Empower_Hub.Droid", FlightModeSingleBayView.class, __md_methods);
	}


	public FlightModeSingleBayView ()
	{
		super ();
		// The exact-class test confines activation to the most-derived class: for a subclass
		// instance getClass() differs, and this call is skipped.
		if (getClass () == FlightModeSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeSingleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public FlightModeSingleBayView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == FlightModeSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeSingleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing empties the list but keeps it allocated. Before any add, refList is null and the
	 * call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
