/*
 * An abstract dialog container view group that prepares a stroke paint for drawing dividers, with
 * the divider height and the paint's stroke width both read from the md_divider_height dimension.
 * Setting drawDivider stores the flag and invalidates the view, so the next draw pass sees the new
 * value.
 */
package app.ui.dialog2

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import app.widget.BaseDialog
import com.Belnofen.WoodenLetter.R

abstract class DialogContainerView(context: Context, attrs: AttributeSet) :
    ViewGroup(context, attrs) {

    // The value is never stored; reading it always fails as an uninitialized property.
    var dialog: BaseDialog
        get() = throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        set(value) {}

    val dividerHeight: Int
    private val dividerPaint: Paint = Paint()

    var drawDivider: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Rounded to whole pixels, while the stroke width below uses the unrounded value of the
        // same dimension.
        dividerHeight = context.resources.getDimensionPixelSize(R.dimen.md_divider_height)

        // A ViewGroup skips its own drawing by default, so without this call any divider a
        // subclass draws in onDraw would never appear.
        setWillNotDraw(false)
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.strokeWidth = context.resources.getDimension(R.dimen.md_divider_height)
        dividerPaint.isAntiAlias = true

    }

    @ColorInt
    private fun getDividerColor(): Int {
        throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
    }

    fun obtainDividerPaint(): Paint {
        dividerPaint.color = getDividerColor()
        return dividerPaint
    }
}
