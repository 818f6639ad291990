package sheet

import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet of choice rows: the rows go into [contentLayout], [show] opens it. */
class SelectorSheet(val dialog: BottomSheetDialog, val contentLayout: LinearLayout) {
    fun show() = dialog.show()
}
