package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.LoadingDialog
import com.Belnofen.WoodenLetter.databinding.DialogQrcodeSaveBinding
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLambda
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid
import com.Belnofen.WoodenLetter.util.ActivityHolder
import com.Belnofen.WoodenLetter.util.AppUtils
import com.Belnofen.WoodenLetter.util.ResultListener
import com.bumptech.glide.Glide

import io.github.selnovio.coloredshadow.ShadowImageView

import java.io.File
import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import okhttp3.Response

import org.json.JSONObject

import compat.AlertParams
import audio.AudioItem
import app.capture.CaptureController
import collect.StringCollector
import decimal.DecimalParser
import download.DownloadResult
import downloader.DownloadCallback
import downloader.DownloadListener
import blocks.ResultSupplier
import gifdecode.GifInfo
import gifsplit.SplitTask
import gifui.SplitCallback
import mime.MimeType
import pdf.PdfActivity
import pdf.PdfInfo
import kotlin.text.Regex as TextPattern
import toast.ToastUtil

/**
 * A single class whose index selects the action. target and payload are cast to the types each
 * branch expects, and a mismatched pair throws ClassCastException. Branches run only for side
 * effects return Unit.
 */
class QRCodeLambda(
    val target: Any?,
    val index: Int,
    val payload: Any?
) : ResultSupplier {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Image size: a preset chosen by index unless a value was typed in
                val bgSize: Int
                val binding = target as DialogQrcodeSaveBinding
                val bgSizeRef = payload as Ref.IntRef

                // Blank input picks a preset by index: 0 gives 256, 1 gives 512, anything else
                // 1024. Typed text goes through toInt with no range check, so non-numeric text
                // throws NumberFormatException.
                bgSize = if (binding.editText.text.toString().isBlank()) {
                    when (bgSizeRef.element) {
                        0 -> 256
                        1 -> 512
                        else -> 1024
                    }
                } else {
                    binding.editText.text.toString().toInt()
                }
                bgSize
            }
            1 -> {
                val fragment = target as LineStitchFragment
                fragment.bitmap = payload as Bitmap
                Glide.with(fragment.requireActivity())
                    .load(fragment.bitmap)
                    .into(fragment.binding.image)
                Unit
            }
            2 -> {
                val ttsFragment = target as TextToSpeechFragment
                val audioFile = payload as AudioItem
                val activity = ttsFragment.requireActivity()
                val files = ArrayList<Any?>()
                files.add(audioFile.shareUri())
                val mimeType = MimeType.AUDIO_MPEG3_MP3.type
                AppUtils.shareFiles(activity, mimeType, files)
                Unit
            }
            3 -> {
                val fragment = target as WebFragment
                val js = payload as String
                // With no WebView the script is dropped. The null callback discards the script's
                // result.
                fragment.webView?.evaluateJavascript(js, null)
                Unit
            }
            4 -> {
                val json = target as String?
                val bridge = payload as WoodBoxWebBridgeAndroid
                try {
                    // A null or malformed string throws here. The catch below only prints the
                    // stack trace.
                    val jsonObject = JSONObject(json)
                    val intent = AppUtils.parseIntent(jsonObject)
                    // Clearing the selector and the URI grant flags means the started intent never
                    // carries a selector or URI permission grants, whatever the JSON specified.
                    intent.selector = null
                    intent.removeFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )
                    val info = intent.resolveActivityInfo(bridge.activity.packageManager, 0)
                    // An intent is started only if it resolves, and only if the activity is
                    // exported or belongs to another package. Unresolved targets and this app's
                    // non-exported activities both get the not-installed toast.
                    if (info != null && (info.exported || info.packageName != bridge.activity.packageName)) {
                        bridge.activity.startActivity(intent)
                    } else {
                        Toast.makeText(bridge.activity, R.string.not_install_app, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            5 -> {
                val activityHolder = target as ActivityHolder
                val activities = payload as ArrayList<Any?>
                // Every entry must be a ResultListener, or the cast throws partway through the
                // loop. All listeners receive the same list.
                activityHolder.entries.forEach { (it as ResultListener).onResult(activities) }
                Unit
            }
            6 -> {
                val coinManager = target as com.bumptech.glide.OooOOO0_2
                val key = payload as String
                val rate = coinManager.OooO00o.get(key) as String?
                val decimal = DecimalParser.parse(6, rate ?: "", "RATE")
                // Only a magnitude strictly above one million is rejected. The operator uses
                // compareTo, so "1000000.00" compares equal and passes.
                if (decimal.abs() > BigDecimal("1000000")) {
                    throw IllegalArgumentException("RATE")
                }
                decimal.toDouble()
            }
            7 -> {
                val activity = target as PdfActivity
                val owner = payload as PdfInfo
                val builder = AppDialogBuilder(activity).apply {
                    setTitle(R.string.pdf_details)
                    (params as AlertParams).message =
                        owner.properties.joinToString(separator = "\n\n", transform = ProtractorLambda(5))
                    setNeutralButton(android.R.string.ok, null)
                }
                activity.detailsDialog = builder.show()
                Unit
            }
            8 -> {
                val manager = target as SplitTask
                val owner = payload as GifInfo
                (manager.callback as SplitCallback?)?.let { callback ->
                    val totalSteps = owner.frameCount
                    val holder = LoadingDialog((callback.host as GifActivity).activity).apply {
                        dialog.setTitle(R.string.detaching)
                        setButton(R.string.backstage, null)
                        // The progress maximum is the frame count, so progress is measured in
                        // frames.
                        setMax(totalSteps)
                    }
                    callback.progressDialog = holder
                    holder.show()
                }
                Unit
            }
            9 -> {
                val manager = target as SplitTask
                val error: Throwable = payload as Exception
                (manager.callback as SplitCallback?)?.let { callback ->
                    (callback.progressDialog as LoadingDialog).dismiss()
                    val activity = callback.host as GifActivity
                    ToastUtil.show(
                        activity.activity,
                        activity.getString(R.string.prompt_gif_split_error, error.toString())
                    )
                }
                Unit
            }
            10 -> {
                val settings = target as StringCollector
                val input = payload as String?
                settings.values.add(input ?: "")
                Unit
            }
            11 -> {
                val popupWindow = target as PopupWindow
                val anchor = payload as View
                // The offsets are raw pixels, so the drop-down's distance from the anchor changes
                // with screen density.
                popupWindow.showAsDropDown(anchor, 80, 48, 0)
                Unit
            }
            12 -> {
                val controller = target as CaptureController
                val response = payload as Response
                val callback = controller.callback as DownloadCallback?
                if (callback != null) {
                    val details = DownloadResult(2, '\u0000')
                    val file = controller.file as File?
                    details.file = file
                    file?.length()
                    // A response with no body, or no content type, leaves fileType null.
                    details.fileType = response.body?.contentType()?.OooO0O0
                    callback.onDownloaded(details)
                }
                Unit
            }
            13 -> {
                val controller = target as CaptureController
                val response = payload as Response
                val listener = controller.callback as DownloadListener?
                if (listener != null) {
                    val details = DownloadResult(2, '\u0000')
                    val file = details.file as File?
                    file?.length()
                    details.fileType = response.body?.contentType()?.OooO0O0
                    listener.onComplete(details)
                }
                Unit
            }
            14 -> {
                ShadowImageView.OooO0OO(target as ShadowImageView, payload as Drawable)
                Unit
            }
            15 -> {
                ShadowImageView.OooO0o0(target as ShadowImageView, payload as Bitmap)
                Unit
            }
            else -> (target as TextPattern).matches(payload as CharSequence)
        }
    }
}
