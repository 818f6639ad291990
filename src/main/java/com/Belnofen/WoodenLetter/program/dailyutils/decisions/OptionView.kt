package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.DensityUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * One option row of the wheel editor: the option name, its weight (tapping it asks for a new one)
 * and a button that removes the row from its parent.
 */
class OptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val inputLayout: TextInputLayout
    val editText: TextInputEditText
    val weightView: TextView
    val endIcon: ImageView
    private var weightClickListener: ((View) -> Unit)? = null

    /** The option name as typed. */
    var text: String
        get() = editText.text?.toString().orEmpty()
        set(value) {
            editText.setText(value)
        }

    /** The relative weight, 1 for a new option as in Decisions.OptionsDTO. */
    var weight: Int = 1
        set(value) {
            field = value
            weightView.text = value.toString()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DensityUtil.dp2px(context, 8)
        setPadding(0, padding / 2, 0, padding / 2)

        inputLayout = TextInputLayout(context).apply {
            hint = context.getString(R.string.title_options)
        }
        editText = TextInputEditText(inputLayout.context).apply {
            setSingleLine()
        }
        inputLayout.addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(inputLayout, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val touchSize = DensityUtil.dp2px(context, 48)
        weightView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            minWidth = touchSize
            minHeight = touchSize
            text = weight.toString()
            setOnClickListener(OptionClickListener(this@OptionView, 0))
        }
        addView(weightView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        endIcon = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_close_gray_24dp)
            scaleType = ImageView.ScaleType.CENTER
            contentDescription = context.getString(R.string.delete)
            setOnClickListener(OptionClickListener(this@OptionView, 1))
        }
        addView(endIcon, LayoutParams(touchSize, touchSize))
    }

    /** [listener] gets the weight view when it is tapped. */
    fun setOnWeightViewClickListener(listener: ((View) -> Unit)?) {
        weightClickListener = listener
    }

    companion object {
        @JvmStatic
        fun onWeightLayoutClick(optionView: OptionView, clicked: View) {
            optionView.weightClickListener?.invoke(clicked)
        }

        /** Removes the row, animating the rows that move up. */
        @JvmStatic
        fun onEndIconClick(optionView: OptionView, clicked: View) {
            val parent = optionView.parent as? ViewGroup ?: return
            (parent.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
            parent.removeView(optionView)
        }
    }
}
