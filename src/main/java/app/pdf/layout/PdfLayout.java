/*
 * Holds 1 to 40 pages; an empty or larger list fails construction, and the stored list is what
 * PdfLayoutUtils.unmodifiableCopy returns.
 */
package app.pdf.layout;

import java.util.List;

public final class PdfLayout {
    public final List pages;

    public PdfLayout(List pages) {
        PdfLayoutUtils.require(!pages.isEmpty(), ErrorCode.EMPTY_IMAGES);
        PdfLayoutUtils.require(pages.size() <= 40, ErrorCode.TOO_MANY_PAGES);
        this.pages = PdfLayoutUtils.unmodifiableCopy(pages);
    }
}
