/*
 * Runs one of several screener actions, picked by the action code the fragment passes when it
 * wires each view. Most actions read or change the fragment's shared config, then call loadImage
 * or recolor views so the screen matches the new state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.OooO_2

class ScreenerClickListener(
    val fragment: ScreenerFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Opens the color dialog seeded with the current background; the picked color
                // comes back through the BackgroundChangeListener set in onViewCreated.
                fragment.colorPicker.showColorDialog(fragment.config.background, null)
            }
            1 -> {
                // Toggles blur and reloads only if an image was already picked. The color filter
                // below matches applyConfig's rule: accent when blurred, dk_gray otherwise.
                fragment.config.isBlur = !fragment.config.isBlur
                if (fragment.imageFile != null) {
                    fragment.loadImage(fragment.imageFile!!)
                }
                fragment.binding.iconBack.setColorFilter(
                    if (fragment.config.isBlur) WoodUtils.getAccentColor(fragment.requireContext()) else fragment.requireContext()
                        .getColor(
                            R.color.dk_gray
                        )
                )
            }
            2 -> {
                fragment.config.isBlur = !fragment.config.isBlur
                fragment.loadImage(fragment.imageFile!!)
            }
            3 -> {
                // Request code 21 is the one ScreenerFragment.onActivityResult checks for before
                // loading the picked file.
                WoodUtils.startMatisseFromFragment(fragment, 21, 1, null, null)
            }
            4 -> {
                val models = OooO_2.screenModels()
                // Stays 0 when no model matches, for example when getSelectedModel returns null.
                // So with models [A, B, C] and B selected the index is 1, and otherwise the first
                // name is preselected.
                var selectedIndex = 0
                val item = buildList<String> {
                    for (model in models) {
                        add(model.name)
                        if (model.modelId == fragment.getSelectedModel()?.modelId) {
                            selectedIndex = models.indexOf(model)
                        }
                    }
                }
                val dialog = ScreenModelAdapter(models, fragment.requireActivity())
                dialog.setTitleRes(R.string.title_phone_model_select)
                dialog.layoutRes = R.layout.list_item_text_summary
                dialog.showChoices(null, item)
                // The listener gets the same models list, so its tap positions line up with item.
                dialog.setItemClickListener(ModelSelectListener(fragment, models, dialog))
                dialog.adapter.select(item[selectedIndex])
                dialog.show()
            }
            else -> {
                // Any other code, which the toolbar navigation uses as 5, closes the host
                // activity.
                fragment.requireActivity().finish()
            }
        }
    }
}
