package palette;

/** The colour role that a palette picks a swatch for. */
public enum PaletteTarget {
    PRIMARY
}
