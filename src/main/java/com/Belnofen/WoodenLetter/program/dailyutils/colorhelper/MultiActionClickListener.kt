/*
 * Dispatches a view click to one of four actions chosen by mode, casting the three untyped
 * arguments to the types that action expects. Mode 0 forwards to the color adapter's click
 * handler, and mode 1 runs the add-pack coroutine in the panel fragment's lifecycle scope. Mode 2
 * toggles a unit's favorite status, saves the favorites and refreshes its row. Any other mode sets
 * a shared flag and inserts a color item. Arguments of the wrong type for the mode throw
 * ClassCastException on click.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.model.NipponColorsBean
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity
import com.Belnofen.WoodenLetter.ui.shell.AddPackToastCoroutine
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import app.colorpicker.ColorItem
import app.colorpicker.ColorListFragment
import app.camera.task.AttributeReader
import app.error.CommonUtils
import app.home.tiles.Pack2
import app.unitconverter.UnitItem
import app.unitconverter.UnitRegistry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Runs one of several click actions, chosen by [mode].
class MultiActionClickListener(val arg1: Any?, val arg2: Any?, val arg3: Any?, val index: Int, val mode: Int) : View.OnClickListener {

    /**
     * Takes index before arg3 and reorders them into the primary constructor.
     */
    constructor(arg1: Any?, arg2: Any?, index: Int, arg3: Any?, mode: Int) : this(arg1, arg2, arg3, index, mode)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                ColorHelperFragment.NipponColorsAdapter.onColorClick(
                    arg1 as ColorHelperFragment.NipponColorsAdapter,
                    arg2 as NipponColorsBean,
                    index,
                    arg3 as ColourCardBaseViewHolder,
                    v
                )
            }

            1 -> {
                val panel = arg1 as PackCardsPanel
                val pack = arg2 as Pack2
                val text = arg3 as String
                // Using the fragment's lifecycleScope cancels the coroutine when that lifecycle is
                // destroyed.
                panel.fragment.lifecycleScope.launch(
                    block = { AddPackToastCoroutine(panel, pack, index, text)() }
                )
            }

            2 -> {
                val context = arg1 as UnitPickerActivity
                val unit = arg2 as UnitItem
                val adapter = arg3 as ExpressAdapter
                val s = unit.id
                val favs = UnitRegistry.loadFavorites().toMutableSet()
                // Toggles membership: if s is already in the set it is removed and isAdded is
                // false, otherwise it is added and isAdded is true.
                val isAdded = if (favs.contains(s)) { favs.remove(s); false } else { favs.add(s); true }
                // A unit that findUnit cannot resolve is skipped, but the saved set still changes.
                UnitRegistry.findUnit(s)?.isFavorite = isAdded
                // Persist
                val arr = org.json.JSONArray(); favs.forEach { arr.put(it) }
                // The whole favorites set is written as one JSON array string.
                com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putString("key_unit_converter_favorites", arr.toString())
                // Only the clicked row is rebound, so it shows the new favorite state.
                adapter.notifyItemChanged(index)
                CommonUtils.showToastMessage(
                    context, context.getString(if (isAdded) com.Belnofen.WoodenLetter.R.string.unit_converter_fav_added else com.Belnofen.WoodenLetter.R.string.unit_converter_fav_removed)
                )
            }

            else -> {
                val isChanged = arg1 as Ref.BooleanRef
                val holder = arg2 as AttributeReader
                val fragment = arg3 as ColorListFragment
                // The flag is set before the null check, so it is true even when nothing is
                // inserted.
                isChanged.element = true
                val item = holder.value as ColorItem?
                if (item != null) {
                    // Inserts at the clicked position, shifting later items down.
                    fragment.adapter.addData(index, item)
                }
            }
        }
    }
}
