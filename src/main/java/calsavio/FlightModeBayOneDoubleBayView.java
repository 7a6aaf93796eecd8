/*
 * Java peer of a managed view. Loading the class registers it with the Mono runtime. Each
 * constructor runs the parent chain and then activates the managed object, and refList keeps
 * objects that the runtime hands over reachable.
 */
package calsavio;


public class FlightModeBayOneDoubleBayView
	extends calsavio.FlightModeViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The empty method list means that no Java method here is routed into managed code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeBayOneDoubleBayView, Empower_Hub.Droid", FlightModeBayOneDoubleBayView.class, __md_methods);
	}


	public FlightModeBayOneDoubleBayView ()
	{
		super ();
		// Activation runs only when this exact class is being built, so for a subclass instance it
		// is left to the subclass.
		if (getClass () == FlightModeBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeBayOneDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public FlightModeBayOneDoubleBayView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == FlightModeBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.FlightModeBayOneDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
