/*
 * Shows a bottom sheet holding a DatePicker that starts at a date given with a 1-based month. It
 * reports the confirmed date through a ThreeArgCallback, also with a 1-based month. The secondary
 * constructor wraps a plain Kotlin lambda in that callback. All views are bound in onCreate, so
 * datePicker and the other lateinit fields must not be read before the dialog is created. Confirm
 * invokes the callback and then dismisses, while the close icon and Cancel only dismiss.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseBottomSheetDialog
import callbacks.ThreeArgCallback
import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton

class BookkeepingDatePickerDialog(
    activity: Activity,
    private val title: String,
    private val year: Int,
    private val month: Int, // 1-based month
    private val day: Int,
    val callback: ThreeArgCallback, // Receives year, month (1-based) and day
    private val alpha: Float = 1.0f
) : BaseBottomSheetDialog(activity, R.style.BottomSheetEdit) {

    lateinit var datePicker: DatePicker
    private lateinit var tvTitle: TextView
    private lateinit var btnCancel: MaterialButton
    private lateinit var btnConfirm: MaterialButton

    /** [onPicked] receives year, month (1-based) and day. */
    constructor(activity: Activity, title: String, year: Int, month: Int, day: Int, onPicked: (Int, Int, Int) -> Unit) :
        this(activity, title, year, month, day, object : ThreeArgCallback {
            // The casts throw ClassCastException if the callback is invoked with non-Int values;
            // the confirm button in this class passes Ints.
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = onPicked(p1 as Int, p2 as Int, p3 as Int)
        })

    /**
     * Captured when the dialog object is constructed, not when it is shown, so the latest
     * selectable moment is fixed at construction time.
     */
    private val maxDate = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bookkeeping_date_picker)

        // The !! throws NullPointerException if the layout lacks any of these ids.
        tvTitle = findViewById(R.id.tv_date_picker_title)!!
        datePicker = findViewById(R.id.date_picker_widget)!!
        btnCancel = findViewById(R.id.btn_date_picker_cancel)!!
        btnConfirm = findViewById(R.id.btn_date_picker_confirm)!!

        tvTitle.text = title

        // Scales 0xFF by alpha: 1.0 gives 255, fully opaque, and 0.5 gives 127, because 127.5 is
        // truncated.
        findViewById<ImageView>(R.id.btn_close_date_picker)?.imageAlpha = (0xFF * alpha).toInt()

        // DatePicker months are 0-based, convert from the 1-based month
        val calendarMonth = (month - 1).coerceIn(0, 11)
        // Only the month is clamped, so 13 becomes 11 and 0 becomes 0, while day is passed through
        // unchanged.
        datePicker.init(year, calendarMonth, day, null)
        // 设置最大日期
        try {
            // Set after init, and any exception is swallowed so the dialog still opens without a
            // limit.
            datePicker.maxDate = maxDate
        } catch (_: Exception) {
            // Ignore
        }

        // Set listeners
        findViewById<View>(R.id.btn_close_date_picker)?.setOnClickListener { dismiss() }
        btnCancel.setOnClickListener { dismiss() }
        btnConfirm.setOnClickListener {
            // 返回年、月(1-based)、日
            callback.invoke(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
            // Dismissal follows the callback, so the callback runs while the dialog is still
            // showing.
            dismiss()
        }
    }
}
