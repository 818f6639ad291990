package app.capture

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Trace
import android.webkit.WebView
import androidx.activity.OooOo00_2
import androidx.activity.OooOo_2
import androidx.camera.core.impl.OooOOO_2
import androidx.camera.core.impl.o000OO00_2
import androidx.emoji2.text.oo000o_2
import androidx.fragment.app.FragmentActivity as o0000Ooo_2
import androidx.lifecycle.Lifecycle.Event as Oooo0_2
import androidx.lifecycle.o0000O00_2
import androidx.lifecycle.LifecycleRegistry as o0Oo0oo_2
import app.checks.Checks
import app.concurrent.CancellableTask
import app.dispatch.ClosableResource
import app.dispatch.EntryMap
import app.dispatch.ManagedEntry
import app.dispatch.PaperExtension
import app.dispatch.StateNotifier
import app.emoji.EmojiMetadata
import app.error.ResultCallback
import app.fileio.FontFileUtils
import app.fonts.FontResult
import app.loader.LoadCallback
import app.metadata.MetadataReader
import app.registry.EntryRegistry
import app.scheduler.ThreadScheduler
import app.tasks.QueuedTask
import app.tasks.TaskRunner
import app.threads.ThreadChecks
import app.typeface.TypefaceFactory
import app.util.DestroyAccountRequestBody
import app.work.WorkItem
import app.work.WorkQueue
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.StartupTask
import com.Belnofen.WoodenLetter.StartupViewModel
import com.Belnofen.WoodenLetter.activitys.MarkdownWebActivity
import com.Belnofen.WoodenLetter.activitys.SplashActivity
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import java.nio.MappedByteBuffer
import java.util.AbstractMap

/**
 * Runs one of several small tasks on [target1], selected by [type].
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val target1: Any?
) : Runnable {

    /**
     * extra is accepted but not stored. Here target1 comes before type, the reverse of the primary
     * constructor.
     */
    constructor(target1: Any?, type: Int, extra: Any?) : this(type, target1)

    /**
     * Each branch casts target1 to the type fixed by its number. A mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> (target1 as OooOOO_2).OooO00o()
            1 -> (target1 as o000OO00_2).OooO00o()
            2 -> {
                val task = target1 as ReopenTask
                // A cancelled task does nothing, and the state check is skipped as well.
                if (!task.cancelled) {
                    Checks.checkState(null, (task.owner as CameraStateCallback).camera.state == 7)
                    if ((task.owner as CameraStateCallback).canReopen()) {
                        (task.owner as CameraStateCallback).camera.reopen(true)
                    } else {
                        (task.owner as CameraStateCallback).camera.finishClose(true)
                    }
                }
            }
            3 -> (target1 as CaptureTask).execute()
            4 -> {
                for (session in target1 as LinkedHashSet<CaptureSession>) {
                    session.onClosed(session)
                }
            }
            5 -> {
                (target1 as CaptureSession).onSessionFinished(target1)
            }
            6 -> {
                DeviceController.handleTimeout(target1 as DeviceController)
            }
            7 -> (target1 as WorkItem).start()
            8 -> {
                TaskRunner.execute((target1 as QueuedTask).action)
            }
            9 -> (target1 as WorkQueue).drain()
            10 -> {
                target1 as DestroyAccountRequestBody
                // this task always fails
                throw NullPointerException()
            }
            11 -> {
                (target1 as ResultCallback).onFailure(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }
            12 -> {
                (target1 as ClosableResource).close()
            }
            13 -> {
                (target1 as PaperExtension).markedForRelease = true
                (target1 as PaperExtension).releaseIfNeeded()
            }
            14 -> {
                (target1 as StateNotifier).notifyChanged()
            }
            15 -> {
                val map: AbstractMap<*, *>? = (target1 as EntryRegistry).entries as EntryMap?
                (map?.values as Collection<ManagedEntry>?)?.forEach {
                    // The main-thread check runs once per entry, so an empty or null map performs
                    // no check.
                    ThreadChecks.checkMainThread()
                    it.release()
                    // The released flag is set only after release returns without throwing.
                    it.released = true
                }
            }
            16 -> {
                (target1 as SeekBarListener).update()
            }
            17 -> {
                (target1 as o0000Ooo_2).invalidateMenu()
            }

            18 -> {
                val holder: OooOo00_2 = target1 as OooOo00_2
                val pending: Runnable? = holder.Oooo0oO
                if (pending != null) {
                    // The field is cleared only after run returns. If run throws, the runnable
                    // stays set.
                    pending.run()
                    holder.Oooo0oO = null
                }
            }

            19 -> {
                OooOo_2.OooO00o(target1 as OooOo_2)
            }

            20 -> {
                val closeTask: CameraCloseTask = target1 as CameraCloseTask
                // finishClose runs only in state 2. Any other state makes this a no-op.
                if (closeTask.camera.state == 2) {
                    closeTask.camera.finishClose(false)
                }
            }
            21 -> {
                val thread = target1 as ThreadScheduler
                // openCamera runs only in state 4.
                if ((thread.target as CameraImpl).state == 4) {
                    (thread.target as CameraImpl).openCamera()
                }
            }
            22 -> {
                val task: CancellableTask = target1 as CancellableTask
                task.cancel(true)
            }
            23 -> {
                val loader = target1 as oo000o_2
                // The null check runs under the same lock that guards the callbacks below. If
                // OoooO is already null, nothing is loaded and neither callback fires.
                synchronized(loader.Oooo) {
                    if (loader.OoooO == null) {
                        return
                    }
                }
                try {
                    val result: FontResult = loader.OooO0Oo()
                    val resultCode: Int = result.resultCode
                    if (resultCode == 2) {
                        // only waits for the lock
                        synchronized(loader.Oooo) { }
                    }
                    // Any code other than 0 ends in the catch and is reported through onFailed.
                    // That includes 2, even after waiting on the lock.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata: EmojiMetadata
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = loader.Oooo0o
                        val fonts = arrayOf(result)
                        LoadCallback.beginTraceSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface?
                        try {
                            typeface = TypefaceFactory.impl.OooO0oO(context, fonts, 0)
                        } finally {
                            // This closes "TypefaceCompat.createFromFontInfo". The outer
                            // "buildTypeface" section is closed below, so the end calls pair with
                            // the begin calls in reverse order.
                            Trace.endSection()
                        }
                        val buffer: MappedByteBuffer? = FontFileUtils.mapFile(loader.Oooo0o, result.uri)
                        // A null buffer or typeface is thrown into the catch and reported as a
                        // failure, not returned.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadata = EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // OoooO is read again under the lock. It may have been cleared since the check
                    // above, in which case ?. skips the callback.
                    synchronized(loader.Oooo) {
                        loader.OoooO?.onLoaded(metadata)
                    }
                    // OooO0O0 runs on both the success and the failure path.
                    loader.OooO0O0()
                } catch (th: Throwable) {
                    synchronized(loader.Oooo) {
                        loader.OoooO?.onFailed(th)
                    }
                    loader.OooO0O0()
                }
            }

            24 -> {
                val dispatcher: o0000O00_2 = target1 as o0000O00_2
                val registry: o0Oo0oo_2 = dispatcher.OoooO0

                // ON_PAUSE is sent only when Oooo0oO is 0. This step may set Oooo0oo, which lets a
                // single run send ON_PAUSE and then ON_STOP, in that order.
                if (dispatcher.Oooo0oO == 0) {
                    dispatcher.Oooo0oo = true
                    registry.handleLifecycleEvent(Oooo0_2.ON_PAUSE)
                }

                // ON_STOP is never sent from here unless Oooo0oo is set, and it also needs Oooo0o
                // to be 0.
                if (dispatcher.Oooo0o == 0 && dispatcher.Oooo0oo) {
                    registry.handleLifecycleEvent(Oooo0_2.ON_STOP)
                    dispatcher.Oooo = true
                }
            }

            25 -> {
                val event: StartupViewModel = (target1 as StartupTask).viewModel as StartupViewModel
                event.loading = false
                event.loaded.setValue(true)
            }

            26 -> {
                val webActivity = target1 as MarkdownWebActivity
                val it: WebView? = webActivity.requireWebFragment().webView
                if (it != null) {
                    // Uri.encode percent-encodes quotes and backslashes, so the content cannot end
                    // the double-quoted JavaScript string early.
                    var markdown = "window.renderMarkdown(\""
                    markdown += Uri.encode(webActivity.markdownContent)
                    markdown += "\")"
                    it.evaluateJavascript(markdown, null)
                }
            }

            27 -> {
                val showMainUI = target1 as SplashActivity
                // finish comes after startActivity, so the splash screen does not stay on the back
                // stack.
                showMainUI.startActivity(Intent(showMainUI, MainActivity::class.java))
                showMainUI.finish()
            }
            28 -> {
                val themeActivity = target1 as ThemeManageActivity
                // Masking with 48 (0x30) keeps the night-mode bits of uiMode, and 32 means night
                // mode is on.
                if (ThemeManager.isFollowSystem() && (themeActivity.activity.getResources().getConfiguration().uiMode and 48) == 32) {
                    SettingsStore.getInstance().putInt(1, "auto_dark_mode")
                }
                ThemeManager.applyTheme()
                // The screen is finished and started again with fade transitions, so it is rebuilt
                // under the newly applied theme.
                themeActivity.activity.finish()
                themeActivity.activity.startActivity(ThemeManageActivity::class.java)
                themeActivity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // The manager is created on demand before the lookup. If no MainActivity is found,
                // ?. skips recreate.
                if (ActivityStackManager.instance == null) {
                    ActivityStackManager.instance = ActivityStackManager(0)
                }
                (ActivityStackManager.getActivity(MainActivity::class.java) as MainActivity?)?.recreate()
            }

            else -> {
                // Every type not matched above lands here, including negative values and values
                // above 28.
                val captchaActivity = target1 as CaptchaActivity
                val webFragment: WebFragment = captchaActivity.webFragment
                val webView: WebView? = webFragment.webView
                // Page scripts reach the bridge under the name "JSBridge". Nothing is added if the
                // fragment has no WebView yet.
                webView?.addJavascriptInterface(CaptchaActivity.JSBridge(captchaActivity), "JSBridge")
            }
        }
    }
}
