package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.require;

/** Source image geometry in EXIF-upright source-pixel coordinates. */
public final class SourceImage {
    public final String name;
    public final int width;
    public final int height;
    public final int dpi;
    public final BoundsRect bounds;

    public final int rotation;
    /** Size after rotation (width and height swapped for odd quarter turns). */
    public final int rotatedWidth;
    public final int rotatedHeight;

    public final PageTransform transform;

    /**
     * Rejects an empty name or a non-positive size with INVALID_IMAGE. A null bounds means the
     * whole upright image.
     */
    public SourceImage(final String name, final int width, final int height, final int dpi, final BoundsRect bounds, final int rotation) {
        boolean nameValid = name != null && !name.isEmpty();
        ErrorCode e = ErrorCode.INVALID_IMAGE;
        require(nameValid, e);
        require(width > 0 && height > 0, e);
        var orient = PageTransform.fromOrientation(dpi, width, height);
        var uprightBounds = orient.mapRect(new BoundsRect(0, 0, width, height));
        var nb = (bounds == null) ? uprightBounds : bounds;
        e = ErrorCode.INVALID_IMAGE;
        // Bounds must lie inside the upright image.
        require(uprightBounds.contains(nb), e);
        double[] c = { nb.left, nb.top, nb.right, nb.bottom };
        for (double v : c) {
            // Edges must be whole pixels, so the int casts of the crop size below lose nothing.
            require(v == Math.rint(v), e);
        }
        this.name = name;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
        this.bounds = nb;
        // Any count of quarter turns maps into 0 to 3, for example -1 → 3 and 5 → 1.
        this.rotation = (rotation % 4 + 4) % 4;
        var cw = (int) nb.width();
        var ch = (int) nb.height();
        // Order matters: first make the image upright, then move the crop corner to the origin,
        // then apply the quarter-turn orientation picked from the table.
        this.transform = orient.concat(new PageTransform(1, 0, 0, 1, -nb.left, -nb.top)).concat(
                PageTransform.fromOrientation(new int[] { 1, 6, 3, 8 }[this.rotation], cw, ch));
        // Odd turns swap the sides, so a 400×300 crop at rotation 1 gives 300×400.
        this.rotatedWidth = this.rotation % 2 == 0 ? cw : ch;
        this.rotatedHeight = this.rotation % 2 == 0 ? ch : cw;
    }

    /** Returns the rotated image size as bounds at the origin. */
    public final BoundsRect getRotatedSize() {
        return new BoundsRect(0, 0, rotatedWidth, rotatedHeight);
    }
}
