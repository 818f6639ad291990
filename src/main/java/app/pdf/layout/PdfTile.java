package app.pdf.layout;

/**
 * Stores the given rectangles by reference, with no null or range checks.
 */
public final class PdfTile {
    public final BoundsRect start;
    public final BoundsRect end;
    public final int index;

    public PdfTile(BoundsRect start, BoundsRect end, int index) {
        this.start = start;
        this.end = end;
        this.index = index;
    }
}
