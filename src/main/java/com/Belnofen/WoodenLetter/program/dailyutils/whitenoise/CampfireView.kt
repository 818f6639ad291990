package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Random

/** Embers ([Particle]s) rising from the bottom of the white-noise screen while [animating] is set. */
class CampfireView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The screen sets this when the animated background is shown and clears it when paused. */
    var animating = false

    private val embers = ArrayList<Particle>()
    private val random = Random()
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = EMBER_COLOR }

    private fun spawn(ember: Particle) {
        ember.x = width * (0.3f + random.nextFloat() * 0.4f)
        ember.y = height.toFloat()
        ember.vx = (random.nextFloat() - 0.5f) * density
        ember.vy = -(1 + random.nextFloat() * 2) * density
        ember.radius = (1 + random.nextFloat() * 2) * density
        ember.maxLife = 60f + random.nextInt(60)
        ember.life = ember.maxLife
        ember.alpha = 255
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        if (embers.isEmpty()) repeat(EMBER_COUNT) { embers.add(Particle().also { spawn(it); it.life = random.nextFloat() * it.maxLife }) }
        for (ember in embers) {
            // An ember fades out over its life and starts again at the fire once it is gone.
            ember.alpha = (255 * (ember.life / ember.maxLife)).toInt().coerceIn(0, 255)
            paint.alpha = ember.alpha
            canvas.drawCircle(ember.x, ember.y, ember.radius, paint)
            if (animating) {
                ember.x += ember.vx
                ember.y += ember.vy
                ember.life -= 1f
                if (ember.life <= 0f) spawn(ember)
            }
        }
        if (animating) postInvalidateOnAnimation()
    }

    private companion object {
        const val EMBER_COUNT = 40
        const val EMBER_COLOR = 0xFFFF8A3D.toInt()
    }
}
