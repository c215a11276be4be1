package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import h8.q_2;

public abstract class BaseBindingFragment<VB extends i1.a_2> extends Fragment {

    public VB binding;

    @Override
    public final void C(Context context) {
        super.C(context);
        if (u == null) {
            i2.e_2.f();
        }
    }

    @Override
    public void G() {
        S = true;
        // After this, binding stays null until E runs again, so code must not hold on to it past
        // this point.
        binding = null;
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null binding from the inflater is passed through, and E then returns a null view.
        i1.a_2 created = (i1.a_2) getBindingInflater().c(inflater, container);
        binding = (VB) created;
        return created == null ? null : created.a();
    }

    @Override
    public final void P(View view, Bundle savedInstanceState) {
        // initViews runs only from P, which comes after E has set binding.
        initViews();
    }

    public abstract q_2<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater();

    public abstract void initViews();
}
