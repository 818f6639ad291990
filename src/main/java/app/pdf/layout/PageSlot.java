/*
 * Describes one sheet of paper by its size and margins and derives the printable rectangle that
 * all layouts place cells in. The constructor rejects non-finite values, sizes outside 1 to 2000,
 * negative margins and margins that leave no room, then computes printable. With roundUp, the
 * right and bottom edges are also clipped to the paper size rounded down to whole units by
 * toPoints. withMinimumMargins builds a slot for other page dimensions whose margins are at least
 * the given minimums.
 */
package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.require;
import static app.pdf.layout.PdfLayoutUtils.requireFinite;

public final class PageSlot {
    public final double width;
    public final double height;
    public final double leftMargin;
    public final double topMargin;
    public final double rightMargin;
    public final double bottomMargin;
    /**
     * Extra space taken off the bottom of the printable area, after the bottom margin.
     */
    public final double gutter;
    /**
     * Selects floor over ceil in toPoints and turns on the clipping of the printable edges.
     */
    public final boolean roundUp;
    public final BoundsRect printable;

    public PageSlot(
            double width,
            double height,
            double leftMargin,
            double topMargin,
            double rightMargin,
            double bottomMargin,
            double gutter,
            boolean roundUp
    ) {
        requireFinite(width, height, leftMargin, topMargin, rightMargin, bottomMargin, gutter);
        require(
                width >= 1 && height >= 1 && width <= 2000 && height <= 2000,
                ErrorCode.INVALID_PAPER
        );
        require(
                leftMargin >= 0
                        && topMargin >= 0
                        && rightMargin >= 0
                        && bottomMargin >= 0
                        && gutter >= 0,
                ErrorCode.INVALID_PAPER
        );
        // A first check on the raw margins; the edges are checked again after rounding, before
        // printable is built.
        require(
                width - leftMargin - rightMargin > 0
                        && height - topMargin - bottomMargin - gutter > 0,
                ErrorCode.INVALID_PAPER
        );
        this.width = width;
        this.height = height;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.gutter = gutter;
        this.roundUp = roundUp;
        // With roundUp, width 210 and no right margin, toPoints gives floor(595.27…) = 595, and
        // 595 / 2.834645669291339 ≈ 209.90 becomes the right edge.
        double right = roundUp
                ? Math.min(width - rightMargin, toPoints(width) / 2.834645669291339)
                : width - rightMargin;
        double bottom = roundUp
                ? Math.min(height - bottomMargin, toPoints(height) / 2.834645669291339) - gutter
                : height - bottomMargin - gutter;
        // Rounding can pull an edge back past the opposite margin, so the order of the edges is
        // checked again.
        require(right > leftMargin && bottom > topMargin, ErrorCode.INVALID_PAPER);
        printable = new BoundsRect(leftMargin, topMargin, right, bottom);
    }

    /**
     * Scales by 2.834645669291339 and returns a whole number, rounded down when roundUp is set and
     * up otherwise: 10 gives 28 or 29.
     */
    public final int toPoints(double millimeters) {
        requireFinite(millimeters);
        double value = millimeters * 2.834645669291339;
        double rounded = Math.rint(value);
        // A product within 8 ulps of a whole number is snapped to it first, so floating-point
        // noise does not push ceil or floor one unit off.
        if (Math.abs(value - rounded) <= Math.ulp(value) * 8) {
            value = rounded;
        }
        return (int) (roundUp ? Math.floor(value) : Math.ceil(value));
    }

    /**
     * Keeps gutter, forces roundUp to true, and lets the new constructor validate pageLeft and
     * pageTop as the new width and height.
     */
    public final PageSlot withMinimumMargins(
            double pageLeft,
            double pageTop,
            double minLeftMargin,
            double minTopMargin,
            double minRightMargin,
            double minBottomMargin
    ) {
        requireFinite(minLeftMargin, minTopMargin, minRightMargin, minBottomMargin);
        require(
                minLeftMargin >= 0
                        && minTopMargin >= 0
                        && minRightMargin >= 0
                        && minBottomMargin >= 0,
                ErrorCode.INVALID_PAPER
        );
        return new PageSlot(
                pageLeft,
                pageTop,
                Math.max(leftMargin, minLeftMargin),
                Math.max(topMargin, minTopMargin),
                Math.max(rightMargin, minRightMargin),
                Math.max(bottomMargin, minBottomMargin),
                gutter,
                true
        );
    }
}
