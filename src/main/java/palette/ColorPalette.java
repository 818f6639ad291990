package palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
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

    /** The palette of the bitmap; PRIMARY is its vibrant colour. */
    public static ColorPalette from(Bitmap bitmap) {
        Palette palette = Palette.from(bitmap).generate();
        List<ColorSwatch> swatches = new ArrayList<>();
        for (Palette.Swatch s : palette.getSwatches()) swatches.add(of(s));
        Map<PaletteTarget, ColorSwatch> selected = new EnumMap<>(PaletteTarget.class);
        Palette.Swatch vibrant = palette.getSwatchForTarget(Target.VIBRANT);
        if (vibrant != null) selected.put(PaletteTarget.PRIMARY, of(vibrant));
        Palette.Swatch dominant = palette.getDominantSwatch();
        return new ColorPalette(Collections.unmodifiableList(swatches), selected, dominant == null ? null : of(dominant));
    }

    private static ColorSwatch of(Palette.Swatch s) {
        return new ColorSwatch(s.getRgb(), s.getPopulation());
    }
}
