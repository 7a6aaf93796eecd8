/*
 * The abstract fragment base shared by the three notification stack views. Its static block
 * registers only onCreateView, so that one callback reaches managed code through n_onCreateView.
 * Its constructors activate a managed peer only when the object being built is exactly this class,
 * which leaves activation of subclasses to their own constructors.
 */
package cyneza;

public abstract class NotificationStackViewBase_1
	extends crc64db62d61d9af52c56.MvxFragment_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// This is the single table entry. It holds the native name, then the JNI signature taking
		// LayoutInflater, ViewGroup and Bundle and returning View, then the managed handler name.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackViewBase`1, Empower_Hub.Droid", NotificationStackViewBase_1.class, __md_methods);
	}


	public NotificationStackViewBase_1 ()
	{
		super ();
		// When NotificationStackSingleBayView, for example, is built, getClass() returns that
		// subclass, so this branch is skipped.
		if (getClass () == NotificationStackViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public NotificationStackViewBase_1 (int p0)
	{
		super (p0);
		if (getClass () == NotificationStackViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.NotificationStackViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2)
	{
		// Whatever view the managed side produces is returned as is, and no super call is made
		// here.
		return n_onCreateView (p0, p1, p2);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);

	/**
	 * Null until the first added reference. Clearing keeps the list for reuse instead of dropping
	 * it.
	 */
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
