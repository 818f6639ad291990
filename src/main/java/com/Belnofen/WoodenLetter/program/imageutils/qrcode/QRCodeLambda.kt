/*
 * Runs one of several small actions chosen by index, casting target and payload to the types that
 * index expects and returning the result, or Unit when the action is only a side effect. A caller
 * must pair each index with matching objects, since a mismatch throws ClassCastException at the
 * cast. Indices 8 and 9 share state through the AttributeReader's callback holder: 8 stores a
 * progress dialog in its source and 9 reads it back and dismisses it, so 9 depends on 8 having run
 * first. Any index without its own branch, such as 2, 5 or 7, runs a whole-input Regex match.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import app.camera.task.AttributeReader
import app.finance.Money
import gif.GifDecoder
import holder.TypedHolder
import com.Belnofen.WoodenLetter.databinding.DialogQrcodeSaveBinding
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid
import com.Belnofen.WoodenLetter.util.AppUtils
import com.bumptech.glide.Glide

import io.github.selnovio.coloredshadow.ShadowImageView

import java.math.BigDecimal

import kotlin.jvm.internal.Ref


import org.json.JSONObject

import blocks.ResultSupplier
import kotlin.text.Regex as TextPattern
import toast.ToastUtil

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

                // Blank, non-Int or non-positive input picks a preset by index: 0 gives 256, 1
                // gives 512, anything else 1024. A typed positive Int goes through toInt with no
                // upper bound.
                bgSize = if (binding.editText.text.toString().toIntOrNull()?.takeIf { it > 0 } == null) {
                    when (bgSizeRef.element) {
                        0 -> 256
                        1 -> 512
                        else -> 1024
                    }
                } else {
                    // The text is parsed a second time here, and the check above has already shown
                    // it is a positive Int, so toInt cannot throw; "0300" gives 300.
                    binding.editText.text.toString().toInt()
                }
                bgSize
            }
            1 -> {
                val fragment = target as LineStitchFragment
                fragment.bitmap = payload as Bitmap
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this index must run while it is.
                Glide.with(fragment.requireActivity())
                    .load(fragment.bitmap)
                    .into(fragment.binding.image)
                Unit
            }
            3 -> {
                val fragment = target as WebFragment
                val js = payload as String
                // If there is no WebView, nothing runs; the script's result is thrown away because
                // no callback is passed.
                fragment.webView?.evaluateJavascript(js, null)
                Unit
            }
            4 -> {
                val json = target as String?
                val bridge = payload as WoodBoxWebBridgeAndroid
                try {
                    // Malformed JSON throws JSONException, and the catch below only prints it, so
                    // nothing is launched.
                    val jsonObject = JSONObject(json)
                    val intent = AppUtils.parseIntent(jsonObject)
                    // With the selector and the URI grant flags cleared, the activity is resolved
                    // from this intent alone and gets no URI permissions through it.
                    intent.selector = null
                    intent.removeFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )
                    val info = intent.resolveActivityInfo(bridge.activity.packageManager, 0)
                    // An activity starts only if the intent resolves and the match is either
                    // exported or in a different package; an unresolved intent or a non-exported
                    // activity of this app shows the not-installed toast instead.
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
            6 -> {
                val coinManager = target as com.bumptech.glide.OooOOO0_2
                val key = payload as String
                // A missing key gives null, which is passed on as an empty string.
                val rate = coinManager.entries.get(key) as String?
                val decimal = Money.parseDecimal(6, rate ?: "", "RATE")
                // The check is strict, so exactly 1000000 passes, while a value such as -1000000.5
                // throws.
                if (decimal.abs() > BigDecimal("1000000")) {
                    throw IllegalArgumentException("RATE")
                }
                decimal.toDouble()
            }
            8 -> {
                val manager = target as AttributeReader
                val owner = payload as GifDecoder
                (manager.callback as TypedHolder?)?.let { callback ->
                    val totalSteps = owner.frameCount
                    val holder = ProgressDialogHolder((callback.data as GifActivity).activity).apply {
                        dialog.setTitle(R.string.detaching)
                        setButton(R.string.backstage, null)
                        setMax(totalSteps)
                    }
                    callback.source = holder
                    holder.show()
                }
                Unit
            }
            9 -> {
                val manager = target as AttributeReader
                val error: Throwable = payload as Exception
                (manager.callback as TypedHolder?)?.let { callback ->
                    (callback.source as ProgressDialogHolder).dismiss()
                    val activity = callback.data as GifActivity
                    ToastUtil.show(
                        activity.activity,
                        activity.getString(R.string.prompt_gif_split_error, error.toString())
                    )
                }
                Unit
            }
            11 -> {
                val popupWindow = target as PopupWindow
                val anchor = payload as View
                // The popup is placed 80 px right of and 48 px below the anchor's bottom-left
                // corner, and gravity 0 means no gravity.
                popupWindow.showAsDropDown(anchor, 80, 48, 0)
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
