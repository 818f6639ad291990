package com.Belnofen.WoodenLetter.activitys

import android.text.Editable
import android.text.TextWatcher
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity

/** Text watcher chosen by [kind]: 15 shows the typed text on the sticker maker's text layer. */
class TextWatchers(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (target as StickerMakerActivity).stickerTextImageView.text = s
    }
}
