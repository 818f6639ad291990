/*
 * Holds two fixed, adjacent int resource IDs that are set once in the static initializer.
 */
package app.res;

public final class ResourceIds {

    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131165271;
        secondId = 2131165272;
    }
}
