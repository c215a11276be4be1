package app.core;

import functions.Action;
import lambdas.FunctionBase;

/**
 * Each invoke builds a new AppPreferences; the class is handed to AppPreferences.lazyInstance.
 */
public final class AppPreferencesFactory extends FunctionBase implements Action {
    public static final AppPreferencesFactory INSTANCE = new AppPreferencesFactory();

    @Override
    public final Object invoke() {
        return new AppPreferences();
    }

    public AppPreferencesFactory() {
        super(0);
    }
}
