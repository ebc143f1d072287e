/*
 * Object pooling on top of androidx Pools. createPool wraps a SynchronizedPool of the given size
 * in a ResettingPool whose resetter does nothing, so callers get new instances from the factory
 * when the pool is empty and reuse released ones otherwise. For Poolable objects the wrapper keeps
 * the isReleased flag of their state verifier in step with acquire and release.
 */
package app.multikey.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public interface Poolable {
        PoolStateVerifier getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * Wraps another pool: acquire() takes from it and builds a new instance when it yields null;
     * release() flags and resets an instance before handing it back.
     */
    public static final class ResettingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public ResettingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // The message is built only when verbose logging is enabled for the tag, so
                // acquires cost nothing extra otherwise.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder builder = new StringBuilder("Created new ");
                    builder.append(result.getClass());
                    Log.v("FactoryPools", builder.toString());
                }
            }
            // Poolable instances must return a PoolStateVerifier.DefaultStateVerifier from
            // getPoolState, or this cast throws ClassCastException.
            if (result instanceof Poolable) {
                ((PoolStateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolStateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isReleased = true;
            }
            // The instance is flagged and reset even when the inner pool is full and returns
            // false, in which case the pool does not keep it.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // Size caps how many released instances are kept; androidx rejects a size below one.
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        return new ResettingPool<>(pool, factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }

    /**
     * Shared resetter that ignores its argument, which is what lets createPool cast it to any
     * Resetter<T>.
     */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

}
