package app.base;

import e7.h_2;

import i8.j_2;

/**
 * a() returns a new h_2 on each call. ApiClient reads it only through x7.f_2 via getGson.
 */
public final class GsonFactory extends j_2 implements h8.a_2 {
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new h_2();
    }
}
