/*
 * Pair of page indices: start must be at least zero and end not before start, or construction
 * throws.
 */
package app.pdf.layout;

public final class PageRange2 {
    public final int start;
    public final int end;

    public PageRange2(int start, int end) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("INVALID_PAGE_RANGE");
        }
        this.start = start;
        this.end = end;
    }
}
