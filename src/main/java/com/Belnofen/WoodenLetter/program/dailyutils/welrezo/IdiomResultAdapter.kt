/*
 * Binds list rows for a RecyclerView adapter. The constructor's type, not the item itself, decides
 * how every item is cast and shown: 0 as a plain string, 1 as a PostalCodeContent, and any other
 * value as a DataBean post. A post row gets an info line built from its timestamp and first user,
 * a title and body taken from its texts by category, and an image grid of up to four columns.
 * LoadMoreModule gives the adapter the loadMoreModule that WelreZoFragment drives.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanrofen.view.ExpandableTextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadAdapter
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.DataBean
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.TextsBean
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeContent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import app.adapter2.ItemAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class IdiomResultAdapter(layoutResId: Int, val type: Int, data: MutableList<Any>?) :
    ItemAdapter(layoutResId, data), LoadMoreModule {

    /**
     * Each item is cast to the class that type selects, so an item of another class throws
     * ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (type) {
            0 -> {
                holder.setText(R.id.text, item as String)
            }

            1 -> {
                val bean = item as PostalCodeContent
                holder.setText(R.id.postal_code, bean.getCodeX())
                holder.setText(
                    R.id.address,
                    bean.province + " " + bean.city + " " + bean.area
                )
                holder.setText(R.id.county, bean.county)
            }
            else -> {
                val seqListBean = item as DataBean
                val sb = StringBuffer()
                // A null or zero timestamp leaves the date out.
                if (seqListBean.created != null && seqListBean.created?.toInt() != 0) {
                    // Formats with the device's default locale and time zone.
                    val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    // created is in seconds. Multiplying by 1000L gives milliseconds in Long
                    // arithmetic, so 1 becomes 1000.
                    val date = Date(seqListBean.created!!.toInt() * 1000L)
                    sb.append(formatter.format(date))
                }
                // Only the first user's name is shown, after two spaces.
                if (!seqListBean.users.isNullOrEmpty()) {
                    val name = seqListBean.users!![0].name
                    if (name != null) {
                        sb.append("  by $name")
                    }
                }
                holder.setText(R.id.info, sb)

                val textsList: List<TextsBean?>? = seqListBean.texts
                if (textsList != null) {
                    // Texts whose category is neither title nor cleantext are ignored. A later
                    // entry of the same category overwrites an earlier one.
                    for (textsBean in textsList) {
                        if (textsBean!!.category == "title") {
                            holder.setText(R.id.title, textsBean.content)
                        } else if (textsBean.category == "cleantext") {
                            val textView: ExpandableTextView = holder.getView(R.id.content)
                            textView.text = textsBean.content
                        }
                    }
                }
                val imageView: RecyclerView = holder.getView(R.id.recycler_view)
                if (!seqListBean.images.isNullOrEmpty()) {
                    // The column count is the image count capped at 4. Six images give 4 columns,
                    // and two give 2.
                    val size = if (seqListBean.images!!.size > 4) 4 else seqListBean.images!!.size
                    imageView.layoutManager = GridLayoutManager(context, size)
                    // A new grid adapter is created on every bind that has images.
                    val adapter = PerlerBeadAdapter(context, size)
                    imageView.adapter = adapter
                    adapter.setList(seqListBean.images)
                }
                // Recycled rows may have shown images before, so visibility is set on every bind.
                imageView.visibility = if (seqListBean.images.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
