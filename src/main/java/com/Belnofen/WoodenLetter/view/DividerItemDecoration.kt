package com.Belnofen.WoodenLetter.view

import android.content.Context
import androidx.annotation.DrawableRes

/** The list divider of the older screens: a [decoration.ListDividerDecoration]. */
open class DividerItemDecoration(context: Context, orientation: Int, @DrawableRes dividerRes: Int, inset: Int) :
    decoration.ListDividerDecoration(context, orientation, dividerRes, inset)
