/*
 * A concrete fragment tied to its own managed type through the static registration. With an empty
 * method table it binds no extra natives and gets onCreateView from NotificationStackViewBase_1.
 */
package cyneza;

public class NotificationStackBayTwoDoubleBayView
	extends cyneza.NotificationStackViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackBayTwoDoubleBayView, Empower_Hub.Droid", NotificationStackBayTwoDoubleBayView.class, __md_methods);
	}


	public NotificationStackBayTwoDoubleBayView ()
	{
		super ();
		// Only a construction of this exact class activates the peer here. The base constructor it
		// chains to sees this class from getClass() and leaves activation alone.
		if (getClass () == NotificationStackBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackBayTwoDoubleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public NotificationStackBayTwoDoubleBayView (int p0)
	{
		super (p0);
		// The int reaches both the superclass constructor and the managed constructor described as
		// System.Int32.
		if (getClass () == NotificationStackBayTwoDoubleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackBayTwoDoubleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that never receives a reference never
		// allocates one.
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
