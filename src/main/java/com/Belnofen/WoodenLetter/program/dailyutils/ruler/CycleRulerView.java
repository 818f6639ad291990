/*
 * Draws a semicircular protractor and lets the user point at an angle by touch. Down and move
 * events go to updatePointer, which clamps the touch to the arc's baseline, scales it onto the arc
 * radius, converts it to whole degrees and invalidates the view. onDraw then paints the white
 * half-disc, a tick for every degree with numbers every ten, the pointer line and a round gauge
 * showing the angle. onDraw also sets width, height, radius and baseOffset, which updatePointer
 * reads, so a touch before the first draw sees zeroes.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.Belnofen.WoodenLetter.R;

public class CycleRulerView extends View {

    /**
     * Half the view width, set in onDraw; the tick arc and the pointer length both use it.
     */
    public float radius;
    /**
     * Vertical gap above and below the half-disc, set in onDraw; the arc centre sits at height -
     * baseOffset.
     */
    public float baseOffset;
    public final float longTickLength;
    public final float tickTextSize;
    public final float outerCircleRadius;
    public final float innerCircleRadius;
    public final float strokeWidth;
    public final float angleTextSize;
    public final float smallTextSize;
    public final int lightColor;
    public final int darkColor;

    /**
     * Pointer end relative to the arc centre, already scaled to radius; null until the first
     * touch, so no pointer is drawn.
     */
    public Coordinate indicatorPoint;

    public int width;
    public int height;
    /**
     * Last measured angle in whole degrees, shown in the gauge; 0 until a touch.
     */
    public int angle;

    /**
     * Sizes are given in dp and converted to pixels with the default display's metrics.
     */
    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        longTickLength = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        tickTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        outerCircleRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        innerCircleRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        float scaleTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        angleTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        smallTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        int mainTextColor = context.getColor(R.color.dk_gray);
        int scaleTextColor = context.getColor(R.color.white);
        lightColor = context.getColor(R.color.light_black);
        darkColor = context.getColor(R.color.dk_gray);
    }

    /**
     * Converts degrees to a point on a circle of the given radius around the origin, e.g. 0
     * degrees with radius 100 gives (100, 0); callers negate both coordinates to land in the upper
     * half on screen.
     */
    public static Coordinate polarToPoint(double angle, float radius) {
        double radian = angle / 180 * Math.PI;
        float x = (float) (radius * Math.cos(radian));
        float y = (float) (radius * Math.sin(radian));
        return new Coordinate(x, y, 0);
    }

    public final void updatePointer(Coordinate p) {

        // This centre must match the translate in onDraw: horizontal middle, height - baseOffset
        // down.
        float centerX = (float) width / 2;
        float centerY = (float) height - baseOffset;
        // A touch below the baseline is moved up onto it, so the pointer never points below the
        // baseline.
        if (p.y > centerY)
            p.y = centerY;
        float x = p.x - centerX;
        float y = p.y - centerY;
        // Dividing the offset by scale gives a vector of length radius in the touch direction; a
        // touch 50 px left and 50 px up with radius 200 has length about 70.7, scale about 0.354,
        // and the pointer ends near (-141, -141).
        double scale = Math.sqrt(x * x + y * y) / radius;
        indicatorPoint = new Coordinate((float) (x / scale), (float) (y / scale), 0);

        // angle
        double k = Math.atan(y / x);
        // atan yields -90 to 90 degrees; left of centre the rounded value is used as is, right of
        // centre (x >= 0) 180 is added, so (-50, -50) reads 45, (50, -50) reads 135, and straight
        // up, where y/x is -Infinity, reads 90.
        k = Math.round(k / Math.PI * 180);
        if (x >= 0) {
            k += 180;
        }
        angle = (int) k;

        // invalidate schedules onDraw so the new pointer and angle appear.
        invalidate();

    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Sizes are read again on every draw; the geometry fields below come from them and
        // updatePointer reuses them.
        width = getWidth();
        height = getHeight();

        radius = (float) width / 2;

        // background
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The half-disc is width/2 tall, so the spare height is split equally above and below;
        // width 800 and height 1000 give radius 400, baseOffset 300 and the arc centre at y 700.
        baseOffset = ((float) height - ((float) width / 2)) / 2;
        RectF arcBackground = new RectF(0, baseOffset, width, (float) width + baseOffset);
        // Sweeping 180 degrees from 180 fills the upper half of the oval, closed to its centre
        // since useCenter is true.
        canvas.drawArc(arcBackground, 180, 180, true, backgroundPaint);

        // top and bottom mask
        Paint vertMaskPaint = new Paint();
        vertMaskPaint.setAntiAlias(true);
        vertMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        vertMaskPaint.setStyle(Paint.Style.FILL);
        vertMaskPaint.setColor(0x5fffffff);
        RectF vertMask = new RectF(0, 0, width, height);
        canvas.drawRect(vertMask, vertMaskPaint);

        // ticks & scales

        canvas.save();
        // Moves the origin to the arc centre so the tick geometry below can use polar points;
        // everything up to restore is relative to it.
        canvas.translate(width / 2, height - baseOffset);

        Paint linePaint = new Paint(); //  ticks
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(1);
        Paint textPaint = new Paint(); // scales
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(tickTextSize);
        textPaint.setColor(Color.WHITE);
        // One tick per whole degree from 1 to 179; 0 and 180 lie on the baseline and get none.
        for (int i = 1; i < 180; i++) {

            Coordinate tickEndPoint = polarToPoint(i, radius);
            float endX = tickEndPoint.x;
            float endY = tickEndPoint.y;
            // Plain ticks reach half of longTickLength in from the arc.
            float longTickEndRadius = radius - longTickLength / 2;
            // Multiples of 10 get a full-length tick and a number; other multiples of 5 get a
            // three-quarter tick.
            if (i % 5 == 0) {
                if ((i & 1) == 0) { // scale
                    longTickEndRadius = radius - longTickLength;
                    String text = String.valueOf(i);
                    // Numbers sit inside the ticks, a further 1.25 text sizes toward the centre.
                    float textRadius = radius - longTickLength - tickTextSize * 5 / 4;
                    // The label runs along the tangent at angle i, which makes |90 - i| degrees
                    // with the horizontal; its width is split into horizontal and vertical extents
                    // so the label is centred on textPos, e.g. at 90 the extents are (length, 0),
                    // a level label.
                    double alpha = Math.abs(90 - i);
                    double length = textPaint.measureText(text); // text length
                    double textAngleRad = alpha / 180 * Math.PI;
                    float yOffset = Math.abs((float) (length * Math.sin(textAngleRad)));
                    float xOffset = Math.abs((float) (length * Math.cos(textAngleRad)));
                    Coordinate textPos = polarToPoint(i, textRadius);
                    float head;
                    float headY;
                    float tail;
                    float tailY;
                    // the text baseline is tilted the other way past 90 degrees
                    if (i < 90) {
                        // Below 90 the path climbs from lower left to upper right, otherwise it
                        // falls from upper left to lower right, so the text reads left to right on
                        // both sides.
                        head = -textPos.x - xOffset / 2;
                        headY = -textPos.y + yOffset / 2;
                        tail = -textPos.x + xOffset / 2;
                        tailY = -textPos.y - yOffset / 2;
                    } else {
                        head = -textPos.x - xOffset / 2;
                        headY = -textPos.y - yOffset / 2;
                        tail = -textPos.x + xOffset / 2;
                        tailY = -textPos.y + yOffset / 2;
                    }
                    Path path = new Path();
                    path.moveTo(head, headY);
                    path.lineTo(tail, tailY);
                    // The two-point path gives the label both its position and its slope.
                    canvas.drawTextOnPath(text, path, 0, 0, textPaint);
                } else { // small tick
                    longTickEndRadius = radius - longTickLength * 3 / 4;
                }
            }
            // The inner tick end uses the shortened radius; the line runs from there out to the
            // arc, both ends negated into the upper half.
            tickEndPoint = polarToPoint(i, longTickEndRadius);
            canvas.drawLine(-tickEndPoint.x, -tickEndPoint.y,
                    -endX, -endY, linePaint); // reverse coordinate
        }

        Paint hollowPaint = new Paint();
        hollowPaint.setAntiAlias(true);
        hollowPaint.setColor(Color.TRANSPARENT);
        hollowPaint.setStrokeWidth(1);
        hollowPaint.setStyle(Paint.Style.FILL);

        RectF rectF = new RectF();
        rectF.left = -((float) width / 2);
        rectF.top = baseOffset * 2 - height;
        rectF.right = (float) width / 2;
        rectF.bottom = height - baseOffset * 2;

        canvas.drawArc(rectF, 180, 180, true, hollowPaint);

        // vertical arrow
        canvas.drawLine(0, 0, 0, -longTickLength, linePaint);

        // pointer
        if (indicatorPoint != null) {
            // indicatorPoint is already relative to the arc centre, matching this translated
            // canvas.
            canvas.drawLine(0, 0, indicatorPoint.x, indicatorPoint.y, linePaint);
        }

        // Restored before the gauge so it is drawn in plain view coordinates.
        canvas.restore();

        // angle gauge

        String angleStr = String.valueOf(angle);
        String scaleStr = String.valueOf(angle % 10);

        Paint angleTextPaint = new Paint();
        angleTextPaint.setAntiAlias(true);
        angleTextPaint.setColor(Color.BLACK);
        angleTextPaint.setTextSize(angleTextSize);
        float angleStrLen = angleTextPaint.measureText(angleStr);
        Rect rect = new Rect();
        angleTextPaint.getTextBounds(angleStr, 0, angleStr.length(), rect);

        Paint scaleTextPaint = new Paint();
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setColor(lightColor);
        scaleTextPaint.setTextSize(smallTextSize);
        float scaleStrLen = scaleTextPaint.measureText(scaleStr);
        Rect scaleRect = new Rect();
        scaleTextPaint.getTextBounds(scaleStr, 0, scaleStr.length(), scaleRect);

        // color halo
        Paint haloPaint = new Paint();
        haloPaint.setColor(darkColor);
        haloPaint.setAntiAlias(true);
        haloPaint.setStyle(Paint.Style.FILL);

        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(lightColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);

        // The gauge is centred horizontally at 3/5 of the height using integer division, e.g. y
        // 600 for height 1000, inside the half-disc above the arc centre at 700.
        canvas.drawCircle(width / 2, height * 3 / 5, outerCircleRadius, haloPaint);
        canvas.drawCircle(width / 2, height * 3 / 5, innerCircleRadius, haloPaint);

        // Strokes come after both fills so the rings are painted over them: the outer ring in the
        // light colour, the inner in the dark one.
        canvas.drawCircle(width / 2, height * 3 / 5, outerCircleRadius, circlePaint);

        circlePaint.setColor(darkColor);
        canvas.drawCircle(width / 2, height * 3 / 5, innerCircleRadius, circlePaint);

        circlePaint.setColor(lightColor);

        // The text is centred by moving left half its measured width and putting the baseline half
        // the glyph bounds height below the gauge centre.
        canvas.drawText(angleStr, width / 2 - angleStrLen / 2, height * 3 / 5 + rect.height() / 2, angleTextPaint);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Down and move both reposition the pointer; up and cancel leave it at the last angle.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                updatePointer(new Coordinate(event.getX(), event.getY(), 0));
                break;
            }

            case MotionEvent.ACTION_UP: {
                event.getX();
                event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                updatePointer(new Coordinate(event.getX(), event.getY(), 0));
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                event.getX();
                event.getY();
                break;
            }
        }
        // Returning true for every event keeps this view as the gesture's target, so MOVE events
        // keep arriving after DOWN.
        return true;
    }

}
