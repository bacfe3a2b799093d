/*
 * Thin helpers for building strings; the overloads that take a StringBuilder append to the
 * caller's builder, so that builder's contents grow with each call.
 */
package app.util;

/**
 * Text building helpers.
 */
public class StringUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder wrap(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * Appends to the given builder and returns its whole contents, not just first plus second.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * A builder holding "x", count 3 and tail " items" yields "x3 items".
     */
    public static String buildTip(StringBuilder builder, int count, String tail) {
        return builder.append(count).append(tail).toString();
    }
}
