// Stand-in for androidx.core.util.Pools.Pool: an object pool.
package b.i.k;

public interface c_2<T> {
    /** Takes an instance from the pool, or null when it is empty. */
    T b();

    /** Puts an instance back; false when the pool is full. */
    boolean a(T instance);
}
