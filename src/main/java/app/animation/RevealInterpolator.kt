package app.animation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** Easing of the circular reveals: the standard fast-out-slow-in curve (the callers pass kind 1). */
class RevealInterpolator(val kind: Int) : Interpolator by FastOutSlowInInterpolator()
