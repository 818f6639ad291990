/*
 * Holds the full layout and colour set of a lucky-draw wheel and paints it onto a canvas. The
 * constructor copies the label list and colour arrays and splits 360 degrees into equal slices
 * from startOffset. draw computes a square content area from the size and padding, then fills the
 * disc either with a cached sweep-gradient shader plus divider lines or with alternating solid
 * wedges, and writes each non-null label along its slice's middle angle. equals and hashCode cover
 * every constructor input, so two configs built from the same values compare equal.
 */
package app.ui.wheel;

import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

public final class WheelConfig {
    public final int width;
    public final int height;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final float textSize;
    public final float strokeWidth;
    public final float ringRatio;
    public final float startOffset;
    public final String title;
    public final String[] labels;
    public final int[] fillColors;
    public final int[] strokeColors;
    public final int[] textColors;
    /**
     * Start and sweep angles are derived in the constructor; with four labels and an offset of -90
     * the starts are -90, 0, 90 and 180, each with a sweep of 90.
     */
    public final float[] startAngles;
    public final float[] sweepAngles;
    public final boolean withGradient;
    /**
     * Built on the first gradient draw and reused afterwards; the geometry fields are final, so
     * the centre and radius it was made with stay correct for this instance.
     */
    public ComposeShader cachedShader;

    public WheelConfig(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, float textSize, float strokeWidth, float ringRatio, float startOffset, String title, List<String> labels, int[] fillColors, int[] strokeColors, int[] textColors, boolean withGradient) {
        super();
        // The gradient is only allowed with at least two labels, matching draw's refusal to paint
        // fewer than two slices.
        this.withGradient = withGradient && labels.size() >= 2;
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.textSize = textSize;
        this.strokeWidth = strokeWidth;
        this.ringRatio = ringRatio;
        this.startOffset = startOffset;
        this.title = title;
        this.labels = labels.toArray(new String[0]);
        this.fillColors = fillColors.clone();
        this.strokeColors = strokeColors.clone();
        this.textColors = textColors.clone();
        this.startAngles = new float[this.labels.length];
        this.sweepAngles = new float[this.labels.length];
        float sweep;
        // With fewer than two labels every sweep is 0, so the angle arrays carry no slices.
        if (this.labels.length < 2) {
            sweep = 0.0F;
        } else {
            sweep = 360.0F / this.labels.length;
        }

        float angle = startOffset;

        for (int i = 0; i < this.labels.length; ++i) {
            this.startAngles[i] = angle;
            this.sweepAngles[i] = sweep;
            angle += sweep;
        }

    }

    /**
     * Paints the wheel and counts each label it writes in drawnLabels, which is atomic so another
     * thread can read progress. With cancellable set, an interrupt on the drawing thread throws
     * CancellationException between slices.
     */
    public final void draw(Canvas canvas, AtomicLong drawnLabels, boolean cancellable) {
        String[] labels = this.labels;
        int count = labels.length;
        if (count < 2) {
            return;
        }
        // The wheel is a square whose side is the smaller content dimension; for a 500 by 600 view
        // with padding 10 all round this gives 480.
        float size = (float) Math.min(this.width - this.paddingLeft - this.paddingRight, this.height - this.paddingTop - this.paddingBottom);
        if (size <= 0.0F) {
            return;
        }
        // With size 480 and padding 10, half is 240 and the centre is (250, 250).
        int half = (int) size / 2;
        float centerX = (float) (this.paddingLeft + half);
        float centerY = (float) (half + this.paddingTop);
        // More than 20 slices switch to the dense layout: larger pie, labels pushed to the rim and
        // rotated to read along the radius.
        boolean dense = count > 20;
        RectF pieBounds = this.getPieBounds();
        // For a size of 480 the inset is 25.6, the same margin getPieBounds gives with its
        // 0.8933333 scale, so in the non-dense layout the ring arc runs exactly along the pie's
        // edge.
        float inset = size / 2.0F * 0.10666667F;
        float left = (float) this.paddingLeft;
        float top = (float) this.paddingTop;
        RectF ringBounds = new RectF(left + inset, top + inset, left + size - inset, top + size - inset);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(this.textSize);
        float ascent = textPaint.ascent();
        // Half the sum of ascent and descent, negated, moves the baseline so text centres on its
        // anchor point vertically.
        float baselineShift = -(textPaint.descent() + ascent) / 2.0F;
        float[] startAngles = this.startAngles;
        boolean gradient = this.withGradient;
        if (gradient) {
            float radius = pieBounds.width() / 2.0F;
            if (this.cachedShader == null) {
                int[] colors = new int[]{-25190, -6003, -6359387, -7671822, -7221259, -5785349, -2774794, -615735, -25190};
                // Rotating the sweep by -90 degrees starts its colour sequence at the top of the
                // wheel, not at the right.
                Shader shader = new SweepGradient(centerX, centerY, colors, null);
                Matrix matrix = new Matrix();
                matrix.setRotate(-90.0F, centerX, centerY);
                shader.setLocalMatrix(matrix);
                // The radial highlight is composed over the sweep so the centre appears brighter
                // and fades toward the rim.
                RadialGradient highlight = new RadialGradient(centerX, centerY, radius, new int[]{0x60FFFFFF, 0x38FFFFFF, 0x00FFFFFF}, new float[]{0.0F, 0.3F, 1.0F}, Shader.TileMode.CLAMP);
                this.cachedShader = new ComposeShader(shader, highlight, PorterDuff.Mode.SRC_OVER);
            }

            fillPaint.setShader(this.cachedShader);
            canvas.drawOval(pieBounds, fillPaint);
            strokePaint.setColor(0x8CFFFFFF);
            strokePaint.setStrokeWidth(this.strokeWidth * 0.55F);

            // Divider lines from the center to the start of each slice
            for (float angle : startAngles) {
                // Each divider ends on the pie's edge, using the pie's half-width and half-height
                // as the x and y radii.
                double radians = Math.toRadians(angle);
                canvas.drawLine(centerX, centerY, pieBounds.width() / 2.0F * (float) Math.cos(radians) + centerX, pieBounds.height() / 2.0F * (float) Math.sin(radians) + centerY, strokePaint);
            }
        }

        for (int i = 0; i < count; ++i) {
            float start = startAngles[i];
            float sweep = this.sweepAngles[i];
            // The check runs before any save on the canvas, so throwing never leaves a save
            // without its restore.
            if (cancellable && Thread.currentThread().isInterrupted()) {
                throw new CancellationException();
            }

            int[] fillColors = this.fillColors;
            // Alternate the colors so that neighbouring slices, including the last and first, differ
            int colorIndex;
            // Colour lookups use index 2, so the colour arrays need at least three entries; with
            // two slices, slice 1 takes index 1 if entries 0 and 2 match, so the two slices still
            // differ.
            if (count == 2 && i == 1 && fillColors[0] == fillColors[2]) {
                colorIndex = 1;
            } else if (count == 2) {
                if (i == 0) {
                    colorIndex = 0;
                } else {
                    colorIndex = 2;
                }
            } else {
                // The cycle 0, 1, 2, 1 keeps neighbours apart; for five slices it gives 0, 1, 2, 1
                // and then 0 for the last, which is changed below.
                int phase = i % 4;
                if (phase == 0) {
                    colorIndex = 0;
                } else if (phase == 2) {
                    colorIndex = 2;
                } else {
                    colorIndex = 1;
                }

                // The last slice wraps around to slice 0, so a last index of 0 becomes 2; five
                // slices end up as 0, 1, 2, 1, 2.
                if (i == count - 1 && colorIndex == 0) {
                    colorIndex = 2;
                }
            }

            // The ring arc is stroked first and the filled wedge drawn over it, so the wedge
            // covers the inner half of the stroke where their bounds coincide.
            if (!gradient) {
                fillPaint.setColor(fillColors[colorIndex]);
                strokePaint.setColor(this.strokeColors[colorIndex]);
                canvas.drawArc(ringBounds, start, sweep, false, strokePaint);
                canvas.drawArc(pieBounds, start, sweep, true, fillPaint);
            }

            // Null labels are skipped and not counted in drawnLabels.
            if (labels[i] != null) {
                int textColor;
                if (gradient) {
                    textColor = -13024950;
                } else {
                    textColor = this.textColors[colorIndex];
                }

                textPaint.setColor(textColor);
                float middle = sweep / 2.0F + start;
                // Wraps the middle angle into 0 to 360, so -45 becomes 315, which gives the
                // half-plane test below a consistent range.
                float normalized = (middle % 360.0F + 360.0F) % 360.0F;
                double distance;
                // Dense labels sit at 0.478 of the size, just inside the rim; others sit at a
                // quarter of the size, halfway out along the radius.
                if (dense) {
                    distance = 0.478F * size;
                } else {
                    distance = size / 4.0F;
                }

                // Labels whose middle falls on the left half, between 90 and 270 degrees, are
                // turned a further 180 degrees in the dense layout so they do not read upside
                // down.
                boolean flipped = dense && normalized > 90.0F && normalized < 270.0F;

                float x = (float) (Math.cos(Math.toRadians((double) middle)) * distance + centerX);
                float y = (float) (Math.sin(Math.toRadians((double) middle)) * distance + centerY);
                canvas.save();
                canvas.rotate(middle + (flipped ? 180 : 0), x, y);
                Paint.Align align;
                // Right alignment makes unflipped dense labels end at the rim and run inward;
                // flipped ones use left alignment, which after the half turn also runs inward from
                // the rim.
                if (dense && !flipped) {
                    align = Paint.Align.RIGHT;
                } else {
                    align = Paint.Align.LEFT;
                }

                textPaint.setTextAlign(align);
                String label = labels[i];
                if (dense) {
                    y += baselineShift;
                }

                canvas.drawText(label, x, y, textPaint);
                canvas.restore();
                drawnLabels.incrementAndGet();
            }
        }

    }

    /**
     * Returns the square the disc is drawn in, using the same square as draw scaled about its
     * centre: 0.98 for more than 20 labels and 0.8933333 otherwise. A size of 480 with padding 10
     * gives 35.6 to 464.4 on each axis, or 14.8 to 485.2 when dense.
     */
    public final RectF getPieBounds() {
        float size = (float) Math.min(this.width - this.paddingLeft - this.paddingRight, this.height - this.paddingTop - this.paddingBottom);
        float scale;

        if (this.labels.length > 20) {
            scale = 0.98F;
        } else {
            scale = 0.8933333F;
        }
        RectF rectF = new RectF((float) this.paddingLeft + (1.0F - scale) * size / 2.0F, (float) this.paddingTop + (1.0F - scale) * size / 2.0F, (float) this.paddingLeft + (scale + 1.0F) * size / 2.0F, (float) this.paddingTop + (scale + 1.0F) * size / 2.0F);
        return rectF;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WheelConfig)) {
            return false;
        } else {
            WheelConfig other = (WheelConfig) o;
            // startAngles, sweepAngles and the cached shader are left out, since the first two
            // follow from the labels and startOffset and the shader is a cache.
            return this.width == other.width && this.height == other.height && this.paddingLeft == other.paddingLeft && this.paddingRight == other.paddingRight && this.paddingTop == other.paddingTop && this.paddingBottom == other.paddingBottom && this.textSize == other.textSize && this.strokeWidth == other.strokeWidth && this.withGradient == other.withGradient && this.ringRatio == other.ringRatio && this.startOffset == other.startOffset && Objects.equals(this.title, other.title) && Arrays.equals(this.labels, other.labels) && Arrays.equals(this.fillColors, other.fillColors) && Arrays.equals(this.strokeColors, other.strokeColors) && Arrays.equals(this.textColors, other.textColors);
        }
    }

    @Override
    public final int hashCode() {
        Integer boxedWidth = this.width;
        Integer boxedHeight = this.height;
        Integer boxedPaddingLeft = this.paddingLeft;
        Integer boxedPaddingTop = this.paddingTop;
        Integer boxedPaddingRight = this.paddingRight;
        Integer boxedPaddingBottom = this.paddingBottom;
        Float boxedTextSize = this.textSize;
        Float boxedStrokeWidth = this.strokeWidth;
        Float boxedRingRatio = this.ringRatio;
        Float boxedStartOffset = this.startOffset;
        Boolean boxedWithGradient = this.withGradient;
        // The scalar fields and title go through Objects.hash, then each array's content hash is
        // mixed in with a factor of 31, matching the fields equals compares.
        int result = (Objects.hash(boxedWidth, boxedHeight, boxedPaddingLeft, boxedPaddingTop, boxedPaddingRight, boxedPaddingBottom, boxedTextSize, boxedStrokeWidth, boxedRingRatio, boxedStartOffset, this.title, boxedWithGradient) * 31 + Arrays.hashCode(this.labels)) * 31;
        result = (Arrays.hashCode(this.fillColors) + result) * 31;
        result = (Arrays.hashCode(this.strokeColors) + result) * 31;
        return Arrays.hashCode(this.textColors) + result;
    }
}
