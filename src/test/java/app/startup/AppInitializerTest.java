/*
 * Robolectric tests of AppInitializer's component discovery. They cover the real provider start-up
 * path, dependency ordering with each component created once, and the StartupException raised by a
 * dependency cycle or an unknown class name. The test initializers report through the shared
 * static list created, which a test must clear before it checks the order.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 2: start-up components. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static because AppInitializer builds the initializers itself from class names, so they can
     * only report through shared state; the list keeps its entries across tests until cleared.
     */
    static final List<Class<?>> created = new ArrayList<>();

    public static class First implements Initializer {
        public Object create(Context context) {
            created.add(First.class);
            return "first";
        }

        public List dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer {
        public Object create(Context context) {
            created.add(Second.class);
            return "second";
        }

        public List dependencies() {
            // Second depends on First, so First must be created before it even when the bundle
            // lists Second first.
            return List.of(First.class);
        }
    }

    public static class Cycle implements Initializer {
        public Object create(Context context) {
            return null;
        }

        public List dependencies() {
            // Depends on itself, the smallest possible cycle.
            return List.of(Cycle.class);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Maps each class name to the value "androidx.startup"; the dependency test shows that entries
     * with any other value are skipped.
     */
    private static Bundle startup(String... names) {
        Bundle metadata = new Bundle();
        for (String name : names) {
            metadata.putString(name, "androidx.startup");
        }
        return metadata;
    }

    @Test
    public void providerCreatesTheManifestsInitializer() throws Exception {
        // Clearing the singleton makes the provider's onCreate build a fresh AppInitializer from
        // the test manifest's meta-data.
        AppInitializer.instance = null;
        Robolectric.buildContentProvider(InitializationProvider.class).create();

        // The profile installer's stored result is a Thread here, and joining it waits for its
        // work, so the log line exists before the assert reads it.
        Object install = AppInitializer.getInstance(context).initialized.get(ProfileInstallerInitializer.class);
        ((Thread) install).join();
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg.contains("No runtime profile installed"));
    }

    @Test
    public void dependenciesFirstAndEachOnceAndOtherValuesSkipped() {
        created.clear();
        Bundle metadata = startup(Second.class.getName(), First.class.getName());
        // Cycle is listed under another value; if discovery did not skip it, its self-dependency
        // would make this test throw.
        metadata.putString(Cycle.class.getName(), "something else");
        AppInitializer initializer = new AppInitializer(context);

        initializer.discoverComponents(metadata);

        // Second, listed first, still comes after First, and First appears once, although it is
        // both listed and a dependency.
        assertEquals(List.of(First.class, Second.class), created);
        assertEquals("second", initializer.initialized.get(Second.class));
    }

    @Test
    public void cycleOrMissingClassEndsInStartupException() {
        assertThrows(StartupException.class,
                () -> new AppInitializer(context).discoverComponents(startup(Cycle.class.getName())));
        assertThrows(StartupException.class,
                () -> new AppInitializer(context).discoverComponents(startup("app.startup.NoSuchInitializer")));
    }
}
