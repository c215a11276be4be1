/*
 * Calls fetchConfig on the welcome activity's WelcomeModel when invoked as a no-argument Kotlin
 * function, and returns Unit.
 */
package home;

import com.free.proxy.iconicvpn.ui.activity.IconicWelcomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.iconic.welcome.WelcomeModel;

public final class WelcomeStartTask extends Lambda implements Function0 {

    public final IconicWelcomeActivity activity;

    public WelcomeStartTask(IconicWelcomeActivity iconicWelcomeActivity) {
        super(0);
        this.activity = iconicWelcomeActivity;
    }

    @Override
    public final Object invoke() {
        // If welcomeModel is still null, this throws UninitializedPropertyAccessException naming
        // the property, so the task must run only after the activity has assigned its model.
        WelcomeModel welcomeModel = this.activity.welcomeModel;
        if (welcomeModel != null) {
            welcomeModel.fetchConfig();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iconicModel");
        throw null;
    }
}
