@file:Suppress("UNCHECKED_CAST")

package app.ui.dialog

import app.adapter.OnViewActionListener
import app.compat.AlertBuilder
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.CameraInfoInternal as o00Ooo_2
import camerainfo.Camera2Info
import cameramanager.CameraAccessFailure
import cameramanager.CameraManagerWrapper
import checks.Requirements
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
import com.google.android.material.datepicker.DateSelector as o0OO00O_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.bratetor.broad.Drawing
import drawing.DrawingItem
import drawing.DrawingState
import camerautil.CameraLog
import matrix.ModuleMatrix
import permission.MainHandler
import permission.PermissionCallback
import permission.PermissionCompat
import permission.PermissionRequestFragment
import qrcode.CorrectionLevel
import qrcode.EncodingMode
import qrcode.QrVersion
import java.util.Arrays

/**
 * Holder whose fields are interpreted according to [kind], which each constructor sets:
 * 0 camera coordinator, 1 express order menu, 2 date picker builder, 3 QR code,
 * 4 permission callback, 5 drawing history.
 */
class StateHolder : OnViewActionListener, PermissionCallback {
    /**
     * Fixed by the constructor that ran. Every cast below assumes the fields hold what that kind
     * stores, so calling a method meant for another kind fails with a ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * The order position (kind 1), request code (kind 4), title resource (kind 2) or mask pattern
     * (kind 3). Kind 5 sets it to 10000.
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
        val builder = MaterialDatePicker.Builder.customDatePicker(source as o0OO00O_2<Any?>)
        (extra as CalendarConstraints?)?.let { builder.setCalendarConstraints(it) }
        val title = host as String?
        if (title != null) {
            builder.setTitleText(title)
        } else if (code != 0) {
            builder.setTitleText(code)
        }
        (subject as Long?)?.let { builder.setSelection(it) }
        return builder.build()
    }

    /**
     * Returns a camera paired with cameraId only if that camera also appears among the infos in
     * extra. Returns null if cameraId is unpaired or no paired camera is found there.
     */
    fun findConcurrentCameraId(cameraId: String): String? {
        val map = host as HashMap<String, MutableList<String>>
        if (map.containsKey(cameraId)) {
            for (pairedId in map[cameraId] as List<String>) {
                val infos = extra as ArrayList<*>
                val size = infos.size
                var i = 0
                while (i < size) {
                    val item = infos[i]
                    i++
                    val implementation = (item as o00Ooo_2).implementation
                    // Each info must carry a Camera2Info implementation before its camera id can
                    // be read.
                    Requirements.check(
                        "CameraInfo doesn't contain Camera2 implementation.",
                        implementation is Camera2Info
                    )
                    if (pairedId == ((implementation as Camera2Info).owner.info as Camera2Info).cameraId) {
                        return pairedId
                    }
                }
            }
        }
        return null
    }

    /**
     * Resizing first gives a fresh canvas, then every item in subject and then in source is
     * replayed onto it in list order.
     */
    fun redraw() {
        val drawing = host as Drawing
        drawing.resize(drawing.canvasWidth, drawing.canvasHeight)
        val state: DrawingState = drawing.state
        val items = subject as ArrayList<*>
        val size = items.size
        var undoneIndex = 0
        var index = 0
        while (index < size) {
            val item = items[index]
            index++
            (item as DrawingItem).drawOn(state)
        }
        val undone = source as ArrayList<*>
        val undoneSize = undone.size
        while (undoneIndex < undoneSize) {
            val item = undone[undoneIndex]
            undoneIndex++
            (item as DrawingItem).drawOn(state)
        }
        drawing.invalidate()
    }

    /**
     * This handler reacts only to the positioned callback below.
     */
    override fun onTextClick(view: View, name: String) {
        // Nothing to do for this event.
    }

    override fun onTextLongClick(view: View, position: Int, name: String) {
        val orderIndex = code
        val adapter = subject as ExpressAdapter?
        val info = host as ExpressOrderInfo?
        (source as BottomSheetMenuDialog).dismiss()
        val activity = extra as CourierFavoritesActivity
        // Items are matched by their localized label, so the labels must equal these string
        // resources.
        if (name == activity.activity.getString(R.string.delete)) {
            val builder = AlertBuilder(activity.activity)
            builder.setTitleRes(R.string.point)
            builder.setMessageRes(R.string.confirm_deletion)
            builder.setPositiveButton(
                android.R.string.ok,
                DeleteOrderClickListener(orderIndex, activity, adapter!!, info!!)
            )
            builder.show()
            return
        }
        if (name == activity.activity.getString(R.string.modify_note)) {
            val dialog = InputDialog(activity.activity)
            dialog.setTitleRes(R.string.modify_note)
            // The remark edit requires info to be non-null. The delete path passes a nullable info
            // through.
            dialog.setInput(info!!.remark)
            dialog.setHintRes(R.string.order_remark)
            dialog.showInput(R.string.label_complete, EditRemarkCallback(orderIndex, activity, adapter, info))
            dialog.setFullHeight()
            dialog.show()
        }
    }

    override fun onGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        // Nothing runs unless every permission was granted and the fragment is still attached.
        if (allGranted && (subject as PermissionRequestFragment).isAdded) {
            // The delay depends on PermissionCompat.shouldDelayResult(). Either way the task runs
            // on the main handler.
            val delay = if (PermissionCompat.shouldDelayResult()) 150L else 0L
            val activity = host as Activity
            val requested = source as ArrayList<String>
            val remaining = extra as ArrayList<String>
            val requestCode = code
            val task = IncomeTaxTask(this, activity, requested, remaining, requestCode)
            MainHandler.HANDLER.postDelayed(task, delay)
        }
    }

    override fun onDenied(permissions: ArrayList<*>, doNotAskAgain: Boolean) {
        val remaining = extra as ArrayList<String>
        val fragment = subject as PermissionRequestFragment
        // A detached fragment cannot take results, so the denial is dropped.
        if (!fragment.isAdded) {
            return
        }
        // Every remaining permission gets the same result, -1, and the request code is passed
        // through unchanged.
        val results = IntArray(remaining.size)
        Arrays.fill(results, -1)
        fragment.onRequestPermissionsResult(code, remaining.toTypedArray(), results)
    }

    override fun toString(): String {
        when (kind) {
            3 -> {
                val builder = StringBuilder(200)
                builder.append("<<\n mode: ")
                builder.append(source as EncodingMode?)
                builder.append("\n ecLevel: ")
                builder.append(extra as CorrectionLevel?)
                builder.append("\n version: ")
                builder.append(host as QrVersion?)
                builder.append("\n maskPattern: ")
                builder.append(code)
                // A null matrix is printed as "matrix: null" on one line. Otherwise the matrix
                // starts on its own line.
                if ((subject as ModuleMatrix?) == null) {
                    builder.append("\n matrix: null\n")
                } else {
                    builder.append("\n matrix:\n")
                    builder.append(subject as ModuleMatrix?)
                }
                return builder.append(">>\n").toString()
            }
            // No separator is added, so a non-empty source gives "canUndotrue".
            5 -> return StringBuilder("canUndo").append((source as ArrayList<*>).size > 0).toString()
            else -> return super.toString()
        }
    }

    constructor(cameraManager: CameraManagerWrapper) {
        kind = 0
        code = 0
        // Each camera id maps to the ids it can run alongside.
        val cameraConcurrentMap = HashMap<String, MutableList<String>>()
        host = cameraConcurrentMap
        subject = HashSet<Any?>()
        source = ArrayList<Any?>()
        extra = ArrayList<Any?>()
        // If the ids cannot be read, subject stays an empty set, so the loop adds nothing and the
        // map stays empty.
        try {
            subject = cameraManager.impl.getConcurrentCameraIds()
        } catch (e: CameraAccessFailure) {
            CameraLog.warn("Camera2CameraCoordinator", "Failed to get concurrent camera ids")
        }
        for (concurrentCameras in subject as Set<Set<String>>) {
            val cameraList = ArrayList(concurrentCameras)
            // Only the first two ids of each set are paired, and sets with fewer than two are
            // skipped. For example, {"0","1"} gives "0"→["1"] and "1"→["0"]. A duplicate pair adds
            // the id twice.
            if (cameraList.size >= 2) {
                val cameraId1 = cameraList[0]
                val cameraId2 = cameraList[1]
                if (!cameraConcurrentMap.containsKey(cameraId1)) {
                    cameraConcurrentMap[cameraId1] = ArrayList()
                }
                if (!cameraConcurrentMap.containsKey(cameraId2)) {
                    cameraConcurrentMap[cameraId2] = ArrayList()
                }
                cameraConcurrentMap[cameraId1]!!.add(cameraList[1])
                cameraConcurrentMap[cameraId2]!!.add(cameraList[0])
            }
        }
    }

    /**
     * The stored fields are read back in onItemSelected.
     */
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

    /**
     * The stored fields are read back in onGranted and onDenied.
     */
    constructor(
        fragment: PermissionRequestFragment,
        activity: Activity,
        requested: ArrayList<String>,
        remaining: ArrayList<String>,
        requestCode: Int
    ) {
        kind = 4
        subject = fragment
        host = activity
        source = requested
        extra = remaining
        code = requestCode
    }

    constructor(owner: Drawing, drawing: Drawing) {
        kind = 5
        code = 0
        host = null
        source = ArrayList<Any?>()
        extra = ArrayList<Any?>()
        subject = ArrayList<Any?>()
        host = drawing
        code = 10000
    }

    /**
     * Title, selection and constraints stay unset until buildDatePicker fills in defaults.
     */
    constructor(selector: o0OO00O_2<*>) {
        kind = 2
        code = 0
        host = null
        subject = null
        source = selector
    }
}
