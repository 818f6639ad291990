/*
 * Immutable rectangle with top edge above bottom edge, checked on construction: the four edges
 * must pass requireFinite, and right > left and bottom > top must hold, otherwise
 * INVALID_RECTANGLE.
 */
package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.require;
import static app.pdf.layout.PdfLayoutUtils.requireFinite;

import java.util.Objects;

public final class BoundsRect {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public BoundsRect(double left, double top, double right, double bottom) {
        requireFinite(left, top, right, bottom);
        require(right > left && bottom > top, ErrorCode.INVALID_RECTANGLE);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final double height() {
        return bottom - top;
    }

    /**
     * Each edge of other may overshoot by up to 1E-8, so a cell built from sums that round just
     * past an edge still counts as inside; e.g. other.right = right + 5E-9 passes.
     */
    public final boolean contains(BoundsRect other) {
        return other.left >= left - 1E-8
                && other.top >= top - 1E-8
                && other.right <= right + 1E-8
                && other.bottom <= bottom + 1E-8;
    }

    /**
     * Exact comparison of the four edges, without the 1E-8 slack that contains allows.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BoundsRect)) {
            return false;
        }
        BoundsRect rect = (BoundsRect) object;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom);
    }

    public final double width() {
        return right - left;
    }
}
