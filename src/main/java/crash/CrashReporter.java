package crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers each object whose code threw, so later calls into it are skipped instead of crashing
 * the app again.
 */
public final class CrashReporter {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isCrashing(Object object) {
        return crashing.contains(object);
    }

    public static void handleThrowable(Throwable throwable, Object object) {
        crashing.add(object);
        Log.e("CrashReporter", "disabled after a crash: " + object, throwable);
    }
}
