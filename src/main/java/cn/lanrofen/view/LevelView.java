/*
 * Draws a level indicator: a fixed outer ring, an inner ring and a ball at a supplied position,
 * all around a centre computed in onMeasure. When the ball sits within one pixel of the centre on
 * both axes, the inner ring and ball switch to the level colour and the device vibrates briefly on
 * that draw. isOutsideCircle tests any point against a circle of a given radius about the same
 * centre.
 */
package cn.lanrofen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.Belnofen.WoodenLetter.ThemeStyleables;

public class LevelView extends View {

    public final Paint outerRingPaint;
    public final Paint dotPaint;
    public final Paint ringPaint;
    /**
     * Colours default to 0, fully transparent, when the attribute is absent. Dimensions below
     * default to 0, and ringRadius falls back to its initial 0f.
     */
    public final int outerRingColor;
    public final int offColor;
    public final int ringColor;
    public final int levelColor;
    public final float dotRadius;
    public final float ringStrokeWidth;
    public final float outerRingWidth;
    public final float outerRingRadius;
    public final Vibrator vibrator;
    public float ringRadius = 0f;
    public final PointF centerPoint = new PointF();
    /**
     * While null, no ball is drawn and the centred state is never reached.
     */
    public PointF ballPosition;
    /**
     * Only read through the getters in this class.
     */
    public double pitchAngle = -90;
    public double rollAngle = -90;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        @SuppressLint("Recycle")
        var attributes = getContext().obtainStyledAttributes(attrs, ThemeStyleables.LEVEL_VIEW, 0, 0);
        outerRingColor = attributes.getColor(2, 0);
        offColor = attributes.getColor(0, 0);
        ringColor = attributes.getColor(7, 0);
        levelColor = attributes.getColor(5, 0);

        ringRadius = attributes.getDimension(8, ringRadius);
        dotRadius = attributes.getDimension(1, 0f);
        ringStrokeWidth = attributes.getDimension(6, 0f);
        outerRingWidth = attributes.getDimension(4, 0f);
        outerRingRadius = attributes.getDimension(3, 0f);
        attributes.recycle();

        dotPaint = new Paint();
        dotPaint.setColor(offColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setAntiAlias(true);

        outerRingPaint = new Paint();
        outerRingPaint.setColor(outerRingColor);
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setStrokeWidth(outerRingWidth);
        outerRingPaint.setAntiAlias(true);

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Compares squared distances, so no square root is needed, and a point exactly on the circle
     * is not outside. With centre (50,50), point (53,54) and radius 5, the result is 9 + 16 - 25 =
     * 0, so false.
     */
    public final boolean isOutsideCircle(float radius, PointF canvasPoint) {
        float deltaX = canvasPoint.x - centerPoint.x;
        // The y difference is reversed, which has no effect once squared.
        float deltaY = centerPoint.y - canvasPoint.y;
        return (deltaX * deltaX + deltaY * deltaY - radius * radius) > 0;
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The ball counts as centred only when both axis offsets are under one pixel.
        boolean cornered = ballPosition != null
                && Math.abs(ballPosition.x - centerPoint.x) < 1f
                && Math.abs(ballPosition.y - centerPoint.y) < 1f;

        int cornerColor = cornered ? levelColor : offColor;
        int ringColor = cornered ? levelColor : this.ringColor;

        if (cornered) {
            // Fires on every draw while centred, so each redraw in that state gives another 10 ms
            // pulse.
            vibrator.vibrate(10);
        }

        // Paint colours are reset on every draw, so leaving the centre restores the normal
        // colours.
        dotPaint.setColor(cornerColor);
        ringPaint.setColor(ringColor);

        // The drawing order puts the ball above both rings.
        canvas.drawCircle(centerPoint.x, centerPoint.y, outerRingRadius, outerRingPaint);
        canvas.drawCircle(centerPoint.x, centerPoint.y, ringRadius, ringPaint);

        if (ballPosition != null) {
            canvas.drawCircle(ballPosition.x, ballPosition.y, dotRadius, dotPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        var widthMeasure = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        var heightMeasure = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED);

        int width = Math.min(widthMeasure, heightMeasure);
        // x and y are both set to half of the smaller value, using integer division.
        centerPoint.set(width / 2, width / 2);
    }
}
