/*
 * Tints each icon row: the first row gets the favorite color when the item is a favorite, and
 * every other row gets the given tint. The filter is set on every bind, so a recycled holder never
 * keeps the favorite color.
 */
package app.model2

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.adapter.IconTextAdapter
import app.adapter.IconTextViewHolder
import com.Belnofen.WoodenLetter.R

class OptionsAdapter(
    list: ArrayList<HashMap<String?, Any?>?>?,
    favorite: Boolean,
    fragment: OptionsDialog,
    tint: Int,
    activity: FragmentActivity?
) : IconTextAdapter(activity, list) {
    val favorite: Boolean

    val fragment: OptionsDialog
    val tint: Int
    override fun bindItem(holder: IconTextViewHolder, position: Int) {
        super.bindItem(holder, position)
        val icon: ImageView = holder.icon
        if (position == 0 && favorite) {
            // requireActivity throws if the dialog fragment is no longer attached when this row
            // binds.
            icon.setColorFilter(fragment.requireActivity().getColor(R.color.favorite_color))
        } else {
            icon.setColorFilter(tint)
        }
    }

    init {
        this.favorite = favorite
        this.fragment = fragment

        this.tint = tint
    }
}
