package app.core;

public final class Session {
    /**
     * lastToken starts as an empty string, while currentToken starts as null.
     */
    public static String lastToken = "";
    public static String currentToken;
}
