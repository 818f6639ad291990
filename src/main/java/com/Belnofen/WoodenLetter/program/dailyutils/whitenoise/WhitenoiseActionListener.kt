/*
 * Handles clicks on the whitenoise screen, where the actionId given at construction picks the
 * action. The actions are saving the current mix through an input dialog, stopping all sound, the
 * focus countdown, the shutdown timer, closing the screen, switching tabs and toggling breathing.
 * The listener keeps no state of its own. Every branch reads and writes fields on the activity, so
 * the focus toggle depends on timerActive and focusRemainingSec as left by earlier clicks or other
 * code.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.DialogClickListener
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher

/**
 * Create one instance per control. The actionId must match that control's role, because onClick
 * branches on it alone.
 */
class WhitenoiseActionListener(private val activity: WhitenoiseMainActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Saving needs at least one playing sound. With none, only a toast appears and no
                // dialog opens.
                if (activity.soundManager.activeCount() == 0) {
                    Toast.makeText(
                        activity,
                        "请先在【声浪】板块播放至少一个声音",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val dialog = InputDialog(activity)
                    dialog.applyTitle("保存当前混音组合")
                    dialog.editText.hint = "例如：雨夜书房"
                    // Both the dialog's callback and its positive button are built with id 1 and
                    // this dialog instance.
                    dialog.callback = CallbackDispatcher(
                        activity,
                        1,
                        dialog
                    )
                    dialog.setPositiveButton("保存", DialogClickListener(1, dialog))
                    dialog.setNegativeButton("取消", null)
                    val radius = dialog.contentView.resources.getDimension(R.dimen.radius)
                    // The content view and its inner linear_layout are set to wrap content, so the
                    // dialog's height follows its fields.
                    dialog.contentView.layoutParams.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT; dialog.contentView.layoutParams = it }
                    dialog.contentView.findViewById<View>(R.id.linear_layout).let { view -> view.layoutParams.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT; view.layoutParams = it } }
                    val bg = GradientDrawable().apply {
                        setColor(activity.colorTheme.surface)
                        // cornerRadii takes x/y pairs in the order top-left, top-right,
                        // bottom-right, bottom-left. Here only the two top corners are rounded.
                        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    }
                    dialog.contentView.background = bg
                    activity.colorTheme.applyTo(dialog.contentView)
                    dialog.show()
                    // The window is read after show(). System bar icons are made dark when the
                    // theme is not night and light when it is.
                    dialog.window?.let { w ->
                        WindowInsetsControllerCompat(w, w.decorView).apply {
                            isAppearanceLightStatusBars = !activity.colorTheme.night
                            isAppearanceLightNavigationBars = !activity.colorTheme.night
                        }
                    }
                }
            }
            1 -> {
                val manager = activity.soundManager
                // Stopping everything resets the controller state and stops the audio service. It
                // then emits on playbackState so observers update, and refreshes the visible sound
                // list.
                WhitenoiseController.resetState(manager.controller)
                val context = manager.context
                context.stopService(Intent(context, WhitenoiseAudioService::class.java))
                manager.playbackState.tryEmit(Unit)
                activity.refreshSoundList()
            }
            // Branches 2 to 4 pick focus lengths of 25, 45 and 60 minutes.
            2 -> {
                activity.setFocusMinutes(25)
            }
            3 -> {
                activity.setFocusMinutes(45)
            }
            4 -> {
                activity.setFocusMinutes(60)
            }
            5 -> {
                // Pausing cancels the timer and resets focusRemainingSec to focusDefaultSec. A
                // later start therefore begins from the full length instead of resuming where it
                // stopped.
                if (activity.timerActive) {
                    activity.timerActive = false
                    activity.mainTimer?.cancel()
                    activity.btnToggleFocus.text = "开始专注"
                    activity.btnToggleFocus.setBackgroundColor(activity.colorTheme.activeTint())
                    activity.tvFocusStatus.text = "选好专注时长，开启沉浸状态"
                    activity.focusRemainingSec = activity.focusDefaultSec
                    activity.updateFocusTimer()
                } else {
                    activity.timerActive = true
                    activity.btnToggleFocus.text = "暂停专注"
                    activity.btnToggleFocus.setBackgroundColor(activity.colorTheme.activeTint())
                    activity.tvFocusStatus.text = "专注进行中 \u00b7 保持平静"
                    // The countdown length is focusRemainingSec in milliseconds, so 1500 s becomes
                    // 1500000 ms. The started timer is kept in mainTimer so the pause branch can
                    // cancel it.
                    activity.mainTimer = WhitenoiseCountdownTimer(
                        activity,
                        activity.focusRemainingSec * 1000L
                    ).start()
                }
            }
            // Branches 6 to 9 pass 15, 30, 45 or 60 to startShutdownTimer.
            6 -> {
                activity.startShutdownTimer(15)
            }
            7 -> {
                activity.startShutdownTimer(30)
            }
            8 -> {
                activity.startShutdownTimer(45)
            }
            9 -> {
                activity.startShutdownTimer(60)
            }
            10 -> {
                // The field is set to null after cancelling, so a second cancel finds no timer.
                // The status texts then go back to their idle values and the cancel button is
                // hidden.
                activity.shutdownTimer?.cancel()
                activity.shutdownTimer = null
                activity.tvTimerStatus.text = "设置定时自动关机"
                activity.tvTimerCountdown.text = "-- : --"
                activity.btnCancelTimer.visibility = View.GONE
                Toast.makeText(activity, "已取消定时", Toast.LENGTH_SHORT).show()
            }
            11 -> {
                activity.finish()
            }
            // Branches 12 to 16 show tabs 0 through 4 in order.
            12 -> {
                activity.showTab(0)
            }
            13 -> {
                activity.showTab(1)
            }
            14 -> {
                activity.showTab(2)
            }
            15 -> {
                activity.showTab(3)
            }
            16 -> {
                activity.showTab(4)
            }
            // Id 17 and any id not listed above both toggle breathing, based on breathingActive.
            17 -> {
                if (activity.breathingActive) activity.stopBreathing()
                else activity.startBreathing()
            }
            else -> {
                if (activity.breathingActive) activity.stopBreathing()
                else activity.startBreathing()
            }
        }
    }
}
