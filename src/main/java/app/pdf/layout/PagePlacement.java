/*
 * Pairs a region of an image with the page rectangle it is drawn into, and builds the transform
 * that maps one onto the other.
 */
package app.pdf.layout;

import static app.pdf.layout.PdfLayoutUtils.require;

public final class PagePlacement {
    public final SourceImage image;
    public final BoundsRect source;
    public final BoundsRect target;

    public PagePlacement(SourceImage image, BoundsRect source, BoundsRect target) {
        // source must lie inside the image's rotated bounds.
        require(image != null && image.getRotatedSize().contains(source), ErrorCode.INVALID_IMAGE);
        this.image = image;
        this.source = source;
        this.target = target;
    }

    /**
     * Scales each axis separately and shifts so the source corner lands on the target corner:
     * source top 1000, scale 0.18 and target top 15 give a y translation of 15 − 180 = −165. The
     * result is combined with image.transform by concat.
     */
    public final PageTransform computeTransform() {
        double scaleX = target.width() / source.width();
        double scaleY = target.height() / source.height();
        return image.transform.concat(new PageTransform(
                scaleX,
                0,
                0,
                scaleY,
                target.left - source.left * scaleX,
                target.top - source.top * scaleY
        ));
    }
}
