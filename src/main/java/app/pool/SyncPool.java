package app.pool;

import s.d_2;

/**
 * Both overrides take the same lock object, so calls to a and b from different threads never run
 * at the same time through this class.
 */
public final class SyncPool<T> extends d_2<T> {

    public final Object lock = new Object();

    public SyncPool() {
        super(12, 1);
    }

    @Override
    public final T a() {
        synchronized (lock) {
            return super.a();
        }
    }

    @Override
    public final boolean b(T t) {
        synchronized (lock) {
            return super.b(t);
        }
    }
}
