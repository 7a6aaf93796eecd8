/*
 * Java peer for the single-bay detected view. Loading it registers the managed type, and
 * construction runs up the parent chain and then activates that type. refList keeps objects
 * supplied by the runtime reachable.
 */
package calsavio;


public class HardwareDetectedSingleBayView
	extends calsavio.HardwareDetectedViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedSingleBayView, Empower_Hub.Droid", HardwareDetectedSingleBayView.class, __md_methods);
	}


	public HardwareDetectedSingleBayView ()
	{
		super ();
		if (getClass () == HardwareDetectedSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedSingleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public HardwareDetectedSingleBayView (int contentLayoutId)
	{
		super (contentLayoutId);
		// contentLayoutId is passed twice: to the Java parent, and to the managed constructor as a
		// boxed Integer inside the Object array.
		if (getClass () == HardwareDetectedSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedSingleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Calling this before any add does nothing, because refList is still null.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
