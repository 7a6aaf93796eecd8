/*
 * Registers a second double-bay detected-view peer with the Mono runtime. On construction it hands
 * off to HardwareDetectedViewBase_1 before binding the instance to its managed counterpart, and
 * the reference methods hold and release Java objects for it.
 */
package calsavio;


public class HardwareDetectedBayTwoDoubleBayView
	extends calsavio.HardwareDetectedViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedBayTwoDoubleBayView, Empower_Hub.Droid", HardwareDetectedBayTwoDoubleBayView.class, __md_methods);
	}


	public HardwareDetectedBayTwoDoubleBayView ()
	{
		super ();
		// The empty signature string selects the managed constructor with no parameters, which
		// matches the empty argument array.
		if (getClass () == HardwareDetectedBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedBayTwoDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public HardwareDetectedBayTwoDoubleBayView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == HardwareDetectedBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedBayTwoDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Because the list is created lazily, an instance that is never given a reference never
		// allocates one.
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
