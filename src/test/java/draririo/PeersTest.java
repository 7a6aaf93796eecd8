/*
 * Checks the app's Java peer classes against the Runtime and TypeManager in stubs. peers() loads
 * every class found under five source packages. One test checks that each class registered a
 * managed type. The other builds each public constructor of each concrete peer and checks that
 * exactly one activation was recorded for the object, naming its own managed type.
 */
package draririo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import mono.android.Runtime;
import mono.android.TypeManager;

/**
 * The app's Java peers: each registers its managed type and method table, and each constructor
 * activates the managed peer of the exact class only.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {

    /**
     * Paths are relative to the working directory, and each file name must match a top-level
     * class. listFiles gives null for a missing folder, which fails the loop.
     */
    private static List<Class<?>> peers() throws ClassNotFoundException {
        List<Class<?>> peers = new ArrayList<Class<?>>();
        for (String pkg : new String[] { "calsavio", "cyneza", "draririo", "galvaza", "talronor" }) {
            for (File file : new File("src/main/java", pkg).listFiles()) {
                // Class.forName initializes the class, so its static block runs Runtime.register
                // before the first test assertion.
                peers.add(Class.forName(pkg + "." + file.getName().replace(".java", "")));
            }
        }
        return peers;
    }

    @Test
    public void everyPeerRegistersItsMethodTable() throws Exception {
        List<Class<?>> peers = peers();
        // This count must change whenever a peer source file is added or removed.
        assertEquals(30, peers.size());
        for (Class<?> peer : peers) {
            assertNotNull(peer.getName(), Runtime.getManagedType(peer));
            assertTrue(peer.getName(), Runtime.getManagedType(peer).endsWith(", Empower_Hub.Droid"));
        }
        // Runtime.register throws before storing the mapping, so StartPage keeps its earlier
        // registration. These lines must match no native declared on StartPage.
        assertThrows(NoSuchMethodError.class, () -> Runtime.register("Empower_Hub.Droid.Views.StartPage, Empower_Hub.Droid",
                StartPage.class, "n_onCreate:(Landroid/os/Bundle;)Z:GetOnCreate_Landroid_os_Bundle_Handler\n"));
        assertThrows(NoSuchMethodError.class, () -> Runtime.register("Empower_Hub.Droid.Views.StartPage, Empower_Hub.Droid",
                StartPage.class, "n_onStart:()V:GetOnStartHandler\n"));
    }

    @Test
    public void constructingAPeerActivatesOnlyItsOwnManagedType() throws Exception {
        int constructed = 0;
        for (Class<?> peer : peers()) {
            // Abstract peers are skipped, since newInstance would throw for them.
            if (Modifier.isAbstract(peer.getModifiers())) continue;
            for (Constructor<?> constructor : peer.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                Object[] arguments = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Int parameters get 7 and other parameters get null. The same array must come
                    // back in the activation.
                    arguments[i] = types[i] == int.class ? (Object) 7 : null;
                }
                List<TypeManager.Activation> activations = TypeManager.getActivations(constructor.newInstance(arguments));

                // Superclass constructors run too. Only the exact class may activate, or more than
                // one activation would appear.
                assertEquals(constructor.toString(), 1, activations.size());
                assertEquals(Runtime.getManagedType(peer), activations.get(0).managedType);
                assertArrayEquals(arguments, activations.get(0).arguments);
                // Only one type name is expected, so a constructor whose activation names more
                // parameters fails here.
                assertEquals(types.length == 0 ? "" : types[0] == int.class ? "System.Int32, mscorlib"
                        : "Com.Welvavex.Empower.IModuleListener, Welvavex.EMPOWER.JavaBinding.Droid", activations.get(0).parameterTypes);
                constructed++;
            }
        }
        assertEquals(46, constructed);
    }
}
