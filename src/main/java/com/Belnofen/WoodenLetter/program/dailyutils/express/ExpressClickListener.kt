/*
 * Dispatches a view click to one of many unrelated actions, chosen by the integer actionId given
 * at construction, with target cast to whatever type that action expects. Every branch relies on
 * the id and target having been paired correctly, and a mismatched pair fails with a
 * ClassCastException at click time. Several branches check for a running or unfinished job before
 * starting work. The longer saves run in the owning screen's lifecycleScope, so they are cancelled
 * when it is destroyed. Ids without their own branch (5, 11, 14, and anything outside 0 to 28)
 * fall through to the web app activity's handler.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.InputType
import android.text.util.Linkify
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import callbacks.TargetCallback

import cn.lanrofen.view.turntableview.LuckyPlateView
import cn.lanrofen.webapp.WebAppMainActivity

import app.colorpicker.ColorPickerLauncher

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.FragmentCallbackAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SettingsDialogProvider
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardFavoritesFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ThemeSelectActivity
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ItemClickDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRBatchActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchItemAdapter
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchSize
import com.Belnofen.WoodenLetter.program.imageutils.stitch.saveSubtitle
import com.Belnofen.WoodenLetter.program.otherutils.InstagramDownloaderFragment
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryDetailsActivity
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperDetailFragment
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpQueryFragment
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeResultFragment
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeFragment
import com.Belnofen.WoodenLetter.program.textutils.TextImageCallback
import com.Belnofen.WoodenLetter.program.textutils.TextImageActivity
import com.Belnofen.WoodenLetter.routers.ActivityBinder
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.util.WoodUtils

import extensions.setVisible

import java.util.Vector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import toast.showToastResource

import views.isVisible

/**
 * Click listener that runs the action selected by [actionId] on [target].
 */
class ExpressClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val holder = target as ExpressOrderViewHolder
                val adapter = holder.listener
                // With a pickerActivity the tapped order goes back to the calling screen. Otherwise the
                // click goes to the adapter's onItemClickListener, if one is set.
                val picker = adapter.pickerActivity as TargetCallback?
                if (picker != null) {
                    // adapterPosition is read at click time, so it gives the row's current place
                    // even if items moved after binding.
                    val position = holder.adapterPosition
                    // The cast allows null, in which case the result extras below carry null
                    // values.
                    val info = (adapter.items as Vector<*>)[position] as ExpressOrderInfo?
                    val fragment = picker.target as CourierFavoritesActivity
                    val activity = fragment.activity
                    val intent = Intent().apply {
                        // Order and company are always put, possibly as null; the phone is added
                        // only when it has non-blank text.
                        putExtra("checked_ticket", info?.order)
                        putExtra("checked_company", info?.company)
                        if (!info?.phone.isNullOrBlank())
                            putExtra("checked_phone", info?.phone)
                    }
                    // Setting RESULT_OK before finishing hands the chosen order back to the screen
                    // that started this one.
                    activity.setResult(Activity.RESULT_OK, intent)
                    fragment.activity.finish()
                } else {
                    val position = holder.adapterPosition
                    adapter.onItemClickListener?.invoke(adapter, position, (adapter.items as Vector<*>)[position] as ExpressOrderInfo)
                }
            }
            1 -> (target as SettingsDialogProvider).invoke()
            2 -> (target as ScoreBoardFavoritesFragment).requireActivity().finish()
            3 -> (target as ThemeSelectActivity).finish()
            4 -> {
                val activity = target as SketchpadActivity
                // The color dialog opens at the current pen color.
                activity.imageHelper?.showColorDialog(activity.paintView?.penColor!!, null)
            }
            6 -> (target as AudioExtractionActivity).onBackPressed()
            7 -> (target as DetectActivity).dialog(R.string.ai_detect_limited_msg)
            8 -> {
                val button = target as CheckBox
                // The negated state is stored first and then applied to the box, so the saved
                // value matches the new check state: an unchecked box saves true and becomes
                // checked.
                BaseActivity.setShareData("ocr_image_compress", !button.isChecked)
                button.isChecked = !button.isChecked
            }
            9 -> {
                val activity = target as OCRBatchActivity
                // More than 20 selected paths shows a limit toast instead of loading: 21 paths
                // give the toast, while 20 still load.
                if (activity.imagePaths.size > 20) activity.toast(R.string.image_size_max)
                else activity.loadImageFiles()
            }
            10 -> (target as Dialog).dismiss()
            12 -> (target as QRCodeScanActivity).codeScanner.startPreview()
            13 -> (target as StickerActivity).loadRemoteStickers()
            15 -> {
                val fragment = target as LineStitchFragment
                // A visible storage progress bar means a save is already running, so further taps
                // are ignored.
                if (!fragment.binding.storageProgressBar.isVisible) {
                    val bitmap = fragment.bitmap
                    // Saving needs a finished load and a live bitmap, so a visible load bar or a
                    // null or recycled bitmap only shows the not-loaded prompt.
                    if (fragment.progressbar.isVisible
                        || (bitmap == null || bitmap.isRecycled)) {
                            fragment.requireContext().showToastResource(R.string.prompt_not_loaded)
                    } else {
                        // The bar is shown before the coroutine starts, so a second tap during the
                        // save is caught by the check above.
                        fragment.binding.storageProgressBar.setVisible()
                        fragment.lifecycleScope.launch {
                            fragment.saveSubtitle()
                        }
                    }
                }
            }
            16 -> {
                val fragment = target as SpliceSettingsDialogFragment
                val shapeable = fragment.backgroundPreview
                val picker = ColorPickerLauncher(fragment)
                // The picked color is delivered through a dispatching listener bound to this
                // fragment.
                picker.listener = DispatchingListener(25, fragment)
                picker.pickColorFromView(shapeable)
            }
            17 -> (target as CardView).performClick()
            18 -> (target as InstagramDownloaderFragment).requireActivity().finish()
            19 -> {
                val activity = target as TodayInHistoryDetailsActivity
                val scrollView = activity.binding.scrollView
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.saveScreenshot(scrollView)
                }
            }
            20 -> {
                val fragment = target as BingWallpaperDetailFragment
                // While a download is in progress, the tap only shows a prompt and returns, so no
                // second save starts.
                if (fragment.isDownloading) {
                    fragment.requireContext()
                        .showToastResource(R.string.prompt_do_not_save_repeatedly)
                    return
                }
                // The saving toast appears before the coroutine starts, so feedback is immediate
                // even if the save takes a while.
                fragment.requireActivity()
                    .showToastResource(R.string.saving)
                fragment.lifecycleScope.launch {
                    fragment.saveWallpaper()
                }
            }
            21 -> (target as IpQueryFragment).loadIpInfo(null)
            22 -> (target as PostalCodeResultFragment).requireActivity().finish()
            23 -> WoodUtils.startMatisseFromFragment(target as WhatAnimeFragment, 21, 1, null, null)
            24 -> {
                val activity = target as TextImageActivity
                InputDialog(activity.activity).apply {
                    // The dialog accepts digits only and is prefilled with the seek bar's current
                    // progress; the confirmed value goes to TextImageCallback.
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    setTitle(activity.getString(R.string.label_manual_enter))
                    setInput(activity.seekBar.progress.toString())
                    showInput(R.string.ok, TextImageCallback(activity, 4))
                    show()
                }
            }
            // A null target is allowed here, and the click then does nothing.
            25 -> (target as EditText?)?.setText("")
            26 -> {
                val activity = (target as ActivityBinder).activity
                val dialog = activity.dialog(
                    activity.getString(R.string.title_about),
                    activity.getString(R.string.message_img_to_url_help)
                )
                ((dialog?.messageView)?:return).apply {
                    // Web URLs in the help text become tappable links.
                    Linkify.addLinks(this, Linkify.WEB_URLS)
                    linksClickable = true
                }
            }
            27 -> {
                val fragment = target as WebFragment
                // A page that had loaded is refreshed by recreating the whole activity; one that
                // never loaded has its error flag cleared, its web view shown again and reloaded.
                if (fragment.pageLoaded) {
                    fragment.requireActivity().recreate()
                } else {
                    fragment.hasError = false
                    fragment.showWebView()
                    fragment.webView?.reload()
                }
            }
            28 -> {
                val view = (target as LuckyPlateView)
                // A spin starts only when a button listener exists, the plate is not rotating and
                // the start button is enabled; otherwise the tap is ignored.
                if (view.btnClickListener == null || view.rotating || view.startButton.isEnabled.not()) return
                else DecisionFragment.onStartButtonClick((view.btnClickListener as FragmentCallbackAdapter).fragment)
            }
            else -> (target as WebAppMainActivity).handleClick(v)
        }
    }
}
