package app.task2

import logging.Logger2 as SdkLogger
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup

// 通用 Runnable，按 taskId 对 target 执行不同的动作
class Dispatcher(val taskId: Int, val target: Any) : Runnable {

    /**
     * taskId picks the action and target must be of the type that action casts to, or the cast
     * throws ClassCastException. Any other id does nothing.
     */
    override fun run() {
        when (taskId) {
            0 -> run0()
            2 -> run2()
            17 -> run17()
        }
    }

    // task 0: Activity.finish()
    private fun run0() {
        val activity = target as Activity
        activity.finish()
    }

    // task 2: View.setEnabled(true)
    private fun run2() {
        val view = target as android.view.View
        view.isEnabled = true
    }

    // task 17: Dialog安全关闭
    private fun run17() {
        try {
            val dialog = target as Dialog
            dialog.dismiss()
        } catch (e: Exception) {
            SdkLogger.logErrorWithThrowable(
                "openSDK_LOG.DialogUtils",
                "dismiss dialog exception", e
            )
        }
    }
}
