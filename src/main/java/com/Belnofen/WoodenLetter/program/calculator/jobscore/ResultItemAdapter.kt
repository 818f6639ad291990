/*
 * One list adapter serves many unrelated item types. The viewType fixed at construction picks the
 * branch of convert, which casts each item to that type's class and fills that row layout's views.
 * Items of the wrong class make the cast throw. Several branches feed fields into setters
 * unrelated to their names, such as score fields used as colors. Types 1, 9, 12 and every unlisted
 * type bind a String into R.id.text in the same way.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.adapter2.ItemAdapter
import app.colorpicker.ColorItem
import app.imagecompare.NameValue
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardData
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectOptions
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.IntHolder
import com.Belnofen.WoodenLetter.program.imageutils.objectcount.ObjectCountEntry
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeThemeColor
import com.Belnofen.WoodenLetter.program.otherutils.random.StringItem
import com.Belnofen.WoodenLetter.program.query.whatanime.InfoItem
import com.Belnofen.WoodenLetter.program.textutils.NamedValue
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import java.text.SimpleDateFormat
import java.util.Date

class ResultItemAdapter(
    layoutResId: Int,
    private val viewType: Int,
    data: MutableList<Any>?,
) : ItemAdapter(layoutResId, data) {


    /**
     * Type 11 gets the color-card layout and every other type gets list_item_attr; data starts
     * null and must be supplied later.
     */
    constructor(viewType: Int) : this(
        if (viewType == 11) R.layout.list_item_color_card else R.layout.list_item_attr,
        viewType, null
    )

    /**
     * Always uses type 14, which reaches the else branch, so every element must be a String. The
     * collection goes to setList after construction instead of to the primary constructor.
     */
    constructor(data: Collection<Any>) : this(R.layout.list_item_text, 14, null) {
        setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                // maxScore is used as the card background color, minScore as the icon tint and
                // level as the drawable resource. The summary view is hidden when the description
                // is empty.
                item as JobScoreInfo
                holder.setText(R.id.title, item.title)
                val summary = item.description
                holder.setText(R.id.summary, summary)
                val cardView: CardView = holder.getView(R.id.icon_card)
                val imageView: ImageView = holder.getView(R.id.icon)
                cardView.setCardBackgroundColor(item.maxScore)
                imageView.setColorFilter(item.minScore)
                imageView.setImageResource(item.level)
                holder.setGone(R.id.summary, summary.isEmpty())
            }
            1 -> {
                item as String
                holder.setText(R.id.text, item)
            }
            2 -> {
                item as ScoreBoardData
                holder.setText(R.id.team1_text, item.teamName1)
                holder.setText(R.id.team2_text, item.teamName2)
                // time is divided by 1000 before it goes to formatDuration.
                val accumulateTime = item.time / 1000
                holder.setText(R.id.time, WoodUtils.formatDuration(accumulateTime))
                holder.setText(R.id.score_text, "${item.teamValue1} : ${item.teamValue2}")
                // A date of 1 or less hides the date view, but the lines below still format and
                // set the text into it.
                holder.setGone(R.id.date, item.date <= 1)
                val dateMills: Long = item.date
                val date = Date(dateMills) // 创建一个 Date 对象
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd") // 创建一个 SimpleDateFormat 对象
                holder.setText(R.id.date, simpleDateFormat.format(date)) // 格式化日期
            }
            3 -> {
                // The cast allows null, and a null item binds nothing, so the row keeps whatever a
                // recycled view last showed. tag_vw is shown only for enabled options.
                item as DetectOptions?
                item?.let {
                    holder.setText(R.id.title, it.title)
                    holder.setImageResource(R.id.icon, it.icon)
                    holder.setGone(R.id.tag_vw, !it.enabled)
                }
            }
            4 -> {
                item as IntHolder
                (holder.getView<ShapeableImageView>(R.id.value)).setImageDrawable(ColorDrawable(item.value))
            }
            5 -> {
                item as ObjectCountEntry
                holder.setText(R.id.name, item.name)
                // count is passed as an image resource id, not shown as a number.
                holder.setImageResource(R.id.image, item.count)
            }
            6 -> {
                item as QRCodeThemeColor
                // A themeColor of -1 falls back to the item's dark color.
                val color = if (item.themeColor == -1) item.dark else item.themeColor
                (holder.getView<ImageView>(R.id.value)).setImageDrawable(ColorDrawable(color))
            }
            7 -> {
                item as InfoItem
                // resId is an Int, so this setText overload treats it as a string resource.
                holder.setText(R.id.name, item.resId)
                holder.setText(R.id.value, item.text)
            }
            8 -> {
                item as NamedValue
                holder.setText(R.id.title, item.key)
                holder.setText(R.id.info_tvw, item.value)
            }
            9 -> {
                item as String
                holder.setText(R.id.text, item)
            }
            10 -> {
                item as NameValue
                holder.setText(R.id.name_tvw, item.name)
                holder.setText(R.id.value_tvw, item.info)
            }
            11 -> {
                // iconRes is used as the card background color, and titleRes and position as the
                // title and summary text colors.
                item as ColorItem
                (holder.getView<CardView>(R.id.card)).setCardBackgroundColor(item.iconRes)
                holder.setText(R.id.title, item.name)
                holder.setText(R.id.summary, item.summary)
                holder.setTextColor(R.id.title, item.titleRes)
                holder.setTextColor(R.id.summary, item.position)
            }
            12 -> {
                item as String
                holder.setText(R.id.text, item)
            }
            13 -> {
                item as StringItem
                // name fills the original view and text the translation view.
                holder.setText(R.id.original, item.name)
                holder.setText(R.id.translation, item.text)
            }
            else -> {
                item as String
                holder.setText(R.id.text, item)
            }
        }
    }
}
