package com.google.android.material.sidesheet;

/**
 * Public reads of SideSheetBehavior's package-private measurements, for the app's side-sheet
 * delegate (app.ui.util.SheetUtils), which works with them as the library's own delegates do.
 */
public final class SideSheetGeometry {
    private SideSheetGeometry() {
    }

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int parentInnerEdge(SideSheetBehavior<?> behavior) {
        return behavior.getParentInnerEdge();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }
}
