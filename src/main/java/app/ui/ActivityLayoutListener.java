/*
 * Tracks global layout passes for each activity. The registry keeps one listener per activity in a
 * static map keyed by hash code; attach hooks it into the root view's ViewTreeObserver and detach
 * removes it. Each layout pass adds one to layoutChecks, either at once on the main thread or
 * posted there, and only while the weakly held activity still exists. Each method first asks
 * CrashReporter whether the class or listener is crashing, and sends any Throwable to
 * CrashReporter.handleThrowable instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import crash.CrashReporter;
import views.ActivityViewHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final Handler handler;
    public final AtomicBoolean attached;
    /**
     * Held weakly, so a listener left in the map doesn't keep a destroyed activity alive.
     */
    public final WeakReference<Activity> activityRef;
    // How many layout checks ran while the activity was still alive.
    public final AtomicInteger layoutChecks = new AtomicInteger();

    public ActivityLayoutListener(final Activity activity) {
        activityRef = new WeakReference<>(activity);
        handler = new Handler(Looper.getMainLooper());
        // Starts false. attach and detach flip it with getAndSet, so each one registers or
        // unregisters the listener once.
        attached = new AtomicBoolean(false);
    }

    @Override
    public void onGlobalLayout() {
        // Does no work once CrashReporter marks this listener as crashing.
        if (CrashReporter.isCrashing(this)) return;

        try {
            postLayoutCheck();
        } catch (final Throwable t) {
            CrashReporter.handleThrowable(t, this);
        }
    }

    public void postLayoutCheck() {
        if (CrashReporter.isCrashing(this)) return;

        try {
            final Runnable runnable = () -> {
                // A cleared reference means the activity was collected, so no check is counted.
                if (activityRef.get() != null) layoutChecks.incrementAndGet();
            };
            // On the main thread the runnable runs now; from any other thread it is posted to the
            // main looper and counted later.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) runnable.run();
            else handler.post(runnable);
        } catch (final Throwable t) {
            CrashReporter.handleThrowable(t, this);
        }
    }

    public static final class ActivityLayoutRegistry {
        public void attach(final Activity activity) {
            // The key is the activity's hashCode, so detach must get the same activity object to
            // find this entry.
            final int key = activity.hashCode();

            HashMap<Integer, ActivityLayoutListener> listeners;
            if (!CrashReporter.isCrashing(ActivityLayoutListener.class)) {
                try {
                    listeners = ActivityLayoutListener.listeners;
                } catch (final Throwable t) {
                    CrashReporter.handleThrowable(t, ActivityLayoutListener.class);
                    listeners = null;
                }
            } else listeners = null;
            // With no map, because the class is marked crashing or reading it threw, attach does
            // nothing.
            if (listeners == null) return;

            ActivityLayoutListener placingListener = listeners.get(key);
            // Reuses an existing listener, so attaching the same activity twice keeps a single
            // entry.
            if (placingListener == null) {
                placingListener = new ActivityLayoutListener(activity);
                listeners.put(key, placingListener);
            }

            final ActivityLayoutListener listener = placingListener;
            if (!CrashReporter.isCrashing(ActivityLayoutListener.class))
                try {
                    if (!CrashReporter.isCrashing(listener))
                        try {
                            // Only the call that turns the flag from false to true registers; a
                            // repeat attach sees true and stops.
                            if (!listener.attached.getAndSet(true)) {
                                final View root = ActivityViewHelper.getRootView(listener.activityRef.get());
                                if (root != null) {
                                    final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                                    // Any method called on a dead ViewTreeObserver throws
                                    // IllegalStateException, so the observer is only used while it
                                    // is alive.
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.addOnGlobalLayoutListener(listener);
                                        // Counts one check right away instead of waiting for the
                                        // next layout pass.
                                        listener.postLayoutCheck();
                                    }
                                }
                            }
                        } catch (final Throwable t) {
                            CrashReporter.handleThrowable(t, listener);
                        }
                } catch (final Throwable t) {
                    CrashReporter.handleThrowable(t, ActivityLayoutListener.class);
                }
        }

        public void detach(final Activity activity) {
            final int key = activity.hashCode();

            HashMap<Integer, ActivityLayoutListener> listeners;
            if (!CrashReporter.isCrashing(ActivityLayoutListener.class)) {
                try {
                    listeners = ActivityLayoutListener.listeners;
                } catch (final Throwable t) {
                    CrashReporter.handleThrowable(t, ActivityLayoutListener.class);
                    listeners = null;
                }
            } else listeners = null;
            if (listeners == null) return;

            // The entry leaves the map first, so it is gone even if unregistering below fails.
            final ActivityLayoutListener listener = listeners.remove(key);
            if (listener != null) {
                if (!CrashReporter.isCrashing(ActivityLayoutListener.class))
                    try {
                        if (!CrashReporter.isCrashing(listener))
                            try {
                                // Only a listener that attach marked as registered is taken off
                                // the observer.
                                if (listener.attached.getAndSet(false)) {
                                    final View root = ActivityViewHelper.getRootView(listener.activityRef.get());
                                    if (root != null) {
                                        final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                                        if (viewTreeObserver.isAlive())
                                            viewTreeObserver.removeOnGlobalLayoutListener(listener);

                                    }
                                }
                            } catch (final Throwable t) {
                                CrashReporter.handleThrowable(t, listener);
                            }
                    } catch (final Throwable t) {
                        CrashReporter.handleThrowable(t, ActivityLayoutListener.class);
                    }
            }
        }
    }

    // Listeners keyed by the activity's hash code
    public static final HashMap<Integer, ActivityLayoutListener> listeners;
    public static final ActivityLayoutRegistry registry;

    static {
        registry = new ActivityLayoutRegistry();
        // The map holds each listener strongly until detach removes it, while each listener holds
        // its activity only weakly.
        listeners = new HashMap<>();
    }
}
