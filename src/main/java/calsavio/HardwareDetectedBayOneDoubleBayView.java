/*
 * Peer for a managed view that, like its siblings, overrides nothing in Java. The class registers
 * on load, and its constructors chain to HardwareDetectedViewBase_1 and then activate the managed
 * type with matching argument types. refList pins objects for the runtime.
 */
package calsavio;


public class HardwareDetectedBayOneDoubleBayView
	extends calsavio.HardwareDetectedViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedBayOneDoubleBayView, Empower_Hub.Droid", HardwareDetectedBayOneDoubleBayView.class, __md_methods);
	}


	public HardwareDetectedBayOneDoubleBayView ()
	{
		super ();
		if (getClass () == HardwareDetectedBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedBayOneDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public HardwareDetectedBayOneDoubleBayView (int contentLayoutId)
	{
		super (contentLayoutId);
		// HardwareDetectedViewBase_1 skips activation for subclasses, so this call is where a
		// HardwareDetectedBayOneDoubleBayView is activated.
		if (getClass () == HardwareDetectedBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedBayOneDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so the list grows until monodroidClearReferences runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
