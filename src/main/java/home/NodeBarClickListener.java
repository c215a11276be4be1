/*
 * Shows the node list dialog from IconicHomeModel.getNodeListPop() on the activity's support
 * FragmentManager when the view is clicked, with a one-second throttle kept in lastClickTime.
 * NodeFlagClickListener and NodeNameClickListener run the same code for other views.
 */
package home;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.free.proxy.iconicvpn.ui.activity.IconicHomeActivity;

import app.base.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.iconic.welcome.IconicHomeModel;

public final class NodeBarClickListener implements View.OnClickListener {

    public final IconicHomeActivity activity;
    public long lastClickTime = 0;

    public NodeBarClickListener(IconicHomeActivity iconicHomeActivity) {
        this.activity = iconicHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For example, with lastClickTime at 3000 a click at 3999 gives 999 and is dropped, while
        // one at 4000 gives exactly 1000 and passes.
        if (elapsedRealtime - lastClickTime >= 1000) {
            // The timestamp is recorded before homeModel is checked, so even a click that throws
            // starts a new one-second window.
            lastClickTime = elapsedRealtime;
            IconicHomeModel iconicHomeModel = activity.homeModel;
            if (iconicHomeModel != null) {
                // The dialog comes from getNodeListPop(), and this listener never creates one.
                // homeModel must be assigned before the first click, or an
                // UninitializedPropertyAccessException is thrown.
                BaseBindingDialogFragment nodeListPop = iconicHomeModel.getNodeListPop();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // If getSupportFragmentManager returned null, this throws NullPointerException
                // before the dialog is shown.
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                nodeListPop.showSafely(supportFragmentManager);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iconicHomeModel");
            throw null;
        }
    }
}
