package app.base;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke() returns a new Gson on each call. ApiClient reads it only through its lazy value via getGson.
 */
public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Gson();
    }
}
