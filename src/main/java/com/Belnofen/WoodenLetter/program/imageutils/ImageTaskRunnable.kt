/*
 * Runs one of many small deferred jobs, chosen by taskId, against the object passed as target.
 * Each branch casts target to the type it expects and then adjusts that object's views or state.
 * The runnable keeps no state beyond these two values, so a caller builds one with a number and an
 * object and then posts or runs it. Several branches first check that the target is still
 * attached, resumed or not released. Branch 28 loops while recording stays true and waits on a
 * lock, so it blocks whichever thread runs it, and it sends readings back through runOnUiThread.
 */
package com.Belnofen.WoodenLetter.program.imageutils

import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.palette.graphics.Palette.Builder
import androidx.lifecycle.Lifecycle

import cn.lanrofen.view.DailyNotePreviewCard
import cn.lanrofen.view.webview.WoodWebView

import com.Belnofen.WoodenLetter.DismissListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.engagement.EngagementController
import com.Belnofen.WoodenLetter.program.devicetools.MetalDetectActivity
import com.Belnofen.WoodenLetter.program.devicetools.NoiseActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.GeneralResultActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeColorPickListener
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OcrState
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SeekBarListener
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperDetailFragment
import com.Belnofen.WoodenLetter.program.textutils.PinyinFragment
import com.Belnofen.WoodenLetter.routers.DismissWindowAction
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyleDialogFragment
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyleOnboardingController
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.quaneren.BaseJSContext
import com.quaneren.QuickJS

import app.camera.task.AttributeReader
import app.click.TimeCalculatorFragment
import app.callback.NoiseLevelUpdater
import media.MediaStoreWriter
import app.util.CommonUtils2
import app.engagement.EngagementState
import app.util2.AppHelper
import app.ui.wheel.PressScaleImageView
import ambient.audio.AmbientAudioEngine

import java.util.TimeZone

import kotlin.math.log10

/**
 * taskId selects the branch in run, and target must be an instance of the type that branch casts
 * to, otherwise the cast throws ClassCastException; any unlisted number treats target as a
 * ColorPickerActivity and switches it to fragment 0.
 */
class ImageTaskRunnable(
    val taskId: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (taskId) {
            // Returns the screen to text-input mode after a save: clears the bitmap, hides the
            // image, shows the input, restyles the action button as a copy button in the accent
            // colour, then shows a message naming the Downloads directory.
            0 -> {
                val activity = target as ImageBase64Activity
                activity.bitmap = null
                activity.imageView.setImageBitmap(null)
                activity.imageView.visibility = View.GONE
                activity.inputText.visibility = View.VISIBLE
                activity.actionButton.backgroundTintList = ColorUtil.createTintList(WoodUtils.getAccentColor(activity))
                activity.actionButton.setImageResource(R.drawable.ic_content_copy_gray_24dp)
                activity.dialog(
                    null,
                    activity.activity.getString(
                        R.string.message_file_saved,
                        Environment.DIRECTORY_DOWNLOADS
                    )
                )
            }

            1 -> {
                val activity = target as AiPhotoActivity
                val source = activity.mSourceImageView
                val sourceLayoutParams = source.layoutParams as FrameLayout.LayoutParams

                // Gives the source image the full screen width and the current height of sourceLy;
                // that height is only meaningful once layout has run.
                val screenWidth = WoodUtils.getScreenWidth(activity.activity)
                sourceLayoutParams.width = screenWidth
                sourceLayoutParams.height = activity.sourceLy.height

                activity.mSourceImageView.layoutParams = sourceLayoutParams
            }

            2 -> {
                val activity = target as GeneralResultActivity
                // The 24dp padding on all sides is applied only when the mode is not 3 and the
                // expand/collapse icon inside introText is hidden.
                if (activity.detectMode != 3 && activity.introText.findViewById<ImageView>(R.id.expand_collapse).visibility == View.GONE) {
                    val padding = WoodUtils.dpToPx(activity.activity, 24f)
                    activity.introLayout.setPadding(padding, padding, padding, padding)
                }
            }

            3 -> {
                val activity = target as ArgonWallpaperActivity
                val view = activity.headerImgGroup
                val context = activity.activity

                // getIdentifier returns 0 when the dimension is missing, and a null context also
                // yields 0; either case makes the status bar count as zero height.
                val identifier = context?.resources?.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                ) ?: 0
                val statusBarHeight = if (context != null && identifier > 0)
                    context.resources.getDimensionPixelSize(identifier)
                else 0
                // Example: a 56px top bar and a 24px status bar give topOffset 80, and with 24dp
                // at density 2 (48px) the top padding becomes 128px.
                val topOffset = activity.topBar.height + statusBarHeight
                // 将 HeaderImg ViewGroup 的顶部内边距设为状态栏高度、顶栏高度与 24dp 之和
                view
                    .setPadding(0, WoodUtils.dpToPx(activity.activity, 24f) + topOffset, 0, 0)
            }

            4 -> {
                val activity = target as NativeWallpaperActivity
                activity.headerImage.setImageBitmap(activity.wallpaperBitmap)

                // Palette generation runs asynchronously; the callback maps each swatch to its RGB
                // and population, passes an empty map and the dominant swatch if there is one, and
                // does nothing when the palette is null.
                Builder(activity.wallpaperBitmap)
                    .generate { p -> p?.let { NativeColorPickListener(activity).onPaletteGenerated(palette.ColorPalette(
                        it.swatches.map { s -> palette.ColorSwatch(s.rgb, s.population) }, emptyMap(),
                        it.dominantSwatch?.let { d -> palette.ColorSwatch(d.rgb, d.population) })) } }
            }

            5 -> {
                val fragment = target as MirageTankFragment
                fragment.restoreArgs()
            }

            6 -> {
                val activity = target as OCRActivity
                activity.setViewState(OcrState.FAILURE)
            }

            7 -> {
                (target as PerlerBeadActivity).canvasView?.updateGridLayout()
            }

            8 -> {
                val protractorActivity = target as ProtractorActivity
                ProtractorActivity.reset(protractorActivity)
            }

            9 -> {
                val stickerActivity = target as StickerActivity
                stickerActivity.showStickers()
            }

            10 -> {
                val seekBarListener = target as SeekBarListener
                // Turns the owner's splice button back on and restores it to full opacity.
                seekBarListener
                    .owner
                    .spliceButton.also {
                        it.isEnabled = true
                        it.alpha = 1.0f
                    }
            }

            11 -> {
                val fragment = target as BingWallpaperDetailFragment
                val imageView = fragment.imageView
                val layoutParams = imageView.layoutParams

                // Stretches the image view to the display height reported for the host activity.
                layoutParams.height = WoodUtils.getDisplayHeight(fragment.requireActivity())

                imageView.layoutParams = layoutParams
            }

            12 -> {
                val pinyinFragment = target as PinyinFragment
                val activity = pinyinFragment.requireActivity()

                WoodUtils.showKeyboardDelayed(activity, pinyinFragment.binding.mInputEdit)
            }

            13 -> {
                val action = target as DismissWindowAction

                action()
            }

            14 -> {
                val panel = target as PackCardsPanel
                // Refresh is skipped once the panel is released or its fragment no longer has a
                // view.
                if (!panel.released && panel.fragment.view != null)
                    panel.refreshCards()
            }

            15 -> {
                val controller = target as ToolListStyleOnboardingController
                val activity = controller.activity
                val fm = activity.supportFragmentManager
                val guard = controller.introShownCheck
                // Any one of these cancels the dialog: a show already in progress, the external
                // block check, the agreement preference not yet accepted (false by default), the
                // activity not resumed, focused or alive, a detached decor view, saved fragment
                // state, or a dialog with that tag or another visible fragment already present.
                if (guard.inProgress
                    || guard.blockedCheck.invoke()
                    || !SettingsStore.getInstance().prefs.getBoolean("key_agreement_ok", false)
                    || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    || !controller.decorView.isAttachedToWindow
                    || !activity.hasWindowFocus()
                    || fm.isStateSaved
                    || fm.findFragmentByTag("tool_list_style_dialog") != null
                    || ToolListStyleOnboardingController.hasVisibleFragment(fm)
                    || activity.isFinishing
                    || activity.isDestroyed
                ) return
                // inProgress is true only during the show attempt, and finally clears it, so even
                // an exception other than the two caught ones releases the guard.
                guard.inProgress = true
                try {
                    val dialog = ToolListStyleDialogFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("automatic_onboarding", true)
                        }
                    }
                    try {
                        // Both catches log the error and, if the fragment was already added,
                        // dismiss it with state loss allowed, so no half-attached dialog remains.
                        dialog.show(fm, "tool_list_style_dialog")
                    } catch (error: WindowManager.BadTokenException) {
                        Log.w("ListStyleOnboarding", "Main window was not ready for the style guide", error)
                        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
                    } catch (error: IllegalStateException) {
                        Log.w("ListStyleOnboarding", "Main window was not ready for the style guide", error)
                        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
                    }
                } finally {
                    guard.inProgress = false
                }
            }

            16 -> {
                val ctx = target as BaseJSContext
                BaseJSContext.release(ctx)
            }

            17 -> {
                val quickJs = target as QuickJS
                val loop = quickJs.engine
                // Teardown happens once per instance: close its contexts, free the native runtime,
                // mark it released, then interrupt the event queue thread if there is one.
                if (!quickJs.released) {
                    // Iterates a snapshot array instead of the live map, so changes to contexts
                    // during close do not affect the loop.
                    val contexts = QuickJS.contexts.values.toTypedArray()
                    for (ctx in contexts) {
                        if (ctx.quickJS === quickJs) {
                            ctx.close()
                        }
                    }
                    loop._releaseRuntime(quickJs.runtimePtr)
                    quickJs.released = true
                    loop.eventQueueThread?.interrupt()
                }
            }

            18 -> {
                val card = target as DailyNotePreviewCard
                // The flag is cleared before the attachment check, so a later request can schedule
                // another refresh even when this one is skipped.
                card.refreshPending = false
                if (card.isAttachedToWindow)
                    card.refresh()
            }

            19 -> {
                val imageView = target as PressScaleImageView
                // Clears the press state first, so the recomputed scale reflects an unpressed
                // view.
                imageView.pressState.reset()
                imageView.updateScale()
            }

            20 -> {
                val webView = target as WoodWebView
                webView.deliverResult(null)
            }

            21 -> {
                val reader = target as AttributeReader

                (reader.resendButton as TextView).setText(R.string.resend)
                reader.setResendEnabled(true)
                reader.countdown = null
            }

            22 -> {
                val controller = target as EngagementController
                val activity = controller.activity
                val state = controller.appState
                // When canShow is false nothing changes; otherwise shareDisabled stays true during
                // evaluation, and finally resets it on every exit, including the early return
                // below.
                if (!controller.canShow()) return
                state.shareDisabled = true
                try {
                    val shownAt = System.currentTimeMillis()
                    val timeZone = TimeZone.getDefault()
                    val storedState = AppHelper.loadEngagementState()
                    val firstUseAt = AppHelper.getFirstInstallTime(activity)
                    val imageCount = com.bumptech.glide.OooO0o_2.savedImages(activity).size
                    // Combines stored state, first install time, current time, saved image count
                    // and time zone into a decision with an updated state and an optional prompt.
                    val decision = MediaStoreWriter.evaluate(
                        storedState = storedState,
                        firstUseAt = firstUseAt,
                        nowAtStart = shownAt,
                        imageCount = imageCount,
                        timeZone = timeZone,
                    )
                    val evaluatedState = decision.evaluatedState
                    // Writes the evaluated state only when it differs from the stored one.
                    if (evaluatedState != storedState) {
                        saveEngagementState(evaluatedState)
                    }
                    val prompt = decision.prompt
                    if (prompt == null) {
                        // 没有需要展示的提示：标记为已完成并移除监听
                        state.ratingDisabled = true
                        controller.removeListeners()
                        return
                    }
                    val dialog = CommonUtils2.showPrompt(activity, prompt)
                    controller.dialog = dialog
                    // Dismissal is handled by a DismissListener built with code 10 and this
                    // controller.
                    dialog.setOnDismissListener(DismissListener(10, controller))
                    // The shown record, stamped with a fresh time taken after the dialog appears,
                    // is saved only if the dialog is actually showing; otherwise ratingDisabled
                    // and the listeners are left as they were.
                    if (dialog.isShowing) {
                        val shownAtCommit = System.currentTimeMillis()
                        AppHelper.saveEngagementState(
                            MediaStoreWriter.recordShown(
                                state = evaluatedState,
                                decision = decision,
                                shownAt = shownAtCommit,
                                timeZone = timeZone,
                            )
                        )
                        state.ratingDisabled = true
                        controller.removeListeners()
                    }
                } finally {
                    state.shareDisabled = false
                }
            }

            23 -> {
                val focusedView = target as EditText
                // The rectangle covers the whole field in its own coordinates; parents scroll it
                // into view with immediate set to false.
                val localRect = Rect(0, 0, focusedView.width, focusedView.height)
                focusedView.requestRectangleOnScreen(localRect, false)
            }

            24 -> {
                val fragment = target as TimeCalculatorFragment

                // Stores the measured height before hiding the view, because a GONE view is no
                // longer laid out; this needs layout to have run first.
                fragment.timeText2Height = fragment.mTimeText2.height
                fragment.mTimeText2.visibility = View.GONE
            }

            25 -> {
                val cardView = target as CardView

                // The card becomes at least as tall as it is wide, with a corner radius of half
                // the width, so a square card turns into a circle; a width of 120 gives radius 60,
                // and 121 also gives 60 through integer division.
                cardView.minimumHeight = cardView.width
                cardView.radius = (cardView.width / 2).toFloat()
            }

            26 -> {
                val engine = target as AmbientAudioEngine
                // Iterates a copied key list, so the loop is unaffected if stopMix changes
                // players.
                for (type in engine.players.keys.toList()) {
                    engine.stopMix(type)
                }
            }

            27 -> {
                val activity = target as MetalDetectActivity
                // Resets only while a sensor listener is set, and then shows the no-data status.
                if (activity.sensorListener != null) {
                    activity.detectState.reset()
                    activity.updateStatus(R.string.metal_status_no_data, null, false)
                }
            }

            28 -> {
                val activity = target as NoiseActivity
                activity.audioRecord!!.startRecording()

                val buffer = ShortArray(NoiseActivity.bufferSize)
                while (activity.recording) {
                    val readSize = activity.audioRecord!!.read(buffer, 0, NoiseActivity.bufferSize)
                    var sum = 0L
                    // This is the mean square of the samples: four samples of 100 sum to 40000,
                    // the mean is 10000, and 10 * log10(10000) gives 40 dB relative to a sample
                    // value of 1.
                    for (i in 0..<readSize) {
                        sum += (buffer[i] * buffer[i]).toLong()
                    }
                    val amplitude = (sum.toDouble() / readSize).toDouble()
                    val decibels = 10 * log10(amplitude)
                    // A reading is posted only for a positive read size; AudioRecord.read returns
                    // 0 or a negative error code otherwise.
                    if (readSize > 0) activity.runOnUiThread(NoiseLevelUpdater(activity, decibels))
                    // Waits up to 300 ms on the lock between reads, and a notify on the lock wakes
                    // it early; an interrupt is printed and the loop continues while recording is
                    // true.
                    synchronized(activity.lock) {
                        try {
                            (activity.lock as java.lang.Object).wait(300)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Once recording turns false, the recorder is stopped, released and cleared.
                activity.audioRecord!!.stop()
                activity.audioRecord!!.release()
                activity.audioRecord = null
            }

            else -> {
                (target as ColorPickerActivity).switchFragment(0)
            }
        }
    }

    private fun saveEngagementState(state: EngagementState) {
        AppHelper.saveEngagementState(state)
    }
}
