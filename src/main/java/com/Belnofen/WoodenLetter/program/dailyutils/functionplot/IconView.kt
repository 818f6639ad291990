/*
 * A custom View that draws one of a fixed set of outline icons, chosen by a string key, on a
 * 24-unit design grid. onDraw scales that grid by screen density and centers it in the view's
 * bounds. It sets the stroke color from tint, then branches on name to draw circles, arcs, ovals,
 * rounded rectangles, cubic paths and polylines. The companion helper turns flat coordinate lists
 * into open paths and draws them with the view's one shared paint. A name with no matching branch
 * leaves the view blank.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * name picks the icon branch in onDraw and must match one of its string keys exactly; tint is the
 * color copied into the paint at the start of every draw.
 */
class IconView(context: FvHomeActivity, val name: String, var tint: Int) :
    View(context) {

    /**
     * One paint serves every shape, including those drawn by drawPolyline through the view
     * reference. Because the style is STROKE, all icons are outlines. strokeWidth is in design
     * units, so after scaling it becomes 1.7 times density pixels, e.g. about 4.7px at density
     * 2.75.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.7f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = 24f // Canvas is 24x24
        // The icon's pixel size follows density, not the view size: at density 2.75 the 24-unit
        // grid becomes 66px.
        val sizePx = resources.displayMetrics.density * size
        // Centers the grid: a 100px-wide view with a 66px icon gives offsetX 17. A view smaller
        // than sizePx gives a negative offset, and the icon spills past the edges.
        val offsetX = (width - sizePx) / 2
        val offsetY = (height - sizePx) / 2
        // save pairs with restore after the when block, so the translate and scale apply only to
        // this icon's drawing.
        canvas.save()
        canvas.translate(offsetX, offsetY)
        // scale works out to the density itself, so design point (12, 12) lands at offset plus
        // 33px when density is 2.75.
        val scale = sizePx / size
        canvas.scale(scale, scale)
        // Assigned on each draw, so a new tint shows up the next time the view is drawn.
        paint.color = tint

        // There is no else branch, so an unknown name draws nothing, yet the save/restore pair
        // still runs.
        when (name) {
            "play" -> {
                canvas.drawCircle(12f, 12f, 9f, paint)
                // Repeating the first point (10, 7) at the end closes the triangle, because
                // drawPolyline never closes its path.
                drawPolyline(canvas, this, 10f, 7f, 17f, 12f, 10f, 17f, 10f, 7f)
            }

            "target" -> {
                // Two rings of radius 7 and 2, plus four ticks that run from the grid edge (1 or
                // 23) to 5 or 19, just outside the outer ring.
                canvas.drawCircle(12f, 12f, 7f, paint); canvas.drawCircle(12f, 12f, 2f, paint)
                drawPolyline(canvas, this, 12f, 1f, 12f, 5f); drawPolyline(
                    canvas,
                    this,
                    12f,
                    19f,
                    12f,
                    23f
                ); drawPolyline(canvas, this, 1f, 12f, 5f, 12f); drawPolyline(
                    canvas,
                    this,
                    19f,
                    12f,
                    23f,
                    12f
                )
            }

            "chart" -> {
                drawPolyline(canvas, this, 3f, 3f, 3f, 21f, 22f, 21f); drawPolyline(
                    canvas,
                    this,
                    6f,
                    16f,
                    10f,
                    9f,
                    14f,
                    12f,
                    20f,
                    5f
                )
            }

            "history" -> {
                // Android arc angles are in degrees, with 0 at three o'clock and positive angles
                // clockwise. The arc starts at -145 and sweeps 320, so it ends at 175 and leaves a
                // 40-degree gap on the upper left, where the corner polyline sits.
                canvas.drawArc(3f, 3f, 21f, 21f, -145f, 320f, false, paint); drawPolyline(
                    canvas,
                    this,
                    3f,
                    3f,
                    3f,
                    9f,
                    9f,
                    9f
                ); drawPolyline(canvas, this, 12f, 7f, 12f, 12f, 16f, 14f)
            }

            "add" -> {
                canvas.drawCircle(12f, 12f, 9f, paint); drawPolyline(
                    canvas,
                    this,
                    7f,
                    12f,
                    17f,
                    12f
                ); drawPolyline(canvas, this, 12f, 7f, 12f, 17f)
            }

            "search" -> {
                canvas.drawCircle(10f, 10f, 6f, paint); drawPolyline(
                    canvas,
                    this,
                    15f,
                    15f,
                    21f,
                    21f
                )
            }

            "more" -> {
                // A radius of 0.8 with a 1.7-wide stroke centered on the circle reaches past the
                // center, so each ring renders as a solid dot.
                canvas.drawCircle(12f, 5f, 0.8f, paint); canvas.drawCircle(
                    12f,
                    12f,
                    0.8f,
                    paint
                ); canvas.drawCircle(12f, 19f, 0.8f, paint)
            }

            "back" -> {
                drawPolyline(
                    canvas,
                    this,
                    18f,
                    12f,
                    5f,
                    12f,
                    11f,
                    6f
                ); drawPolyline(canvas, this, 5f, 12f, 11f, 18f)
            }

            "right" -> drawPolyline(canvas, this, 9f, 6f, 15f, 12f, 9f, 18f)
            "up" -> drawPolyline(canvas, this, 6f, 15f, 12f, 9f, 18f, 15f)
            "close" -> {
                drawPolyline(canvas, this, 6f, 6f, 18f, 18f); drawPolyline(
                    canvas,
                    this,
                    18f,
                    6f,
                    6f,
                    18f
                )
            }

            "check" -> {
                // The checkmark runs down from (7, 12) to (10, 15), then up to (17, 8), inside a
                // radius-9 circle.
                canvas.drawCircle(12f, 12f, 9f, paint); drawPolyline(
                    canvas,
                    this,
                    7f,
                    12f,
                    10f,
                    15f,
                    17f,
                    8f
                )
            }

            "palette" -> {
                // An oval, not a circle, because the bounds are 20 wide and 18 tall; the four
                // radius-1 rings are the paint spots.
                canvas.drawOval(2f, 3f, 22f, 21f, paint); canvas.drawCircle(
                    7f,
                    9f,
                    1f,
                    paint
                ); canvas.drawCircle(12f, 6f, 1f, paint); canvas.drawCircle(
                    17f,
                    9f,
                    1f,
                    paint
                ); canvas.drawCircle(17f, 15f, 1f, paint)
            }

            "full" -> {
                // Four separate L-shaped corner brackets, one per corner, each reaching 6 units
                // along both edges.
                drawPolyline(
                    canvas,
                    this,
                    3f,
                    9f,
                    3f,
                    3f,
                    9f,
                    3f
                ); drawPolyline(
                    canvas,
                    this,
                    15f,
                    3f,
                    21f,
                    3f,
                    21f,
                    9f
                ); drawPolyline(canvas, this, 21f, 15f, 21f, 21f, 15f, 21f); drawPolyline(
                    canvas,
                    this,
                    9f,
                    21f,
                    3f,
                    21f,
                    3f,
                    15f
                )
            }

            "cube" -> {
                // The first polyline returns to (12, 2) to close the hexagon outline; the next two
                // draw the inner edges that meet at (12, 12).
                drawPolyline(
                    canvas,
                    this,
                    12f,
                    2f,
                    22f,
                    7f,
                    22f,
                    17f,
                    12f,
                    22f,
                    2f,
                    17f,
                    2f,
                    7f,
                    12f,
                    2f
                ); drawPolyline(
                    canvas,
                    this,
                    2f,
                    7f,
                    12f,
                    12f,
                    22f,
                    7f
                ); drawPolyline(canvas, this, 12f, 12f, 12f, 22f)
            }

            "moon" -> {
                // Three cubic curves end back at (15, 3), but close() is never called, so the
                // shape stays open and the meeting point is drawn with round caps rather than a
                // join.
                val p = Path().apply {
                    moveTo(15f, 3f); cubicTo(4f, 1f, 0f, 15f, 9f, 20f); cubicTo(
                    15f,
                    24f,
                    23f,
                    17f,
                    21f,
                    11f
                ); cubicTo(14f, 16f, 10f, 9f, 15f, 3f)
                }; canvas.drawPath(p, paint)
            }

            "copy" -> {
                // The front sheet is a rounded rectangle; the back sheet is only the L-shaped
                // polyline along its top and left.
                canvas.drawRoundRect(
                    7f,
                    6f,
                    21f,
                    22f,
                    2f,
                    2f,
                    paint
                ); drawPolyline(canvas, this, 17f, 3f, 3f, 3f, 3f, 17f)
            }

            "info" -> {
                // The radius-0.4 ring is filled in by the stroke width and reads as the dot of the
                // "i".
                canvas.drawCircle(12f, 12f, 9f, paint); canvas.drawCircle(
                    12f,
                    7f,
                    0.4f,
                    paint
                ); drawPolyline(canvas, this, 12f, 11f, 12f, 17f)
            }

            "reset" -> {
                // The arc starts at -70 and sweeps 315 degrees clockwise to end at 245, and the
                // arrowhead polyline is drawn near the top of that gap.
                canvas.drawArc(4f, 5f, 20f, 21f, -70f, 315f, false, paint); drawPolyline(
                    canvas,
                    this,
                    11f,
                    2f,
                    8f,
                    6f,
                    12f,
                    9f
                )
            }

            "export" -> {
                // The arrow shaft and left head share one polyline. The tray is one open path
                // whose gap between x 5 and 19 along the top leaves room for the shaft.
                drawPolyline(
                    canvas,
                    this,
                    12f,
                    16f,
                    12f,
                    2f,
                    7f,
                    7f
                ); drawPolyline(canvas, this, 12f, 2f, 17f, 7f); drawPolyline(
                    canvas,
                    this,
                    5f,
                    11f,
                    3f,
                    11f,
                    3f,
                    21f,
                    21f,
                    21f,
                    21f,
                    11f,
                    19f,
                    11f
                )
            }

            "tools" -> {
                // A single closed outline that returns to its start (14, 3), plus a small ring
                // near the lower-left end.
                drawPolyline(
                    canvas,
                    this,
                    14f,
                    3f,
                    11f,
                    7f,
                    14f,
                    10f,
                    19f,
                    7f,
                    19f,
                    12f,
                    15f,
                    15f,
                    11f,
                    14f,
                    5f,
                    21f,
                    2f,
                    18f,
                    9f,
                    11f,
                    8f,
                    7f,
                    10f,
                    3f,
                    14f,
                    3f
                ); canvas.drawCircle(5f, 18f, 0.7f, paint)
            }

            "examples" -> {
                canvas.drawRoundRect(
                    4f,
                    2f,
                    20f,
                    22f,
                    2f,
                    2f,
                    paint
                ); drawPolyline(canvas, this, 8f, 7f, 16f, 7f); drawPolyline(
                    canvas,
                    this,
                    8f,
                    11f,
                    16f,
                    11f
                ); drawPolyline(canvas, this, 8f, 15f, 16f, 15f)
            }
        }
        canvas.restore()
    }

    companion object {
        /**
         * points holds x,y pairs: the first pair starts the path and each later pair adds a
         * straight segment. It needs an even count of at least 2; an odd count makes points[i + 1]
         * fall outside the array. The view is passed in because the companion has no instance
         * paint of its own.
         */
        private fun drawPolyline(canvas: Canvas, view: IconView, vararg points: Float) {
            val path = Path()
            path.moveTo(points[0], points[1])
            // Stepping by 2 visits each later pair: six values give i = 2 and 4, which makes two
            // segments.
            for (i in 2 until points.size step 2) {
                path.lineTo(points[i], points[i + 1])
            }
            canvas.drawPath(path, view.paint)
        }
    }
}
