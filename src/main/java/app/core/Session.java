package app.core;

public final class Session {
    /**
     * languageCode (the app's language) starts as an empty string, while iconicCountry (the
     * device's country code) starts as null.
     */
    public static String languageCode = "";
    public static String iconicCountry;
}
