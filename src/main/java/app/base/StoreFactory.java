package app.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rentaro.RentaRoData;

/**
 * invoke() returns a new RentaRoData on each call. BaseViewModel reads it only through its lazy
 * value via getStore.
 */
public final class StoreFactory extends Lambda implements Function0 {
    public static final StoreFactory instance = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RentaRoData();
    }
}
