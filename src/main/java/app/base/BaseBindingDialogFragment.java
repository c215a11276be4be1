/*
 * Base dialog fragment that inflates a view binding, shows itself at full width on a transparent
 * window background, and avoids showing twice. Subclasses supply bindingInflater and initViews.
 * onCreateView stores the binding and onViewCreated then calls initViews. onDestroyView clears the
 * binding, so it is null whenever no view exists.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends DialogFragment {

    public VB binding;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Applied in onStart, when the dialog window exists, to give full width and
                // content height; the null checks skip fragments that have no dialog.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setAttributes(params);
            }
        }
    }

    public void showSafely(FragmentManager manager) {
        // Masking the sign bit gives a non-negative tag that every instance of the class shares,
        // for example a hash of -5 becomes 2147483643. A second copy is therefore not shown while
        // one is in the manager.
        String tag = String.valueOf(getClass().getName().hashCode() & 0x7fffffff);
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }

        // fix dialog already exists
        if (isAdded()) {
            return;
        }
        show(manager, tag);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding created = bindingInflater().invoke(inflater, container, false);
        binding = (VB) created;
        return created == null ? null : created.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
    }

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater();

    public abstract void initViews();
}
