/*
 * Holds one compress row's five views, looked up once when the holder is built; because the fields
 * are non-null, construction throws if the row layout lacks any of those ids.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.Belnofen.WoodenLetter.R

class ImageCompressViewHolder(view: View) : ViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.title)
    val imageView: ImageView = view.findViewById(R.id.image)
    val detailsView: TextView = view.findViewById(R.id.details)
    val tagView: TextView = view.findViewById(R.id.tag)
    val messageView: TextView = view.findViewById(R.id.message)

}
