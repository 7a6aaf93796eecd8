/*
 * Base fragment peer whose lifecycle callbacks run in managed code. Each overridden Android method
 * calls a private native method, and the method table registered in the static block binds those
 * natives to managed handlers. Android sets the order: onCreate, then onCreateView,
 * onViewStateRestored and onStart, with onDestroyView when the view is torn down. The bay
 * subclasses add no bindings of their own and inherit these.
 */
package cyneza;

public class ContentProviderDetailsViewBase_1
	extends crc64db62d61d9af52c56.MvxFragment_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each newline-separated entry gives the native method name, its JNI signature and the
		// managed handler getter, separated by colons.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onViewStateRestored:(Landroid/os/Bundle;)V:GetOnViewStateRestored_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"n_onDestroyView:()V:GetOnDestroyViewHandler\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsViewBase`1, Empower_Hub.Droid", ContentProviderDetailsViewBase_1.class, __md_methods);
	}


	public ContentProviderDetailsViewBase_1 ()
	{
		super ();
		// Activation happens here only when this class itself is instantiated, while subclasses
		// such as the bay views activate their own type.
		if (getClass () == ContentProviderDetailsViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsViewBase`1, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}

	public ContentProviderDetailsViewBase_1 (int p0)
	{
		super (p0);
		if (getClass () == ContentProviderDetailsViewBase_1.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.ContentProviderModules.ContentProviderDetailsViewBase`1, Empower_Hub.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2)
	{
		// The returned View comes straight from managed code, and Android uses it as the
		// fragment's view hierarchy. A null return leaves the fragment without a view.
		return n_onCreateView (p0, p1, p2);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);


	@Override
	public void onViewStateRestored (android.os.Bundle p0)
	{
		n_onViewStateRestored (p0);
	}

	private native void n_onViewStateRestored (android.os.Bundle p0);


	@Override
	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	@Override
	public void onDestroyView ()
	{
		n_onDestroyView ();
	}

	private native void n_onDestroyView ();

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
