/*
 * A concrete fragment registered against its own managed type. Its empty method table means it
 * declares no callbacks, and onCreateView comes from NotificationStackViewBase_1.
 */
package cyneza;

public class NotificationStackSingleBayView
	extends cyneza.NotificationStackViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackSingleBayView, Empower_Hub.Droid", NotificationStackSingleBayView.class, __md_methods);
	}


	public NotificationStackSingleBayView ()
	{
		super ();
		// The exact-class test lets this constructor activate the peer while the inherited
		// constructor skips its own activation for this subclass.
		if (getClass () == NotificationStackSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackSingleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public NotificationStackSingleBayView (int p0)
	{
		super (p0);
		// The same int is forwarded to super and, as a System.Int32, to the managed constructor.
		if (getClass () == NotificationStackSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackSingleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated on the first add, and later clears reuse it.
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
