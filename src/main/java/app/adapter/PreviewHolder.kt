/*
 * Finds a grid cell's views once and opens an image preview dialog when the ripple overlay is
 * tapped. The tap handler hands ImagePreviewDialog the adapter's whole item list, sets the page
 * count to the list size and starts on this holder's adapter position. The dialog can therefore
 * page through every image, beginning at the one tapped.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog

class PreviewHolder(val gridAdapter: ImageGridAdapter, itemView: View) :
    SelectableViewHolder(gridAdapter, itemView) {
    val icon: ImageView
    val rippleView: View
    val closeView: View
    val loadingView: View
    val progressBar: View
    val okView: View


    init {
        icon = itemView.findViewById<ImageView>(R.id.listItemIvw)
        rippleView = itemView.findViewById<View>(R.id.rippleVw)
        closeView = itemView.findViewById<View>(R.id.close_ivw)
        loadingView = itemView.findViewById<View>(R.id.load_fly)
        progressBar = itemView.findViewById<View>(R.id.progress_bar)
        okView = itemView.findViewById<View>(R.id.ok_ivw)
        rippleView.setOnClickListener { onItemClick() }
    }

    override fun onItemClick() {
        val dialog = ImagePreviewDialog(gridAdapter.context)
        val items = gridAdapter.items
        dialog.images = items
        dialog.pageCount = items.size
        dialog.currentPage = adapterPosition
        dialog.show()
    }
}
