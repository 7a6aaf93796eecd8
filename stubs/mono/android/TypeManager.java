// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager. The real runtime creates the
// managed peer of a Java object when its constructor calls Activate; the managed assembly is not
// here, so this one records what each instance was activated as, and with which arguments.
package mono.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
	private static final Map<Object, List<Activation>> sActivations = new WeakHashMap<Object, List<Activation>> ();

	private TypeManager ()
	{
	}

	/** One activation: the managed type, its constructor's parameter types and the arguments. */
	public static final class Activation {
		public final String managedType;
		public final String parameterTypes;
		public final Object[] arguments;

		Activation (String managedType, String parameterTypes, Object[] arguments)
		{
			this.managedType = managedType;
			this.parameterTypes = parameterTypes;
			this.arguments = arguments;
		}
	}

	public static void Activate (String managedType, String parameterTypes, Object instance, Object[] arguments)
	{
		synchronized (sActivations) {
			List<Activation> activations = sActivations.get (instance);
			if (activations == null)
				sActivations.put (instance, activations = new ArrayList<Activation> ());
			activations.add (new Activation (managedType, parameterTypes, arguments));
		}
	}

	/** Every activation of instance, in order; empty when it was never activated. */
	public static List<Activation> getActivations (Object instance)
	{
		synchronized (sActivations) {
			List<Activation> activations = sActivations.get (instance);
			return activations == null ? new ArrayList<Activation> () : new ArrayList<Activation> (activations);
		}
	}
}
