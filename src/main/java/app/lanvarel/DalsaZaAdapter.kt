/*
 * Builds each list row as one styled text and puts it into the row's text view. The item's name is
 * tinted with the theme color, followed by a line break, then its description in dark gray.
 */
package app.lanvarel

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.DalsaZaIndex
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DalsaZaAdapter(layoutResId: Int, data: MutableList<DalsaZaIndex.DalsaZaItem>?) : BaseQuickAdapter<DalsaZaIndex.DalsaZaItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DalsaZaIndex.DalsaZaItem) {
        val commandName: String? = item.name
        val manualDesc: String? = item.desc
        val builder = SpannableStringBuilder()
        val ss1 = SpannableString(commandName)
        // Exclusive-exclusive spans cover exactly the name's characters, so the newline and
        // description appended after it keep their own color.
        ss1.setSpan(ForegroundColorSpan(WoodUtils.getThemeColor(context)), 0, ss1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val ss2 = SpannableString(manualDesc)
        ss2.setSpan(ForegroundColorSpan(context.getColor(R.color.dk_gray)), 0, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(ss1)
        builder.append("\n")
        builder.append(ss2)
        holder.setText(R.id.linux_manual_item_desc, SpannableString.valueOf(builder))
    }
}
