/*
 * Plain Java object that receives module manager status callbacks and hands them to managed code.
 * Registration at class load binds the two callback methods, and either constructor activates the
 * managed object. The callback methods only forward, so what happens on connect and disconnect is
 * decided by the managed handlers.
 */
package talronor;


public class AndroidModuleManager
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.welvavex.empower.ModuleManagerStatusCallback
{
/** @hide */
	public static final String __md_methods;
	static {
		// Unlike the view entries, these carry a fourth field naming the managed invoker type in
		// the binding assembly, because both methods come from the ModuleManagerStatusCallback
		// interface rather than from a superclass.
		__md_methods = 
			"n_onModuleManagerConnected:(Lcom/welvavex/empower/ModuleManager;)V:GetOnModuleManagerConnected_Lcom_welvavex_empower_ModuleManager_Handler:Com.Welvavex.Empower.IModuleManagerStatusCallbackInvoker, Welvavex.EMPOWER.JavaBinding.Droid\n" +
			"n_onModuleManagerDisconnected:()V:GetOnModuleManagerDisconnectedHandler:Com.Welvavex.Empower.IModuleManagerStatusCallbackInvoker, Welvavex.EMPOWER.JavaBinding.Droid\n" +
			"";
		mono.android.Runtime.register ("Empower_Hub.Droid.ModMan_Listeners.AndroidModuleManager, Empower_Hub.Droid", AndroidModuleManager.class, __md_methods);
	}


	public AndroidModuleManager ()
	{
		super ();
		if (getClass () == AndroidModuleManager.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.ModMan_Listeners.AndroidModuleManager, Empower_Hub.Droid", "", this, new java.lang.Object[] {  });
	}


	public AndroidModuleManager (com.welvavex.empower.ModuleListener listener)
	{
		super ();
		// The listener is not stored on the Java side. It is only passed to the managed
		// constructor, with its managed interface type named in the signature string.
		if (getClass () == AndroidModuleManager.class)
			mono.android.TypeManager.Activate ("Empower_Hub.Droid.ModMan_Listeners.AndroidModuleManager, Empower_Hub.Droid", "Com.Welvavex.Empower.IModuleListener, Welvavex.EMPOWER.JavaBinding.Droid", this, new java.lang.Object[] { listener });
	}


	public void onModuleManagerConnected (com.welvavex.empower.ModuleManager manager)
	{
		// The connected manager instance is handed over as received, with no null check on this
		// side.
		n_onModuleManagerConnected (manager);
	}

	private native void n_onModuleManagerConnected (com.welvavex.empower.ModuleManager manager);


	public void onModuleManagerDisconnected ()
	{
		n_onModuleManagerDisconnected ();
	}

	private native void n_onModuleManagerDisconnected ();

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
