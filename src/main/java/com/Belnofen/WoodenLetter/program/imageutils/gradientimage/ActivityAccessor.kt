package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import com.Belnofen.WoodenLetter.BaseActivity

/** The activity a screen works in. */
object ActivityAccessor {
    @JvmStatic
    fun getActivity(screen: BaseActivity): BaseActivity = screen.activity
}
