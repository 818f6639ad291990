package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.checkBreaks;
import static app.pdf.layout.PdfLayoutUtils.checkImages;
import static app.pdf.layout.PdfLayoutUtils.computeFit;
import static app.pdf.layout.PdfLayoutUtils.computeWidthPx;
import static app.pdf.layout.PdfLayoutUtils.require;
import static app.pdf.layout.PdfLayoutUtils.requireFinite;
import static app.pdf.layout.PdfLayoutUtils.unmodifiableCopy;

import app.util.EnumOrdinals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable layout parameters. kind is mapped through EnumOrdinals.ordinal to pick the layout
 * case. In cases 1 and 2, gap is the cell width and margin is the cell height.
 */
public final class LayoutSnapshot {
    public final int kind;
    public final PageSlot paper;
    public final List<SourceImage> images;
    public final int columns;
    public final int rows;
    public final double gap;
    public final double margin;
    public final double spacing;
    public final int rotation;
    public final List<Integer> fixedBreaks;

    public LayoutSnapshot(
            int kind,
            PageSlot paper,
            List<SourceImage> images,
            int columns,
            int rows,
            double gap,
            double margin,
            double spacing,
            int rotation,
            List<Integer> fixedBreaks
    ) {
        // A kind of 0 or a null image list is rejected. images and fixedBreaks are copied into
        // unmodifiable lists.
        if (kind == 0 || images == null) {
            throw new IllegalArgumentException("INVALID_SNAPSHOT");
        }
        this.kind = kind;
        this.paper = paper;
        this.images = Collections.unmodifiableList(new ArrayList<>(images));
        this.columns = columns;
        this.rows = rows;
        this.gap = gap;
        this.margin = margin;
        this.spacing = spacing;
        this.rotation = rotation;
        this.fixedBreaks = fixedBreaks == null
                ? null : Collections.unmodifiableList(new ArrayList<>(fixedBreaks));
        // Runs one layout so invalid parameters throw here; the result is discarded. With false,
        // stored breaks are checked strictly.
        arrange(paper, false);
    }

    /**
     * Builds the pages for the given slot. operationIsCurrent matters only for case 3.
     */
    public final PdfLayout arrange(
            PageSlot pageSlot,
            boolean operationIsCurrent
    ) {
        double left = pageSlot.leftMargin;
        double top = pageSlot.topMargin;
        BoundsRect printable = pageSlot.printable;
        switch (EnumOrdinals.ordinal(kind)) {
            // Grid layout: images fill fixed cell counts per page and are fitted into equal cells.
            case 0: {
                checkImages(images);
                requireFinite(spacing);
                require(spacing >= 0, ErrorCode.INVALID_GRID);
                int gridColumns;
                int gridRows;
                // columns is a cell count: 2 gives 1x2, 4 gives 2x2, 6 gives 2x3, 9 gives 3x3. Any
                // other value is INVALID_GRID.
                if (columns != 2) {
                    if (columns != 4) {
                        if (columns != 6) {
                            if (columns != 9) {
                                throw new LayoutException(ErrorCode.INVALID_GRID);
                            } else {
                                gridColumns = 3;
                                gridRows = 3;
                            }
                        } else {
                            gridColumns = 2;
                            gridRows = 3;
                        }
                    } else {
                        gridColumns = 2;
                        gridRows = 2;
                    }
                } else {
                    gridColumns = 1;
                    gridRows = 2;
                }
                // On landscape slots, columns and rows swap, so 6 cells become 3 columns by 2
                // rows.
                if (pageSlot.width > pageSlot.height) {
                    int swap = gridColumns;
                    gridColumns = gridRows;
                    gridRows = swap;
                }
                // Spacing lies only between cells. Example: printable width 180, 2 columns,
                // spacing 10 gives cells 85 wide.
                double itemWidth =
                        (printable.width() - (gridColumns - 1) * spacing) / gridColumns;
                double itemHeight =
                        (printable.height() - (gridRows - 1) * spacing) / gridRows;
                require(
                        itemWidth > 0 && itemHeight > 0,
                        ErrorCode.INVALID_GRID
                );
                ArrayList<PageEntry> sheets = new ArrayList<>();
                // Each page takes the next columns*rows images in order, so the last page may be
                // partial. An empty list yields no pages.
                for (int start = 0; start < images.size(); start += gridColumns * gridRows) {
                    ArrayList<PagePlacement> items = new ArrayList<>();
                    for (int offset = 0; offset < gridColumns * gridRows; ++offset) {
                        int index = start + offset;
                        if (index >= images.size()) {
                            break;
                        }
                        // Cells fill left to right, then top to bottom.
                        double x = left + offset % gridColumns * (itemWidth + spacing);
                        double y = top + offset / gridColumns * (itemHeight + spacing);
                        items.add(computeFit(
                                images.get(index),
                                new BoundsRect(x, y, x + itemWidth, y + itemHeight),
                                this.rotation
                        ));
                    }
                    sheets.add(new PageEntry(pageSlot, items, sheets.size() + 1, false));
                }
                return new PdfLayout(sheets);
            }
            // At most two images, each in a fixed gap-by-margin cell, stacked vertically and
            // centered on one page.
            case 1: {
                checkImages(images);
                requireFinite(gap, margin, spacing);
                require(
                        images.size() <= 2
                                && gap > 0
                                && margin > 0
                                && spacing >= 0,
                        ErrorCode.INVALID_GRID
                );
                // Spacing lies only between cells. Example: 2 images, margin 50, spacing 10 gives
                // 110.
                double contentHeight =
                        images.size() * margin
                                + (images.size() - 1) * spacing;
                // The 1E-8 slack matches BoundsRect.contains, so an exact fit is accepted.
                require(
                        gap <= printable.width() + 1E-8
                                && contentHeight <= printable.height() + 1E-8,
                        ErrorCode.FIXED_SIZE_DOES_NOT_FIT
                );
                double x = left + (printable.width() - gap) / 2;
                double y = top + (printable.height() - contentHeight) / 2;
                ArrayList<PagePlacement> items = new ArrayList<>();
                for (SourceImage image : images) {
                    BoundsRect cell = new BoundsRect(x, y, x + gap, y + margin);
                    // With rotation 0, the whole rotated image is stretched to the cell. Otherwise
                    // computeFit places it.
                    items.add(this.rotation == 0
                            ? new PagePlacement(image, image.getRotatedSize(), cell)
                            : computeFit(image, cell, this.rotation));
                    y += margin + spacing;
                }
                return new PdfLayout(Collections.singletonList(
                        new PageEntry(pageSlot, items, 1, false)
                ));
            }
            // Each image is repeated rows times in fixed gap-by-margin cells and paginated. Total
            // copies are capped at 100.
            case 2: {
                checkImages(images);
                requireFinite(gap, margin, spacing);
                require(
                        gap > 0
                                && margin > 0
                                && spacing >= 0
                                && rows > 0
                                && rows <= 100,
                        ErrorCode.INVALID_GRID
                );
                // Multiplied as long so a large list cannot overflow int before the cap check.
                long totalLong = (long) images.size() * rows;
                require(totalLong <= 100, ErrorCode.TOO_MANY_IMAGES);
                int total = (int) totalLong;
                require(
                        gap <= printable.width() + 1E-8
                                && margin <= printable.height() + 1E-8,
                        ErrorCode.FIXED_SIZE_DOES_NOT_FIT
                );
                // n cells need n*gap + (n-1)*spacing, hence (width + spacing) / (gap + spacing).
                // Example: width 180, gap 50, spacing 10 gives floor(190/60) = 3.
                int columns = (int) Math.min(
                        total,
                        Math.floor((printable.width() + spacing + 1E-8) / (gap + spacing))
                );
                int availableRows = (int) Math.min(
                        total,
                        Math.floor((printable.height() + spacing + 1E-8) / (margin + spacing))
                );
                require(
                        columns >= 1 && availableRows >= 1,
                        ErrorCode.FIXED_SIZE_DOES_NOT_FIT
                );
                // At least 1 by the checks above, so the page loop always advances.
                int perPage = Math.min(total, columns * availableRows);
                ArrayList<PageEntry> sheets = new ArrayList<>();
                for (int start = 0; start < total; start += perPage) {
                    ArrayList<PagePlacement> items = new ArrayList<>();
                    for (int offset = 0; offset < perPage; ++offset) {
                        int index = start + offset;
                        if (index >= total) {
                            break;
                        }
                        double x = left + offset % columns * (gap + spacing);
                        double y = top + offset / columns * (margin + spacing);
                        // Consecutive copies share an image: with rows 3, indices 0 to 2 use image
                        // 0.
                        SourceImage image = images.get(index / rows);
                        BoundsRect cell = new BoundsRect(x, y, x + gap, y + margin);
                        items.add(this.rotation == 0
                                ? new PagePlacement(image, image.getRotatedSize(), cell)
                                : computeFit(image, cell, this.rotation));
                    }
                    sheets.add(new PageEntry(pageSlot, items, sheets.size() + 1, false));
                }
                return new PdfLayout(sheets);
            }
            // Only the first image is used, cut into vertical slices, one per page.
            case 3: {
                List<Integer> slices = this.fixedBreaks;
                // For a current operation, invalid stored breaks are dropped and automatic ones
                // are used. Otherwise checkBreaks below throws for them.
                if (slices != null && operationIsCurrent) {
                    SourceImage first = images.get(0);
                    try {
                        checkBreaks(
                                first.rotatedHeight,
                                computeWidthPx(first, pageSlot),
                                slices
                        );
                    } catch (LayoutException ignored) {
                        slices = null;
                    }
                }
                SourceImage image = images.get(0);
                require(image != null, ErrorCode.INVALID_IMAGE);
                // This value is the slice height in source pixels for automatic breaks and for
                // checkBreaks.
                int splitHeight = computeWidthPx(image, pageSlot);
                int width = image.rotatedWidth;
                int height = image.rotatedHeight;
                List<Integer> breaks;
                if (slices == null) {
                    require(
                            height > 0 && splitHeight > 0,
                            ErrorCode.INVALID_BREAKS
                    );
                    // Ceiling division caps automatic slicing at 40 pages. Example: height 10000
                    // and slice 300 give 34 pages.
                    require(
                            ((long) height + splitHeight - 1L) / splitHeight
                                    <= 40L,
                            ErrorCode.TOO_MANY_PAGES
                    );
                    ArrayList<Integer> automatic = new ArrayList<>();
                    automatic.add(0);
                    // Breaks run from 0 to height in steps of splitHeight; the last slice may be
                    // shorter. The counter is long so the step cannot overflow int.
                    for (long value = splitHeight; value < height; value += splitHeight) {
                        automatic.add((int) value);
                    }
                    automatic.add(height);
                    breaks = unmodifiableCopy(automatic);
                } else {
                    breaks = unmodifiableCopy(slices);
                }
                // Stored and automatic breaks both go through the same check.
                checkBreaks(height, splitHeight, breaks);
                // Slices are scaled to the full printable width, and heights scale by the same
                // factor. Example: 1000 px wide, printable 180, a 300 px slice becomes 54 tall. A
                // taller result fails in PageEntry with FIXED_SIZE_DOES_NOT_FIT.
                double factor = printable.width() / width;
                ArrayList<PageEntry> sheets = new ArrayList<>();
                for (int row = 1; row < breaks.size(); ++row) {
                    BoundsRect sourceRect = new BoundsRect(
                            0,
                            breaks.get(row - 1),
                            width,
                            breaks.get(row)
                    );
                    BoundsRect targetRect = new BoundsRect(
                            pageSlot.leftMargin,
                            pageSlot.topMargin,
                            printable.right,
                            pageSlot.topMargin + sourceRect.height() * factor
                    );
                    // Page numbers follow the break index, starting at 1.
                    sheets.add(new PageEntry(
                            pageSlot,
                            Collections.singletonList(
                                    new PagePlacement(image, sourceRect, targetRect)
                            ),
                            row,
                            false
                    ));
                }
                return new PdfLayout(sheets);
            }
            // A single empty page flagged singlePage. The printable area must be at least 100 by
            // 30.
            case 4: {
                require(
                        printable.width() >= 100 && printable.height() >= 30,
                        ErrorCode.FIXED_SIZE_DOES_NOT_FIT
                );
                return new PdfLayout(Collections.singletonList(
                        new PageEntry(pageSlot, Collections.emptyList(), 1, true)
                ));
            }
            // Ordinals outside 0 to 4 are rejected.
            default:
                throw new IllegalArgumentException("INVALID_SNAPSHOT");
        }
    }
}
