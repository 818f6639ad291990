/*
 * Caches the views of one unit row so a RecyclerView adapter can rebind them without repeated
 * lookups. Each findViewById runs once, when the holder is created for an inflated row.
 */
package app.unitconverter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R

class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val categoryIcon: ImageView = itemView.findViewById(R.id.iv_unit_cat_icon)
    val nameText: TextView = itemView.findViewById(R.id.tv_unit_name)
    val symbolText: TextView = itemView.findViewById(R.id.tv_unit_symbol)
    val selectedIcon: ImageView = itemView.findViewById(R.id.iv_unit_selected)
    val favoriteIcon: ImageView = itemView.findViewById(R.id.iv_unit_fav)
}
