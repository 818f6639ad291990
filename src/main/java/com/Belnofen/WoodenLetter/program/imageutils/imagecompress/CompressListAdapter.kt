/*
 * Binds each CompressItem to a list row showing its name, its path relative to external storage, a
 * Glide thumbnail, a tinted status tag and a message line. The tag's text and colors follow the
 * item's status. The message shows the failure text or the bytes saved and is hidden otherwise.
 * Rows are redrawn when the click listener calls notifyItemRangeChanged after each status change.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import cn.lanrofen.databinding.model.CompressItem
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import app.math.ToolUtils.Companion.toFile
import ui.setVisible

class CompressListAdapter(
    val host: BaseActivity,
    val items: ObservableArrayList<CompressItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ImageCompressViewHolder.
        holder as ImageCompressViewHolder

        val compressItem = items[position]

        holder.titleView.text = compressItem.imageFile.nameWithoutExtension
        holder.detailsView.text = compressItem.imageFile.relativeTo(FileHelper.externalStorageRoot.toFile()).absolutePath

        // A new listener is set on each bind, so it always carries the item now bound at this
        // position.
        holder.itemView.setOnClickListener(
            DispatchClickListener(
                compressItem,
                9,
                this
            )
        )

        // 展示贴图
        Glide.with(host)
            .load(compressItem.imageFile)
            .into(holder.imageView)

        val tagView = holder.tagView

        // mutate gives this row's drawable its own state, so the tint set below does not spread to
        // other tags that load the same drawable resource.
        tagView.background = host.getDrawable(R.drawable.ic_tag)?.apply { mutate() }

        // Every status sets the text, tint and text color, so a recycled row never keeps the
        // previous item's tag look.
        when (compressItem.status) {
            CompressItem.Status.Ready -> {
                tagView.text = host.getString(R.string.tag_compress_ready)
                tagView.background.setTint(0x50FFF176)
                tagView.setTextColor(Color.BLACK)
            }

            CompressItem.Status.CompressFailed -> {
                tagView.setTextColor(Color.WHITE)
                tagView.text = host.getString(R.string.label_failed)
                tagView.background.setTint(host.getColor(R.color.light_red))
            }

            CompressItem.Status.Compressed -> {
                tagView.text = host.getString(R.string.tag_compressed)
                tagView.background.setTint(WoodUtils.getPrimaryColor(host))
                tagView.setTextColor(Color.WHITE)
            }

            CompressItem.Status.Compressing -> {
                tagView.text = host.getString(R.string.tag_compressing)
                tagView.background.setTint(WoodUtils.applyAlpha(0.5f, 0xFF757575.toInt()))
                tagView.setTextColor(host.getColor(R.color.black))
            }
        }

        val messageView = holder.messageView

        when (compressItem.status) {
            CompressItem.Status.CompressFailed -> {
                messageView.setTextColor(host.getColor(R.color.light_red))
                messageView.text = compressItem.failureMessage
                messageView.setVisible(true)
            }

            CompressItem.Status.Compressed -> {
                messageView.setTextColor(WoodUtils.getAccentColor(host))
                // The saved amount is originalSize minus compressedSize; for 800 KB reduced to 300
                // KB, formatSize receives 500 KB in bytes.
                val string = host.getString(
                    R.string.label_compress_result,
                    FileHelper.formatSize(compressItem.originalSize - compressItem.compressedSize)
                )
                val spannableString = SpannableString(string)
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                messageView.text = spannableString
                messageView.setVisible(true)
            }

            else -> {
                // Ready and Compressing rows clear and hide the message, so a recycled row does
                // not show another item's result.
                messageView.setTextColor(Color.DKGRAY)
                messageView.setVisible(false)
                messageView.text = ""
            }
        }

    }

    /**
     * All rows use one layout and one holder type, so viewType is ignored here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageCompressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_image_compress, parent, false)
        )
    }

}
