/*
 * Maps the action code given at construction to one click behaviour: DEFAULT_INT closes the
 * activity, 1 opens the color dialog to add a color, and any other code starts setWallpaper in the
 * activity's lifecycle scope.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(
    private val activity: GradientActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // GradientActivity uses code 2 for the wallpaper link, which falls into the else branch.
        when (action) {
            /*return*/
            GradientActivity.DEFAULT_INT -> activity.finish()
            /*add a new color*/
            1 -> activity.colorPicker.showColorDialog(-1, null)
            /*set wallpaper*/
            else -> activity.lifecycleScope.launch(Dispatchers.Main) { setWallpaper(activity) }
        }
    }

}
