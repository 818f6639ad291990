/*
 * Static helpers; only startsWith offers case-insensitive matching.
 */
package textutil;

/** Prefix and suffix tests of strings. */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // A prefix longer than text gives false, not an exception; an empty prefix gives true.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
