/*
 * One click listener serves two dialogs. The secondary constructor that is used sets clickType and
 * stores its arguments in generic fields, which onClick casts back. Type 0 starts a sticker-pack
 * download: it shows the loading dialog, turns the button into a hide button and starts the
 * export. Type 1 confirms an input dialog: it validates the typed values and, only if that
 * succeeds, saves them, rebuilds the page and dismisses the dialog.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.DialogActionRunner
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorFunction
import com.google.android.material.button.MaterialButton
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import app.learning.SolutionFormatter as ErrorFormatter
import app.learning.LearningActivity as ThemeColors
import app.pridetro.Fraction
import app.pridetro.Combination as InstrumentSpec

class StickerClickHandler private constructor(
  private val clickType: Int,
  private val context: Any,
  private val index: Int,
  private val value: TextView,
  private val activity: KeyEvent.Callback,
  private val scope: Any?,
) : View.OnClickListener {

  // 输入对话框的确认按钮
  constructor(
    index: Int,
    dialog: app.dispatch.DialogCallback,
    valueText: EditText,
    coverageText: EditText,
    page: ThemeColors,
  ) : this(1, page, index, valueText, coverageText, dialog)

  // 表情包下载按钮
  constructor(
    loadingDialog: LoadingAnimator,
    button: MaterialButton,
    stickerActivity: StickerActivity,
    packName: String?,
    index: Int,
  ) : this(0, loadingDialog, index, button, stickerActivity, packName)

  override fun onClick(view: View?) {
    when (clickType) {
      0 -> {
        val messageView = context as LoadingAnimator
        val downloadText = value as Button
        val stickerActivity = activity as StickerActivity
        val output = scope as String?
        messageView.messageView.text = messageView.context.getString(R.string.downloading)
        messageView.show()

        downloadText.setText(R.string.hide)
        // Removing the listener makes later taps on this button do nothing, so one handler never
        // starts a second export.
        downloadText.setOnClickListener(null)

        val callback =
          DialogActionRunner(messageView, stickerActivity, index, 6)
        // packName must be non-null in this branch, because it is unwrapped with !! as the pack to
        // export.
        stickerActivity.exportStickerPack(
          output!!,
          ProtractorFunction(2),
          callback
        )
      }
      else -> {
        val view0 = context as ThemeColors
        val et = value as EditText
        val minusText = activity as EditText
        val custom = scope as app.dispatch.DialogCallback
        // Catches anything thrown while parsing or building the spec; the coverage text is parsed
        // only when index is 3, so for other kinds it is never checked.
        val result = runCatching {
          InstrumentSpec(
            index,
            Fraction.parse(et.text.toString()),
            if (index == 3) Fraction.parse(minusText.text.toString()) else null
          )
        }
        result.onSuccess {
          // Stored one lower than index, so index 3 saves kind 2.
          view0.currentData().instrumentKind = index - 1
          view0.currentData().instrumentValue = et.text.toString()
          view0.currentData().coverage = minusText.text.toString()
          view0.run {
            clearResults()
            rebuildViews()
          }
          custom.dismiss()
        }
        result.exceptionOrNull()?.let {
          et.error = ErrorFormatter.errorMessage(view0, it)
        }
      }
    }
  }
}
