package palette;

/** One colour of a palette and how many pixels have it. */
public final class ColorSwatch {
    public final int rgb;
    public final int population;

    public ColorSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }
}
