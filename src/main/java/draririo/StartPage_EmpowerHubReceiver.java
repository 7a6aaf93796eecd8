/*
 * Broadcast receiver whose onReceive goes straight to a managed handler. The class registers that
 * one method with the Mono runtime at load, and the no-argument constructor activates the managed
 * receiver when this exact class is built.
 */
package draririo;


public class StartPage_EmpowerHubReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.Views.StartPage+EmpowerHubReceiver, Empower_Hub.Droid", StartPage_EmpowerHubReceiver.class, __md_methods);
	}


	public StartPage_EmpowerHubReceiver ()
	{
		super ();
		if (getClass () == StartPage_EmpowerHubReceiver.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.Views.StartPage+EmpowerHubReceiver, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		// The context and intent are forwarded untouched, and the Java side neither inspects the
		// intent nor sets a result.
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * The same lazily created reference list as the other peers, kept per receiver instance.
	 */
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
