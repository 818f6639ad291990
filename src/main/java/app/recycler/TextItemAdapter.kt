/*
 * Rows are built in code, with no layout file. Each holder wraps one full-width TextView, and
 * binding only puts items[position] into its text. The rows appear in list order, and the count
 * follows the list's size.
 */
package app.recycler

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of lines, one TextView each, in the order given. */
class TextItemAdapter(private val items: List<String>) : RecyclerView.Adapter<TextItemAdapter.Holder>() {
    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        /**
         * 8 dp in pixels, for example 16 px at density 2. The top and bottom get this padding, and
         * the sides get twice as much.
         */
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding * 2, padding, padding * 2, padding)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
