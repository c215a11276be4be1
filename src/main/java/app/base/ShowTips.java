package app.base;

import android.widget.Toast;

import c8.h_2;

import com.free.proxy.iconicvpn.IconicApp;

import h8.p;

/**
 * Shows message as a short toast and does nothing when it is null.
 */
@c8.e_2(c = "com.free.proxy.iconicvpn.base.IconicBaseViewModel$showTips$1", f = "IconicBaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowTips extends h_2 implements p {
    public final String message;

    public ShowTips(String message, a8.d_2<? super ShowTips> completion) {
        super(completion);
        this.message = message;
    }

    @Override
    public final Object h(Object result) {
        r5.e_2.F(result);
        String text = message;
        if (text != null) {
            // Uses the application instance as the context, so no activity is needed.
            Toast.makeText(IconicApp.Companion.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
        return x7.h_2.a;
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        a8.d_2 completion = (a8.d_2) continuation;
        ShowTips tips = new ShowTips(message, completion);
        x7.h_2 unit = x7.h_2.a;
        tips.h(unit);
        return unit;
    }

    @Override
    public final a8.d_2<x7.h_2> b(Object value, a8.d_2<?> completion) {
        return (a8.d_2<x7.h_2>) (a8.d_2) new ShowTips(message, (a8.d_2) completion);
    }
}
