/*
 * One output page: its paper slot, the placements drawn on it, a page number and the calibration
 * flag.
 */
package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.require;
import static app.pdf.layout.PdfLayoutUtils.unmodifiableCopy;

import java.util.List;

public final class PageEntry {
    public final PageSlot slot;
    public final List<PagePlacement> placements;
    /** One-based page number. */
    public final int pageNumber;
    /** The calibration sheet: one empty page that carries the ruler. */
    public final boolean calibration;

    public PageEntry(PageSlot slot, List<PagePlacement> placements, int pageNumber, boolean calibration) {
        // Every placement target must lie inside the printable area, within 1E-8, or the page is
        // rejected with FIXED_SIZE_DOES_NOT_FIT.
        for (PagePlacement placement : placements) {
            require(slot.printable.contains(placement.target), ErrorCode.FIXED_SIZE_DOES_NOT_FIT);
        }
        this.slot = slot;
        this.placements = unmodifiableCopy(placements);
        this.pageNumber = pageNumber;
        this.calibration = calibration;
    }
}
