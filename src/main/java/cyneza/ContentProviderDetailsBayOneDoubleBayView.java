/*
 * Java peer for a managed fragment view: loading the class registers its managed type name with
 * the Mono runtime, and each constructor asks the runtime to build the matching managed object. It
 * overrides no lifecycle method, so all of its callbacks come from
 * ContentProviderDetailsViewBase_1.
 */
package cyneza;

public class ContentProviderDetailsBayOneDoubleBayView
	extends cyneza.ContentProviderDetailsViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsBayOneDoubleBayView, Empower_Hub.Droid", ContentProviderDetailsBayOneDoubleBayView.class, __md_methods);
	}


	public ContentProviderDetailsBayOneDoubleBayView ()
	{
		super ();
		// Activation runs only for this exact class, because a subclass constructor activates its
		// own managed type instead.
		if (getClass () == ContentProviderDetailsBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsBayOneDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ContentProviderDetailsBayOneDoubleBayView (int p0)
	{
		super (p0);
		if (getClass () == ContentProviderDetailsBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsBayOneDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, and its entries keep Java objects reachable for
		// the managed side until they are cleared.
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
