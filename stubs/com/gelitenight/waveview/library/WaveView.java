// Stand-in for the waveview library's WaveView (com.gelitenight.waveview, not served here): water
// up to waterLevelRatio of the view, drawn as two sine waves (a behind wave and a front wave) inside
// a circle or square. Amplitude, wave length and shift are ratios of the view's size, so that
// ObjectAnimators can animate them by property name.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public enum ShapeType {
        CIRCLE, SQUARE
    }

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path clip = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private boolean showWave;
    private float amplitudeRatio = 0.05f;
    private float waveLengthRatio = 1f;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio = 0f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(0x2800A0FF);
        frontPaint.setColor(0x3C00A0FF);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public boolean isShowWave() {
        return showWave;
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showWave || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        clip.reset();
        if (shapeType == ShapeType.CIRCLE) {
            clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            clip.addRect(0, 0, width, height, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        drawWave(canvas, behindPaint, waveShiftRatio + 0.25f);
        drawWave(canvas, frontPaint, waveShiftRatio);
        canvas.restore();
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        float amplitude = amplitudeRatio * height;
        float waveLength = Math.max(1f, waveLengthRatio * width);
        float level = height * (1f - waterLevelRatio);
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 2) {
            double phase = 2 * Math.PI * (x / waveLength + shift);
            path.lineTo(x, level + amplitude * (float) Math.sin(phase));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
