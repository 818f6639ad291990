/*
 * Builds a ruler screen in code: a RulerView fills a FrameLayout, and an accent-coloured button in
 * the bottom-end corner opens MeasureActivity. The ruler is reset to its defaults through a posted
 * call. Its lineX and kedu values are saved under those same keys and restored when the activity
 * is recreated.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton
import app.util.toColorStateList
import app.unit.RulerView
import util.ColorUtils
import app.util4.WindowUtils

class StraightRulerActivity : BaseActivity() {
	private lateinit var ruler: RulerView
	private fun openMeasure(v: View) {
		openActivity(MeasureActivity::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initStatusBar()
		val frameLayout = FrameLayout(activity)
		setContentView(
			frameLayout, FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
			)
		)
		ruler = RulerView(this)
		frameLayout.addView(ruler)
		
		val materialButton = MaterialButton(activity).apply {
			setIconResource(R.drawable.calibration_outline)
			// The icon, the text and the 0.2-alpha background are all derived from the one accent
			// colour.
			iconTint = ColorUtils.getAccentColor(activity).toColorStateList()
			setText(R.string.a04)
			val layoutParams = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
			).apply {
				gravity = Gravity.END or Gravity.BOTTOM
				// The 24dp margins are converted to pixels for the current display density.
				rightMargin = WindowUtils.dpToPx(activity, 24f)
				bottomMargin = WindowUtils.dpToPx(activity, 24f)
			}
			setBackgroundColor(
				ColorUtils.adjustAlpha(
					ColorUtils.getAccentColor(activity), 0.2f
				)
			)
			setTextColor(ColorUtils.getAccentColor(activity))
			frameLayout.addView(this, layoutParams)
		}
		
		materialButton.setOnClickListener { v -> this.openMeasure(v) }
		// Posted to the view's queue, so resetToDefault runs after onCreate returns, not while the
		// view is still being added.
		ruler.post { this.drawRuler() }
	}

	private fun drawRuler() {
		ruler.resetToDefault()
	}

	/**
	 * Passes the millimetre value unchanged to the ruler's unitMM.
	 */
	fun applyUnitMm(mm: Float) {
		ruler.unitMM = mm
	}

	public override fun onSaveInstanceState(outState: Bundle) {
		outState.putFloat("lineX", ruler.lineX)
		outState.putInt("kedu", ruler.kedu)
		super.onSaveInstanceState(outState)
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		// getFloat and getInt return 0 for a key that is absent from the bundle.
		ruler.lineX = savedInstanceState.getFloat("lineX")
		ruler.kedu = savedInstanceState.getInt("kedu")
	}
}
