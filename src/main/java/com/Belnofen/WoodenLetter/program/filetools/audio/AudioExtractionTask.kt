package com.Belnofen.WoodenLetter.program.filetools.audio

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.Belnofen.WoodenLetter.activitys.DialogClickListener
import com.Belnofen.WoodenLetter.databinding.FragmentAudioExtractionBinding
import it.sephiroth.android.library.numberpicker.NumberPicker
import it.sephiroth.android.library.numberpicker.RepeatState
import it.sephiroth.android.library.numberpicker.ValueCallback
import java.io.PrintWriter
import java.io.StringWriter
import app.web.BackKeyListener
import app.auth.dialog.TokenStore
import common.AppContextHolder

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
                val onChangedRepeatHelper = second as ValueCallback
                val numberPicker = third as NumberPicker
                // 辅助类
                val repeatHelper = first as RepeatState
                // While the helper's flag is set, this steps the picker by stepSize in the
                // direction that the sign of direction gives. At zero nothing changes, but the task still
                // reposts.
                if(repeatHelper.repeating) {
                    if (repeatHelper.direction > 0) {
                        onChangedRepeatHelper.invoke(numberPicker.progress + numberPicker.stepSize)
                    } else if (repeatHelper.direction < 0 ) {
                        onChangedRepeatHelper.invoke(numberPicker.progress - numberPicker.stepSize)
                    }

                    // Checked again after the callback because invoking it may clear the flag.
                    // Only then is this same task reposted with the delay.
                    if (repeatHelper.repeating) {
                        // 继续反馈
                        repeatHelper.handler.postDelayed(this , repeatHelper.delayMillis)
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

            else -> {}
        }
    }
}
