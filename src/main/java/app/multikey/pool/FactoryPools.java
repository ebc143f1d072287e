package app.multikey.pool;

import android.util.Log;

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
     * Wraps another pool: b() takes from it and builds a new instance when it yields null; a()
     * flags and resets an instance before handing it back.
     */
    public static final class ResettingPool<T> implements b.i.k.c_2<T> {
        public final b.i.k.c_2<T> pool;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public ResettingPool(b.i.k.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            T result = this.pool.b();
            if (result == null) {
                result = this.factory.create();
                // The message is built only when verbose logging is on for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder builder = new StringBuilder("Created new ");
                    builder.append(result.getClass());
                    Log.v("FactoryPools", builder.toString());
                }
            }
            // getPoolState() must return a DefaultStateVerifier, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolStateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            // The released flag is set before reset runs; the wrapped pool's answer is returned
            // unchanged.
            if (instance instanceof Poolable) {
                ((PoolStateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isReleased = true;
            }
            this.resetter.reset(instance);
            return this.pool.a(instance);
        }
    }

    /**
     * The unchecked cast holds because EMPTY_RESETTER never reads its argument.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> b.i.k.c_2<T> createPool(int size, Factory<T> factory) {
        b.i.k.e_2<T> pool = new b.i.k.e_2<>(size);
        return new ResettingPool<>(pool, factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
    }

    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

}
