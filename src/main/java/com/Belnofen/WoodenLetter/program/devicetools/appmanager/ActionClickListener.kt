/*
 * Handles clicks for several unrelated screens, choosing the action by the integer kind fixed at
 * construction. onClick switches on kind and casts target and extra to the types that branch
 * expects, so a mismatched pair throws ClassCastException. Kinds 0 to 4 and 6 each have their own
 * branch, and every other value forwards the click to an adapter's item click listener. extra is
 * mutable and also serves as a cache: kind 0 stores its popup there, and kind 1 stores its dialog
 * there so later clicks reuse it.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View

import app.dispatch.DialogCallback
import app.adapter2.ItemAdapter
import popup.Callback
import app.adapter.PreviewHolder as ItemViewHolder

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateDataStore
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.BatchDetectAdapter
import com.Belnofen.WoodenLetter.program.imageutils.ocr.HistoryActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRBatchActivity
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity
import com.Belnofen.WoodenLetter.routers.FileCleaner
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class ActionClickListener : View.OnClickListener {
    /**
     * Selects the onClick branch; any value other than 0 to 4 and 6, including the 7 set by the
     * adapter constructor, takes the forwarding branch.
     */
    @JvmField
    val kind: Int
    /**
     * The object the branch acts on; its required type depends on kind.
     */
    @JvmField
    val target: Any?
    @JvmField
    var extra: Any?

    constructor(arg: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        target = arg
        this.extra = extra
    }

    /**
     * The forwarding branch reads extra as the adapter and target as the holder, so both
     * constructor arguments must stay in these fields.
     */
    constructor(adapter: ItemAdapter, holder: BaseViewHolder) {
        kind = 7
        extra = adapter
        target = holder
    }

    constructor(arg: ArgonWallpaperActivity) {
        // extra starts null, so the first click builds the blur dialog.
        kind = 1
        target = arg
        extra = null
    }

    constructor(arg: AppManagerActivity) {
        kind = 0
        target = arg
        extra = null
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val manager = target as AppManagerActivity
                val mContext = manager.hostActivity
                // With no selection adapter there is nothing to extract, so no menu is shown.
                val currentAdapter = manager.selectionAdapter ?: return
                val list = currentAdapter.getSelectedItems()
                // The popup is kept in extra, and its callback receives this listener, code 3 and
                // the selected items, so the chosen entry is handled with the selection as it
                // stood when the menu opened.
                Callback(mContext, 0, v).also {
                    extra = it
                    val menu = it.menu
                    // The APK-file list offers only icon extraction; other lists offer both APK
                    // and icon extraction.
                    if (currentAdapter.equals(manager.packageAdapter))
                        menu.add(0, 0, 0, mContext.getString(R.string.extract_icon))
                    else {
                        menu.add(0, 0, 0, mContext.getString(R.string.extract_apk))
                        menu.add(0, 0, 0, mContext.getString(R.string.extract_icon))
                    }
                    // The menu is built before dispatch is called, so the entries above are in
                    // place when the popup appears.
                    it.callback = CallbackDispatcher(this, 3, list)
                    it.dispatch()
                }
            }
            1 -> run {
                val activity = target as ArgonWallpaperActivity
                // A dialog built on an earlier click is only shown again, which keeps the seek bar
                // and its listener instead of building a second dialog.
                val dialog0 = extra as BottomActionDialog?
                if (dialog0 != null) {
                    dialog0.show()
                    return
                }
                val dslParams = DiscreteSeekBar(activity.activity, null).apply {
                    val color = WoodUtils.getAccentColor(activity.activity)
                    // thumb color and the colors of the value indicator's marker
                    setThumbColor(color, color)
                    setScrubberColor(color)
                    max = 140
                    // Integer division halves defaultValue on this 0 to 140 scale; for example, a
                    // defaultValue of 101 gives progress 50.
                    progress = activity.defaultValue / 2
                    val padding = WoodUtils.dpToPx(activity.activity, 32f)
                    setPadding(padding, 0, padding, padding)
                }
                val dialog1 = BottomActionDialog(activity.activity)
                extra = dialog1
                dialog1.setTitleRes(R.string.blur)
                dialog1.addCustomView(dslParams)
                dialog1.show()
                // The progress listener is attached after the dialog is shown and gets code 1 and
                // this listener.
                dslParams.setOnProgressChangeListener(DispatchCallback(1, this))
            }
            2 -> run {
                val holder = extra as ItemViewHolder
                with(target as BatchDetectAdapter) {
                    // The click is ignored when there is no callback or the row's position is past
                    // completedCount; with completedCount 3, position 3 proceeds and position 4
                    // returns.
                    if (callback == null || completedCount < holder.adapterPosition) return@run
                    val adapterPosition = holder.adapterPosition
                    // imagePaths is indexed by adapter position, so the list rows and the path
                    // array must stay in the same order.
                    val batchActivity = callback.target as OCRBatchActivity
                    val context: Context = batchActivity.activity
                    context.startActivity(
                        OCRActivity.createIntent(context, batchActivity.imagePaths[adapterPosition] as String)
                    )
                    holder.adapterPosition
                }
            }
            3 -> {
                // The OCR store file is overwritten with an empty JSON object before the list is
                // cleared, the dialog held in extra is dismissed and the activity finishes.
                FileHelper.writeText(TranslateDataStore.getOcrStore().file, "{}")
                with(target as HistoryActivity) {
                    adapter.clearItems()
                    (extra as DialogCallback).dismiss()
                    activity.finish()
                }
            }
            4 -> {
                with(target as FileCleaner) {
                    // inAnimation is checked before animate: the first dismisses the dialog, the
                    // second only hides it, and otherwise the dialog switches to its cleaning
                    // texts, starts animating and yields the Runnable from extra.
                    val actionThread = confirmDialog.run {
                        when {
                            inAnimation -> {
                                dialog.dismiss()
                                null
                            }
                            animate -> {
                                dialog.hide()
                                null
                            }
                            else -> {
                                dialog.setTitleText(context.getString(R.string.cleaning))
                                messageView.text = context.getString(R.string.scanning)
                                dialog.getPositiveButton().setText(R.string.backstage)
                                dialog.negativeButton.setText(android.R.string.cancel)
                                startAnimation()
                                // The label is needed because inside confirmDialog.run, this
                                // refers to confirmDialog; for kind 4, extra must be a Runnable.
                                this@ActionClickListener.extra as Runnable
                            }
                        }
                    }
                    // The Runnable runs only after the dialog has been updated, and it is skipped
                    // in the dismiss and hide cases.
                    actionThread?.run()
                }
            }
            6 -> run {
                val older_hint = extra as View
                with(target as HexConvertActivity) {
                    // isShown is false when any ancestor is hidden, so in that state a click makes
                    // the button visible and hides the hint.
                    if (hexButton.isShown) {
                        hexButton.visibility = View.GONE
                        older_hint.visibility = View.VISIBLE
                    } else {
                        hexButton.visibility = View.VISIBLE
                        older_hint.visibility = View.GONE
                    }
                }
            }
            else -> run {
                val adapter = extra as ItemAdapter
                with(target as BaseViewHolder) {
                    // A position of -1 means the holder has no current adapter position; otherwise
                    // header rows are subtracted, so position 3 with one header reaches the
                    // listener as item 2.
                    val pos = adapterPosition
                    if (pos != -1) adapter.getOnItemClickListener()?.onItemClick(
                        adapter, v,
                        pos - adapter.headerLayoutCount
                    )
                }
            }
        }
    }
}
