package app.multikey.pool;

/**
 * The pooled state of an instance: FactoryPools marks it released and acquired.
 */
public abstract class PoolStateVerifier {

    public static class DefaultStateVerifier extends PoolStateVerifier {
        public volatile boolean isReleased;
    }
}
