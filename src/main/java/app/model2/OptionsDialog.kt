/*
 * Builds a bottom action sheet with two rows for one item: toggle favorite and add a shortcut. The
 * favorite state is read from ShellHelper once per dialog build. It picks the first row's icon and
 * text, drives the OptionsAdapter coloring, and is passed to ImageReaderWrapper, which becomes the
 * row click listener together with this fragment and the dialog.
 */
package app.model2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.capture.ImageReaderWrapper
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import favorites.ShellHelper

class OptionsDialog() :
    DialogFragment() {
    // Set by the shell's constructor below. The framework rebuilds a shown dialog through the
    // no-argument form after a rotation or a restored process; that one has no tool or anchor,
    // so it closes (see onCreate).
    lateinit var anchorView: View
    /**
     * -1 until the three-argument constructor sets it; a framework-recreated instance keeps -1.
     */
    var itemId: Int = -1
    var position: Int = -1

    constructor(anchorView: View, itemId: Int, position: Int) : this() {
        this.anchorView = anchorView
        this.itemId = itemId
        this.position = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::anchorView.isInitialized) {
            // With showsDialog false the fragment does not build its dialog, so onCreateDialog
            // never runs with the default itemId and position.
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomActionDialog(requireActivity())
        dialog.setTitleRes(R.string.title_options)
        dialog.setIconResource(R.drawable.ic_add_circle_white_24dp)

        val favorite: Boolean = ShellHelper.isFavorite(itemId)
        val dataList = ArrayList<HashMap<String?, Any?>?>()

        // Row order matters: OptionsAdapter treats position 0 as the favorite row when coloring
        // icons.
        var hashMap: HashMap<String?, Any?> = HashMap<String?, Any?>()
        hashMap.put("icon", if (favorite) R.drawable.ic_favorite_24 else R.drawable.ic_favorite_border_24)
        hashMap.put("text", getString(if (favorite) R.string.favorite_cancel else R.string.favorite))
        dataList.add(hashMap)

        hashMap = HashMap<String?, Any?>()
        hashMap["icon"] = R.drawable.ic_baseline_launch_24
        hashMap["text"] = getString(R.string.add_shortcuts)
        dataList.add(hashMap)

        val adapter = OptionsAdapter(
            dataList, favorite,
            this, requireActivity().getColor(R.color.dk_gray),
            requireActivity()
        )
        adapter.textColor =
            adapter.activity.resources.getColor(R.color.light_black)
        // The listener receives the favorite flag as read when this dialog was built, not a fresh
        // lookup at click time.
        adapter.listener = (ImageReaderWrapper(this, favorite, dialog))

        dialog.setRecyclerAdapter(adapter)
        dialog.adjustPadding = true
        dialog.show()

        return dialog
    }
}
