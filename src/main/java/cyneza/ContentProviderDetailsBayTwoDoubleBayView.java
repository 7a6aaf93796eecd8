/*
 * Java peer of a managed fragment view with the same shape as the other bay views. Class loading
 * registers the managed type with the Mono runtime, construction creates the managed object, and
 * the lifecycle callbacks are inherited from ContentProviderDetailsViewBase_1.
 */
package cyneza;

public class ContentProviderDetailsBayTwoDoubleBayView
	extends cyneza.ContentProviderDetailsViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The table is empty, so no methods are bound to native handlers at this level.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsBayTwoDoubleBayView, Empower_Hub.Droid", ContentProviderDetailsBayTwoDoubleBayView.class, __md_methods);
	}


	public ContentProviderDetailsBayTwoDoubleBayView ()
	{
		super ();
		if (getClass () == ContentProviderDetailsBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsBayTwoDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ContentProviderDetailsBayTwoDoubleBayView (int p0)
	{
		super (p0);
		// The int argument goes to the managed constructor as a System.Int32, but only when no
		// subclass is being built.
		if (getClass () == ContentProviderDetailsBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsBayTwoDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
