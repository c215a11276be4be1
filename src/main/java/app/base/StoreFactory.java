package app.base;

import i8.j_2;

import rentaro.RentaRoData;

/**
 * a() returns a new RentaRoData on each call. BaseViewModel reads it only through x7.f_2 via
 * getStore.
 */
public final class StoreFactory extends j_2 implements h8.a_2 {
    public static final StoreFactory instance = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new RentaRoData();
    }
}
