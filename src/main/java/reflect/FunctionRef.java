package reflect;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a binding's static inflate method, as Kotlin's Binding::inflate compiles.
 */
public abstract class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class<?> owner, String signature) {
        super(arity, owner, "inflate", signature, 0);
    }
}
