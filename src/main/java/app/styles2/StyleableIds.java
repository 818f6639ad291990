/*
 * Holds small int constants (0, 1 and 2) and int arrays of attribute identifiers, all assigned
 * once in a static initializer. The arrays are final only as references, so any caller can still
 * change their elements.
 */
package app.styles2;

public final class StyleableIds {

    public static final int galleryLastXdpi;
    public static final int rlPasswordOwnSongVideoLayoutLayout;
    public static final int rlPasswordOwnSongControlsVideoLayout;
    public static final int nameTagNameIndex;
    public static final int nameTagTagIndex;
    public static final int[] arrivalTime;
    public static final int[] SwitchCompat;
    public static final int[] fontAttrs;
    public static final int[] nameIdTagAttrs;
    public static final int[] nameTagAttrs;
    public static final int[] gradientAttrs;
    public static final int[] colorOffsetAttrs;

    static {
        galleryLastXdpi = 0;
        rlPasswordOwnSongVideoLayoutLayout = 1;
        rlPasswordOwnSongControlsVideoLayout = 2;
        nameTagNameIndex = 0;
        nameTagTagIndex = 1;
        // The last entry is the same value as LayoutIds.onerowParentParentLayout.
        arrivalTime = new int[]{16843173, 16843551, 2130968631};
        SwitchCompat = new int[]{2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
                2130969109};
        fontAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969101, 2130969110,
                2130969111, 2130969112, 2130969880};
        nameIdTagAttrs = new int[]{16842755, 16842960, 16842961};
        nameTagAttrs = new int[]{16842755, 16842961};
        gradientAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        colorOffsetAttrs = new int[]{16843173, 16844052};
    }

}
