/*
 * Static helpers for PDF page layout. They cover validation through require and LayoutException,
 * parsing of locale-specific number input, page-range and page-break lists, fitting an image into
 * a box, and splitting placements into sampled tiles. checkPixelBudget joins the geometry
 * together: it sums the sampled pixels of every tile that splitIntoTiles makes at 150 dpi for the
 * selected pages. Depending on the method, a failure throws LayoutException with an ErrorCode or
 * IllegalArgumentException with a code string.
 */
package app.pdf.layout;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Validation and geometry helpers for PDF page layout. */
public abstract class PdfLayoutUtils {

    /**
     * 纸张预设（毫米）。
     */
    public static final PaperSize ID_CARD_SIZE = new PaperSize(85, 54, 4);
    public static final PaperSize POSTCARD_SIZE = new PaperSize(93.5, 59.4, 20);

    /**
     * Returns an unmodifiable copy of the given list.
     */
    public static <T> List<T> unmodifiableCopy(final List<T> items) {
        // Copying first means later changes to the caller's list do not show through the returned
        // view.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    /**
     * Returns the ASCII digits, the locale's digits and, when allowed, '.' and the
     * locale's decimal separator.
     */
    public static String getDigitChars(final Locale l, final boolean allowDecimal) {
        var symbols = DecimalFormatSymbols.getInstance(l);
        var out = new StringBuilder("0123456789");
        // Adds the ten code points that start at the locale's zero digit. Where that zero is '0'
        // all of them are already present and nothing is added; otherwise the ten native digits
        // follow the ASCII ones.
        for (int i = 0; i < 10; i++) {
            var c = (char) (symbols.getZeroDigit() + i);
            if (out.indexOf(String.valueOf(c)) < 0) {
                out.append(c);
            }
        }
        if (allowDecimal) {
            out.append('.');
            // The locale separator is appended only when it differs, so '.' never appears twice.
            if (symbols.getDecimalSeparator() != '.') {
                out.append(symbols.getDecimalSeparator());
            }
        }
        return out.toString();
    }

    /**
     * Collapses strictly increasing page indices into ranges of consecutive pages.
     */
    public static List<PageRange2> toPageRanges(final List<Integer> pages) {
        var ranges = new ArrayList<PageRange2>();
        int start = -1, end = -1;
        for (var p : pages) {
            // Because end starts at -1, the first page only has to be non-negative. After that, p
            // <= end rejects duplicates and any page that is not above the last one.
            if (p == null || p < 0 || p <= end) {
                throw new IllegalArgumentException("INVALID_PAGE_RANGE");
            }
            if (start == -1) {
                start = end = p;
            } else if (p == end + 1) {
                end = p;
            } else {
                ranges.add(new PageRange2(start, end));
                start = end = p;
            }
        }
        // Empty input leaves start at -1 and returns an empty list.
        if (start >= 0) {
            ranges.add(new PageRange2(start, end));
        }
        return Collections.unmodifiableList(ranges);
    }

    /**
     * Formats a non-negative finite number in plain notation without trailing zeros.
     */
    public static String formatNumber(final double mm) {
        if (Double.isNaN(mm) || Double.isInfinite(mm) || mm < 0) {
            throw new IllegalArgumentException("INVALID_NUMBER");
        }
        var value = BigDecimal.valueOf(mm);
        // Zero gets scale 0 so it prints as "0". Otherwise trailing zeros are stripped and
        // toPlainString avoids exponent form, so 12.50 prints "12.5" and 1e7 prints "10000000".
        var canonical = value.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : value.stripTrailingZeros();
        return canonical.toPlainString();
    }

    /**
     * Throws when the tiles of the given pages together exceed the pixel budget.
     */
    public static void checkPixelBudget(final PdfLayout layout, final List<Integer> pages, final long maxPixels) {
        if (maxPixels < 1) {
            throw new IllegalArgumentException("INVALID_BUDGET");
        }
        long total = 0;
        for (final var pageIndex : pages) {
            if (pageIndex < 0 || pageIndex >= layout.pages.size()) {
                throw new IllegalArgumentException("INVALID_PAGE_RANGE");
            }
            for (var placement : ((PageEntry) layout.pages.get(pageIndex)).placements) {
                for (var tile : splitIntoTiles(placement, 150)) {
                    var area = tile.target;
                    // A tile's pixel count is its target width and height, each divided by the
                    // sampling step and rounded up, multiplied in long.
                    final var px = (long) Math.ceil(area.width() / tile.sampleSize) * (long) Math.ceil(area.height() / tile.sampleSize);
                    // Comparing against the budget still left, rather than adding first, keeps
                    // total from overflowing. For example, with a budget of 1000, a total of 900
                    // and a tile of 200, this throws.
                    if (px > maxPixels - total) {
                        throw new IllegalArgumentException("PDF_PIXEL_BUDGET_EXCEEDED");
                    }
                    total += px;
                }
            }
        }
    }

    /** Mode 1 fits the whole image centred in the box; mode 2 crops the image centrally to fill the box. */
    public static PagePlacement computeFit(final SourceImage image, final BoundsRect box, final int mode) {
        if (mode == 1) {
            // Mode 1 uses the smaller scale ratio, so the whole image fits. A 200×100 image in a
            // 100×100 box gives s = 0.5 and a 100×50 placement starting 25 down from the box top.
            var s = Math.min(box.width() / image.rotatedWidth, box.height() / image.rotatedHeight);
            var w = image.rotatedWidth * s;
            var h = image.rotatedHeight * s;
            var left = box.left + (box.width() - w) / 2;
            var top = box.top + (box.height() - h) / 2;
            return new PagePlacement(image, image.getRotatedSize(), new BoundsRect(left, top, left + w, top + h));
        }
        // Any mode other than 1 or 2 throws INVALID_GRID.
        require(mode == 2, ErrorCode.INVALID_GRID);
        // Mode 2 uses the larger ratio; w and h are the box size in source pixels, centred on the
        // image. The same 200×100 image and box give fill = 1 and the crop 50..150 by 0..100.
        var fill = Math.max(box.width() / image.rotatedWidth, box.height() / image.rotatedHeight);
        var w = box.width() / fill;
        var h = box.height() / fill;
        var cropX = (image.rotatedWidth - w) / 2;
        var cropY = (image.rotatedHeight - h) / 2;
        return new PagePlacement(image, new BoundsRect(cropX, cropY, cropX + w, cropY + h), box);
    }

    public static void requireFinite(final double... values) {
        for (final double value : values) {
            require(!Double.isNaN(value) && !Double.isInfinite(value), ErrorCode.INVALID_NUMBER);
        }
    }

    public static int modeToGridFlag(final LayoutMode mode) {
        // GRID and CUSTOM give 1; SIDES and LONG give 0.
        return mode == LayoutMode.GRID || mode == LayoutMode.CUSTOM ? 1 : 0;
    }

    public static void checkImages(final List<SourceImage> images) {
        // The null-or-empty check throws before size() is reached, so a null list never gets as
        // far as the size check.
        require(images != null && !images.isEmpty(), ErrorCode.EMPTY_IMAGES);
        require(images.size() <= 100, ErrorCode.TOO_MANY_IMAGES);
        for (final var i : images) {
            require(i != null, ErrorCode.INVALID_IMAGE);
        }
    }

    public static LayoutMode parseMode(final int wire, final boolean longEdge) {
        // The long-edge flag wins even when wire holds an invalid value.
        if (longEdge) {
            return LayoutMode.LONG;
        }
        return switch (wire) {
            case 0 -> LayoutMode.SIDES;
            case 1 -> LayoutMode.GRID;
            case 2 -> LayoutMode.CUSTOM;
            default -> throw new IllegalArgumentException("INVALID_MODE");
        };
    }

    /**
     * Keeps the breaks before index, sets the break at index to target and fills the rest
     * with breaks every maxPages up to total.
     */
    public static List<Integer> insertBreaks(final List<Integer> breaks, final int index, final int target,
                                              final int total, final int maxPages) {
        // The incoming breaks must already be valid, and index may be neither the first nor the
        // last break.
        checkBreaks(total, maxPages, breaks);
        require(index > 0 && index < breaks.size() - 1, ErrorCode.INVALID_BREAKS);
        final var prev = breaks.get(index - 1);
        // The new break must come after the previous one by 1 to maxPages pages and not pass
        // total; widening to long keeps prev + maxPages from overflowing.
        require(target > prev && target <= Math.min(total, (long) prev + maxPages), ErrorCode.INVALID_BREAKS);
        var copy = new ArrayList<>(breaks.subList(0, index));
        copy.add(target);
        long next = target;
        // Breaks after the target are rebuilt every maxPages pages. For breaks [0,3,6,9,10], index
        // 1, target 2, total 10 and maxPages 3, the result is [0,2,5,8,10].
        while ((next += maxPages) < total) {
            copy.add((int) next);
        }
        // When the target equals total, total is already the last entry and is not added again.
        if (target < total) {
            copy.add(total);
        }
        // Rechecking the result applies the same rules again, including the cap of 40 pages.
        checkBreaks(total, maxPages, copy);
        return unmodifiableCopy(copy);
    }

    /**
     * Converts Unicode digits to ASCII and an allowed decimal separator to '.';
     * returns null for invalid input.
     */
    public static String normalizeNumber(final String value, final Locale locale, final boolean allowDecimal) {
        if (value == null) {
            return null;
        }
        var trimmed = value.trim();
        // Blank input, or input over 64 chars after trimming, gives null.
        if (trimmed.isEmpty() || trimmed.length() > 64) {
            return null;
        }
        var symbols = DecimalFormatSymbols.getInstance(locale);
        var canonical = new StringBuilder();
        var hasDigit = false;
        var hasDecimal = false;
        for (int i = 0; i < trimmed.length(); ) {
            // The loop steps by code points, so digits outside the Basic Multilingual Plane are
            // read whole.
            int codePoint = trimmed.codePointAt(i);
            i += Character.charCount(codePoint);
            if (Character.getType(codePoint) == Character.DECIMAL_DIGIT_NUMBER) {
                // Every Unicode decimal digit becomes its ASCII digit, for example an Arabic-Indic
                // three becomes '3'.
                canonical.append((char) ('0' + Character.digit(codePoint, 10)));
                hasDigit = true;
            } else if (!allowDecimal || hasDecimal || codePoint != '.' && codePoint != symbols.getDecimalSeparator()) {
                return null;
            } else {
                canonical.append('.');
                hasDecimal = true;
            }
        }
        // A lone separator has no digit and gives null.
        return hasDigit ? canonical.toString() : null;
    }

    public static void require(final boolean condition, final ErrorCode code) {
        if (!condition) {
            throw new LayoutException(code);
        }
    }

    public static Double parseNumber(final String value, final Locale locale) {
        var canonical = normalizeNumber(value, locale, true);
        if (canonical == null) {
            return null;
        }
        try {
            // The canonical form can start or end with the point; Double.parseDouble reads ".5" as
            // 0.5 and "5." as 5.0.
            var result = Double.parseDouble(canonical);
            return Double.isNaN(result) || Double.isInfinite(result) ? null : result;
        } catch (final NumberFormatException exception) {
            return null;
        }
    }

    public static int computeWidthPx(final SourceImage image, final PageSlot container) {
        // Takes the floor of printable height × rotatedWidth ÷ printable width. For example, 297 ×
        // 1000 ÷ 210 gives 1414. Results below 1 throw IMAGE_TOO_WIDE, and large ones are clamped
        // to Integer.MAX_VALUE.
        final var width = Math.floor(container.printable.height() * image.rotatedWidth / container.printable.width());
        require(width >= 1, ErrorCode.IMAGE_TOO_WIDE);
        return (int) Math.min(Integer.MAX_VALUE, width);
    }

    public static List<Integer> pageSelection(final int total, final ArrayList<PageRange2> ranges) {
        // total must be 1 to 40.
        if (total < 1 || total > 40) {
            throw new IllegalArgumentException("INVALID_PAGE_RANGE");
        }
        var pages = new ArrayList<Integer>();
        // Pages 0 to total − 1 are tested in order against inclusive ranges. The break stops at
        // the first match, so each page is added at most once. A null range throws only when the
        // scan reaches it, and empty ranges give an empty list.
        for (int i = 0; i < total; i++) {
            for (final var r : ranges) {
                if (r == null) {
                    throw new IllegalArgumentException("INVALID_PAGE_RANGE");
                }
                if (i >= r.start && i <= r.end) {
                    pages.add(i);
                    break;
                }
            }
        }
        return Collections.unmodifiableList(pages);
    }

    public static void checkBreaks(final int total, final int maxPages, final List<Integer> breaks) {
        // Valid breaks start at 0, end at total and have 2 to 41 entries, which allows at most 40
        // pages. For total 10 and maxPages 4, [0,4,8,10] passes.
        require(total > 0 && maxPages > 0 && breaks != null && breaks.size() >= 2, ErrorCode.INVALID_BREAKS);
        require(breaks.size() - 1 <= 40, ErrorCode.TOO_MANY_PAGES);
        require(breaks.get(0) != null && breaks.get(0) == 0 && breaks.get(breaks.size() - 1) != null
                && breaks.get(breaks.size() - 1) == total, ErrorCode.INVALID_BREAKS);
        for (int i = 1; i < breaks.size(); i++) {
            require(breaks.get(i) != null && breaks.get(i - 1) != null, ErrorCode.INVALID_BREAKS);
            // The long subtraction cannot overflow; each span must be 1 to maxPages.
            var span = (long) breaks.get(i) - breaks.get(i - 1);
            require(span >= 1 && span <= maxPages, ErrorCode.INVALID_BREAKS);
        }
    }

    /**
     * Splits the source-pixel area of a placement into tiles of 1024 sampled pixels per side.
     */
    public static List<PdfTile> splitIntoTiles(final PagePlacement pp, final int dpi) {
        // dpi must be 36 to 600.
        if (dpi < 36 || dpi > 600) {
            throw new IllegalArgumentException("INVALID_DPI");
        }
        var image = pp.image;
        var pixelBox = pp.source;
        var slot = pp.target;
        // This is source pixels per output pixel at the given dpi, using the larger of the two
        // axis ratios.
        var pixelsPerMillimeter = Math.max(pixelBox.width() / slot.width(), pixelBox.height() / slot.height()) * 25.4 / dpi;
        var mappedSlot = image.transform.invert().mapRect(slot);
        int sampling = 1;
        // The loop picks the largest power of two not above that ratio, and at least 1; a ratio of
        // 5.3 gives 4. The bound stops the doubling at 2^29, below int overflow.
        while (sampling <= 268_435_456 && sampling * 2.0 <= pixelsPerMillimeter) {
            sampling *= 2;
        }
        // Each tile spans 1024 sampled pixels per side, which is 1024 × sampling source pixels,
        // held in long.
        var maximumTileSide = 1024L * sampling;
        final var sxy = sampling;
        // The mapped slot is rounded outward and clamped to the image's pixel size.
        var left = Math.max(0, (int) Math.floor(mappedSlot.left));
        var top = Math.max(0, (int) Math.floor(mappedSlot.top));
        final var imageWidth = image.width;
        final var imageHeight = image.height;
        var right = Math.min(image.width, (int) Math.ceil(mappedSlot.right));
        var bottom = Math.min(image.height, (int) Math.ceil(mappedSlot.bottom));
        final var sampledTiles = new ArrayList<PdfTile>();
        // The grid starts at multiples of the sampling step, so it can begin before the slot:
        // sampling 4 and left 10 give a start of 8. Tile bounds are then clamped to the slot.
        var row = left / sxy * (long) sxy;
        for (var rowStart = top / sxy * (long) sxy; rowStart < bottom; rowStart += maximumTileSide) {
            var column = row;
            while (column < right) {
                var bounds = new BoundsRect(Math.max((long) left, column), Math.max((long) top, rowStart),
                        Math.min((long) right, column + maximumTileSide), Math.min((long) bottom, rowStart + maximumTileSide));
                // Extraction bounds add one sampling step on every side, clamped to the image.
                var extractBounds = new BoundsRect(Math.max(0, column - sxy), Math.max(0, rowStart - sxy),
                        Math.min(imageWidth, column + maximumTileSide + sxy),
                        Math.min(imageHeight, rowStart + maximumTileSide + sxy));
                sampledTiles.add(new PdfTile(bounds, extractBounds, sampling));
                // The count is checked after each add, so a 4097th tile throws.
                if (sampledTiles.size() > 4096) {
                    throw new IllegalArgumentException("TOO_MANY_TILES");
                }
                column += maximumTileSide;
            }
        }
        return Collections.unmodifiableList(sampledTiles);
    }
}
