/*
 * Runs one background job on its own thread, chosen by kind; target is cast to whatever that kind
 * needs, so a mismatched target throws ClassCastException in run. Kind 0 draws the daily news
 * scroll view into a bitmap, kind 1 lists apk archives found on external storage, and kind 2
 * renders and saves a text image. Kind 3 cycles the dots of a loading text, and kinds 5 and 9 run
 * a supplied task. Results go back to the main thread through runOnMainThread, runOnUiThread or
 * the view's handler. Any other kind does nothing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import app.ui.runnable.ViewActionRunnable
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Message
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.activity.ActivityTaskRunner
import androidx.core.widget.NestedScrollView
import cn.lanrofen.view.LoadingTextView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.textutils.TextImageActivity
import com.Belnofen.WoodenLetter.util.FileHelper
import com.litesuits.common.utils.BitmapUtil
import org.slf4j.helpers.OooOOO0_2
import app.capture.MultiTaskRunnable as ResultRunnable
import app.log.AppUtils
import java.lang.Runnable as WorkTask
import java.io.File
import java.util.ArrayList

class WorkerThread : Thread {
    val target: Any
    val kind: Int

    /**
     * kind and target are fixed at construction, and kind decides both the branch taken and the
     * type target must have.
     */
    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // No Runnable is given to Thread, so super.run() does nothing here.
                super.run()
                val fragment = this.target as DailyNewsFragment
                OooOOO0_2.runOnMainThread(ActivityTaskRunner(15, fragment))
                // The bitmap is the scroll view's width by the summed height of its children. It
                // stays null when there is no scroll view or the height is 0, and null is still
                // passed to SwitchInvocable.
                val mScrollView: NestedScrollView? = fragment.binding.mScrollView
                var bitmap: Bitmap? = null
                if (mScrollView != null) {
                    var height = 0
                    var i = 0
                    val childCount = mScrollView.childCount
                    while (i < childCount) {
                        height += mScrollView.getChildAt(i).height
                        i++
                    }
                    if (height > 0) {
                        bitmap = Bitmap.createBitmap(mScrollView.width, height, Bitmap.Config.ARGB_8888)
                        mScrollView.draw(Canvas(bitmap))
                    }
                }
                val shareButton = fragment.binding.mShareButton
                val shareLabel = fragment.getString(R.string.label_share)
                // The label is set through post so the change happens on the UI thread.
                shareButton.post { shareButton.text = shareLabel }
                OooOOO0_2.runOnMainThread(SwitchInvocable(fragment, 12, bitmap))
            }

            1 -> {
                val list = ArrayList<AppInfo?>()
                // Each output line is one apk path. With empty output, "".split gives [""], which
                // dropLastWhile removes, so the loop does not run.
                val split = AppUtils.execShellCommands(arrayOf("find " + FileHelper.externalStorageRoot + File.separatorChar + " -name *.apk"), false, "\n").output.orEmpty().split("\n").dropLastWhile { it.isEmpty() }
                val activity = (this.target as AppListController).items as BaseActivity
                val packageManager = activity.getPackageManager()
                for (str in split) {
                    // Flag 1 is PackageManager.GET_ACTIVITIES; archives for which buildAppInfo
                    // gives null are left out, and the path is kept in sizeText. The archive's own
                    // path is where its icon and label are read from.
                    val archiveInfo = packageManager.getPackageArchiveInfo(str.trim(), 1)
                    archiveInfo?.applicationInfo?.let { it.sourceDir = str.trim(); it.publicSourceDir = str.trim() }
                    val buildAppInfo = AppListController.buildAppInfo(activity, packageManager, archiveInfo)
                    if (buildAppInfo != null) {
                        buildAppInfo.sizeText = str
                        list.add(buildAppInfo)
                    }
                }
                // The list is handed over on the UI thread with code 19; it may be empty.
                activity.runOnUiThread(UiActionRunnable(this, 19, list))
                super.run()
            }

            2 -> {
                super.run()
                val textImageActivity = this.target as TextImageActivity
                // When renderText returns null, no file is written and no result is posted.
                val renderText = textImageActivity.renderText()
                if (renderText != null) {
                    // The temp file is named after the current time in milliseconds.
                    val file = File(FileHelper.getTmpFilePath(System.currentTimeMillis().toString()))
                    BitmapUtil.saveBitmap(renderText, file)
                    textImageActivity.activity.runOnUiThread(ResultRunnable(23, textImageActivity, file, renderText))
                }
            }

            3 -> {
                // This loop ends when the thread is interrupted.
                val loadingTextView = this.target as LoadingTextView
                // Cycles the trailing dots of the loading text every 300 ms
                while (true) {
                    val message = Message()
                    val stringText = loadingTextView.stringText
                    // Text not yet ending in "..." gets one more dot, so it grows by one dot per
                    // tick until the replacement is sent.
                    if (stringText.endsWith("...")) {
                        message.obj = stringText.replace("\\.$*?".toRegex(), "")
                    } else {
                        message.obj = loadingTextView.stringText + "."
                    }
                    // The new text travels in message.obj, and the view's handler applies it on
                    // its own thread.
                    loadingTextView.handler.sendMessage(message)
                    try {
                        // An interrupt arriving outside sleep sets the interrupted flag, so the
                        // next sleep throws at once and the loop still ends.
                        sleep(300)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                }
            }

            5 -> {
                super.run()
                (this.target as WorkTask).run()
            }

            // The cast is unchecked, and the lambda's result is discarded.
            9 -> {
                (this.target as () -> Any?).invoke()
            }
        }
    }
}
