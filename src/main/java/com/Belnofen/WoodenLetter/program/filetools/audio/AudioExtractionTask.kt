package com.Belnofen.WoodenLetter.program.filetools.audio

import dispatch.PostedTask
import android.app.Activity
import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.Belnofen.WoodenLetter.activitys.DialogClickListener
import com.Belnofen.WoodenLetter.databinding.FragmentAudioExtractionBinding
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorFunction
import com.google.android.material.appbar.AppBarLayout
import com.microsoft.appcenter.crashes.Crashes
import com.tencent.open.web.security.JniInterface
import it.sephiroth.android.library.numberpicker.NumberPicker
import it.sephiroth.android.library.numberpicker.OooO00o_2
import it.sephiroth.android.library.numberpicker.OooO0o_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import app.image.ImageRequest
import app.listeners2.ListenerRelay
import app.payment.AppUtils
import app.support.AppCallbacks
import crashlog.CellState
import crashlog.ErrorLog
import crashlog.MeasurementSession
import app.web.BackKeyListener
import app.auth.dialog.ApiContext
import app.auth.dialog.TokenStore
import behavior.FragmentOperationController
import relay.Dispatcher
import logs.Task
import logs.ServicesLog
import factory.LogFactory
import core.AppCenterCore
import core.AppService
import util.Logger2
import util.RunnablePoster
import support.AppContextHolder
import support.HandlerTask
import support.IoUtils
import sdklog.SdkLog
import work.BackgroundCall

/**
 * One Runnable whose job is picked by kind. The first, second and third slots hold that job's
 * inputs, and each branch casts them to the types it expects, so a slot of the wrong type only
 * fails with a cast exception when run() reaches it.
 */
class AudioExtractionTask : Runnable{
    // 判别任务的类型
    @JvmField
    val kind: Int
    // 放一些数据
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    constructor( )
    {
        // Kind 10 reaches the else branch, so first, second and third must be set before run().
        kind = 10
    }

    constructor(kind: Int, a: Any? , b: Any?,  obj: Any? )
    {
        this.kind = kind
        this.first = a
        this.second = b
        this.third = obj
    }

    // same slots in another argument order; the flag is not used
    constructor(obj: Any?, a: Any? , b: Any? ,  kind: Int, boolean: Boolean)
    {
        // The boolean flag has no effect; only the slot order differs from the other four-value
        // constructor.
        this.kind = kind
        third = obj
        first = a
        second = b
    }

    /**
     * Slots differ from the parameter order: layout goes to first, parent to second, behavior to
     * third.
     */
    constructor(behavior: FragmentOperationController, parent: CoordinatorLayout, layout: View)
    {
        kind = 4
        third = behavior
        second = parent
        first = layout
    }
    override fun run() {
        when(kind)
        {
            0 ->
            {
                val fragment = second as AudioExtractFragment
                // Cleared before the check, so the pending reference is dropped whether or not the
                // scroll happens.
                fragment.scrollAnimation = null
                // 首先检查是否当前绑定了，是否是不同的实例
                if(fragment.binding === third as FragmentAudioExtractionBinding && fragment.isResumed && !fragment.isHidden)
                {
                    if ((third as FragmentAudioExtractionBinding).aeResultsCard.visibility == View.VISIBLE )
                    {
                        fragment.revealResults = false

                        val rect = Rect()
                        (third as FragmentAudioExtractionBinding).aeResultsCard.getDrawingRect(rect)
                        (third as FragmentAudioExtractionBinding).aeScroll.offsetDescendantRectToMyCoords(
                            (third as FragmentAudioExtractionBinding).aeResultsCard,
                            rect
                        )

                        // For example, card top 600 px in scroll coordinates, top padding 16 and
                        // dpToPx(8) = 24 give dy = 560. A card above that point gives a negative
                        // dy, which is clamped to 0.
                        val dy = rect.top - (third as FragmentAudioExtractionBinding).aeScroll.getPaddingTop() - fragment.dpToPx(8)
                        (third as FragmentAudioExtractionBinding).aeScroll.smoothScrollTo(0, if (dy >= 0) dy else 0)
                    }
                }

            }

            1 ->
            {
                val onChangedRepeatHelper = second as OooO0o_2
                val numberPicker = third as NumberPicker
                // 辅助类
                val repeatHelper = first as OooO00o_2
                // While the helper's flag is set, this steps the picker by stepSize in the
                // direction of OooOO0O's sign. At zero nothing changes, but the task still
                // reposts.
                if(repeatHelper.OooO00o) {
                    if (repeatHelper.OooOO0O > 0) {
                        onChangedRepeatHelper.invoke(numberPicker.progress + numberPicker.stepSize)
                    } else if (repeatHelper.OooOO0O < 0 ) {
                        onChangedRepeatHelper.invoke(numberPicker.progress - numberPicker.stepSize)
                    }

                    // Checked again after the callback because invoking it may clear the flag.
                    // Only then is this same task reposted with the delay.
                    if (repeatHelper.OooO00o) {
                        // 继续反馈
                        repeatHelper.OooOO0o.postDelayed(this , repeatHelper.OooOO0)
                    }
                }
            }

            2 ->
            {
                val activity = first as Activity
                val clickListener = DialogClickListener(3 , this)
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                val negativeText: CharSequence? = null
                val okText : CharSequence? = "确定"
                TextUtils.isEmpty(negativeText)
                if (!TextUtils.isEmpty(okText)) {
                    builder.setNegativeButton(okText, clickListener)
                }
                builder.setTitle("安全警告")
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。")

                val alertDialog = builder.create()
                // The dialog ignores touches outside it, and back-key handling goes to
                // BackKeyListener.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setOnKeyListener(BackKeyListener())
                // show() can throw if the activity's window is already gone, so a failure here
                // does not escape run().
                try {
                    alertDialog.show()
                } catch (th: Throwable) {
                    val stringWriter = StringWriter()
                    th.printStackTrace(PrintWriter(stringWriter))
                    stringWriter.toString()
                }
            }

            3-> {
                try {
                    // A result goes to second and any Exception to third. Other Throwables
                    // propagate to the caller.
                    val result = com.bumptech.glide.OooO0o_2.Oooo0o(
                        first as ImageRequest
                    )
                    (second as DispatchFunction).invoke(result)

                } catch (e: Exception) {
                    (third as ProtractorFunction).invoke(e)
                }
            }


            4 ->
            {
                val parent = second as CoordinatorLayout
                val behavior = third as FragmentOperationController
                val layout = first as View?
                if (layout != null) {
                    if (behavior.scroller != null) {
                        // While the scroller is still moving, the header offset follows currY and
                        // this task runs again on the next animation frame. When it stops, the
                        // finishing calls run once.
                        if (behavior.scroller!!.computeScrollOffset()) {
                            behavior.setHeaderOffset(parent, layout, behavior.scroller!!.currY)
                            layout.postOnAnimation(this)
                        } else {
                            (behavior as AppBarLayout.BaseBehavior<AppBarLayout>).Oooo0OO(
                                parent,
                                layout as AppBarLayout
                            )
                            val appBarLayout = layout
                            if (appBarLayout.OoooOOo) {
                                appBarLayout.OooO0o(
                                    appBarLayout.OooO0oO(
                                        AppBarLayout.BaseBehavior.Oooo00o(
                                            parent
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            5 ->
            {
                val service = third as AppService
                // If the service is disabled, the fallback in second runs instead. Without one,
                // the call is only logged and dropped.
                if (service.isInstanceEnabled()) {
                    (first as Runnable).run()
                } else {
                    val disabledRunnable = second as Runnable?
                    if (disabledRunnable != null) {
                        disabledRunnable.run()
                    } else {
                        Logger2.debug("AppCenter", service.serviceName() + " service disabled, discarding calls.")
                    }
                }
            }

            6 ->
            {
                val updateOrDisable: ArrayList<AppService> = first as ArrayList<AppService>
                val startFromApp: ArrayList<AppService> = second as ArrayList<AppService>
                val callback = third as AppCenterCore
                // Services in the first list are only reconfigured with the current token; those
                // in the second list are started here.
                for (service in updateOrDisable) {
                    service.updateConfiguration(callback.targetToken)
                    Logger2.debug("AppCenter", service.javaClass.getSimpleName() + " service configuration updated.")
                }
                val enabled: Boolean = AppUtils.preferences.getBoolean("enabled", true)
                for (service in startFromApp) {
                    // Log factories are registered before onStarted so the service's logs can be
                    // built as soon as it starts.
                    val startLogEntry = service.logFactories()
                    if (startLogEntry != null) {
                        for ((key, value) in startLogEntry.entries) {
                            callback.logFactories.OooO00o.put(key as String, value as LogFactory)
                        }
                    }
                    // When the global "enabled" preference (default true) is off, each
                    // still-enabled service is switched off under its own lock before it starts.
                    if (!enabled && service.isInstanceEnabled()) {
                        synchronized(service) {
                            // Re-checked inside the lock because another thread may have disabled
                            // it since the first check.
                            if (!service.isInstanceEnabled()) {
                                Logger2.debug(
                                    service.loggerTag(),
                                    service.serviceName() + " service has already been disabled."
                                )
                            } else {
                                val enabledKey: String = service.groupName()

                                if (service.channel != null) {
                                    // Pending logs of the group are cleared before the group is
                                    // removed from the channel.
                                    service.channel.clear(enabledKey)
                                    service.channel.removeGroup(enabledKey)
                                }

                                val isEnabledKey: String = service.enabledPreferenceKey()
                                val editor: SharedPreferences.Editor = AppUtils.preferences.edit()
                                editor.putBoolean(isEnabledKey, false)
                                editor.apply()
                                Logger2.debug(service.loggerTag(), service.serviceName() + " service has been disabled.")

                                if (service.channel != null) {
                                    service.applyEnabledState(false)
                                }
                            }
                        }
                    }
                    // Every service in the list is started, including one that was just disabled.
                    service.onStarted(callback.application, callback.channel, callback.appSecret, callback.targetToken, true)
                    Logger2.debug("AppCenter", service.javaClass.getSimpleName() + " service started from application.")
                }

                for (service in updateOrDisable) {
                    callback.startedServiceNames.add(service.serviceName())
                }
                for (service in startFromApp) {
                    callback.startedServiceNames.add(service.serviceName())
                }
                val serviceNames = callback.startedServiceNames
                if (!serviceNames.isEmpty() && AppUtils.preferences.getBoolean("enabled", true)) {
                    // Copied before clearing, so the log keeps the names while the shared list is
                    // emptied. When disabled, the names stay in the list for a later send.
                    val namesToSend = ArrayList(
                        serviceNames
                    )
                    serviceNames.clear()
                    val servicesLog = ServicesLog()
                    servicesLog.services = namesToSend
                    // report the started services to the core group
                    callback.channel.enqueue(servicesLog, "group_core", 1)
                }
            }

            7 ->
            {
                val log : Task = first as Task
                // An ErrorLog is handed on through Dispatcher. CellState and MeasurementSession
                // are ignored without logging, and any other type only logs a warning.
                if (log is ErrorLog) {
                    val error = log as ErrorLog
                    val future1 = ((third as AppCallbacks).target as Crashes).OooOOoo(error)
                    RunnablePoster.post(Dispatcher(this , future1))
                } else if (log !is CellState && log !is MeasurementSession) {
                    // 什么类型都不是
                    Logger2.warn("AppCenterCrashes", "A different type of log comes to crashes: " + log.javaClass.getName())
                }
            }

            8 ->
            {
                val libName = ApiContext.libName
                val libFileName = ApiContext.libFileName
                val cache = IoUtils.cache
                SdkLog.info(
                    "openSDK_LOG.SystemUtils", "-->extractSecureLib, libName: "
                            + libName
                )
                val context = AppContextHolder.context
                // With no context nothing is extracted, but the load step below still runs and
                // logs its own failure.
                if (context == null) {
                    SdkLog.info(
                        "openSDK_LOG.SystemUtils",
                        "-->extractSecureLib, global context is null. "
                    )
                } else {
                    val sharedPreferences = context.getSharedPreferences("secure_lib", 0)
                    val file = File(context.filesDir, libFileName)
                    // an existing copy is only replaced when its stored version differs
                    var upToDate = false
                    if (!file.exists()) {
                        val parentFile = file.getParentFile()
                        // mkdirs() returns false when the parent directory already exists, so
                        // createNewFile is then skipped. openFileOutput below creates the file
                        // anyway.
                        if (parentFile != null && parentFile.mkdirs()) {
                            try {
                                file.createNewFile()
                            } catch (e2: IOException) {
                                e2.printStackTrace()
                            }
                        }
                    } else {
                        val i2 = sharedPreferences.getInt("version", 0)
                        SdkLog.info(
                            "openSDK_LOG.SystemUtils",
                            "-->extractSecureLib, libVersion: 5 | oldVersion: " + i2
                        )
                        // A copy is skipped only when the file exists and its stored version
                        // equals 5. A missing "version" reads as 0, which never matches, so a
                        // fresh install always copies.
                        upToDate = 5 == i2
                    }
                    if (!upToDate) {
                        var inputStream: InputStream? = null
                        var fileOutputStream: FileOutputStream? = null
                        try {
                            inputStream = context.assets.open(libName)
                            fileOutputStream = context.openFileOutput(
                                libFileName,
                                0
                            )
                            IoUtils.copyStream(inputStream, fileOutputStream)
                            // The version is written only after copyStream returns. commit()
                            // stores it synchronously, so a failed copy is retried on the next
                            // run.
                            val edit = sharedPreferences.edit()
                            edit.putInt("version", 5)
                            edit.commit()
                        } catch (e3: Exception) {
                            SdkLog.error(
                                "openSDK_LOG.SystemUtils", "-->extractSecureLib, when copy lib execption.", e3
                            )
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close()
                                } catch (unused2: IOException) {
                                }
                            }
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close()
                                } catch (unused3: IOException) {
                                }
                            }
                        }
                    }
                }

                // The library is loaded at most once per process. The flag is set only after
                // System.load succeeds, and Throwable is caught because a load failure is an
                // Error, not an Exception.
                if (!JniInterface.isJniOk) {
                    try {
                        val context2 = AppContextHolder.context
                        if (context2 != null) {
                            val loadedFileName = ApiContext.libFileName
                            val file4 = File(context2.getFilesDir().toString() + "/" + loadedFileName)
                            if (file4.exists()) {
                                System.load(context2.getFilesDir().toString() + "/" + loadedFileName)
                                JniInterface.isJniOk=true
                                SdkLog.info(
                                    "openSDK_LOG.JniInterface",
                                    "-->load lib success:$loadedFileName"
                                )
                            } else {
                                SdkLog.info(
                                    "openSDK_LOG.JniInterface",
                                    "-->fail, because so is not exists:$loadedFileName"
                                )
                            }
                        } else {
                            SdkLog.info(
                                "openSDK_LOG.JniInterface",
                                "-->load lib fail, because context is null:" + ApiContext.libFileName
                            )
                        }
                    } catch (th: Throwable) {
                        SdkLog.error(
                            "openSDK_LOG.JniInterface", "-->load lib error:" + ApiContext.libFileName, th
                        )
                    }
                }

                // The UI-thread step is posted only if the activity can still be obtained;
                // otherwise this job ends silently.
                val activityRef = (third as ApiContext).activityRef
                if (activityRef != null) {
                    val activity = activityRef.get() as Activity?
                    if (activity != null) {
                        activity.runOnUiThread(PostedTask(this, activity, false, 26))
                    }
                }
            }

            9 ->
            {
                try {
                    // Any Exception from handle is dropped here.
                    AppContextHolder.handle(
                        first as TokenStore?,
                        second as Activity?,
                        third as Bundle?
                    )
                } catch (th: Exception) {
                }
            }

            else ->
            {
                var obj : Any? = null
                try {
                    // If call() throws, obj stays null, and the null result is still posted to the
                    // listener on the handler's thread.
                    obj = (first as BackgroundCall).call()
                } catch (th: Exception) {
                }
                val listenerRelay = second as ListenerRelay
                (third as Handler).post(HandlerTask(listenerRelay, obj, false, 5))
            }
        }
    }
}
