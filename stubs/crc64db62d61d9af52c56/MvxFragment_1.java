// Stand-in for MvvmCross's Java peer of MvxFragment`1, outside code that the app's fragment peers
// extend. Written in the same generated form as the app's peers; android.app.Fragment stands in for
// the AndroidX fragment it extends there.
package crc64db62d61d9af52c56;


public class MvxFragment_1
	extends android.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MvvmCross.Platforms.Android.Views.Fragments.MvxFragment`1, MvvmCross", MvxFragment_1.class, __md_methods);
	}


	public MvxFragment_1 ()
	{
		super ();
		if (getClass () == MvxFragment_1.class)
			mono.android.TypeManager.Activate ("MvvmCross.Platforms.Android.Views.Fragments.MvxFragment`1, MvvmCross", "", this, new java.lang.Object[] {  });
	}


	public MvxFragment_1 (int p0)
	{
		// android.app.Fragment has no layout constructor: the managed peer still gets the int.
		super ();
		if (getClass () == MvxFragment_1.class)
			mono.android.TypeManager.Activate ("MvvmCross.Platforms.Android.Views.Fragments.MvxFragment`1, MvvmCross", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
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
