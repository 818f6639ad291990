package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.require;
import static app.pdf.layout.PdfLayoutUtils.unmodifiableCopy;

import java.util.List;

/**
 * One page of a layout. Every item's target must fit the slot's printable area, within tolerance,
 * or FIXED_SIZE_DOES_NOT_FIT is thrown before any field is set.
 */
public final class PageEntry {
    public final PageSlot layout;
    public final List<PagePlacement> items;
    /** One-based page number. */
    public final int index;
    public final boolean singlePage;

    public PageEntry(PageSlot layout, List<PagePlacement> items, int index, boolean singlePage) {
        for (PagePlacement placement : items) {
            require(layout.printable.contains(placement.target), ErrorCode.FIXED_SIZE_DOES_NOT_FIT);
        }
        this.layout = layout;
        this.items = unmodifiableCopy(items);
        this.index = index;
        this.singlePage = singlePage;
    }
}
