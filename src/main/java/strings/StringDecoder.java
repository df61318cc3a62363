/*
 * Both methods return their argument unchanged, so every call site receives exactly the string
 * literal it passes in.
 */
package strings;

/**
 * Stand-in for the project's string decoder: the hidden strings are not in these files,
 * so each call hands its argument back unchanged (every hidden string is "" at run time).
 */
public class StringDecoder {
    public static String decode(String str) {
        return str;
    }

    public static String decodeBase64Field(String str) {
        return str;
    }
}
