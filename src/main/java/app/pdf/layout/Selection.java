/*
 * Describes which images a pick fills for a layout mode: either a replacement name, or an offset
 * from -1 to 1 where 0 and 1 are allowed only for SIDES.
 */
package app.pdf.layout;

import java.util.List;

public final class Selection {
    public final LayoutMode side;
    public final int offset;
    public final String replacement;

    public Selection(LayoutMode side, String replacement, int offset) {
        if (side == null || offset < -1 || offset > 1 || offset >= 0 && side != LayoutMode.SIDES) {
            throw new IllegalArgumentException("INVALID_SELECTION");
        }
        this.side = side;
        this.replacement = replacement;
        this.offset = offset;
    }

    /**
     * Number of images to request: 1 when replacing an existing image by name or when offset is 0
     * or 1; otherwise the free capacity, which is 1 for LONG, 2 for SIDES and 100 for other modes.
     * For example, SIDES with one image and offset -1 gives 1.
     */
    public int requiredCount(List<SourceImage> existing) {
        int capacity = side == LayoutMode.LONG ? 1 : side == LayoutMode.SIDES ? 2 : 100;
        if (existing.size() > capacity) {
            throw new IllegalArgumentException("INVALID_COLLECTION");
        }
        if (replacement != null) {
            int index = -1;
            for (int i = 0; i < existing.size(); ++i) {
                if (existing.get(i).name.equals(replacement)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                throw new IllegalArgumentException("MISSING_REPLACEMENT");
            }
            return 1;
        }
        return offset < 0 ? capacity - existing.size() : 1;
    }
}
