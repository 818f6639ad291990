package app.task2

import app.audio.AudioSource
import app.auth.dialog.AuthDialog
import app.cache.BoundedCache
import app.cache.TrackedReference
import app.camera.task.MultiTask
import app.compat.AccessibilityUtils
import app.config.ConfigFields
import app.context.AppContextHolder
import app.context.AudioErrorReason
import app.crashes.AppUtils
import sdk.ui.WebDialog
import app.drag.DragHelper
import app.drawable.AnimatedMarkerDrawable
import app.drawable.ThumbStateDrawable
import app.drawer.AudioExtractException
import app.drawer.MoveResult
import app.error.CommonUtils
import app.errors.CellState
import app.holder.TaggedHolder
import holder.TypedHolder
import app.indicator.BookkeepingBudgetController
import app.loadmore.LoadMoreModule
import app.logging.Logger2
import app.logging.PendingAction
import app.model.ActionState
import app.model.Task
import app.queue.TaskQueue
import app.scroll.ImageSource2
import app.sdklog.SdkLogger
import app.sheet.SheetSettleTask
import app.storage.LogStorage
import app.support.DraftMark
import app.support.ErrorReportEntry
import app.support.ValueHolder
import app.task.TaskManager
import app.task.TaskRecord
import app.tier.CityTier
import app.util2.AppHelper
import app.web.ActivityHolder
import app.web.AuthWebViewClient
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionTask
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.angmarch.views.NiceSpinner
import org.json.JSONException
import android.app.Activity
import android.app.Dialog
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.tencent.connect.common.AssistActivity
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

// 通用 Runnable，按 taskId 对 target 执行不同的动作
class Dispatcher(val taskId: Int, val target: Any) : Runnable {

    /**
     * taskId picks the action and target must be of the type that action casts to, or the cast
     * throws ClassCastException. Any id outside 0 to 27 falls through to the DragHelper reset.
     */
    override fun run() {
        when (taskId) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            25 -> run25()
            26 -> run26()
            27 -> run27()
            else -> dispatchDragHelper()
        }
    }

    // task 0: Activity.finish()
    private fun run0() {
        val activity = target as Activity
        activity.finish()
    }

    // task 1: ActivityHolder 持有的 Activity.finish()
    private fun run1() {
        val holder = target as ActivityHolder
        holder.activity.finish()
    }

    // task 2: View.setEnabled(true)
    private fun run2() {
        val view = target as android.view.View
        view.isEnabled = true
    }

    // task 3: TaggedHolder.uploadLogFiles()
    private fun run3() {
        try {
            val holder = target as TaggedHolder
            TaggedHolder.uploadLogFiles(holder)
        } catch (e: Exception) {
            AppHelper.logException(e)
        }
    }

    // task 4: 循环处理引用队列中被回收的引用
    private fun run4() {
        val instance = target as ConfigFields
        while (true) {
            try {
                instance.cleanUp(
                    (instance.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                )
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }

    // task 5: BottomSheet 继续 settle
    private fun run5() {
        // The flag is cleared first so a new settle can be posted while this one decides whether
        // to go on.
        val action = target as SheetSettleTask
        action.scheduled = false
        val behavior = action.sheet as BottomSheetBehavior<*>
        val dragHelper: DragHelper? = behavior.o000OOo
        if (
            dragHelper == null ||
            !dragHelper.continueSettling()
        ) {
            // If the drag helper has stopped and the state is still settling, the sheet is
            // finalized at its view.
            if (behavior.o0O0O00 == BottomSheetBehavior.STATE_SETTLING) {
                behavior.OoooO00(action.view)
            }
        } else {
            action.settle(action.view)
        }
    }

    // task 6: 点击 TextInputLayout 内部的视图
    private fun run6() {
        val inputLayout = target as TextInputLayout
        // jumpDrawablesToCurrentState skips the drawable state animations that the click would
        // start.
        inputLayout.Oooo0oo.OoooO0O.run {
            performClick()
            jumpDrawablesToCurrentState()
        }
    }

    // task 7: 列表自动滚动
    private fun run7() {
        val source = target as ImageSource2
        val scrollHost = source.hostView
        val driver = source.scroller
        if (source.animating) {
            // A reset sets deltaTime to the start time so the first delta is measured from now and
            // the zero check below does not throw.
            if (source.needsReset) {
                source.needsReset = false
                val startTime = AnimationUtils.currentAnimationTimeMillis()
                driver.startTime = startTime
                driver.stopTime = -1L
                driver.deltaTime = startTime
                driver.stopValue = 0.5f
            }
            // && binds tighter than ||. Scrolling stops once the ramp-down after a set stopTime
            // has passed, or whenever shouldAnimate() is false.
            if (
                driver.stopTime > 0L &&
                AnimationUtils.currentAnimationTimeMillis() >
                driver.stopTime + driver.rampDownDuration ||
                !source.shouldAnimate()
            ) {
                source.animating = false
            } else {
                // The cancel is sent once per run so the host drops any touch gesture in progress
                // before it is scrolled by code.
                if (source.needsCancel) {
                    source.needsCancel = false
                    val now = SystemClock.uptimeMillis()
                    val cancel = MotionEvent.obtain(
                        now, now,
                        MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                    )
                    scrollHost.onTouchEvent(cancel)
                    cancel.recycle()
                }
                if (driver.deltaTime == 0L) {
                    throw RuntimeException(
                        "Cannot compute scroll delta " +
                            "before calling start()"
                    )
                }
                val currentTime =
                    AnimationUtils.currentAnimationTimeMillis()
                val curveOutput = driver.valueAt(currentTime)
                val elapsedTime =
                    currentTime - driver.deltaTime
                driver.deltaTime = currentTime
                // 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5. With 16 ms elapsed, v=0.5
                // and velocityY 2 the list scrolls 32 px. At v=0.25 the factor is 0.75, giving 24
                // px.
                val scrollOffset = (
                    elapsedTime *
                        (
                            -4f * curveOutput * curveOutput +
                                4f * curveOutput
                            ) *
                        driver.velocityY
                    ).toInt()
                source.listView.scrollListBy(scrollOffset)
                val map = AccessibilityUtils.viewMap
                // Reposting this runnable keeps the scroll going one frame at a time until the
                // stop condition above clears animating.
                scrollHost.postOnAnimation(this)
            }
        }
    }

    // task 8: AudioSource.run()
    private fun run8() {
        (target as AudioSource).run()
    }

    // task 9: Analytics 字段置空
    private fun run9() {
        (target as Analytics).OooO0o0 = null
    }

    // task 10: 删除已处理的日志并通知监听器
    private fun run10() {
        val result = target as BoundedCache
        val taskManager = result.manager as TaskManager
        val taskRecord = result.record as TaskRecord
        val targetIkey = result.key as String
        val callbacks =
            taskRecord.headers.remove(targetIkey) as List<Task>?
        if (callbacks != null) {
            val storage = taskManager.storage
            val url = taskRecord.url
            Logger2.debug(
                "AppCenter",
                "Deleting logs from the Persistence database for "
                    + url + " with " + targetIkey
            )
            Logger2.debug(
                "AppCenter",
                "The IDs for deleting log(s) is/are:"
            )
            // Pending ids are grouped under url + key. For each id the payload file, the database
            // row and the pending-id entry are all removed.
            val values = storage.pendingGroups
                .remove(url + targetIkey) as List<Long>?
            val fileGroup = File(storage.storageDir, url)
            if (values != null) {
                for (logId in values) {
                    Logger2.debug(
                        "AppCenter",
                        "\t$logId"
                    )
                    LogStorage.payloadFile(
                        fileGroup, logId
                    ).delete()
                    storage.database.delete(logId, "oid")
                    storage.pendingIds.remove(logId)
                }
            }
            // Callbacks are called only after the deletions, one per removed task. With no
            // callback set they are skipped.
            val listener =
                taskRecord.callback
            listener?.let {
                for (item in callbacks) {
                    it.handle(item)
                }
            }
            // checkPending runs whether or not any log ids were found.
            taskManager.checkPending(taskRecord)
        }
    }

    // task 11: 清除 running 标志并交给 manager 处理
    private fun run11() {
        val record = target as TaskRecord
        // running is cleared before flush, so flush sees the record as idle.
        record.running = false
        record.manager.flush(record)
    }

    // task 12: Crashes — 处理待发送的崩溃报告
    private fun run12() {
        val tracker = target as
            Crashes
        val iterator =
            tracker.OooO0Oo.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val binding = entry.value as ErrorReportEntry
            val callback = binding.wrapper
            val crashInfo = binding.errorLog
            var minidump: CellState? = null
            var stream: File? = null
            val signal = callback.value as ActionState?
            if (
                signal != null &&
                "appcenter.ndk" == signal.name
            ) {
                // The minidump path is cleared once it is taken so a later pass cannot attach it
                // again. The fallback path is only used when there is no minidump path.
                val action =
                    crashInfo.exception
                var path = action.minidumpPath
                action.minidumpPath = null
                if (path == null) {
                    path = action.fallbackPath
                    action.fallbackPath = null
                }
                if (path != null) {
                    stream = File(path)
                    val fileBytes =
                        ByteArray(stream.length().toInt())
                    var rawData: ByteArray? = fileBytes
                    try {
                        FileInputStream(stream).use {
                            DataInputStream(it)
                                .readFully(fileBytes)
                        }
                    } catch (e: IOException) {
                        Logger2.error(
                            "AppCenter",
                            "Could not read file " +
                                stream.absolutePath,
                            e
                        )
                        // On a read error the attachment is still sent, with null data.
                        rawData = null
                    }
                    val attachment = CellState()
                    attachment.data = rawData
                    attachment.fileName = "minidump.dmp"
                    attachment.contentType =
                        "application/octet-stream"
                    minidump = attachment
                } else {
                    Logger2.warn(
                        "AppCenterCrashes",
                        "NativeException found" +
                            " without minidump."
                    )
                }
            }
            tracker.OooO00o.OooO0o(
                crashInfo, "groupErrors",
                2
            )
            if (minidump != null) {
                Crashes.OooOOo(
                    tracker,
                    crashInfo.id,
                    setOf(minidump)
                )
                // stream is non-null here because minidump is only set in the branch that assigned
                // stream.
                stream!!.delete()
            }
            Crashes.OooOOo(
                tracker,
                crashInfo.id,
                null
            )
            // Removal goes through the iterator because changing the map directly while iterating
            // it would throw ConcurrentModificationException.
            iterator.remove()
            AppUtils.deleteErrorLog(
                entry.key as UUID
            )
        }
    }

    // task 13: 通知 AudioExtractionTask 持有的 DraftMark
    private fun run13() {
        val task = target as AudioExtractionTask
        val controller = task.second
        (controller as DraftMark).notifyChanged()
    }

    // task 14: 计数为 0 时标记 ready，然后执行
    private fun run14() {
        val detector = target as PendingAction
        // ready is only set when nothing is pending, but execute always runs.
        if (detector.pendingCount == 0) {
            detector.ready = true
        }
        detector.execute()
    }

    // task 15: WebView 加载 auth 页面
    private fun run15() {
        val client = target as AuthWebViewClient
        val dialog = client.owner as AuthDialog
        dialog.webView?.loadUrl(dialog.url)
    }

    // task 16: Dialog内容区域padding清零
    private fun run16() {
        val dlg = target as WebDialog
        dlg.window?.decorView?.let {
            (it as ViewGroup)
                .getChildAt(0)
                ?.setPadding(0, 0, 0, 0)
        }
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

    // task 18: AssistActivity onActivityResult后关闭
    private fun run18() {
        SdkLogger.logInfo(
            "openSDK_LOG.AssistActivity",
            "onActivityResult finish delay"
        )
        val activity = target as AssistActivity
        activity.finish()
    }

    // task 19: 上报统计数据（失败时重试）
    private fun run19() {
        val holder = target as
            ConfigFields
        try {
            val payload = holder.buildReportParams()
            if (payload != null) {
                SdkLogger.logVerbose(
                    "openSDK_LOG.ReportManager",
                    "-->doReportVia, params: " +
                        payload.toString()
                )
                val retryCfg =
                    AudioErrorReason.getInstance(
                        AppContextHolder.context,
                        null
                    )
                var maxRetries = retryCfg.getInt(
                    "Common_HttpRetryCount"
                )
                // A configured count of 0 means unset, and 2 attempts are used.
                if (maxRetries == 0) {
                    maxRetries =
                        2 // 默认重试次数
                }
                var uploadSuccess = false
                var resultCode = 0
                var seqNum = 0
                var currentTime =
                    SystemClock
                        .elapsedRealtime()
                var reqBytes = 0L
                var resBytes = 0L
                // Each pass is one attempt and seqNum counts them. With the default of 2, two
                // IOExceptions in a row give two attempts and then stop. A non-200 status breaks
                // out at once without another try.
                while (true) {
                    seqNum++
                    try {
                        val rsp =
                            TypedHolder
                                .getInstance()
                                .postData(
                                    "https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report",
                                    payload
                                )
                        val statusCode = rsp.getResultCode()
                        SdkLogger.logInfo(
                            "openSDK_LOG.ReportManager",
                            "-->reportVia: " +
                                "statusCode " +
                                statusCode
                        )
                        // The body is parsed before the status is checked, so a parse failure on
                        // any response lands in the JSONException branch as -4 and is retried.
                        val json =
                            AppContextHolder
                                .parseJson(rsp.getBody())
                        reqBytes =
                            rsp.getRequestSize()
                        resBytes =
                            rsp.getResponseSize()
                        if (
                            rsp.getResultCode() !=
                            200
                        ) {
                            resultCode =
                                rsp.getResultCode()
                            uploadSuccess = false
                            break
                        }
                        val retCode = try {
                            json.getInt("ret")
                        } catch (e: JSONException) {
                            -4
                        }
                        // A run counts as a success when "ret" is 0 or when the response size is
                        // non-zero. A missing "ret" reads as -4 and falls back on the size alone.
                        if (retCode == 0 || resBytes != 0L) {
                            uploadSuccess =
                                true
                            break
                        }
                    } catch (e: SocketTimeoutException) {
                        // Only a timeout moves the trace start time forward, so the reported time
                        // comes from the last timed-out attempt.
                        currentTime =
                            SystemClock
                                .elapsedRealtime()
                        resultCode = -8
                        reqBytes = 0L
                        resBytes = 0L
                    } catch (e: JSONException) {
                        resultCode = -4
                        reqBytes = 0L
                        resBytes = 0L
                    } catch (e: IOException) {
                        resultCode =
                            AppContextHolder
                                .errorCodeOf(e)
                        reqBytes = 0L
                        resBytes = 0L
                    } catch (e: Exception) {
                        resultCode = -6
                        // 其他异常不再重试
                        seqNum = maxRetries
                        reqBytes = 0L
                        resBytes = 0L
                    }
                    if (seqNum >= maxRetries) {
                        uploadSuccess = false
                        break
                    }
                }
                // The trace and the payload clearing below happen on every path out of the loop,
                // success or not.
                ConfigFields.reportTrace(
                    "mapp_apptrace_sdk",
                    currentTime,
                    reqBytes,
                    resBytes,
                    resultCode,
                    null
                )
                (holder.payload as MutableList<*>).clear()
                SdkLogger.logInfo(
                    "openSDK_LOG.ReportManager",
                    "-->doReportVia, " +
                        "uploadSuccess: " +
                        uploadSuccess +
                        " resultCode: " +
                        resultCode
                )
            }
        } catch (e: Throwable) {
            SdkLogger.logErrorWithThrowable(
                "openSDK_LOG.ReportManager",
                "-->doReportVia, " +
                    "exception in serial " +
                    "executor.",
                e
            )
        }
    }

    // task 20: NiceSpinner 回调
    private fun run20() {
        val spinner = target as NiceSpinner
        spinner.OooO0o()
    }

    // task 21: 依次执行队列中的任务
    private fun run21() {
        val queue = target as TaskQueue
        while (true) {
            // 阶段1: monitor 拉任务
            val queued = synchronized(queue) {
                queue.nextTask()
            } ?: break

            // 阶段2: 无 monitor 执行
            val policy = queued.group
            val loggable = TaskQueue.logger
                .isLoggable(Level.FINE)
            // -1 is only a placeholder. The duration is only computed when loggable is true, and
            // then startNanos is set.
            var startNanos: Long = -1L

            if (loggable) {
                startNanos = System.nanoTime()
                CommonUtils.logRecord(
                    queued, policy, "starting"
                )
            }

            try {
                TaskQueue.runTask(queue, queued)
            } catch (t: Throwable) {
                // On failure this runnable is handed back to the executor so the remaining queued
                // tasks still run. The error is then rethrown, and the finally block logs the
                // failed duration.
                try {
                    val executor = queue.backend
                        .executor as ThreadPoolExecutor
                    executor.execute(this)
                    throw t
                } finally {
                    if (loggable) {
                        CommonUtils.logRecord(
                            queued,
                            policy,
                            "failed a run in " +
                                CommonUtils
                                    .formatDuration(
                                        System.nanoTime() -
                                            startNanos
                                    )
                        )
                    }
                }
            }

            // 阶段3: 计时结束
            if (loggable) {
                CommonUtils.logRecord(
                    queued,
                    policy,
                    "finished run in " +
                        CommonUtils
                            .formatDuration(
                                System.nanoTime() -
                                    startNanos
                            )
                )
            }
        }
    }

    // task 22: SeekBar指示器显示
    private fun run22() {
        val seekBar = target as DiscreteSeekBar
        val animationDrawable =
            seekBar.Oooo0o
        // In edit mode nothing is scheduled or shown.
        if (seekBar.isInEditMode) return
        val triggerTime =
            SystemClock.uptimeMillis() + 100L
        animationDrawable.scheduleSelf(
            animationDrawable.pendingAction,
            triggerTime
        )
        // The flag is set after scheduling, to record that pendingAction is queued.
        animationDrawable.scheduled = true

        val holder =
            seekBar.Ooooooo
        val thumbBounds =
            animationDrawable.bounds
        val popup =
            holder.indicatorView as
                BookkeepingBudgetController
        // When the indicator is already showing, only the open animation is replayed.
        if (holder.showing) {
            popup.marker.animateOpen()
        } else {
            val binder =
                seekBar.windowToken
            // Without a window token the seekbar is not attached and no popup is added.
            binder?.let {
                val wml =
                    WindowManager.LayoutParams()
                wml.gravity =
                    Gravity.START or
                        Gravity.TOP
                wml.width =
                    WindowManager.LayoutParams
                        .MATCH_PARENT
                wml.height =
                    WindowManager.LayoutParams
                        .MATCH_PARENT
                wml.format =
                    PixelFormat.TRANSLUCENT
                // The flags first clear every bit in 0x68218 and then set 0x8218, so the bits in
                // 0x60000 always end up cleared.
                wml.flags =
                    wml.flags and
                        (0x68218 xor -1) or
                        0x8218
                wml.type =
                    WindowManager.LayoutParams
                        .TYPE_APPLICATION_PANEL
                wml.token = it
                wml.softInputMode =
                    WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_ALWAYS_HIDDEN
                wml.setTitle(
                    "DiscreteSeekBar Indicator:" +
                        Integer.toHexString(
                            holder.hashCode())
                )
                wml.gravity =
                    Gravity.START or
                        Gravity.TOP

                // The y position is window y - popup height + thumb bottom + marker bottom
                // padding. With 500, 120, 40 and 10 that gives 430.
                val bottomEdge =
                    thumbBounds.bottom
                val dm = seekBar.resources
                    .displayMetrics
                val size =
                    holder.screenSize as Point
                size.set(
                    dm.widthPixels,
                    dm.heightPixels
                )

                // The width is forced to the screen width, while the height may be at most the
                // screen height.
                val widthSpec =
                    View.MeasureSpec.makeMeasureSpec(
                        size.x,
                        View.MeasureSpec.EXACTLY
                    )
                val heightSpec =
                    View.MeasureSpec.makeMeasureSpec(
                        size.y,
                        View.MeasureSpec
                            .AT_MOST
                    )
                popup.measure(
                    widthSpec,
                    heightSpec
                )

                val pv =
                    popup.marker
                val measureHeight =
                    popup.measuredHeight
                val extraSpace =
                    pv.paddingBottom
                val sourceLoc =
                    holder.location as IntArray
                seekBar.getLocationInWindow(
                    sourceLoc
                )
                val xPos = 0
                val sbOffset =
                    sourceLoc[1] -
                        measureHeight +
                        bottomEdge + extraSpace
                wml.x = xPos
                wml.y = sbOffset
                wml.width = size.x
                wml.height =
                    measureHeight

                // showing is set before addView, so the next run takes the replay branch above.
                holder.showing = true
                holder.moveIndicator(
                    thumbBounds.centerX()
                )
                (holder.windowManager as WindowManager)
                    .addView(popup, wml)
                pv.animateOpen()
            }
        }
    }

    // task 23: Marker 动画帧更新
    private fun run23() {
        val now =
            SystemClock.uptimeMillis()
        val buiIconView =
            target as AnimatedMarkerDrawable
        val effect =
            buiIconView.updater
        val timeSince =
            now - buiIconView.startTime
        val duration =
            buiIconView.duration

        // The fraction 150 ms of 300 becomes 0.5 before the interpolator is applied. A duration of
        // 0 goes straight to the final branch.
        if (timeSince < duration) {
            val easedTime =
                buiIconView.interpolator
                    .getInterpolation(
                        timeSince.toFloat() /
                            duration.toFloat()
                    )
            // The next frame is queued about 16 ms ahead, before progress is applied.
            buiIconView.scheduleSelf(
                effect, now + 16L
            )
            AnimatedMarkerDrawable.setAnimationProgress(
                buiIconView, easedTime
            )
        } else {
            // On completion progress is pinned to 1f, so the last frame never lands short. The
            // listener is told the direction from reversed.
            buiIconView.unscheduleSelf(effect)
            buiIconView.running = false
            AnimatedMarkerDrawable.setAnimationProgress(
                buiIconView, 1f
            )

            buiIconView.listener?.let {
                if (buiIconView.reversed) {
                    it.onReverseComplete()
                } else {
                    it.onForwardComplete()
                }
            }
        }
    }

    // task 24: ThumbStateDrawable 状态更新并重绘
    private fun run24() {
        val drawable =
            target as ThumbStateDrawable
        drawable.activated = true
        drawable.invalidateSelf()
        // scheduled is cleared after the redraw request so the next change can post again.
        drawable.scheduled = false
    }

    // task 25: CityTier.flush()
    private fun run25() {
        val toast = target as MultiTask
        val issue =
            toast.first as CityTier
        try {
            issue.flush()
        } catch (e: IOException) {
            // An IOException from flush is printed and goes no further.
            e.printStackTrace()
        }
    }

    // task 26: 抽屉从边缘滑出
    private fun run26() {
        val anim = target as AudioExtractException
        val drawableLayout =
            anim.drawerLayout
        val offset =
            anim.dragHelper.edgeSize
        val dir = anim.gravity
        val isLeftDirection = dir == 3
        val successor =
            if (isLeftDirection)

                drawableLayout.OooO0o(
                    3
                )
            else
                drawableLayout.OooO0o(
                    5
                )
        // Left edge: desiredLeft = edge size - width, so with an edge of 20 and a width of 300 it
        // is -280 and only a 20 px strip shows. Right edge: layout width - edge size.
        val desiredLeft =
            if (isLeftDirection) {
                offset +
                    if (successor != null)
                        -successor.width
                    else 0
            } else {
                drawableLayout.width -
                    offset
            }
        // The drawer is only moved when it is not already further out than the peek position and
        // OooO returns 0 for it.
        if (
            successor != null &&
            ((isLeftDirection &&
                successor.left <
                desiredLeft) ||
                (!isLeftDirection &&
                    successor.left >
                    desiredLeft)) &&
            drawableLayout.OooO(successor) ==
            0
        ) {
            val lp =
                successor.layoutParams as
                    MoveResult
            anim.dragHelper.smoothSlideViewTo(
                successor, desiredLeft,
                successor.top
            )
            lp.isPeeking = true
            drawableLayout.invalidate()

            // The drawer on the opposite side is passed to OooO0OO with true.
            val other =
                drawableLayout.OooO0o(
                    if (dir == 3)
                        5
                    else
                        3
                )
            other?.let {
                drawableLayout.OooO0OO(
                    it, true
                )
            }

            // OooooO0 makes sure the cancel is sent to the children only once.
            if (
                !drawableLayout.OooooO0
            ) {
                val now =
                    SystemClock.uptimeMillis()
                val cancelArg =
                    MotionEvent.obtain(
                        now, now,
                        MotionEvent.ACTION_CANCEL,
                        0f, 0f, 0
                    )
                val childCount =
                    drawableLayout.childCount
                for (i in 0 until childCount) {
                    drawableLayout
                        .getChildAt(i)
                        .dispatchTouchEvent(
                            cancelArg
                        )
                }
                cancelArg.recycle()
                drawableLayout.OooooO0 = true
            }
        }
    }

    // task 27: 刷新
    private fun run27() {
        val lm = target as LoadMoreModule
        val helper =
            lm.refreshable
        helper?.refresh()
    }

    // 默认: DragHelper 拖动状态置为 0
    private fun dispatchDragHelper() {
        val dh = target as DragHelper
        dh.setDragState(0)
    }

    /**
     * This constructor always builds task 13.
     */
    constructor(task: AudioExtractionTask, holder: ValueHolder) : this(13, task)
}
