package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.CompositionWidgetRequest

/** Hears a sound's new volume (0 to 1) when the user drags its seek bar. */
typealias VolumeListener = (CompositionWidgetRequest, Float) -> Unit
