/*
 * Binds each today-in-history event to a list row. The year goes into both the title and the year
 * views, a cover loads through Glide when one is present, and a non-blank title then replaces the
 * year in the title view. The year box is tinted with the accent color. Exceptions raised during
 * these binding steps are caught, so the other rows still render.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import app.adapter2.ItemAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import text.TextFormatter

class TodayHistoryAdapter(val activity: TodayInHistoryActivity) :
    ItemAdapter(R.layout.list_item_today_in_history, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val event = item as TodayInHistoryDataModel.Event
        try {
            holder.setText(R.id.title, event.year.toString())
            val imageView = holder.getView<ImageView>(R.id.image)
            if (event.cover != null && !event.cover!!.isBlank()) {
                // Covers ending in .gif load as animated GIFs through the activity; all other
                // covers load tied to the image view.
                if (event.cover!!.endsWith(".gif")) {
                    Glide.with(activity.activity)
                        .asGif()
                        .load(event.cover)
                        .into(imageView)
                } else Glide.with(imageView).load(event.cover).into(imageView)
            }
            // A missing or blank cover hides the image view, so a reused row shows no leftover
            // picture.
            imageView.visibility =
                if (event.cover != null && !event.cover!!.isBlank()) View.VISIBLE else View.GONE
            if (event.title == null || event.title.isNullOrBlank()) {
            } else holder.getView<TextView>(R.id.title).text = TextFormatter.format(event.title)
            holder.getView<TextView>(R.id.year).text = event.year.toString()
            holder.getView<FrameLayout>(R.id.year_layout)
                .setBackgroundColor(WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(activity)))
        } catch (e: Throwable) {
            e.message
        }
    }

}
