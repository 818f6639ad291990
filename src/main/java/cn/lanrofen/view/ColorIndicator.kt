/*
 * Builds in code a horizontal row with a circular colour swatch followed by its name. The fill
 * colour, border colour and name come from XML attributes. The swatch's ColorDrawable is also
 * where the colour is kept, so getColor reads it back from the drawable and setColor replaces the
 * drawable and then tells the listener.
 */
package cn.lanrofen.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.Belnofen.WoodenLetter.Styleable

import utils.DimenUtils

class ColorIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private lateinit var imageView: CircleImageView

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 获取属性
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.ColorIndicator)
        // Attribute indices as read here: 1 is the fill colour (default white), 0 the border
        // colour (default black) and 2 the name.
        val colorValue = typedArray.getColor(1, Color.WHITE)
        val borderColor = typedArray.getColor(0, Color.BLACK)
        val colorName = typedArray.getString(2)
        typedArray.recycle()
        imageView = CircleImageView(context).apply {
            setImageDrawable(ColorDrawable(colorValue))
            this.borderColor = borderColor
            this.borderWidth = 2
            setBorderOverlay(true)
        }
        val textView = TextView(context).apply {
            text = colorName
            setTextColor(ContextCompat.getColor(context, 2131099686))
        }

        // 设置图片的布局参数
        val banBannerParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // The swatch is a fixed 28dp square; the WRAP_CONTENT values given to the constructor
            // are overwritten.
            width = DimenUtils.dpToPx(28)
            height = DimenUtils.dpToPx(28)
        }

        addView(imageView, banBannerParams)
        addView(textView)

        // 设置文本的边距
        val textParams = textView.layoutParams as LayoutParams
        textParams.leftMargin = DimenUtils.dpToPx(16)
        textView.layoutParams = textParams
    }

    fun getColor(): Int {
        val drawable = imageView.drawable
        // Relies on the swatch drawable being a ColorDrawable, which both initView and setColor
        // install.
        return (drawable as ColorDrawable).color
    }

    fun setColor(color: Int) {
        imageView.setImageDrawable(ColorDrawable(color))
        // The listener is told after the swatch is updated; the colour set from attributes during
        // construction is not reported.
        listener?.onColorChanged(color)
    }


    var listener: OnColorChangeListener? = null

    interface OnColorChangeListener {
        fun onColorChanged(color: Int)
    }
}
