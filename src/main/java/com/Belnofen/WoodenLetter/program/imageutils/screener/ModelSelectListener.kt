/*
 * Handles a tap in the phone-model dialog. It stores the tapped model's id in the fragment's
 * config, reapplies the config and reloads any chosen image so its corner radius follows the new
 * model.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener

import app.adapter2.ItemAdapter
import android.view.View
import listener.OnItemClickListener

class ModelSelectListener(
    val fragment: ScreenerFragment,
    val models: ArrayList<ScreenModel>,
    val dialog: ScreenModelAdapter
) : OnItemClickListener {

    override fun onItemClick(adapter: ItemAdapter?, view: View?, position: Int) {
        val config = fragment.config
        // position indexes the same list whose names ScreenerClickListener put in the dialog, in
        // the same order.
        config.modelId = models[position].modelId
        fragment.applyConfig(config)
        if (fragment.imageFile != null) {
            fragment.loadImage(fragment.imageFile!!)
        }
        dialog.dismiss()
    }
}
