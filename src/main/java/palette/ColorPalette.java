package palette;

import java.util.List;
import java.util.Map;

/** The colours of an image: all swatches, the dominant one, and one picked per target. */
public final class ColorPalette {
    public final List<ColorSwatch> swatches;
    public final Map<PaletteTarget, ColorSwatch> selectedSwatches;
    public final ColorSwatch dominantSwatch;

    public ColorPalette(List<ColorSwatch> swatches, Map<PaletteTarget, ColorSwatch> selectedSwatches,
            ColorSwatch dominantSwatch) {
        this.swatches = swatches;
        this.selectedSwatches = selectedSwatches;
        this.dominantSwatch = dominantSwatch;
    }
}
