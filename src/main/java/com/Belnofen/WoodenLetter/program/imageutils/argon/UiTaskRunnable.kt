/*
 * Performs one of many unrelated UI updates from a single Runnable: the integer taskId picks a
 * branch, and that branch casts target and payload to the types it expects and acts on them. A
 * taskId paired with the wrong argument types fails with ClassCastException at the first cast,
 * since nothing else checks the pairing. Most branches touch views, dialogs or toasts and so need
 * the main thread; case 0 instead decodes a file and then moves its follow-up onto the UI thread
 * itself. Some branches chain more work: case 4 posts a case 3 instance after a delay. Any id not
 * listed, including 5, 16, 21 and 23, falls into the final PDF source branch.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon

import dialog.AlertDialogBuilder
import ambient.audio.AmbientAudioEngine
import app.log.AppUtils
import blocks.ActionHandler
import app.callback.DeleteFilesTask
import app.callback.LargeFileScanner
import common.CommonUtils
import common.ViewScopeHelper
import app.math.PremiumConfigHelper
import outcome.ManageEvent
import app.pdf.PdfSource
import app.pdf.PdfViewModel
import com.google.zxing.Result as DecodeResult
import app.camera.task.MultiTask
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.daily.DailyLambda
import com.Belnofen.WoodenLetter.model.OCRDataModel
import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxClickListener2
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageBody
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OcrOverlayView
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OcrState
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.UriActionClickListener
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenModel
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerFragment
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerDialogClickListener
import com.Belnofen.WoodenLetter.program.query.whatanime.AnimeInfoUtils
import com.Belnofen.WoodenLetter.program.query.whatanime.VideoCompletionListener
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.datepicker.UtcDateFormats
import com.google.android.material.datepicker.TypedDateCheck
import com.google.gson.Gson
import com.litesuits.common.utils.PackageUtil
import com.litesuits.common.utils.RandomUtil
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several UI tasks, chosen by [taskId], on [target] with [payload].
 */
class UiTaskRunnable(
    val target: Any,
    val taskId: Int,
    val payload: Any
) : Runnable {

    /**
     * Builds the sticker-pack prompt task: taskId is fixed to 10 and the arguments are swapped, so
     * the JSON string s becomes payload and the activity becomes target.
     */
    constructor(s: String, activity: StickerActivity) : this(activity, 10, s)

    /**
     * Every branch begins by casting target and payload, and those casts are the only check that
     * the pair matches taskId.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val wallpaperActivity = target as NativeWallpaperActivity
                val path = payload as String
                // The old bitmap reference is dropped before the decode, so it is not held
                // alongside the new bitmap while the file at path is read.
                if (wallpaperActivity.wallpaperBitmap != null) {
                    wallpaperActivity.wallpaperBitmap = null
                }
                // readBitmap runs on whatever thread calls run; only the follow-up
                // ImageTaskRunnable with code 4 is moved onto the UI thread.
                wallpaperActivity.wallpaperBitmap = FileHelper.readBitmap(File(path))
                wallpaperActivity.activity.runOnUiThread(ImageTaskRunnable(4, wallpaperActivity))
            }
            1 -> {
                // Dismisses the wallpaper progress dialog if there is one, then shows the success
                // toast on the given activity; a null dialog is skipped.
                val menuListener = target as WallpaperMenuListener
                val activity = payload as BaseActivity
                val dialog = menuListener.progressDialog
                dialog?.dismiss()
                activity.toast(R.string.setting_ok)
            }
            2 -> {
                // Passes target as the first view and payload as the second view to
                // fitHeightToParent.
                app.camera.CommonUtils.fitHeightToParent(target as View, payload as View)
            }
            3 -> {
                // Rebuilds the OCR overlays. All earlier overlay views are removed first, so
                // repeated results do not stack. A null wordsResult is still stored and leaves the
                // group empty.
                val ocrActivity = target as OCRActivity
                val newData = payload as OCRDataModel.DataDTO
                ocrActivity.checkViewsGroup.removeAllViews()
                val wordsResult = newData.wordsResult
                ocrActivity.wordsResult = wordsResult
                if (wordsResult != null) {
                    // Creates one overlay view per recognized box, with ratio 1.0, black text and
                    // an empty text string.
                    for (wordsBbox in wordsResult) {
                        val location = wordsBbox.vertexesLocation
                        val overlayView = OcrOverlayView(ocrActivity.activity)
                        overlayView.ratio = 1.0
                        overlayView.textColor = Color.BLACK
                        overlayView.text = ""
                        overlayView.showText = true
                        ocrActivity.checkViewsGroup.addView(overlayView)
                        overlayView.toString()
                        overlayView.setScale(ocrActivity.scale)
                        overlayView.setLocations(location)
                        overlayView.lineColor = ocrActivity.activity.getColor(R.color.default_theme_primary)
                        val layoutParams = overlayView.getLayoutParams()
                        // Each overlay spans the whole group instead of its own box; placement
                        // inside it is left to setScale and setLocations.
                        layoutParams.width = ocrActivity.checkViewsGroup.getLayoutParams().width
                        layoutParams.height = ocrActivity.checkViewsGroup.getLayoutParams().height
                        overlayView.setLayoutParams(layoutParams)
                    }
                }
            }
            4 -> {
                // Here the result list is the target and the activity is the payload, the reverse
                // of case 3.
                val result = target as ArrayList<*>?
                val ocrActivity = payload as OCRActivity
                // A null or empty list only shows the no-result toast and leaves the view state
                // unchanged.
                if (result == null || result.size == 0) {
                    CommonUtils.showToastResource(ocrActivity.activity, R.string.prompt_no_result)
                } else {
                    // Only the first element of the list is used; any further elements are
                    // ignored.
                    val dataDTO = result[0] as OCRDataModel.DataDTO
                    ocrActivity.setViewState(OcrState.SUCCESS)
                    // Schedules a case 3 task on checkViewsGroup's message queue to run 500 ms
                    // after the state switches to SUCCESS.
                    ocrActivity.checkViewsGroup.postDelayed(UiTaskRunnable(ocrActivity, 3, dataDTO), 500L)
                }
            }
            6 -> {
                // Updates the QR save dialog after an image is saved to uri. saveDialogBinding is
                // re-read before each step and every field is null-checked, so a missing binding
                // or view only skips that step.
                val qrCodeActivity6 = target as QRCodeActivity
                val uri = payload as Uri
                val progressDialog = qrCodeActivity6.sizeDialog
                progressDialog?.setTitleRes(R.string.save_success)
                val dialogBinding = qrCodeActivity6.saveDialogBinding
                if (dialogBinding != null) {
                    val progressBar = dialogBinding.progressBar
                    if (progressBar != null) {
                        WoodUtils.setVisibilityAnimated(progressBar, false)
                    }
                }
                val dialogBinding2 = qrCodeActivity6.saveDialogBinding
                if (dialogBinding2 != null) {
                    val resultLayout = dialogBinding2.resultLayout
                    if (resultLayout != null) {
                        WoodUtils.setVisibilityAnimated(resultLayout, true)
                    }
                }
                val dialogBinding3 = qrCodeActivity6.saveDialogBinding
                if (dialogBinding3 != null) {
                    val info = dialogBinding3.info
                    if (info != null) {
                        // The album name "woodbox" is passed as the format argument of
                        // prompt_saved_to_album.
                        info.setText(qrCodeActivity6.getString(R.string.prompt_saved_to_album, "woodbox"))
                    }
                }
                val dialogBinding4 = qrCodeActivity6.saveDialogBinding
                if (dialogBinding4 != null) {
                    val prompt = dialogBinding4.prompt
                    if (prompt != null) {
                        prompt.setText(qrCodeActivity6.getString(R.string.prompt_barcode_save_success))
                    }
                }
                val dialogBinding5 = qrCodeActivity6.saveDialogBinding
                if (dialogBinding5 != null) {
                    val share = dialogBinding5.share
                    if (share != null) {
                        // The share and view buttons both get a UriActionClickListener for the
                        // same uri, with modes 0 and 1 respectively.
                        share.setOnClickListener(UriActionClickListener(uri, qrCodeActivity6, 0))
                    }
                }
                val dialogBinding6 = qrCodeActivity6.saveDialogBinding
                if (dialogBinding6 != null) {
                    val view = dialogBinding6.view
                    if (view != null) {
                        view.setOnClickListener(UriActionClickListener(uri, qrCodeActivity6, 1))
                    }
                }
            }
            7 -> {
                val scanActivity = target as QRCodeScanActivity
                val th = payload as Throwable
                // Shows only the throwable's message, not its class name.
                CommonUtils.showToastMessage(scanActivity, th.message)
            }
            8 -> {
                val scanActivity8 = target as QRCodeScanActivity
                val result8 = payload as DecodeResult
                // Passes the decoded text of the zxing Result to handleResult.
                scanActivity8.handleResult(result8.text)
            }
            9 -> {
                // Sizes and offsets iconClose from iconPay's current measured size, using the
                // screen model's params as multipliers. Example: with iconPay at 200x100, scale
                // 0.5, rotation 0.3 and alpha 0.1, the width is 100, the height is 30 and
                // translationX is 20. Before layout iconPay measures 0, so every result would be
                // 0.
                val screenerFragment = target as ScreenerFragment
                val screenModel = payload as ScreenModel
                val layoutParams9 = screenerFragment.binding.iconClose.getLayoutParams()
                layoutParams9.width = PremiumConfigHelper.roundToInt(screenerFragment.binding.iconPay.getWidth().toDouble() * screenModel.params.scale)
                layoutParams9.height = PremiumConfigHelper.roundToInt((screenerFragment.binding.iconPay.getHeight() * screenModel.params.rotation).toDouble())
                screenerFragment.binding.iconClose.setLayoutParams(layoutParams9)
                screenerFragment.binding.iconClose.setTranslationX(screenerFragment.binding.iconPay.getWidth() * screenModel.params.alpha)
                screenerFragment.binding.iconClose.setTranslationY(screenerFragment.binding.iconPay.getHeight() * screenModel.params.blurRadius)
            }
            10 -> {
                val jsonStr = payload as String
                val stickerActivity = target as StickerActivity
                try {
                    val jsonObject = JSONObject(jsonStr)
                    val ver = jsonObject.getInt("ver")
                    val downloadUrl = jsonObject.getString("down_url")
                    val builder = AppDialogBuilder(stickerActivity.activity)
                    builder.setTitle(R.string.title_download_sticker_pack)
                    val drawable = stickerActivity.activity.getDrawable(R.drawable.ic_baseline_download_24)
                    // getDrawable may return null, in which case the dialog icon is set to null
                    // and no tint is applied.
                    if (drawable != null) {
                        drawable.setTint(WoodUtils.getThemeColor(stickerActivity.activity))
                    }
                    (builder.builder as AlertDialogBuilder).icon = drawable
                    builder.setMessage(R.string.whether_to_download_sticker_resources)
                    // The positive button downloads with downloadUrl and ver via listener code 1;
                    // the negative and neutral buttons share StickerDialogClickListener with codes
                    // 0 and 1.
                    builder.setPositiveButton(R.string.download, IncomeTaxClickListener2(stickerActivity, downloadUrl, ver, 1))
                    builder.setNegativeButton(android.R.string.cancel, StickerDialogClickListener(stickerActivity, 0))
                    builder.setNeutralButton(R.string.not_displayed_anymore, StickerDialogClickListener(stickerActivity, 1))
                    builder.show()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    CommonUtils.showToastMessage(stickerActivity.activity, e.message)
                }
            }
            11 -> {
                val stickerActivity11 = target as StickerActivity
                val ie = payload as IOException
                // Shows only the IOException's message.
                CommonUtils.showToastMessage(stickerActivity11.activity, ie.message)
            }
            12 -> {
                val animeFragment12 = target as WhatAnimeFragment
                val ioException = payload as IOException
                // Uses toString, so the toast includes the exception class as well as the message,
                // and the loading indicator is hidden afterwards.
                CommonUtils.showToastMessage(animeFragment12.requireContext(), ioException.toString())
                animeFragment12.showLoading(false)
            }
            13 -> {
                val animeFragment13 = target as WhatAnimeFragment
                val pair = payload as Ref.ObjectRef<*>
                animeFragment13.showLoading(false)
                val dataBean = (pair.element as List<*>)[0] as WhatAnimeResultModel.ResultBean
                val element = pair.element as List<*>
                val resultBeans = element.subList(1, element.size)
                PremiumConfigHelper.setVisible(animeFragment13.requireView().findViewById<View>(R.id.result_group_ly))
                animeFragment13.uploadCard.setVisibility(View.GONE)
                PremiumConfigHelper.setGone(animeFragment13.linearLayout)
                // Re-shows the upload menu item only when it is hidden.
                if (!animeFragment13.uploadMenuItem.isVisible()) {
                    animeFragment13.uploadMenuItem.setVisible(true)
                }
                // The adapter is cleared with null before receiving the subList, which is a view
                // backed by the payload list.
                animeFragment13.adapter.setList(null)
                animeFragment13.adapter.setList(resultBeans as Collection<Any>)
                val videoView = animeFragment13.videoView
                videoView.setBackground(null)
                // The video string is parsed into a Uri and turned back into a string before being
                // given to the video view.
                videoView.setVideoPath(Uri.parse(dataBean.video).toString())
                videoView.start()
                videoView.requestFocus()
                videoView.setOnCompletionListener(VideoCompletionListener(animeFragment13, dataBean, videoView))
                animeFragment13.requireView().findViewById<TextView>(R.id.anime_title).setText(dataBean.anilist.title.nativeX)
                // A new info adapter is built on every run from dataBean and replaces whatever
                // adapter recyclerView2 had.
                val resultItemAdapter7 = ResultItemAdapter(7)
                resultItemAdapter7.setList(AnimeInfoUtils.buildInfoItems(dataBean))
                animeFragment13.recyclerView2.setAdapter(resultItemAdapter7)
                animeFragment13.subtitle.setText(dataBean.anilist.title.romaji)
            }
            14 -> {
                val animeFragment14 = target as WhatAnimeFragment
                val ex = payload as Exception
                // Hides loading before the toast for any exception type and shows the exception's
                // toString.
                animeFragment14.showLoading(false)
                CommonUtils.showToastMessage(animeFragment14.requireContext(), ex.toString())
            }
            15 -> {
                // Hides the progress bar, then builds the audio player dialog with a save button
                // (DialogClickListener code 24) and an extra tinted share icon.
                val ttsFragment = target as TextToSpeechFragment
                val bArr = payload as ByteArray
                ttsFragment.progressBar.setVisibility(View.GONE)
                val audioPlayerDialog = AudioPlayerDialog(ttsFragment.requireActivity())
                audioPlayerDialog.setTitleRes(R.string.title_audio_play)
                audioPlayerDialog.setIconResource(R.drawable.ic_music_note_24)
                audioPlayerDialog.setPositiveButton(R.string.label_save, DialogClickListener(audioPlayerDialog, 24, ttsFragment))
                // The share click is attached to child index 2 of the icon view's parent, so it
                // depends on this added icon ending up at that index.
                audioPlayerDialog.addTintedIcon(R.drawable.ic_share_black_24dp)
                (audioPlayerDialog.iconView.getParent() as ViewGroup).getChildAt(2).setOnClickListener(DispatchClickListener(ttsFragment, 15, audioPlayerDialog))
                audioPlayerDialog.show()
                // The byte array goes to DailyLambda code 20, launched with Dispatchers.Main
                // through ViewScopeHelper on the fragment's view after the dialog is shown.
                ViewScopeHelper.launchOnView(ttsFragment.requireView(), Dispatchers.Main, DailyLambda(audioPlayerDialog, 20, bArr))
            }
            17 -> {
                val bridgeAndroid = target as WoodBoxWebBridgeAndroid
                val str = payload as String
                // Uses the application context rather than the activity for the toast.
                CommonUtils.showToastMessage(bridgeAndroid.activity.getApplicationContext(), str)
            }
            18 -> {
                val baseActivity = target as Activity
                val editText = payload as EditText
                val inputMethodManager = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first because the input method manager shows the keyboard for
                // the view that has focus; flags 0 asks for no special behavior.
                editText.requestFocus()
                inputMethodManager.showSoftInput(editText, 0)
            }
            19 -> {
                // multiTask.first must be a String. It is copied to the clipboard and shown in a
                // long toast, and then another app is launched by its fixed package name.
                val multiTask = target as MultiTask
                val baseActivity2 = payload as BaseActivity
                ClipboardUtil.copyText(multiTask.first as String)
                Toast.makeText(baseActivity2, "\u5df2\u590d\u5236\u641c\u7d22\u7801 \uff1a" + multiTask.first as String + "\n\u8bf7\u7c98\u8d34\u81f3\u652f\u4ed8\u5b9d\u9876\u90e8\u641c\u7d22\u6846\u3002", Toast.LENGTH_LONG).show()
                PackageUtil.startAppByPackageName(baseActivity2, "com.eg.android.AlipayGphone")
                // When the random draw is above 3 and the "color_egg" preference is still false,
                // the branch enables an activity component in this package. The state value 1 is
                // COMPONENT_ENABLED_STATE_ENABLED and the flag value 1 is DONT_KILL_APP. It then
                // stores the flag, so this happens at most once while the preference persists.
                if (RandomUtil.getRandom(0, 10) > 3 && !SettingsStore.getInstance().prefs.getBoolean("color_egg", false)) {
                    val context = AppUtils.getContext()
                    val sb = StringBuilder()
                    sb.append(AppUtils.getContext().getPackageName())
                    sb.append(".program.thirdpartyutils.ZhihuVideoActivity")
                    baseActivity2.getPackageManager().setComponentEnabledSetting(ComponentName(context, sb.toString()), 1, 1)
                    SettingsStore.getInstance().putBoolean2("color_egg", true)
                }
            }
            20 -> {
                // Builds a three-line error on errorLayout: the invalid-format message, the
                // expected pattern str2, and today's date formatted with dateFormat as an example.
                val datePickerFormatter = target as TypedDateCheck
                val str2 = payload as String
                val textInputLayout = datePickerFormatter.errorLayout
                val simpleDateFormat = datePickerFormatter.dateFormat
                val context2 = textInputLayout.getContext()
                val string = context2.getString(R.string.mtrl_picker_invalid_format)
                val string2 = context2.getString(R.string.mtrl_picker_invalid_format_use)
                // Spaces become non-breaking spaces so the pattern and the example stay on one
                // line each; for example, "MMM d, yyyy" is inserted with its two spaces replaced.
                val replace = str2.replace(' ', '\u00a0')
                val format = String.format(string2, replace)
                val string3 = context2.getString(R.string.mtrl_picker_invalid_format_example)
                val format2 = simpleDateFormat.format(Date(UtcDateFormats.getTodayCalendar().getTimeInMillis()))
                val replace2 = format2.replace(' ', '\u00a0')
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string3, replace2))
                datePickerFormatter.fieldLayout.getError()
                // The invalid-date listener is notified only after the error text is set.
                datePickerFormatter.invalidDateListener.onInvalidDate()
            }
            22 -> {
                val managementRenderer = target as ActionHandler
                // Wraps the raw payload in a ManageEvent and passes it to the handler.
                managementRenderer.invoke(ManageEvent(payload))
            }
            24 -> {
                // Parses the payload JSON into GarbageBody. A null result, a code other than 200,
                // or any parse exception shows the same error dialog on the hosting BaseActivity.
                val garbageFragment = target as GarbageCategoryFragment
                val str4 = payload as String
                val gson = Gson()
                try {
                    val fromJson24 = gson.fromJson(str4, GarbageBody::class.java)
                    if (fromJson24 == null || fromJson24.code != 200) {
                        (garbageFragment.requireActivity() as BaseActivity).error(R.string.error, R.string.prompt_query_error)
                    } else {
                        val data = fromJson24.data
                        val childAdapter2 = garbageFragment.garbageAdapter
                        // On success the data is applied only when garbageAdapter exists;
                        // otherwise the result is dropped.
                        if (childAdapter2 != null) {
                            childAdapter2.setList(data)
                        }
                    }
                } catch (e4: Exception) {
                    (garbageFragment.requireActivity() as BaseActivity).error(R.string.error, R.string.prompt_query_error)
                }
            }
            25 -> {
                val ambientAudioEngine = target as AmbientAudioEngine
                // The payload string is passed to stopMix as its only argument.
                ambientAudioEngine.stopMix(payload as String)
            }
            26 -> {
                val deleteFilesTask = target as DeleteFilesTask
                (payload as ProgressDialogHolder).setProgress(deleteFilesTask.deletedCount)
            }
            27 -> {
                val scanner = target as LargeFileScanner
                val file = payload as File
                // Shows the path with every occurrence of rootPath removed, not only the leading
                // one. Example: with rootPath /storage/emulated/0, the file
                // /storage/emulated/0/Movies/a.mp4 is shown as /Movies/a.mp4.
                scanner.activity.scanText.setText(file.getAbsolutePath().replace(scanner.rootPath, ""))
            }
            28 -> {
                val viewModel = target as PdfViewModel
                // The payload list is handed unchanged to applyPages on the static PdfViewModel
                // helper.
                PdfViewModel.applyPages(viewModel, payload as List<*>)
            }
            else -> {
                // Reached by any id without its own branch; it assumes a PdfViewModel target and a
                // PdfSource payload.
                val viewModel29 = target as PdfViewModel
                PdfViewModel.showSource(viewModel29, payload as PdfSource)
            }
        }
    }
}
