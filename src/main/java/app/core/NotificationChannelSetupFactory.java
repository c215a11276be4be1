package app.core;

import functions.Action;
import lambdas.FunctionBase;

/**
 * Each invoke builds a new NotificationChannelSetup; the class is handed to
 * NotificationChannelSetup.lazyInstance.
 */
public final class NotificationChannelSetupFactory extends FunctionBase implements Action {
    public static final NotificationChannelSetupFactory INSTANCE = new NotificationChannelSetupFactory();

    @Override
    public final Object invoke() {
        return new NotificationChannelSetup();
    }

    public NotificationChannelSetupFactory() {
        super(0);
    }
}
