package app.pool;

import androidx.core.util.Pools;

/**
 * Both overrides take the same lock object, so calls to acquire and release from different threads never run
 * at the same time through this class.
 */
public final class SyncPool<T> extends Pools.SimplePool<T> {

    public final Object lock = new Object();

    public SyncPool() {
        super(12);
    }

    @Override
    public final T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(T t) {
        synchronized (lock) {
            return super.release(t);
        }
    }
}
