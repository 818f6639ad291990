/*
 * Stores a color as an HSV triple with separate alpha and lightness numbers, and keeps colorValue,
 * the packed int from Color.HSVToColor, in step whenever setHsv runs.
 */
package app.color;

import android.graphics.Color;

public final class HsvColor {
    public final float[] hsv = new float[3];
    public float alpha;
    public float lightness;
    public int colorValue;
    /**
     * Built lazily by withValue and overwritten on every call, so copy its contents before calling
     * withValue again.
     */
    public float[] hsvOutput;

    public HsvColor(float alpha, float lightness, float[] hsvValues) {
        setHsv(alpha, lightness, hsvValues);
    }

    // Returns a reused array holding this color's hue and saturation with the given value.
    public final float[] withValue(float value) {
        float[] output = this.hsvOutput;
        float[] source = this.hsv;
        if (output == null) {
            this.hsvOutput = source.clone();
        }
        float[] result = this.hsvOutput;
        result[0] = source[0];
        result[1] = source[1];
        result[2] = value;
        return result;
    }

    public final void setHsv(float alpha, float lightness, float[] hsvValues) {
        this.alpha = alpha;
        this.lightness = lightness;
        float[] target = this.hsv;
        target[0] = hsvValues[0];
        target[1] = hsvValues[1];
        target[2] = hsvValues[2];
        // HSVToColor returns an opaque color; the alpha field is kept apart and never folded into
        // colorValue.
        this.colorValue = Color.HSVToColor(target);
    }
}
