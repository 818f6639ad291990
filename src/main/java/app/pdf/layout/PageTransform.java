/*
 * Immutable two-dimensional affine transform: a point maps to x' = scaleX·x + skewY·y + translateX
 * and y' = skewX·x + scaleY·y + translateY. The constructor rejects non-finite entries and a zero
 * determinant, so every instance is invertible in exact arithmetic. fromOrientation builds eight
 * flip and quarter-turn transforms for a logical image size. invert and concat return new
 * instances that pass the same constructor checks, and mapRect maps a rectangle to its bounds.
 */
package app.pdf.layout;

public final class PageTransform {
    public final double scaleX;
    public final double skewX;
    public final double skewY;
    public final double scaleY;
    public final double translateX;
    public final double translateY;

    public PageTransform(
            double scaleX,
            double skewX,
            double skewY,
            double scaleY,
            double translateX,
            double translateY) {
        PdfLayoutUtils.requireFinite(scaleX, skewX, skewY, scaleY, translateX, translateY);
        // A zero determinant would make invert divide by zero, so singular matrices, an all-zero
        // one included, fail here with NON_INVERTIBLE_TRANSFORM.
        PdfLayoutUtils.require(
                determinant(scaleX, skewX, skewY, scaleY) != 0,
                ErrorCode.NON_INVERTIBLE_TRANSFORM);
        this.scaleX = scaleX;
        this.skewX = skewX;
        this.skewY = skewY;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Each code maps the logicalWidth by logicalHeight area onto itself, mirrored or turned; codes
     * 5 to 8 swap the axes, so the output area is height by width. Case 6 with width 4 and height
     * 3 sends (0,0) to (3,0) and (4,3) to (0,4).
     */
    public static PageTransform fromOrientation(
            int orientation, int logicalWidth, int logicalHeight) {
        PdfLayoutUtils.require(logicalWidth > 0 && logicalHeight > 0, ErrorCode.INVALID_IMAGE);
        switch (orientation) {
            case 1:
                return new PageTransform(1, 0, 0, 1, 0, 0);
            case 2:
                return new PageTransform(-1, 0, 0, 1, logicalWidth, 0);
            case 3:
                return new PageTransform(-1, 0, 0, -1, logicalWidth, logicalHeight);
            case 4:
                return new PageTransform(1, 0, 0, -1, 0, logicalHeight);
            case 5:
                return new PageTransform(0, 1, 1, 0, 0, 0);
            case 6:
                return new PageTransform(0, 1, -1, 0, logicalHeight, 0);
            case 7:
                return new PageTransform(0, -1, -1, 0, logicalHeight, logicalWidth);
            case 8:
                return new PageTransform(0, -1, 1, 0, 0, logicalWidth);
            default:
                throw new LayoutException(ErrorCode.UNSUPPORTED_ORIENTATION);
        }
    }

    // Determinant of the linear part, computed on values scaled by their largest magnitude.
    public static double determinant(double scaleX, double skewX, double skewY, double scaleY) {
        double ax = Math.max(Math.abs(scaleX), Math.abs(skewX));
        double ay = Math.max(Math.abs(skewY), Math.abs(scaleY));
        // A zero pair makes the linear part singular, and returning 0 also avoids a 0/0 NaN. The
        // result equals the true determinant divided by ax·ay, so only its sign and zero-ness
        // match it. Diagonal entries of 1e200 give 1 here, where the raw product would overflow.
        if (ax == 0 || ay == 0) return 0;
        double sx = scaleX / ax;
        double kx = skewX / ax;
        double ky = skewY / ay;
        double sy = scaleY / ay;
        return sx * sy - kx * ky;
    }

    public PageTransform invert() {
        double ax = Math.max(Math.abs(scaleX), Math.abs(skewX));
        double ay = Math.max(Math.abs(skewY), Math.abs(scaleY));
        double determinant = determinant(scaleX, skewX, skewY, scaleY);
        // These divisions multiply the scaled determinant back by ax and ay, which gives the usual
        // inverse entries; a uniform scale of 2 with translateX 10 inverts to scale 0.5 and
        // translation -5.
        double inverseScaleX = scaleY / ay / determinant / ax;
        double inverseSkewX = -(skewX / ax) / determinant / ay;
        double inverseSkewY = -(skewY / ay) / determinant / ax;
        double inverseScaleY = scaleX / ax / determinant / ay;
        double values[] = new double[] {
            inverseScaleX,
            inverseSkewX,
            inverseSkewY,
            inverseScaleY,
            -(inverseScaleX * translateX + inverseSkewY * translateY),
            -(inverseSkewX * translateX + inverseScaleY * translateY)
        };
        // The divisions can still overflow to non-finite values even for a nonsingular matrix, so
        // each entry is checked and any failure counts as non-invertible.
        for (double value : values) {
            PdfLayoutUtils.require(
                    !Double.isNaN(value) && !Double.isInfinite(value),
                    ErrorCode.NON_INVERTIBLE_TRANSFORM);
        }
        return new PageTransform(
                values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    /**
     * Maps all four corners and returns their axis-aligned bounding box, so a flipped or turned
     * rectangle still comes back with left ≤ right and top ≤ bottom; orientation 6 at size 4 by 3
     * turns (0,0,4,3) into (0,0,3,4).
     */
    public BoundsRect mapRect(BoundsRect rect) {
        double[] x =
                new double[] {
                    mapX(rect.left, rect.top),
                    mapX(rect.right, rect.top),
                    mapX(rect.left, rect.bottom),
                    mapX(rect.right, rect.bottom)
                };
        double[] y =
                new double[] {
                    mapY(rect.left, rect.top),
                    mapY(rect.right, rect.top),
                    mapY(rect.left, rect.bottom),
                    mapY(rect.right, rect.bottom)
                };
        double left = x[0];
        double top = y[0];
        double right = left;
        double bottom = top;
        for (int index = 1; index < 4; index++) {
            left = Math.min(left, x[index]);
            right = Math.max(right, x[index]);
            top = Math.min(top, y[index]);
            bottom = Math.max(bottom, y[index]);
        }
        return new BoundsRect(left, top, right, bottom);
    }

    public double mapX(double x, double y) {
        return scaleX * x + skewY * y + translateX;
    }

    public double mapY(double x, double y) {
        return skewX * x + scaleY * y + translateY;
    }

    /**
     * The result applies this transform first and after second: result.mapX(x, y) equals
     * after.mapX(mapX(x, y), mapY(x, y)).
     */
    public PageTransform concat(PageTransform after) {
        return new PageTransform(
                after.scaleX * scaleX + after.skewY * skewX,
                after.skewX * scaleX + after.scaleY * skewX,
                after.scaleX * skewY + after.skewY * scaleY,
                after.skewX * skewY + after.scaleY * scaleY,
                after.mapX(translateX, translateY),
                after.mapY(translateX, translateY));
    }
}
