package app.base;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a binding's static inflate(inflater, parent, attach), as Kotlin's Binding::inflate
 * compiles, in the form the base fragments call it; inflate builds the binding from the inflater
 * and parent alone, never attaching.
 */
public abstract class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public BindingInflater(int arity, Class<?> owner, String signature) {
        super(arity, owner, "inflate", signature, 0);
    }

    public abstract Object inflate(Object inflater, Object parent);

    @Override
    public final Object invoke(Object inflater, Object parent, Object attach) {
        return inflate(inflater, parent);
    }
}
