package views;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityViewHelper {
    /**
     * The root of the activity's window, or null when there is no activity or window.
     */
    public static View getRootView(Activity activity) {
        Window window = activity == null ? null : activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
