/*
 * Two int constants set in the static block rather than inline, so readers fetch them at run time.
 */
package app.res;

public final class DimenIds {
    public static final int paddingSmall;
    public static final int paddingLarge;

    static {
        paddingSmall = 2131165271;
        paddingLarge = 2131165272;
    }
}
