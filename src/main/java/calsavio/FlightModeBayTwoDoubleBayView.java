/*
 * Same shape as the one-bay peer, for its own managed type. The static block registers the class,
 * and the constructors call the parent chain and then activate the managed instance. The reference
 * methods hold Java references and drop them again.
 */
package calsavio;


public class FlightModeBayTwoDoubleBayView
	extends calsavio.FlightModeViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeBayTwoDoubleBayView, Empower_Hub.Droid", FlightModeBayTwoDoubleBayView.class, __md_methods);
	}


	public FlightModeBayTwoDoubleBayView ()
	{
		super ();
		if (getClass () == FlightModeBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeBayTwoDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public FlightModeBayTwoDoubleBayView (int contentLayoutId)
	{
		super (contentLayoutId);
		// "System.Int32, mscorlib" names the managed parameter type, which matches the one-element
		// argument array that carries contentLayoutId.
		if (getClass () == FlightModeBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeBayTwoDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use. Null and duplicate entries are kept as added, since
	 * ArrayList allows both.
	 */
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
