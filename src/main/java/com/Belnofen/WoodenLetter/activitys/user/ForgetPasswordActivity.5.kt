package com.Belnofen.WoodenLetter.activitys.user

import android.widget.TextView
import androidx.databinding.adapters._0000O000000oooOoOOO
import androidx.legacy.coreutils._000O00000OooOO00o0
import androidx.loader._0000O000000oooooO00O
import androidx.savedstate._000O00000Oooo0O000
import com.Belnofen.WoodenLetter.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.apache.mina.filter.buffer.o0OoOoOO
import shortcipher.ShortArrayDecipher
import shortcodec.ShortArrayDecoder
import shortcrypt.ShortArrayDecrypter

class ForgetPasswordActivity : BaseActivity() {
    private var progressBar: MaterialProgressBar? = null

    /**
     * Reads the text of the view from getHintText. When that lookup returns null, the decoded
     * shorts go to oO000000 first, then the text is read.
     */
    val viewText: String
        get() {
            val view: TextView? = getHintText(this)
            if (view == null) {
                // The view's name is stored encoded
                _000O00000Oooo0O000.oO000000(
                    ShortArrayDecoder.decode(
                        getShorts(),
                        4101723 xor 0x3e961c,
                        4740419 xor 0x48554c,
                        5389012 xor 0x523036
                    )
                )
            }
            return o0OoOoOO._0000O000000o0ooO0o0O0(_0000O000000oooOoOOO.o00o0oOO(view))
        }

    /**
     * Same pattern as viewText, for the field from getInputEditText, decoded with
     * ShortArrayDecipher.
     */
    val editText: String
        get() {
            val text: TextInputEditText? = getInputEditText(this)
            if (text == null) {
                // The view's name is stored encoded
                _000O00000Oooo0O000.oO000000(
                    ShortArrayDecipher.decipher(
                        getShorts(),
                        9225654 xor 0x8cc5e0,
                        1230689 xor 0x12c76b,
                        4598558 xor 0x462c3d
                    )
                )
            }
            return _0000O000000oooooO00O._000O00000Oo0oOoO00oO(_000O00000OooOO00o0._0000O000000oooOOO0o(text))
        }

    /**
     * Same pattern for the view from getErrorText, decoded with ShortArrayDecrypter. Each getter
     * pairs its own decoder with its own three keys.
     */
    val statusText: String
        get() {
            val view: TextView? = getErrorText(this)
            if (view == null) {
                // The view's name is stored encoded
                _000O00000Oooo0O000.oO000000(
                    ShortArrayDecrypter.decrypt(
                        getShorts(),
                        8582393 xor 0x82f499,
                        388158 xor 0x5ec30,
                        5105481 xor 0x4de6ad
                    )
                )
            }
            return o0OoOoOO._0000O000000o0ooO0o0O0(_0000O000000oooOoOOO.o00o0oOO(view))
        }

    companion object {
        @JvmStatic
        fun accessProgressBar(o: Any?): MaterialProgressBar? = (o as ForgetPasswordActivity).progressBar
    }
}
