/*
 * Immutable paper width, height and margin; the presets in PdfLayoutUtils give these in
 * millimetres.
 */
package app.pdf.layout;

public final class PaperSize {
    public final double width;
    public final double height;
    public final double margin;

    public PaperSize(final double width, final double height, final double margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
    }
}
