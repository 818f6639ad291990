/*
 * A Runnable that holds an activity, a mode, a payload and a check id, and on run casts the
 * activity and payload to the types its mode expects and acts on them. Modes 0 and 1 pass them to
 * static methods of the settings activities. Mode 2 acts only while the id still matches the
 * activity's generation. Any other mode updates the import page's solver state.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.app.Activity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import java.util.concurrent.Future

// 按 mode 分派的延迟任务：0 交给组合记账小组件设置页，1 交给记账小组件设置页，
// 2 为数独核对超时处理，其余为导入页的检查结果处理。
class SudokuVerifyTask : Runnable {
    /**
     * Mode 3 is not a `when` branch, so it falls through to the code after the `when`.
     */
    constructor(activity: SudokuActivity, checkId: Long, cells: IntArray) {
        this.activity = activity
        this.mode = 3
        this.checkId = checkId
        this.payload = cells
    }

    constructor(checkId: Long, activity: SudokuActivity, future: Future<*>?) {
        this.activity = activity
        this.mode = 2
        this.checkId = checkId
        this.payload = future
    }

    /**
     * Activity and payload must match mode's expected types, or the `as` casts in run throw
     * ClassCastException.
     */
    constructor(activity: Activity, payload: Any?, checkId: Long, mode: Int) {
        this.mode = mode
        this.activity = activity
        this.payload = payload
        this.checkId = checkId
    }

    @JvmField
    val activity: Activity
    @JvmField
    val mode: Int
    @JvmField
    val payload: Any?
    // 任务创建时记录的代号
    @JvmField
    val checkId: Long

    override fun run() {
        when (mode) {
            0 -> {
                val activity = activity as BookkeepingCompositionWidgetSettingsActivity
                val result = payload as CompositionResult?
                BookkeepingCompositionWidgetSettingsActivity.applyCompositionResult(activity, checkId, result)
                return
            }
            1 -> {
                val activity = activity as BookkeepingWidgetSettingsActivity
                val result = payload as WidgetResult?
                BookkeepingWidgetSettingsActivity.applyWidgetResult(activity, checkId, result)
                return
            }
            2 -> {
                val activity = activity as SudokuActivity
                val future = payload as Future<*>?
                if (checkId == activity.generation) {
                    activity.generation++
                    future?.cancel(true)
                    if (activity.resumed && activity.page == "game") {
                        activity.showToast("\u6838\u5bf9\u8d85\u65f6\uff0c\u68cb\u76d8\u672a\u6539\u52a8\uff1b\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff0c\u4e0d\u9700\u8981\u64e6\u9664\u6570\u5b57\u3002")
                    }
                }
                return
            }
        }
        // Reached for mode 3 and for every mode other than 0 to 2.
        val activity = activity as SudokuActivity
        val cells = payload as IntArray?
        if (activity.page == "import") {
            val solver = activity.solver
            // Only when matches accepts this id, cells and the current draft is the solver
            // invalidated and its generation bumped before refreshing status.
            if (solver.matches(checkId, cells, activity.draft)) {
                solver.valid = false
                solver.generation++
                solver.backupState = "\u68c0\u67e5\u672a\u5b8c\u6210\uff0c\u8349\u7a3f\u5df2\u4fdd\u7559\uff0c\u8bf7\u91cd\u8bd5\u3002"
                activity.refreshStatus()
            }
        }
    }
}
