package app.core;

public final class Session {
    /**
     * lastToken (the app's language code) starts as an empty string, while iconicCountry (the
     * device's country code) starts as null.
     */
    public static String lastToken = "";
    public static String iconicCountry;
}
