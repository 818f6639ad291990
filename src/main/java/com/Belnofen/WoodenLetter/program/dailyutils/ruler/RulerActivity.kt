/*
 * Builds the ruler screen in code: a full-size RulerView with a bottom bar holding a hint and a
 * button that opens MeasureActivity for calibration. The measured distance is saved in millimeters
 * and turned back into a pixel position on recreation. Each resume reloads pixels per millimeter,
 * so a new calibration applies on return.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.error.CommonUtils
import app.util.CompatUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton

class RulerActivity : BaseActivity() {
    private var rulerView: RulerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullscreen()

        val root = FrameLayout(this)
        val ruler = RulerView(this).also { rulerView = it }
        // -1 is MATCH_PARENT, so the ruler fills the screen under the bar.
        root.addView(ruler, FrameLayout.LayoutParams(-1, -1))

        val bottomBar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        // Zero width with weight 1 lets the hint take whatever space the button leaves.
        bottomBar.addView(
            TextView(this).apply {
                setText(R.string.ruler_calibration_hint)
                textSize = 9f
                setTextColor(getColor(R.color.dk_gray))
                setPadding(0, 0, WoodUtils.dpToPx(this@RulerActivity, 16f), 0)
            },
            LinearLayout.LayoutParams(0, -2, 1f)
        )
        bottomBar.addView(
            MaterialButton(this, null).apply {
                setIconResource(R.drawable.ic_settings_gray_24dp)
                iconTint = CompatUtils.toColorStateList(WoodUtils.getAccentColor(this@RulerActivity))
                setText(R.string.calibration)
                setBackgroundColor(
                    WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(this@RulerActivity))
                )
                setTextColor(WoodUtils.getAccentColor(this@RulerActivity))
                setOnClickListener { startActivity(Intent(this@RulerActivity, MeasureActivity::class.java)) }
            }
        )
        root.addView(
            bottomBar,
            FrameLayout.LayoutParams(-1, -2).apply {
                val margin = WoodUtils.dpToPx(this@RulerActivity, 24f)
                setMargins(margin, 0, margin, margin)
                gravity = Gravity.BOTTOM
            }
        )
        setContentView(root)

        // A negative or non-finite saved value is ignored. The distance is first set as an
        // override; if the view already has a span, it becomes a pixel position, e.g. 25 mm × 10
        // px/mm = 250, clamped to the span by CommonUtils.clampToLimit, and the override is
        // cleared. With no span yet, the override stays.
        if (savedInstanceState?.containsKey(KEY_DISTANCE_MM) == true) {
            val state = ruler.state
            val distanceMillimeters = savedInstanceState.getDouble(KEY_DISTANCE_MM)
            if (CommonUtils.isFinite(distanceMillimeters) && distanceMillimeters >= 0) {
                state.measuredOverride = distanceMillimeters
                val length = state.span
                if (length > 0) {
                    val distance = distanceMillimeters * state.unitMM
                    state.position = CommonUtils.clampToLimit(distance, length)
                    state.measuredOverride = null
                }
            }
            ruler.updateDescription()
            ruler.invalidate()
        }
    }

    override fun onResume() {
        super.onResume()
        val ruler = rulerView ?: return
        // Reloaded on each resume, which covers the return from MeasureActivity after a
        // calibration.
        ruler.state.unitMM = RulerUnits.getPixelsPerMm(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Millimeters are saved rather than pixels, so the restore in onCreate converts them with
        // the scale current at that time.
        rulerView?.let { outState.putDouble(KEY_DISTANCE_MM, it.measuredMillimeters) }
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_DISTANCE_MM = "ruler_distance_mm"
    }
}
