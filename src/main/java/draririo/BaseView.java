/*
 * Java side of an Android activity whose behaviour lives in a managed peer type: the static block
 * registers this class with the mono runtime under that type's name, and each constructor
 * activates the managed peer only when the object is exactly BaseView, not a subclass. refList
 * keeps objects passed to monodroidAddReference reachable until monodroidClearReferences empties
 * it.
 */
package draririo;


public class BaseView
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.BaseView, Empower_Hub.Droid", BaseView.class, __md_methods);
	}


	public BaseView ()
	{
		super ();
		if (getClass () == BaseView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.BaseView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseView (int contentLayoutId)
	{
		// android.app.Activity has no layout constructor: the managed peer still gets the int.
		super ();
		if (getClass () == BaseView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.BaseView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
