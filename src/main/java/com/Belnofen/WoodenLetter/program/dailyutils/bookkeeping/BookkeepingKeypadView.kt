/*
 * A vertical LinearLayout that inflates a digit keypad and sends key presses to the AmountInput
 * held in calculator. notifyAmountChanged passes the parsed cent value and the display text to
 * onAmountChangedListener. bindKeyListeners wires the digit, dot and delete keys.
 * switchToEntryKeypad swaps in another layout and restyles its keys, so it must call
 * bindKeyListeners again. A host may replace calculator with its own AmountInput, then call
 * notifyAmountChanged to show it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import amount.AmountInput
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.o0000O0_2
import colors.compositeColors
import colors.tintOverBase
import com.Belnofen.WoodenLetter.ClickDispatcher as KeyPressDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiLongClickListener

/**
 * 自定义数字键盘视图。
 * 包含 0-9、小数点与删除键，金额以分（cent）表示，
 * 并对外提供 [onAmountChangedListener] 与 [onDoneListener] 供宿主界面响应。
 */
class BookkeepingKeypadView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    var onAmountChangedListener: ((Long?, String) -> Unit)? = null
    var onDoneListener: (() -> Unit)? = null
    /**
     * A default instance, so the view works on its own. Replacing it does not notify the listener
     * by itself.
     */
    var calculator = AmountInput()
    /**
     * The getter builds a new map on every access. The keys are view ids and the values are the
     * strings given to each key's click dispatcher.
     */
    private val numberKeys: Map<Int, String>
        get() = mapOf(
            R.id.key_1 to "1", R.id.key_2 to "2", R.id.key_3 to "3",
            R.id.key_4 to "4", R.id.key_5 to "5", R.id.key_6 to "6",
            R.id.key_7 to "7", R.id.key_8 to "8", R.id.key_9 to "9",
            R.id.key_dot to ".", R.id.key_0 to "0"
        )

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_bookkeeping_keypad, this, true)

        bindKeyListeners()
    }

    fun notifyAmountChanged() {
        onAmountChangedListener?.invoke(
            AmountInput.parseCent(calculator.display),
            calculator.display.ifEmpty { "0.00" }
        )
    }

    fun bindKeyListeners() {
        numberKeys.forEach { (keyId, keyVal) ->
            findViewById<View>(keyId).setOnClickListener(KeyPressDispatcher(this, 22, keyVal))
        }
        val deleteKey = findViewById<View>(R.id.key_delete)
        deleteKey.contentDescription = deleteKey.context.getString(R.string.bk_entry_backspace)
        deleteKey.setOnClickListener(ClickDispatcher(26, this))
        // The delete key has separate handlers for a tap and a long press.
        deleteKey.setOnLongClickListener(BmiLongClickListener(1, this))
    }

    fun switchToEntryKeypad() {
        // Removing the views also drops their listeners, which is why bindKeyListeners runs again
        // at the end.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_bookkeeping_entry_keypad, this, true)
        val resources = context.resources
        val density = resources.displayMetrics.density
        val adaptiveAccent = WoodUtils.getThemeColor(context)
        val cardSurface = context.getColor(R.color.bk_card_bg)
        val textPrimary = context.getColor(R.color.bk_text_primary)
        val textSecondary = context.getColor(R.color.bk_text_secondary)
        val keyFill = tintOverBase(cardSurface, 0.035f, adaptiveAccent)
        val keyPressed = tintOverBase(cardSurface, 0.100f, adaptiveAccent)
        val ripple = tintOverBase(cardSurface, 0.140f, adaptiveAccent)
        val deleteFill = tintOverBase(cardSurface, 0.120f, textSecondary)
        val deletePressed = tintOverBase(cardSurface, 0.180f, textSecondary)
        val deleteGlyph = tintOverBase(textPrimary, 0.480f, adaptiveAccent)
        val backgroundOverlay = compositeColors(Color.WHITE, adaptiveAccent)
        (numberKeys.keys + R.id.key_delete).forEach { keyId ->
            val key = findViewById<View>(keyId)
            // Each key gets a ripple in the accent colour at 18% alpha. Its content is a rounded
            // background built from the card colour. The white mask with the same 8dp corner
            // radius keeps the ripple inside the key's shape.
            key.background = RippleDrawable(
                ColorStateList.valueOf(WoodUtils.applyAlpha(0.180f, adaptiveAccent)),
                o0000O0_2.OooO0Oo(cardSurface).apply {
                    cornerRadius = 8f * density
                },
                GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = 8f * density
                }
            )
        }
        bindKeyListeners()
    }

    fun setAmountCent(amountCent: Long) {
        // The display and the listener are updated together, so the host sees the loaded amount at
        // once.
        calculator.loadCent(amountCent)
        notifyAmountChanged()
    }
}
