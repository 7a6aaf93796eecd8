/*
 * Abstract generic base for the three detected-view peers, extending HardwareDetectionViewBase_1.
 * It registers its managed type on load and otherwise only chains constructors and manages
 * refList.
 */
package calsavio;


public abstract class HardwareDetectedViewBase_1
	extends calsavio.HardwareDetectionViewBase_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedViewBase`1, Empower_Hub.Droid", HardwareDetectedViewBase_1.class, __md_methods);
	}


	public HardwareDetectedViewBase_1 ()
	{
		super ();
		// An instance's runtime class is never this abstract class, so this branch is not taken
		// and the concrete subclass activates instead.
		if (getClass () == HardwareDetectedViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public HardwareDetectedViewBase_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == HardwareDetectedViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.HardwareDetectionModules.HardwareDetectedViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Because it is private, this list is separate from the refList that each subclass declares.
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
