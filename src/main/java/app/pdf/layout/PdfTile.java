/*
 * Holder of a target rectangle, a crop rectangle and an int sample size, stored without checks.
 */
package app.pdf.layout;

public final class PdfTile {
    public final BoundsRect target;
    public final BoundsRect crop;
    public final int sampleSize;

    public PdfTile(BoundsRect target, BoundsRect crop, int sampleSize) {
        this.target = target;
        this.crop = crop;
        this.sampleSize = sampleSize;
    }
}
