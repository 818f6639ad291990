package palette;

/** Receives a generated palette. */
public interface PaletteListener {
    void onPaletteGenerated(ColorPalette palette);
}
