/*
 * A card with a RuleView ruler, whose current value is the picker's value. Plus and minus buttons
 * step it by 1, and a tappable, underlined value label opens a numeric input dialog. The title, an
 * optional icon, the unit text on the right and the default value come from XML attributes. The
 * label is refreshed from the ruler's value-change listener. Entries typed into the dialog are
 * parsed as Float and clamped to the range 1 to 300, while button steps are not clamped here.
 */
package cn.lanrofen.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.media.R

import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.Styleable
import com.google.android.material.card.MaterialCardView
import com.zjun.widget.RuleView

import ui.ViewUtils as ViewAnimHelper

class CardNumberPicker
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) :
    MaterialCardView(context, attrs) {
    // Assigned in initView from the inflated layout; the value getter dereferences it with !!, so
    // it throws if the view was not found.
    private var ruleView: RuleView? = null

    init {
        initView(attrs)
    }

    val value: Float
        get() = ruleView!!.currentValue

    @SuppressLint("InflateParams")
    private fun initView(attrs: AttributeSet) {
        val inflate = LayoutInflater.from(context).inflate(2131492985, null, false)
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CardNumberPicker)
        addView(inflate, FrameLayout.LayoutParams(-1, -1))
        ruleView = inflate.findViewById(2131297343)
        val valueTextView = inflate.findViewById<TextView>(2131297652)
        val rightTextView = inflate.findViewById<TextView>(2131297639)
        val titleTextView = inflate.findViewById<TextView>(R.id.title)
        val addButton = inflate.findViewById<View>(androidx.appcompat.R.id.add)
        val lessButton = inflate.findViewById<View>(2131297005)
        // Attribute indices as read here: 0 is the title, 1 the icon, 3 the right-hand text and 4
        // the default value.
        val rightText = typedArray.getString(3)
        if (!rightText.isNullOrEmpty()) {
            rightTextView.text = rightText
        }
        // Registered before the default value is set, so a change reported by the ruler for that
        // value can reach the label.
        ruleView?.setOnValueChangedListener { value ->
            updateValueText(valueTextView, value)
        }
        // Falls back to 0 when the attribute is absent.
        val defaultValue = typedArray.getFloat(4, 0F)
        ruleView?.setCurrentValue(defaultValue)
        val title = typedArray.getString(0)
        if (!title.isNullOrEmpty()) {
            titleTextView.text = title
        }
        // The icon is set and shown only when the attribute is present; otherwise the icon view
        // keeps its layout visibility.
        if (typedArray.hasValue(1)) {
            inflate.findViewById<ImageView>(R.id.icon).apply {
                setImageDrawable(typedArray.getDrawable(1))
                ViewAnimHelper.show(this)
            }
        }
        typedArray.recycle()
        addButton.setOnClickListener { increment(this) }
        lessButton.setOnClickListener {
            decrement(this)
        }
        radius = context.resources.getDimension(2131166006)
        // The dialog is prefilled with defaultValue, not the current value: with a default of 10
        // and the ruler moved to 15, it shows 10.0.
        valueTextView.setOnClickListener { view ->
            showInputDialog(defaultValue, this, view)
        }
        // Sets the paint's flag word to the underline flag alone, so the label is drawn
        // underlined.
        valueTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun updateValueText(valueTextView: TextView, value: Float) {
        valueTextView.text = value.toString()
    }

    // Adds 1 to the ruler's current value; unlike applyInput, it applies no 1 to 300 bound here.
    private fun increment(layout: CardNumberPicker) {
        layout.ruleView?.let { ruleView ->
            val currentValue = ruleView.currentValue
            ruleView.setCurrentValue(currentValue + 1)
        }
    }

    private fun decrement(layout: CardNumberPicker) {
        layout.ruleView?.let { ruleView ->
            val currentValue = ruleView.currentValue
            ruleView.setCurrentValue(currentValue - 1)
        }
    }

    // Casts the view's context to Activity, which throws if the context is not one. The input type
    // allows decimals but has no sign flag.
    private fun showInputDialog(defaultValue: Float, layout: CardNumberPicker, view: View) {
        InputDialog(view.context as Activity).apply {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            applyTitle(view.context.getString(2131952072))
            setInput(defaultValue.toString())
            showInput(2131951734) { inputText ->
                applyInput(layout, inputText)
            }
        }.show()
    }

    // Input that does not parse is ignored. For example, "450" becomes 300, "0.5" becomes 1 and
    // "abc" leaves the ruler unchanged.
    private fun applyInput(layout: CardNumberPicker, inputText: String) {
        runCatching { inputText.toFloat() }.onSuccess { newValue ->
            layout.ruleView?.let { ruleView ->
                val clampedValue = when {
                    newValue > 300F -> 300F
                    newValue < 1F -> 1F
                    else -> newValue
                }
                ruleView.setCurrentValue(clampedValue)
            }
        }
    }
}
