/*
 * Wraps a BaseActivity and, when built, registers an ArgonActivityResultListener with code 2 for
 * this binder.
 */
package com.Belnofen.WoodenLetter.routers

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonActivityResultListener

class ActivityBinder(val activity: BaseActivity) {

	init {
		activity.addListener(0, ArgonActivityResultListener(2, this))
	}
}
