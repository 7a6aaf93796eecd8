// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer: the interface every Java
// peer implements so that the runtime can keep Java objects referenced by its managed peer alive.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
