/*
 * Tests three library helpers under Robolectric. AppInitializer must build Initializer components
 * after their dependencies, cache each result, and wrap a dependency cycle or a failing b() in
 * InitializationException. FactoryPools.createPool must call its factory only when empty and flag
 * each instance's pool state on release and acquire. MultiClassKey must compare and hash by its
 * three classes, a null third included. The Recording initializers share the static created list,
 * which logs each b() call; clear() empties it before every test so counts start at zero.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.core.util.Pools;

import app.multikey.MultiClassKey;
import app.multikey.pool.FactoryPools;
import app.multikey.pool.PoolStateVerifier;
import app.startup.AppInitializer;
import app.startup.InitializationException;
import app.startup.Initializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Static because AppInitializer, not the test, creates the initializer instances; entries
     * follow the order in which b() ran.
     */
    static final List<String> created = new ArrayList<>();

    @Before
    public void clear() {
        created.clear();
    }

    @Test
    public void initializersRunOnceAfterDependenciesAndCache() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Object top = initializer.initializeComponent(Top.class, new HashSet<>());
        // Top lists Middle and Base, and Middle itself needs Base, yet Base appears once: the
        // second request for it is served from the cache.
        assertEquals(Arrays.asList("Base", "Middle", "Top"), created);
        // The suffix is the size of created just after Top was added, so "Top@3" here.
        assertTrue(top instanceof String && ((String) top).startsWith("Top@"));
        // A new visited set on the same AppInitializer still gets the cached object, and created
        // stays at three.
        assertSame(top, initializer.initializeComponent(Top.class, new HashSet<>()));
        assertEquals(3, created.size());
    }

    @Test
    public void cycleAndFailingInitializerThrowWithCause() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Throwable cause = initError(initializer, CycleA.class);
        // Peels off however many InitializationException layers wrap the cycle report before
        // checking the root cause.
        while (cause instanceof InitializationException) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof IllegalStateException);
        assertTrue(cause.getMessage().contains("Cycle detected"));
        // Failing's exception is the direct cause, one level down.
        assertEquals("boom", initError(initializer, Failing.class).getCause().getMessage());
    }

    @Test
    public void poolCreatesWhenEmptyAndHandsBackReleased() {
        int[] made = {0};
        // Capacity 2; made counts factory calls so the test can tell reuse from creation.
        Pools.Pool<Item> pool = FactoryPools.createPool(2, () -> {
            made[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertEquals(2, made[0]);
        assertFalse(first.state.isReleased);
        assertTrue(pool.release(first));
        assertTrue(first.state.isReleased);
        // The released instance comes back before the factory is asked again, so made stays at 2.
        assertSame(first, pool.acquire());
        assertFalse(first.state.isReleased);
        assertEquals(2, made[0]);
    }

    @Test
    public void multiClassKeyEqualsAndHashesByThreeClasses() {
        // A null third class must be handled by both equals and hashCode.
        MultiClassKey key = new MultiClassKey(String.class, Integer.class, null);
        MultiClassKey same = new MultiClassKey(String.class, Integer.class, null);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertEquals(new MultiClassKey(String.class, Integer.class, Long.class),
                new MultiClassKey(String.class, Integer.class, Long.class));
        assertEquals(new MultiClassKey(String.class, Integer.class, Long.class).hashCode(),
                new MultiClassKey(String.class, Integer.class, Long.class).hashCode());
        // Null against Long.class must differ whichever key's equals runs, as the next line
        // checks.
        assertNotEquals(key, new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(new MultiClassKey(String.class, Integer.class, Long.class), key);
        assertNotEquals(key, new MultiClassKey(Long.class, Integer.class, null));
        assertNotEquals(key, new MultiClassKey(String.class, Long.class, null));
        // Swapping the first two classes must change the hash, so hashing depends on position.
        assertNotEquals(key.hashCode(), new MultiClassKey(Integer.class, String.class, null).hashCode());
    }

    /**
     * Returns the thrown exception; fail throws when none comes, so the final return is never
     * reached.
     */
    private static Throwable initError(AppInitializer initializer, Class<? extends Initializer<?>> component) {
        try {
            initializer.initializeComponent(component, new HashSet<>());
        } catch (InitializationException e) {
            return e;
        }
        fail("no InitializationException");
        return null;
    }

    public abstract static class Recording implements Initializer<String> {
        @Override
        public List<Class<? extends Initializer<?>>> a() {
            return Collections.emptyList();
        }

        @Override
        public String b(Context context) {
            created.add(getClass().getSimpleName());
            // The number records the position in creation order, which the tests read back from
            // the result.
            return getClass().getSimpleName() + "@" + created.size();
        }
    }

    public static class Base extends Recording {
    }

    public static class Middle extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> a() {
            return Collections.singletonList(Base.class);
        }
    }

    public static class Top extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> a() {
            return Arrays.asList(Middle.class, Base.class);
        }
    }

    public static class CycleA extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> a() {
            return Collections.singletonList(CycleB.class);
        }
    }

    public static class CycleB extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> a() {
            return Collections.singletonList(CycleA.class);
        }
    }

    public static class Failing extends Recording {
        @Override
        public String b(Context context) {
            // Thrown from b() so the test can find this message as the wrapper's cause.
            throw new IllegalArgumentException("boom");
        }
    }

    static class Item implements FactoryPools.Poolable {
        /**
         * The pool writes isReleased on this same object, which the test then reads through state.
         */
        final PoolStateVerifier.DefaultStateVerifier state = new PoolStateVerifier.DefaultStateVerifier();

        @Override
        public PoolStateVerifier getPoolState() {
            return state;
        }
    }
}
