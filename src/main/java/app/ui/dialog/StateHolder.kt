/*
 * StateHolder keeps one set of untyped fields (code, host, subject, source, extra), and which
 * constructor runs decides both kind and what those fields hold. The express-order constructor
 * stores the menu dialog, activity, order, adapter and position, which onTextLongClick reads back.
 * The selector constructor stores a DateSelector for buildDatePicker, which casts the fields back.
 * The drawing constructor seeds three empty lists that toString reads. The generic casts are
 * unchecked, so every field must hold the type its kind expects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.dialog

import app.adapter.OnViewActionListener
import app.compat.AlertBuilder
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ContentDialog as BottomSheetMenuDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxTask
import com.Belnofen.WoodenLetter.program.dailyutils.express.CourierFavoritesActivity
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressDialogClickListener as DeleteOrderClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.express.EditRemarkCallback
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressOrderInfo
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.bratetor.broad.Drawing
import permission.PermissionCallback
import java.util.Arrays

/**
 * Holder whose fields are interpreted according to [kind], which each constructor sets:
 * 0 camera coordinator, 1 express order menu, 2 date picker builder, 3 QR code,
 * 4 permission callback, 5 drawing history.
 */
class StateHolder : OnViewActionListener, PermissionCallback {
    @JvmField
    val kind: Int

    /**
     * Holds the list position for kind 1, a title string resource for kind 2 (0 means none), and
     * 10000 for kind 5.
     */
    @JvmField
    var code: Int = 0

    @JvmField
    var host: Any? = null

    @JvmField
    var subject: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var extra: Any? = null

    constructor() {
        kind = 3
    }

    /**
     * Builds the picker with Material's own builder, which fills in the defaults: constraints over
     * the whole calendar, opening at the selected month when it lies within them and else today,
     * and the standard header title when none was chosen. A null selection leaves the selector as
     * it is.
     */
    fun buildDatePicker(): MaterialDatePicker<Any?> {
        // source must hold a DateSelector, or this cast throws.
        val builder = MaterialDatePicker.Builder.customDatePicker(source as DateSelector<Any?>)
        (extra as CalendarConstraints?)?.let { builder.setCalendarConstraints(it) }
        // A title string in host wins over a resource id in code, so code is used only while host
        // is null.
        val title = host as String?
        if (title != null) {
            builder.setTitleText(title)
        } else if (code != 0) {
            builder.setTitleText(code)
        }
        (subject as Long?)?.let { builder.setSelection(it) }
        return builder.build()
    }

    override fun onTextClick(view: View, name: String) {
        // Nothing to do for this event.
    }

    override fun onTextLongClick(view: View, position: Int, name: String) {
        val orderIndex = code
        val adapter = subject as ExpressAdapter?
        val info = host as ExpressOrderInfo?
        (source as BottomSheetMenuDialog).dismiss()
        val activity = extra as CourierFavoritesActivity
        // The tapped label is matched against localized strings, so the menu entries must come
        // from these same resources.
        if (name == activity.activity.getString(R.string.delete)) {
            val builder = AlertBuilder(activity.activity)
            builder.setTitleRes(R.string.point)
            builder.setMessageRes(R.string.confirm_deletion)
            // adapter and info are forced non-null here and in the remark branch, so a null value
            // there throws before any dialog is shown.
            builder.setPositiveButton(
                android.R.string.ok,
                DeleteOrderClickListener(orderIndex, activity, adapter!!, info!!)
            )
            builder.show()
            return
        }
        if (name == activity.activity.getString(R.string.modify_note)) {
            val dialog = InputDialog(activity.activity)
            dialog.setTextRes(R.string.modify_note)
            dialog.setInput(info!!.remark)
            dialog.setHintRes(R.string.order_remark)
            dialog.showInput(R.string.label_complete, EditRemarkCallback(orderIndex, activity, adapter, info))
            dialog.setFullHeight()
            dialog.show()
        }
    }

    override fun toString(): String {
        when (kind) {
            // Gives "canUndo" followed by whether the source list has entries, for example
            // "canUndofalse" right after construction. Only kind 5 stores a list in source.
            5 -> return StringBuilder("canUndo").append((source as ArrayList<*>).size > 0).toString()
            else -> return super.toString()
        }
    }

    constructor(
        dialog: BottomSheetMenuDialog,
        activity: CourierFavoritesActivity,
        info: ExpressOrderInfo?,
        adapter: ExpressAdapter?,
        position: Int
    ) {
        kind = 1
        source = dialog
        extra = activity
        host = info
        subject = adapter
        code = position
    }

    constructor(owner: Drawing, drawing: Drawing) {
        kind = 5
        // host and code are assigned twice, and the later values win: host ends as drawing and
        // code as 10000. The three lists start empty.
        code = 0
        host = null
        source = ArrayList<Any?>()
        extra = ArrayList<Any?>()
        subject = ArrayList<Any?>()
        host = drawing
        code = 10000
    }

    /**
     * Title and selection stay unset, so buildDatePicker uses Material's defaults unless fields
     * are filled in before it is called.
     */
    constructor(selector: DateSelector<*>) {
        kind = 2
        code = 0
        host = null
        subject = null
        source = selector
    }
}
