/*
 * A concrete fragment registered against its own managed type. Its method table is empty, so it
 * registers no callbacks of its own and relies on the onCreateView forwarding inherited from
 * NotificationStackViewBase_1.
 */
package cyneza;

public class NotificationStackBayOneDoubleBayView
	extends cyneza.NotificationStackViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackBayOneDoubleBayView, Empower_Hub.Droid", NotificationStackBayOneDoubleBayView.class, __md_methods);
	}


	public NotificationStackBayOneDoubleBayView ()
	{
		super ();
		// The superclass constructor skips activation because getClass() returns this subclass, so
		// this check is the only place the managed peer is activated for a no-argument
		// construction.
		if (getClass () == NotificationStackBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackBayOneDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public NotificationStackBayOneDoubleBayView (int p0)
	{
		super (p0);
		// The int passed to super is also passed to the managed constructor, matching the
		// System.Int32 signature string.
		if (getClass () == NotificationStackBayOneDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackBayOneDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so clearing before any add does nothing.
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
