/*
 * Backs two kinds of list with one adapter, picked by constructor: a bead color list (viewMode 0)
 * and an image preview grid (viewMode 1). convert branches on viewMode, and what itemData and
 * itemSize mean depends on that mode. In color mode, each row's count is looked up in an IntArray
 * by the color's position in the host activity's currentPalette, and itemSize is the bead total
 * used for percentages. In preview mode, itemSize is a computed tile height and setList copies
 * each image's path into itemData.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.adapter2.ItemAdapter
import app.calculator.ChipClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.ImagesBean
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import java.util.Locale

class PerlerBeadAdapter : ItemAdapter {
    val hostContext: Context
    // Bead counts (IntArray) in color list mode, image paths (ArrayList<String>) in preview mode
    val itemData: Any
    val itemSize: Int
    // 0: bead color list, 1: image preview grid
    val viewMode: Int
    constructor(context: Context, spanCount: Int) : super(R.layout.list_item_preview_image, null) {
        this.viewMode = 1
        this.hostContext = context
        itemData = ArrayList<String>()
        // Integer tile height: for example, a 1080 px wide screen with spanCount 3 and 24 dp = 72
        // px gives 360 - 72 = 288 px. The context must be an Activity or the cast fails.
        itemSize = WoodUtils.getScreenWidth(context as Activity) / spanCount - WoodUtils.dpToPx(context, 24f)
    }


    constructor(
        context: PerlerBeadActivity,
        data: IntArray,
        numColors: Int,
        colorData: ArrayList<PerlerBeadColor>
    ) : super(R.layout.list_item_perler_bead_color, colorData) {
        this.viewMode = 0
        this.hostContext = context
        this.itemData = data
        this.itemSize = numColors
    }

    override fun convert(datum: BaseViewHolder, item: Any) {
        if (viewMode == 0) {
            val color = item as PerlerBeadColor
            // indexOf relies on data class equality; a color not in currentPalette gives -1, which
            // leads to a count of 0 below.
            val index = (hostContext as PerlerBeadActivity).currentPalette.indexOf(color)
            datum.setText(R.id.tv_color_code,color.code)
            datum.setText(R.id.tv_color_name,color.name)
            datum.setText(R.id.tv_color_hex,color.hex)

            val count = if (index >= 0) {
                (this.itemData as IntArray)[index]
            } else 0
            val total = itemSize

            // A total below 1 is treated as 1 so the division is never by zero; for example, 30 of
            // 200 beads shows 15.0%.
            val percentage = String.format(Locale.CHINA, "%.1f%%", (count.toFloat() / (if (total < 1) 1 else total)) * 100)
            datum.setText(R.id.tv_color_count,"$count 颗")
            datum.setText(R.id.tv_color_percent,percentage)

            val cardSwatch = datum.getView<MaterialCardView>(R.id.card_color_swatch)
            cardSwatch.setCardBackgroundColor(color.colorInt)

        } else {
            val bean = item as ImagesBean
            val image = datum.getView<ImageView>(R.id.image)
            val p = image.layoutParams as FrameLayout.LayoutParams
            p.height = itemSize
            image.layoutParams = p
            image.setOnClickListener(ChipClickListener(this,12,datum))

            Glide.with(context).load(bean.path).into(image)
        }
    }

    override fun setList(list: Collection<Any>?) {
        if (viewMode == 1) {
            super.setList(list)
            if (list != null) {
                // Each bean's path is appended to itemData in list order, after super.setList has
                // taken the list.
                for (bean in (list as Collection<ImagesBean>)) {
                    (itemData as ArrayList<String>).add(bean.path)
                }
            }
        } else {
            super.setList(list)
        }
    }
}
