/*
 * Finds the Initializer classes listed in a metadata Bundle under a marker string, then runs each
 * one after creating its dependencies. discoverComponents collects matching classes into
 * discoveredClasses and hands each to initializeWithDependencies. That method walks the
 * dependencies() graph depth first, keeps an in-progress set to detect cycles, and caches each
 * create() result in initialized, so a component that was built once is served from the cache
 * afterwards. The process-wide object comes from getInstance; its set and map are plain HashSet
 * and HashMap with no locking of their own.
 */
package app.startup;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import tracing.TraceHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Initializes the components whose metadata entries carry the value of
 * {@link R.string#androidx_startup}, together with their dependencies.
 */
public final class AppInitializer {

    /**
     * Set once by getInstance while holding lock; volatile so a thread that reads it as non-null
     * also sees the fully constructed object.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    /**
     * The application context, so the singleton holds no Activity.
     */
    public final Context appContext;
    /**
     * Every Initializer class found by discoverComponents; it grows across calls, and every entry
     * is passed to initializeWithDependencies again on each later call, where cached ones return
     * at once.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps a component class to the value its create() returned; an entry is added only after
     * create() succeeds, so a component that failed can be attempted again later.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet();
        initialized = new HashMap();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. Only the context
     * passed on the first call is used; later arguments are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle metadata) {
        // A metadata entry must have exactly this value for its key to be treated as a class name.
        String startupName = appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing.
        if (metadata != null) {
            try {
                // One in-progress set is shared by every root component, and each component leaves
                // it as soon as its create() returns.
                HashSet components = new HashSet();
                Set keys = metadata.keySet();
                // Example: a key "com.example.FooInitializer" whose value equals the marker is
                // loaded; the same key with another value, or a class not implementing
                // Initializer, is skipped. A key naming no loadable class ends the whole call with
                // StartupException.
                for (Object key : keys) {
                    String value = metadata.getString((String) key, null);
                    if (startupName.equals(value)) {
                        Class clazz = Class.forName((String) key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add(clazz);
                        }
                    }
                }
                Iterator iterator;
                for (iterator = discoveredClasses.iterator(); iterator.hasNext();) {
                    Class discovered = (Class) iterator.next();
                    initializeWithDependencies(discovered, components);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeWithDependencies(Class component,
                                                   HashSet initializing) {
        boolean isTracing = TraceHelper.isEnabled();
        Object result;
        try {
            if (isTracing) {
                // The trace section is labelled with the class's simple name.
                Trace.beginSection(component.getSimpleName());
            }
            // A component met again while still being initialized means a dependency cycle.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            if (initialized.containsKey(component)) {
                return initialized.get(component);
            }
            // Marked before its dependencies are visited, so a path leading back here hits the
            // cycle check above. Example: A depends on B and B on A; initializing holds A, then B,
            // and the nested call for A throws.
            initializing.add(component);
            try {
                // The Initializer needs a no-argument constructor; a missing or failing one is
                // wrapped in StartupException by the catch below.
                Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                List dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator iterator;
                    for (iterator = dependencies.iterator(); iterator.hasNext();) {
                        Class dependency = (Class) iterator.next();
                        // Dependencies are created only to fill the cache; their returned values
                        // are not passed to this initializer.
                        if (!initialized.containsKey(dependency)) {
                            initializeWithDependencies(dependency, initializing);
                        }
                    }
                }
                // create() runs only after every dependency has been created and cached.
                result = initializer.create(appContext);
                initializing.remove(component);
                initialized.put(component, result);
            } catch (Throwable throwable) {
                // Any failure reaches callers as StartupException, including the cycle
                // IllegalStateException from a nested call; each level of nesting wraps it once
                // more.
                throw new StartupException(throwable);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
