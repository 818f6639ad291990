package app.pdf

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.colorpicker.ColorSource
import com.Belnofen.WoodenLetter.R

/**
 * Shared one-argument callback; [index] selects which behaviour runs,
 * [target] and [argument] are the values captured for it.
 */
class LessonCellRenderer(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val argument: Any?,
) : (Any?) -> Any?, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only index 4 (the favourite icon) is used; others do nothing.
        when (index) {
            4 -> {
                val source = target as ColorSource
                val icon = argument as ImageView
                // The list holds each colour's toString() value, the key the favourite button
                // stores.
                if ((value as List<*>).contains(source.color.toString())) {
                    icon.setImageResource(R.drawable.ic_favorite_24)
                } else {
                    icon.setImageResource(R.drawable.ic_favorite_border_24)
                }
                return Unit
            }
        }
        return Unit
    }
}
