/*
 * Keeps on-screen controls readable while the color screen's background fades to a new color. When
 * the fade starts, it picks black content for a light target color and white otherwise. It applies
 * that color to the four input fields, the title, the hex field's prefix, the back button tint and
 * the status bar icons.
 */
package app.tools

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Color
import accessibility.AccessibilityUtils
import app.widget.TextInputUtils
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * colorMode is the color the fade ends on, as passed by animateBackground, so contrast is judged
 * against where the background is heading.
 */
class ColorChangeListener(
    private val fragment: ColorConvertFragment,
    private val colorMode: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        val shouldUseBlack = WoodUtils.isLightColor(colorMode)
        val contentColor = if (shouldUseBlack) {
            Color.BLACK
        } else {
            Color.WHITE
        }
        val editTextFields = arrayOf(
            fragment.binding.hsvEditText,
            fragment.binding.cmykEditText,
            fragment.binding.rgbEditText,
            fragment.binding.hexEditText
        )
        editTextFields.forEach {
            it.setTextColor(contentColor)
        }

        fragment.binding.titleView.setTextColor(contentColor)
        val inputLayout = TextInputUtils.getTextInputLayout(fragment.binding.hexEditText)
        inputLayout.setPrefixTextColor(ColorStateList.valueOf(contentColor))
        fragment.binding.backButton.setColorFilter(contentColor)
        // Status bar icons turn dark only when the content is black; a null controller leaves them
        // unchanged.
        val insetsController = AccessibilityUtils.getInsetsController(fragment.requireActivity().window.decorView)
        if (insetsController != null) {
            insetsController.isAppearanceLightStatusBars = shouldUseBlack
        }
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
