/*
 * A zero-argument Kotlin function that builds a NotificationChannelSetup. NotificationChannelSetup
 * hands it to LazyKt.lazy, so construction runs on the first getValue.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationChannelSetupFactory extends Lambda implements Function0 {
    public static final NotificationChannelSetupFactory INSTANCE = new NotificationChannelSetupFactory();

    @Override
    public final Object invoke() {
        return new NotificationChannelSetup();
    }

    public NotificationChannelSetupFactory() {
        super(0);
    }
}
