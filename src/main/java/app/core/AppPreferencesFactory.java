/*
 * A zero-argument Kotlin function whose invoke builds a new AppPreferences. AppPreferences hands
 * INSTANCE to LazyKt.lazy, so the shared instance is built once.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesFactory extends Lambda implements Function0 {
    public static final AppPreferencesFactory INSTANCE = new AppPreferencesFactory();

    @Override
    public final Object invoke() {
        return new AppPreferences();
    }

    public AppPreferencesFactory() {
        super(0);
    }
}
