package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.TaskThread
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.daily.BookSnapshot
import com.Belnofen.WoodenLetter.daily.DailyHomeBackdrop
import com.Belnofen.WoodenLetter.daily.DailyNoteBodyInput
import com.Belnofen.WoodenLetter.daily.DailyNoteEditor
import com.Belnofen.WoodenLetter.daily.DailyNotePageLayout
import com.Belnofen.WoodenLetter.daily.DailyNoteScrollContentLayout
import com.Belnofen.WoodenLetter.daily.DailyNoteScrollView
import com.Belnofen.WoodenLetter.daily.DailyNoteSkins
import com.Belnofen.WoodenLetter.daily.DailyNoteWriter
import com.Belnofen.WoodenLetter.daily.DateStripView
import com.Belnofen.WoodenLetter.daily.HabitIconPicker
import com.Belnofen.WoodenLetter.daily.SkinChoice
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.CoinTossFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Callback
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardTwoFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PendingWrite
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleFileStore
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleCallback
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppActionListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppListAdapter
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppActionListener as AppManagerListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DeleteApkRunnable
import com.Belnofen.WoodenLetter.program.efficiency.print.ErrorConsumer
import com.Belnofen.WoodenLetter.program.efficiency.print.PdfPrintAdapter
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.ViewBitmapUtil
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.utils.BitmapUtil
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import notequeue.LatestSaveSlot
import notesave.PendingSave
import org.json.JSONException
import org.json.JSONObject
import pairs.ValuePair
import puzzlequeue.PendingWriteQueue
import sharing.ShareRequest
import toast.ToastUtils

/**
 * One Runnable serves many call sites: action selects the branch and target is cast to the type
 * that branch expects. A mismatched target throws ClassCastException.
 */
class ActionRunnable(
    val action: Int,
    val target: Any?
) : Runnable {

    // Writes every queued puzzle entry until the queue is empty.
    @Suppress("UNCHECKED_CAST")
    private fun drainPendingWrites() {
        // The lock guards only taking an entry off the queue. The write itself runs outside it, so
        // other threads can queue entries while the file is written.
        val queue = target as PendingWriteQueue
        while (true) {
            val (store, write) = synchronized(queue) {
                val pending = queue.pending as LinkedHashMap<Any?, Any?>
                if (pending.isEmpty()) {
                    // The flag is cleared inside the same lock as the emptiness check. An entry
                    // queued right after this point therefore sees draining false and can start a
                    // new drain.
                    queue.draining = false
                    return
                }
                // LinkedHashMap iterates in insertion order, so the oldest queued store is written
                // first. Removing its key lets a later write for the same store be queued as a new
                // entry.
                val entry = pending.entries.iterator().next()
                val key = entry.key as PuzzleFileStore
                val value = entry.value as PendingWrite
                pending.remove(key)
                Pair(key, value)
            }
            try {
                store.write(write.data)
            } catch (e: IOException) {
                // A failed write calls only that entry's onError callback. The loop goes on with
                // the next entry.
                write.onError.run()
            }
        }
    }

    override fun run() {
        when (action) {
            0 -> {
                MemberSubActivity.onDelayedRun(target as MemberSubActivity)
            }

            1 -> {
                val dialog = target as InputDialog
                val inputView = dialog.inputView
                inputView.isFocusable = true
                inputView.isFocusableInTouchMode = true
                inputView.requestFocus()
                inputView.findFocus()
                // The input is made focusable and focused before the soft keyboard is requested. 1
                // is InputMethodManager.SHOW_IMPLICIT.
                dialog.window!!.decorView.requestFocus()
                (dialog.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(inputView, 1)
            }

            2 -> {
                val request = target as ShareRequest
                val content = request.content
                var intent: Intent? = null
                // A String or StringBuffer is shared as a file if a file exists at that path,
                // otherwise as plain text. Any other content type leaves intent null.
                if (content !is String && content !is StringBuffer) {
                    if (content is File) {
                        intent = FileHelper.shareIntent(content)
                    } else if (content is View) {
                        // The timestamp in the name keeps successive shares from overwriting one
                        // cache image.
                        val path = FileHelper.cachePath("tmp_img" + WoodUtils.timeStamp() + ".png")
                        BitmapUtil.saveBitmap(ViewBitmapUtil.fromView(content), path)
                        intent = FileHelper.shareIntent(File(path))
                    } else if (content is Bitmap) {
                        val path = FileHelper.cachePath("tmp_img" + WoodUtils.timeStamp() + ".png")
                        BitmapUtil.saveBitmap(content, path)
                        intent = FileHelper.shareIntent(File(path))
                    }
                } else {
                    val file = File(content.toString())
                    if (file.exists()) {
                        file.toString()
                        intent = FileHelper.shareIntent(file)
                    } else {
                        intent = Intent()
                        intent.action = "android.intent.action.SEND"
                        intent.putExtra("android.intent.extra.TEXT", content.toString())
                        intent.type = "text/plain"
                    }
                }
                (request.helper as ShareHelper).share(intent)
            }

            3 -> {
                val shareHelper = target as ShareHelper
                // Nothing is reported unless no handler was found. A registered error consumer
                // takes precedence over the toast.
                if (shareHelper.noHandlerFound()) {
                    val e = ActivityNotFoundException()
                    val errorConsumer = shareHelper.errorConsumer as ErrorConsumer?
                    if (errorConsumer != null) {
                        o0000O0_2.OooOo0(errorConsumer, e)
                    } else {
                        ToastUtils.show(shareHelper.context as Activity, R.string.error_no_program_found_to_open)
                    }
                }
            }

            4 -> {
                (target as DateStripView).binding.dateDays.requestLayout()
            }

            5 -> {
                val picker = target as HabitIconPicker
                // The selected button may be missing from the array; in that case nothing is
                // scrolled.
                val view: View? = picker.iconButtons[picker.selectedIcon] as AppCompatImageButton?
                if (view != null) {
                    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                }
            }

            6 -> {
                (target as DailyHomeBackdrop).refreshBackdrop()
            }

            7 -> {
                val editor = target as DailyNoteEditor
                // The choice is matched on the descriptor id of the resolved skinId. When nothing
                // matches, the strip is not scrolled.
                val choice = editor.skinChoices.firstOrNull {
                    (it as SkinChoice).skin.descriptor.id ==
                        DailyNoteSkins.resolve(editor.skinId).descriptor.id
                } as SkinChoice?
                if (choice != null) {
                    val noteSkinStrip = editor.binding.noteSkinStrip
                    val root = choice.binding.root
                    val view = root.parent as View
                    val left = view.left
                    val right = view.right
                    // The position is taken from the item root's parent. For example, left 300
                    // with scrollX 400 scrolls to 300. Right 900, width 600 and scrollX 200
                    // scrolls to 300, putting the right edge at the strip's edge.
                    if (left < noteSkinStrip.scrollX) {
                        noteSkinStrip.smoothScrollTo(left, 0)
                    } else {
                        val scrollX = noteSkinStrip.scrollX
                        if (right > noteSkinStrip.width + scrollX) {
                            noteSkinStrip.smoothScrollTo(right - noteSkinStrip.width, 0)
                        }
                    }
                }
            }

            8 -> {
                val layout = target as DailyNotePageLayout
                // This is cleared first so a new caret scroll can be posted even when this run
                // returns early.
                layout.caretScrollPosted = false
                val rect = layout.caretRect
                if (layout.isAttachedToWindow && layout.keyboardShown && !layout.dragging) {
                    val scrollView = layout.findViewById<DailyNoteScrollView>(R.id.note_document_scroll)
                    // While a layout is pending, caretScrollRequested and revealAbove stay set, so
                    // a later pass can still act on them.
                    if (!layout.pendingRelayout && !layout.isLayoutRequested && !scrollView.isLayoutRequested) {
                        val input = layout.findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
                        // revealAbove is read before it is reset, so it applies to this pass only.
                        val revealAbove = layout.revealAbove
                        layout.caretScrollRequested = false
                        layout.revealAbove = false
                        if (input.hasFocus()) {
                            val textLayout = input.layout
                            if (textLayout != null) {
                                // selectionEnd can be -1 or past the text, so it is clamped before
                                // use as a layout offset.
                                val offset = input.selectionEnd.coerceIn(0, input.length())
                                if (!input.externalCaretManaged) {
                                    input.bringPointIntoView(offset)
                                }
                                val line = textLayout.getLineForOffset(offset)
                                val lineTop = textLayout.getLineTop(line) + input.totalPaddingTop
                                // This is a 1px-wide rect covering the caret's whole line in input
                                // coordinates. The next steps move it into the scroll content's
                                // coordinates.
                                rect.set(0, lineTop, 1, textLayout.getLineBottom(line) + input.totalPaddingTop)
                                val content = layout.findViewById<DailyNoteScrollContentLayout>(R.id.note_scroll_content)
                                content.offsetDescendantRectToMyCoords(input, rect)
                                var scrollY = scrollView.scrollY
                                val top = rect.top
                                val bottom = rect.bottom
                                val height = scrollView.height
                                // When the content is shorter than the viewport, the limit becomes
                                // 0 and no scroll is possible.
                                var maxScroll = content.height - scrollView.height
                                if (maxScroll < 0) {
                                    maxScroll = 0
                                }
                                // Keep the caret line at least 8dp away from the visible edges
                                val margin = (8 * layout.resources.displayMetrics.density).roundToInt()
                                // For example, with density 2 the margin is 16; with scrollY 1000,
                                // height 800 and bottom 1850, 1850 > 1784, so scrollY becomes
                                // 1066. The top edge is only revealed when revealAbove was set.
                                if (bottom > scrollY + height - margin) {
                                    scrollY = bottom - height + margin
                                } else if (revealAbove && top < scrollY + margin) {
                                    scrollY = top - margin
                                }
                                val newScrollY = scrollY.coerceIn(0, if (maxScroll < 0) 0 else maxScroll)
                                // scrollTo is skipped when the position would not change.
                                if (newScrollY != scrollView.scrollY) {
                                    scrollView.scrollTo(0, newScrollY)
                                }
                            }
                        }
                    }
                } else {
                    layout.caretScrollRequested = false
                    layout.revealAbove = false
                }
            }

            9 -> {
                (target as BaseQueryFragment).startQuery()
            }

            10 -> {
                val activity = target as CountdownActivity
                val width = activity.binding.waveLayout.width
                val layoutParams = activity.binding.waveLayout.layoutParams
                // The view is made square using its measured width. Before layout that width is 0,
                // so the height would be 0 too.
                layoutParams.height = width
                activity.binding.waveLayout.layoutParams = layoutParams
            }

            11 -> {
                val controller = target as BookkeepingBillsController
                (controller.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(controller.amountInput, 1)
            }

            12 -> {
                CoinTossFragment.startFlip(target as CoinTossFragment)
            }

            13 -> {
                (target as Game2048Callback).invoke()
            }

            14 -> {
                // Saves the latest pending snapshot until none is left.
                val slot = target as LatestSaveSlot
                while (true) {
                    // The slot keeps one pending save, so intermediate snapshots replaced before
                    // this loop takes them are never written. Clearing pending and running under
                    // the lock lets a caller that finds running false start a new drain.
                    val save = synchronized(slot) {
                        val next = slot.pending as PendingSave?
                        slot.pending = null
                        if (next == null) {
                            slot.running = false
                            return
                        }
                        next
                    }
                    try {
                        (slot.writer as DailyNoteWriter).save(save.snapshot as BookSnapshot)
                    } catch (e: IOException) {
                        // A RuntimeException from the failure callback is swallowed. If it
                        // escaped, running would stay true and later saves would never be drained.
                        try {
                            (save.onFailure as ActionRunnable).run()
                        } catch (e1: RuntimeException) {
                        }
                    }
                }
            }

            15 -> {
                val view: View = target as LinearLayout
                val rect = Rect()
                // Scrolling happens only when the view is shown but not fully visible.
                // getLocalVisibleRect returns false when the view is entirely hidden, and top > 0
                // or bottom < height means it is clipped.
                if (view.isShown &&
                    (!view.getLocalVisibleRect(rect) || rect.top > 0 || rect.bottom < view.height)
                ) {
                    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                }
            }

            16 -> {
                val fragment = target as ScoreBoardTwoFragment
                val time = ScoreBoardTwoFragment.formatTime(fragment.elapsed)
                fragment.binding.timeText.text = time.first as String
                fragment.binding.millisecondsText.text = time.second as String
            }

            17 -> {
                val activity = target as ScreenTimeActivity
                WoodUtils.setVisible(activity.optionBar, false)
                WoodUtils.setVisible(activity.themeChangeCard, false)
            }

            18 -> {
                (target as SlidingPuzzleCallback).invoke()
            }

            19 -> {
                drainPendingWrites()
            }

            20 -> {
                val s = target as String
                try {
                    JSONObject(s)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            21 -> {
                val controller = (target as TaskThread).result as AppListController
                val view = controller.recyclerView as RecyclerView
                ((view.parent as ViewGroup).getChildAt(1) as ProgressBar).visibility = View.GONE
                (view.adapter as AppListAdapter).setData(controller.apps as ArrayList<*>)
            }

            22 -> {
                ((target as DispatchListener).owner as AppManagerActivity).loadingView.visibility = View.GONE
            }

            23 -> {
                val activity = (target as AppManagerListener).appManagerActivity
                activity.toast(R.string.clear_ok)
                activity.hostActivity.dismissProgressDialog()
            }

            24 -> {
                val request = target as ValuePair
                val activity = request.second as AppManagerActivity
                val dialog = ProgressDialogHolder(activity.hostActivity)
                dialog.setTitle(R.string.deleting)
                // The maximum is the number of items to delete; action 25 advances the progress by
                // one per call.
                dialog.setMax((request.first as ArrayList<*>).size)
                dialog.setButton(R.string.backstage, DialogClickHandler(0))
                dialog.show()
                val appAdapter = activity.appAdapter
                if (appAdapter != null) {
                    val items = appAdapter.items
                    // The visible list is emptied before the background deletion starts.
                    if (items != null && items.size != 0) {
                        val currentAdapter = activity.appAdapter!!
                        val currentItems = currentAdapter.items
                        if (currentItems != null) {
                            currentItems.clear()
                            currentAdapter.notifyDataSetChanged()
                        }
                    }
                }
                // Deletion runs on a new thread; the dialog stays shown during it.
                Thread(DeleteApkRunnable(request, dialog, 0)).start()
            }

            25 -> {
                val dialog = target as ProgressDialogHolder
                dialog.setProgress(dialog.progressBar.progress + 1)
            }

            26 -> {
                (((target as com.Belnofen.WoodenLetter.program.devicetools.appmanager.UninstallTask).holder.data) as AppManagerActivity).hostActivity
                    .showProgressBar(R.string.readying)
            }

            27 -> {
                (target as PdfPrintAdapter).pdfRenderer.close()
            }

            28 -> {
                val activity = target as PrintActivity
                // The intent is not started once the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivity(MemberSubActivity.getIntent(activity).addFlags(537001984))
                }
            }

            else -> {
                // Every action number not listed above is treated as a PrintDispatcher.
                PrintDispatcher.dispatch(target as PrintDispatcher)
            }
        }
    }
}
