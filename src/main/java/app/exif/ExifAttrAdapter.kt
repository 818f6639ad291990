/*
 * Binds ExifItem rows for the EXIF screen, taking each row's layout from its size value. For a tag
 * listed in the activity's options map, the stored integer is matched against the option values
 * and shown by name. Other tags show their text value, or a placeholder when that is empty.
 */
package app.exif

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.ViewGroup
import app.adapter2.ItemAdapter
import app.source.SizeProvider
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExifAttrAdapter(private val activity: ExifActivity) : ItemAdapter(0, null) {
    // layout ids by view type
    private val viewTypes: SparseIntArray by lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }
    /**
     * Shown when the attribute value is null or empty.
     */
    private val emptyValue = "None"

    init {
        // Only view types 0 and 1 have layouts; any other type fails in onCreateDefViewHolder.
        viewTypes.put(0, R.layout.list_item_attr)
        viewTypes.put(1, R.layout.list_item_attr_summary)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val exifItem = item as ExifItem
        val optionsMap = activity.optionsByName
        val exifAttr = exifItem.attr
        if (exifAttr != null) {
            helper.setText(R.id.name, exifAttr.name)

            var value = if (TextUtils.isEmpty(exifAttr.value))
                emptyValue
            else
                exifAttr.value
            if (optionsMap.containsKey(exifAttr.tag)) {
                val options = optionsMap[exifAttr.tag]
                val optValues = options?.values

                val j = activity.exifReader!!.getAttributeInt(1, options?.exifAttr?.tag!!)
                // position of the current value among the options, -1 if absent
                var index = -1
                // Linear search; index stays -1 when the read integer matches no option value.
                for (k in optValues!!.indices) {
                    if (optValues[k] == j) {
                        index = k
                        break
                    }
                }
                val optionNameList = options!!.optionNameList
                // A missing match gives getOrNull(-1) = null, so the raw text is kept; with values
                // [1, 3, 6] and a read value of 3, the second option name is shown.
                value = optionNameList?.getOrNull(index) ?: value
                helper.setText(R.id.value, value)
            } else {
                helper.setText(R.id.value, value)
            }
        }

        // Only items whose index is 1 fill the summary text view.
        if (exifItem.index == 1) {
            helper.setText(R.id.summary, exifItem.name)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Every item must be a SizeProvider, or this cast throws.
        val item = data[position] as SizeProvider
        return item.size
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // SparseIntArray yields 0 for an unregistered key, which the require rejects.
        val layoutResId = viewTypes[viewType]
        require(layoutResId != 0) { "ViewType: $viewType found layoutResId，please use addItemType() first!" }
        return createBaseViewHolder(parent, layoutResId)
    }
}
