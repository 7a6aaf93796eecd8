/*
 * Mono runtime peer for a managed fragment view. The static block registers the type and its
 * method table once per class load, and the constructors create the managed counterpart, while all
 * lifecycle handling is inherited from ContentProviderDetailsViewBase_1.
 */
package cyneza;

public class ContentProviderDetailsSingleBayView
	extends cyneza.ContentProviderDetailsViewBase_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsSingleBayView, Empower_Hub.Droid", ContentProviderDetailsSingleBayView.class, __md_methods);
	}


	public ContentProviderDetailsSingleBayView ()
	{
		super ();
		// This is skipped for subclasses, so only the most derived class activates its managed
		// type.
		if (getClass () == ContentProviderDetailsSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsSingleBayView, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ContentProviderDetailsSingleBayView (int p0)
	{
		super (p0);
		if (getClass () == ContentProviderDetailsSingleBayView.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsSingleBayView, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept, and the list only grows until monodroidClearReferences empties it.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// This does nothing when no reference was ever added, since only monodroidAddReference
		// creates the list.
		if (refList != null)
			refList.clear ();
	}
}
