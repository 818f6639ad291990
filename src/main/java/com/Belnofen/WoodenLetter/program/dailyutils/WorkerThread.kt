package com.Belnofen.WoodenLetter.program.dailyutils

import app.ui.runnable.ViewActionRunnable
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Message
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.activity.ActivityTaskRunner as OooO0o_2
import androidx.core.widget.NestedScrollView
import camera.ScanDecoder
import cn.lanrofen.view.LoadingTextView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionApplyTask
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.imageutils.RunnableRunnable
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.Belnofen.WoodenLetter.program.textutils.TextImageActivity
import com.Belnofen.WoodenLetter.util.FileHelper
import com.litesuits.common.utils.BitmapUtil
import config.MonitorConfig
import events.EventNotifier
import executor.PriorityThreadFactory
import monitor.ExitListener
import monitor.Monitor
import org.slf4j.helpers.OooOOO0_2
import scan.DecodeException
import scan.DecodeResult
import shell.ShellCommand
import support.Countdown
import support.DumpService
import tasks.ResultRunnable
import java.lang.Runnable as WorkTask
import java.io.File
import java.util.ArrayList

/**
 * One thread type whose run() behaviour is chosen by kind; target must be the type that kind casts
 * it to, or run() throws ClassCastException.
 */
class WorkerThread : Thread {
    val target: Any
    val kind: Int

    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(decoder: ScanDecoder) : super("cs-decoder") {
        this.kind = 6
        this.target = decoder
    }

    /**
     * Only this constructor hands a Runnable to Thread, so super.run() does work only for kind 7;
     * in every other kind it returns at once.
     */
    constructor(executor: PriorityThreadFactory, runnable: Runnable, name: String) : super(runnable, name) {
        this.kind = 7
        this.target = executor
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                super.run()
                val fragment = this.target as DailyNewsFragment
                OooOOO0_2.OooOo0o(OooO0o_2(15, fragment))
                val mScrollView: NestedScrollView? = fragment.binding.mScrollView
                var bitmap: Bitmap? = null
                // The bitmap spans the summed height of all children at the scroll view's width;
                // with no scroll view or zero height, null is passed on.
                if (mScrollView != null) {
                    var height = 0
                    var i = 0
                    val childCount = mScrollView.childCount
                    while (i < childCount) {
                        height += mScrollView.getChildAt(i).height
                        i++
                    }
                    if (height > 0) {
                        // ARGB_8888 takes 4 bytes per pixel, so 1080 x 5000 needs about 21.6 MB.
                        bitmap = Bitmap.createBitmap(mScrollView.width, height, Bitmap.Config.ARGB_8888)
                        mScrollView.draw(Canvas(bitmap))
                    }
                }
                fragment.binding.share.text = fragment.getString(R.string.label_share)
                OooOOO0_2.OooOo0o(SwitchInvocable(fragment, 12, bitmap))
            }

            1 -> {
                val list = ArrayList<AppInfo?>()
                // find prints one path per line; trailing empty entries are dropped, and each path
                // is trimmed before parsing.
                val split = ShellCommand.exec(arrayOf("find " + FileHelper.externalStorageRoot + File.separatorChar + " -name *.apk"), false, "\n").output.split("\n").dropLastWhile { it.isEmpty() }
                val activity = (this.target as AppListController).items as BaseActivity
                val packageManager = activity.getPackageManager()
                for (str in split) {
                    // Flag 1 is PackageManager.GET_ACTIVITIES; archives for which buildAppInfo
                    // gives null are left out, and the path is kept in sizeText.
                    val buildAppInfo = AppListController.buildAppInfo(activity, packageManager, packageManager.getPackageArchiveInfo(str.trim(), 1))
                    if (buildAppInfo != null) {
                        buildAppInfo.sizeText = str
                        list.add(buildAppInfo)
                    }
                }
                activity.runOnUiThread(UiActionRunnable(this, 19, list))
                super.run()
            }

            2 -> {
                super.run()
                val textImageActivity = this.target as TextImageActivity
                val renderText = textImageActivity.renderText()
                if (renderText != null) {
                    // The millisecond timestamp names the temp file, so two renders in the same
                    // millisecond write the same file.
                    val file = File(FileHelper.getTmpFilePath(System.currentTimeMillis().toString()))
                    BitmapUtil.saveBitmap(renderText, file)
                    textImageActivity.activity.runOnUiThread(ResultRunnable(23, textImageActivity, file, renderText))
                }
            }

            3 -> {
                // This loop has no exit; an interrupt only cuts one sleep short.
                val loadingTextView = this.target as LoadingTextView
                // Cycles the trailing dots of the loading text every 300 ms
                while (true) {
                    val message = Message()
                    val stringText = loadingTextView.stringText
                    if (stringText.endsWith("...")) {
                        message.obj = stringText.replace("\\.$*?".toRegex(), "")
                    } else {
                        message.obj = loadingTextView.stringText + "."
                    }
                    loadingTextView.textHandler.sendMessage(message)
                    try {
                        sleep(300)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }

            4 -> {
                val uiRunnable = this.target as Countdown
                val activity2 = uiRunnable.target as Activity
                // Posts 60, 59 … 1 one second apart, then the final runnable; an interrupt
                // shortens a tick but never ends the count early.
                var i2 = 60
                while (i2 > 0) {
                    activity2.runOnUiThread(ViewActionRunnable(i2, 7, uiRunnable))
                    try {
                        sleep(1000)
                    } catch (e2: InterruptedException) {
                        e2.printStackTrace()
                    }
                    i2--
                }
                activity2.runOnUiThread(RunnableRunnable(21, uiRunnable))
            }

            5 -> {
                super.run()
                (this.target as WorkTask).run()
            }

            6 -> {
                // 10 is THREAD_PRIORITY_BACKGROUND.
                Process.setThreadPriority(10)
                val decoder = this.target as ScanDecoder
                while (true) {
                    // State 2 while idle, 3 while decoding, 5 once interrupted; an interrupt
                    // during wait is the only way out of this loop.
                    ScanDecoder.setState(decoder, 2)
                    var result: DecodeResult? = null
                    try {
                        while (true) {
                            // Wait until a decode request is queued, then take it
                            val request = synchronized(decoder.lock) {
                                val pending = decoder.pendingRequest
                                if (pending == null) {
                                    try {
                                        (decoder.lock as java.lang.Object).wait()
                                    } catch (unused: InterruptedException) {
                                        ScanDecoder.setState(decoder, 5)
                                        return
                                    }
                                } else {
                                    // The request is cleared under the lock so each queued request
                                    // is decoded once; a wake-up with nothing queued goes back to
                                    // waiting.
                                    decoder.pendingRequest = null
                                }
                                pending
                            } ?: continue
                            ScanDecoder.setState(decoder, 3)
                            result = request.decode(decoder.decodeInput)
                            break
                        }
                    } catch (unused2: DecodeException) {
                        // A failed decode delivers nothing and returns to the idle state.
                        continue
                    }
                    if (result != null) {
                        decoder.pendingRequest = null
                        // The result reaches the UI only when setState reports success and a
                        // callback is set.
                        if (ScanDecoder.setState(decoder, 4)) {
                            val galleryResultCallback = decoder.callback
                            if (galleryResultCallback != null) {
                                val obj: Activity = galleryResultCallback.activity
                                obj.runOnUiThread(UiTaskRunnable(obj, 8, result))
                            }
                        }
                    }
                }
            }

            7 -> {
                // 9 runs one step ahead of background priority 10.
                Process.setThreadPriority(9)
                val executorKt = this.target as PriorityThreadFactory
                if (executorKt.strictNetwork) {
                    // With penaltyDeath, any network call on this thread ends the process.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    super.run()
                } catch (th: Throwable) {
                    // A throwable from the task ends the thread without reaching the uncaught
                    // handler; it is logged only when ERROR (6) is loggable for the tag.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th)
                    }
                }
            }

            8 -> (this.target as EventNotifier).dispatch("create")
            9 -> {
                (this.target as DecisionApplyTask).invoke()
            }

            else -> {
                val monitor = this.target as Monitor
                // A failure at any step is printed and skips the remaining steps, including
                // shutdown and onExit.
                try {
                    // toBoolean is true only for "true" in any letter case, so any other set value
                    // skips the dump.
                    val dumpOnExit = (monitor.config as MonitorConfig).properties["dumponexit"] as String?
                    // Dumps by default when the property is not set
                    if (dumpOnExit?.toBoolean() ?: true) {
                        (monitor.service as DumpService).dump()
                    }
                    (monitor.service as DumpService).shutdown()
                    val listener = monitor.listener as ExitListener?
                    listener?.onExit()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }
        }
    }
}
