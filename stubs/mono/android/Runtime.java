// Stand-in for the Xamarin.Android runtime's mono.android.Runtime. The real runtime binds each
// listed native method to its managed handler; the managed assembly is not here, so this one checks
// each line of the method table against the class's natives, as a binding would, and records which
// managed type the Java class stands for. The natives stay unbound.
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class Runtime {
	private static final Map<Class<?>, String> sManagedTypes = new HashMap<Class<?>, String> ();

	private Runtime ()
	{
	}

	/**
	 * Registers javaClass as the peer of managedType. Each line of methods reads
	 * name:signature:handler[:invoker]; a line whose native method the class does not declare with
	 * exactly that JNI signature throws NoSuchMethodError.
	 */
	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] fields = line.split (":");
			if (fields.length < 3 || findNative (javaClass, fields [0], fields [1]) == null)
				throw new NoSuchMethodError (javaClass.getName () + "." + line);
		}
		synchronized (sManagedTypes) {
			sManagedTypes.put (javaClass, managedType);
		}
	}

	/** The managed type javaClass was registered as, or null. */
	public static String getManagedType (Class<?> javaClass)
	{
		synchronized (sManagedTypes) {
			return sManagedTypes.get (javaClass);
		}
	}

	private static Method findNative (Class<?> javaClass, String name, String signature)
	{
		for (Method method : javaClass.getDeclaredMethods ()) {
			if (Modifier.isNative (method.getModifiers ()) && method.getName ().equals (name)
					&& signatureOf (method).equals (signature))
				return method;
		}
		return null;
	}

	private static String signatureOf (Method method)
	{
		StringBuilder signature = new StringBuilder ("(");
		for (Class<?> type : method.getParameterTypes ())
			signature.append (descriptorOf (type));
		return signature.append (')').append (descriptorOf (method.getReturnType ())).toString ();
	}

	private static String descriptorOf (Class<?> type)
	{
		if (type.isArray ())
			return type.getName ().replace ('.', '/');
		if (!type.isPrimitive ())
			return "L" + type.getName ().replace ('.', '/') + ";";
		if (type == void.class)
			return "V";
		if (type == boolean.class)
			return "Z";
		if (type == long.class)
			return "J";
		return String.valueOf (Character.toUpperCase (type.getName ().charAt (0)));
	}
}
