/*
 * Creates startup components on demand and caches what each one produces, running the classes a
 * component lists first. initializeComponent builds the component class through its no-argument
 * constructor and walks the class list returned by its a(). It recursively initializes any class
 * not yet in the initialized map, then stores the value of b(context). The caller's initializing
 * set holds the chain now being built, so a component met again inside its own chain is reported
 * as a cycle. All of this runs under the static LOCK, one initialization at a time.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    public static final Object LOCK = new Object();
    public static volatile AppInitializer sInstance;
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    public final Context context;
    /**
     * Keyed by component class. containsKey, not a null check, decides whether a component is
     * done, so a component whose b returned null is still cached.
     */
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredInitializers = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public <T> T initializeComponent(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        synchronized (LOCK) {
            boolean isTracingEnabled = b.z.a_2.g0();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // Example: A lists B and B lists A. A is added, then B is added, and B's recursive
                // call for A finds A here and throws. A's catch then wraps that in
                // InitializationException.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!initialized.containsKey(component)) {
                    // Added before the listed classes run, so a chain that leads back to this
                    // component is caught by the check above.
                    initializing.add(component);
                    try {
                        Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> dependencies = initializer.a();

                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                if (!initialized.containsKey(clazz)) {
                                    initializeComponent(clazz, initializing);
                                }
                            }
                        }

                        result = initializer.b(context);
                        initializing.remove(component);
                        initialized.put(component, result);
                    } catch (Throwable throwable) {
                        throw new InitializationException(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }
}
