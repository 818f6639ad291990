/*
 * Binds one of two row kinds in a single RecyclerView adapter, and which kind is fixed by the
 * constructor that runs: viewType 0 shows courier order rows from a Vector, and viewType 1 shows
 * unit picker rows from an ArrayList. The generic fields items, payload and extras change meaning
 * with the mode, so every read casts them to that mode's type. In mode 0, payload is the Context
 * and extras is a company-to-color map; in mode 1, payload is the selected unit id and extras is a
 * callback. onCreateViewHolder and onBindViewHolder both switch on the same stored mode, so
 * holders and binding always agree.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.calculator.ChipClickListener as RowClickListener

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.MultiActionClickListener as IndexedClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction as ProtractorCallback
import com.Belnofen.WoodenLetter.util.WoodUtils

import java.util.AbstractList
import java.util.ArrayList
import java.util.HashMap
import java.util.Vector

import app.unitconverter.UnitItem
import app.unitconverter.UnitViewHolder

/**
 * Adapter for express orders (view type 0) or unit picker rows (view type 1).
 */
class ExpressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data, held as a Vector in mode 0 and an ArrayList in mode 1, and cast back to that type
     * wherever it is read.
     */
    val items: AbstractList<*>
    val payload: Any
    val extras: Any
    val viewType: Int
    /**
     * Set only by the picker constructor; the order click handler checks it to decide whether a
     * tap returns a result or reaches onItemClickListener.
     */
    var pickerActivity: Any? = null

    /** Called with the adapter, the row and its order when a row is tapped outside picker mode. */
    var onItemClickListener: ((ExpressAdapter, Int, ExpressOrderInfo) -> Unit)? = null

    constructor(context: Context, info: Vector<*>) {
        viewType = 0
        payload = context
        items = info
        // Maps company keys to ARGB color ints for the round icon, with the "auto" entry taken
        // from the accent color; companies absent from the map get the primary color at bind time.
        extras = HashMap<String, Int>().apply {
            put("auto", WoodUtils.getAccentColor(context))
            put("jingdong", -57600)
            put("yuantong", -12185494)
            put("shentong", -11246231)
            put("shunfeng", -16777216)
            put("yunda", -13520)
            put("debangwuliu", -13157276)
            put("zhongtong", -15902035)
            put("huitongkuaidi", -7297874)
            put("youzhengguonei", -13070788)
            put("ems", -14575885)
            put("zhaijisong", -16738680)
        }
    }

    constructor(activity: UnitPickerActivity, data: ArrayList<*>, selected: String, listener: ProtractorCallback) {
        viewType = 1
        pickerActivity = activity
        items = data
        payload = selected
        extras = listener
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as Vector<*>).size
            else -> (items as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as ExpressOrderViewHolder
                val info = (items as Vector<*>)[position] as ExpressOrderInfo

                val colors = extras as HashMap<*, *>
                // A company found as a key uses its mapped color; any other company, for example
                // one not listed, falls back to WoodUtils.getPrimaryColor on the stored Context.
                val coverColor = info.company.let {
                    if (colors.containsKey(it)) colors[it] as Int
                    else WoodUtils.getPrimaryColor(payload as Context)
                }

                holder.circleBgCard.setCardBackgroundColor(coverColor)
                holder.circleRippleCard.setCardBackgroundColor(coverColor)
                // The company's first character becomes the icon letter, so company must be
                // non-empty here.
                holder.iconView.text = info.company[0].toString()
                holder.secondaryView.text = info.order
                holder.primaryView.text = info.remark
            }
            else -> {
                holder as UnitViewHolder
                val c: Context = pickerActivity as UnitPickerActivity
                val unit = (items as ArrayList<*>)[position] as UnitItem

                holder.nameText.text = unit.name
                holder.symbolText.text = unit.symbol
                holder.categoryIcon.setImageResource(unit.category.iconRes())

                // Only the row whose id equals the selected id given to the picker constructor
                // shows the check icon.
                val isSelected = unit.id == payload as String
                holder.selectedIcon.isVisible = isSelected

                holder.favoriteIcon.apply {
                    setImageResource(
                        if (unit.isFavorite) R.drawable.ic_baseline_star_24
                                else R.drawable.ic_star_border_white_24dp
                    )
                    // The tint follows the same favorite flag as the icon, so star shape and color
                    // always change together.
                    setColorFilter(
                        c.getColor(
                            if (unit.isFavorite) R.color.vip_yellow
                                    else R.color.relax_card_subtitle_color
                        )
                    )
                    // The star's listener gets the unit, this adapter and the bound position, so
                    // the tapped row can be refreshed afterwards.
                    setOnClickListener(IndexedClickListener(c, unit, this@ExpressAdapter, position, 2))
                }

                holder.itemView.setOnClickListener(RowClickListener(this, 5, unit))
            }
        }
    }

    /**
     * Switches on the stored mode instead of the viewType argument, because this class does not
     * override getItemViewType and every row in one adapter is the same kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Mode 0 inflates from the stored Context, while mode 1 uses the parent's context.
                val view = LayoutInflater.from(payload as Context)
                    .inflate(R.layout.list_item_logistics, parent, false)
                // The holder keeps this adapter, and the order click listener reaches items,
                // pickerActivity and onItemClickListener through it.
                ExpressOrderViewHolder(this, view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                UnitViewHolder(
                    inflater.inflate(R.layout.item_unit_picker_row, parent, false)
                )
            }
        }
    }

}
