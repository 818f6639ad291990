/*
 * Holds one layout identifier as a constant set in a static block.
 */
package app.ids2;

public final class LayoutIds {

    public static final int onerowParentParentLayout;

    static {
        onerowParentParentLayout = 2130968631;
    }
}
