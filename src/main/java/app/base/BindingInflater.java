package app.base;

import kotlin.jvm.functions.Function3;
import reflect.FunctionRef;

/**
 * A binding's inflate(inflater, parent, attach) as the base fragments call it; c inflates from the
 * inflater and parent alone, never attaching.
 */
public abstract class BindingInflater extends FunctionRef implements Function3 {
    public BindingInflater(int arity, Class<?> owner, String signature) {
        super(arity, owner, signature);
    }

    public abstract Object c(Object inflater, Object parent);

    @Override
    public final Object invoke(Object inflater, Object parent, Object attach) {
        return c(inflater, parent);
    }
}
