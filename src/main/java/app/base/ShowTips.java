/*
 * Coroutine body that shows a short toast with the given message using the application context.
 * BaseViewModel.showTips launches it on the main dispatcher, where Toast must be created.
 */
package app.base;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.free.proxy.iconicvpn.IconicApp;

public final class ShowTips extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public ShowTips(String message, Continuation<? super ShowTips> completion) {
        super(2, (Continuation) completion);
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String text = message;
        // A null message shows nothing.
        if (text != null) {
            Toast.makeText(IconicApp.companion.getApplication(), text, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        ShowTips tips = new ShowTips(message, completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on a fresh instance rather than suspending, and returns Unit.
        tips.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the message into a new instance for each launch.
        return (Continuation<Unit>) (Continuation) new ShowTips(message, (Continuation) completion);
    }
}
