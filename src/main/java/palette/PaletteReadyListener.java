package palette;

/** Receives a palette, or null when none could be made. */
public interface PaletteReadyListener {
    void onPaletteReady(ColorPalette palette);
}
