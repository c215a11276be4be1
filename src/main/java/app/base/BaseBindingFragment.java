package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding stays null until onCreateView runs again, so code must not hold on to it past
        // this point.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null binding from the inflater is passed through, and onCreateView then returns a null view.
        ViewBinding created = bindingInflater().invoke(inflater, container, false);
        binding = (VB) created;
        return created == null ? null : created.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews runs only from onViewCreated, which comes after onCreateView has set binding.
        initViews();
    }

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater();

    public abstract void initViews();
}
