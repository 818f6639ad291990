/*
 * Runs one of many small UI or background jobs, chosen by an integer action code and applied to an
 * untyped target that each case casts to the type it expects. The code and the target must match,
 * or the cast throws when the job runs. Most cases touch views, so they need the thread that owns
 * those views. Case 14 instead loops until a shared pending slot is empty, taking that slot's lock
 * for each step, and case 24 starts a worker thread. Codes with no branch, such as 5 to 7, 11, 18
 * and 19, do nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.TaskThread
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import app.math.setGone
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.daily.BookSnapshot
import com.Belnofen.WoodenLetter.daily.DailyNoteBodyInput
import com.Belnofen.WoodenLetter.daily.DailyNotePageLayout
import com.Belnofen.WoodenLetter.daily.DailyNoteScrollContentLayout
import com.Belnofen.WoodenLetter.daily.DailyNoteScrollView
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.daily.DateStripView
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.CoinTossFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameQuerySupplier
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardTwoFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.tran.SearchHandler
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppListAdapter
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppActionListener as AppManagerListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DeleteApkRunnable
import com.Belnofen.WoodenLetter.program.efficiency.print.PdfPrintAdapter
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.utils.BitmapUtil
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import app.camera.config.PendingQueue
import app.io.PendingWrite
import org.json.JSONException
import org.json.JSONObject
import app.holder.TaggedHolder
import holder.TypedHolder
import toast.ToastUtils

/**
 * Pairs a case code with the object that case works on. Every branch casts target to a non-null
 * type, so a null target fails at that cast.
 */
class ActionRunnable(
    val action: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        // Used as a statement with no else branch, so an unmatched code simply returns.
        when (action) {
            1 -> {
                val dialog = target as InputDialog
                val inputView = dialog.editText
                // The field is made focusable in touch mode before requestFocus, since
                // requestFocus does nothing on a view that cannot take focus.
                inputView.isFocusable = true
                inputView.isFocusableInTouchMode = true
                inputView.requestFocus()
                inputView.findFocus()
                dialog.window!!.decorView.requestFocus()
                (dialog.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(inputView, 1)
            }

            2 -> {
                // The holder's primary is the content to share, and its secondary is the
                // ShareHelper that launches the intent.
                val request = target as TaggedHolder
                val content = request.primary
                var intent: Intent? = null
                // A String or StringBuffer is handled in the else branch, first as a possible file
                // path and then as plain text.
                if (content !is String && content !is StringBuffer) {
                    if (content is File) {
                        intent = FileHelper.createShareIntent(content)
                    } else if (content is View) {
                        // The view is drawn to a bitmap and saved as a PNG in temp storage, named
                        // with a timestamp so each share writes its own file.
                        val path = FileHelper.getTmpFilePath("tmp_img" + WoodUtils.getTimestampName() + ".png")
                        BitmapUtil.saveBitmap(ClipboardUtil.captureView(content), path)
                        intent = FileHelper.createShareIntent(File(path))
                    } else if (content is Bitmap) {
                        val path = FileHelper.getTmpFilePath("tmp_img" + WoodUtils.getTimestampName() + ".png")
                        BitmapUtil.saveBitmap(content, path)
                        intent = FileHelper.createShareIntent(File(path))
                    }
                } else {
                    // Text that names an existing file shares that file; any other text is sent as
                    // a plain text message.
                    val file = File(content.toString())
                    if (file.exists()) {
                        file.toString()
                        intent = FileHelper.createShareIntent(file)
                    } else {
                        // A bare ACTION_SEND intent carrying the text in EXTRA_TEXT, typed
                        // text/plain.
                        intent = Intent()
                        intent.action = "android.intent.action.SEND"
                        intent.putExtra("android.intent.extra.TEXT", content.toString())
                        intent.type = "text/plain"
                    }
                }
                (request.secondary as ShareHelper).launchIntent(intent!!)
            }

            3 -> {
                val shareHelper = target as ShareHelper
                // Posted only when no app can take the intent.
                ToastUtils.show(shareHelper.activity as Activity, R.string.error_no_program_found_to_open)
            }

            4 -> {
                (target as DateStripView).binding.dateDays.requestLayout()
            }

            8 -> {
                val layout = target as DailyNotePageLayout
                // Cleared first, so another caret scroll can be posted while or after this one
                // runs.
                layout.scrollPosted = false
                val rect = layout.tempBounds
                // Scrolling happens only while the page is attached and in input mode; otherwise
                // both pending flags are dropped in the else branch.
                if (layout.isAttachedToWindow && layout.inputMode) {
                    val scrollView = layout.findViewById<DailyNoteScrollView>(R.id.note_document_scroll)
                    // While a layout is pending, pendingInputUpdate and pendingCaretUpdate stay set, so
                    // a later pass can still act on them.
                    if (!layout.layoutPosted && !layout.isLayoutRequested && !scrollView.isLayoutRequested) {
                        val input = layout.findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
                        // pendingCaretUpdate is read before it is reset, so it applies to this pass only.
                        val revealAbove = layout.pendingCaretUpdate
                        layout.pendingInputUpdate = false
                        layout.pendingCaretUpdate = false
                        if (input.hasFocus()) {
                            val textLayout = input.layout
                            if (textLayout != null) {
                                // selectionEnd can be -1 or past the text, so it is clamped into
                                // 0..length before any offset lookup.
                                val offset = input.selectionEnd.coerceIn(0, input.length())
                                // The editor's own scroll toward the caret is skipped when caret
                                // placement is handled elsewhere.
                                if (!input.externalCaretManaged) {
                                    input.bringPointIntoView(offset)
                                }
                                val line = textLayout.getLineForOffset(offset)
                                val lineTop = textLayout.getLineTop(line) + input.totalPaddingTop
                                // The rect spans the caret line's top and bottom in the input's
                                // coordinates, shifted by its top padding. Its width of 1 is
                                // unused, since only the vertical range matters.
                                rect.set(0, lineTop, 1, textLayout.getLineBottom(line) + input.totalPaddingTop)
                                val content = layout.findViewById<DailyNoteScrollContentLayout>(R.id.note_scroll_content)
                                // Maps the rect into the scroll content's coordinates, which are
                                // the ones scrollY is measured in.
                                content.offsetDescendantRectToMyCoords(input, rect)
                                var scrollY = scrollView.scrollY
                                val top = rect.top
                                val bottom = rect.bottom
                                val height = scrollView.height
                                // Content shorter than the viewport gives a negative value, which
                                // is floored to 0 so the clamp below cannot fail.
                                var maxScroll = content.height - scrollView.height
                                if (maxScroll < 0) {
                                    maxScroll = 0
                                }
                                // Keep the caret line at least 8dp away from the visible edges
                                val margin = (8 * layout.resources.displayMetrics.density).roundToInt()
                                // Example: height 1000, scrollY 0, a density of 2.625 giving a
                                // margin of 21, and a line bottom of 1010. Since 1010 > 979,
                                // scrollY becomes 1010 - 1000 + 21 = 31.
                                if (bottom > scrollY + height - margin) {
                                    scrollY = bottom - height + margin
                                } else if (revealAbove && top < scrollY + margin) {
                                    scrollY = top - margin
                                }
                                // Keeps the target inside 0..maxScroll.
                                val newScrollY = scrollY.coerceIn(0, if (maxScroll < 0) 0 else maxScroll)
                                // Calls scrollTo only when the position actually changes.
                                if (newScrollY != scrollView.scrollY) {
                                    scrollView.scrollTo(0, newScrollY)
                                }
                            }
                        }
                    }
                } else {
                    layout.pendingInputUpdate = false
                    layout.pendingCaretUpdate = false
                }
            }

            9 -> {
                (target as BaseQueryFragment).hideBanner()
            }

            10 -> {
                val activity = target as CountdownActivity
                // The wave view is made square by setting its height to its width. The width is 0
                // until the view has been laid out.
                val width = activity.binding.waveLayout.width
                val layoutParams = activity.binding.waveLayout.layoutParams
                layoutParams.height = width
                activity.binding.waveLayout.layoutParams = layoutParams
            }

            12 -> {
                // Starts the coin flip on the given fragment.
                CoinTossFragment.startFlip(target as CoinTossFragment)
            }

            13 -> {
                (target as GameQuerySupplier).invoke()
            }

            14 -> {
                // Saves the latest pending snapshot until none is left.
                val slot = target as PendingQueue
                while (true) {
                    // The pending write is taken and cleared inside the lock, so a write set while
                    // a save runs waits for the next pass instead of being lost. Only the latest
                    // value waits, because a newer one overwrites it.
                    val save = synchronized(slot) {
                        val next = slot.pending as PendingWrite?
                        slot.pending = null
                        if (next == null) {
                            // running is cleared under the same lock that found the slot empty, so
                            // the flag and the empty slot change together.
                            slot.running = false
                            return
                        }
                        next
                    }
                    // The save runs outside the lock, so slow I/O does not block callers that set
                    // pending.
                    try {
                        (slot.listener as DispatchingListener).save(save.snapshot as BookSnapshot)
                    } catch (e: IOException) {
                        // On an IOException the write's own failure job runs. A RuntimeException
                        // from that job is swallowed, so the loop goes on to the next pending
                        // write.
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
                // getLocalVisibleRect returns false when none of the view is visible. A top above
                // 0 or a bottom below the height means the view is partly clipped.
                if (view.isShown &&
                    (!view.getLocalVisibleRect(rect) || rect.top > 0 || rect.bottom < view.height)
                ) {
                    // Asks the parents to bring the whole view on screen at once, without
                    // animation.
                    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                }
            }

            16 -> {
                val fragment = target as ScoreBoardTwoFragment
                // formatTime turns startTime into a pair of strings, which feed the main time text
                // and the milliseconds text.
                val time = ScoreBoardTwoFragment.formatTime(fragment.startTime)
                fragment.binding.timeText.text = time.first as String
                fragment.binding.millisecondsText.text = time.second as String
            }

            17 -> {
                val activity = target as ScreenTimeActivity
                // Hides both the option bar and the theme card.
                activity.optionBar.setGone()
                activity.themeChangeCard.setGone()
            }

            20 -> {
                val s = target as String
                try {
                    // The string is parsed only to test it; the object is discarded, and a parse
                    // error just prints its stack trace.
                    JSONObject(s)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            21 -> {
                val controller = (target as TaskThread).payload as AppListController
                // The progress bar is taken to be child 1 of the list's parent; it is hidden and
                // the controller's current list goes to the adapter.
                val view = controller.source as RecyclerView
                ((view.parent as ViewGroup).getChildAt(1) as ProgressBar).visibility = View.GONE
                (view.adapter as AppListAdapter).setData(controller.current as ArrayList<*>)
            }

            22 -> {
                ((target as SearchHandler).owner as AppManagerActivity).searchOverlay.visibility = View.GONE
            }

            23 -> {
                // Shows the cleared toast, then dismisses the host's progress dialog.
                val activity = (target as AppManagerListener).appManagerActivity
                activity.toast(R.string.clear_ok)
                activity.hostActivity.dismissProgressDialog()
            }

            24 -> {
                val request = target as TypedHolder
                val activity = request.data as AppManagerActivity
                // The dialog's maximum is the number of items in the request's source list. It has
                // a backstage button handled by DialogClickHandler(0).
                val dialog = ProgressDialogHolder(activity.hostActivity)
                dialog.setTitle(R.string.deleting)
                dialog.setMax((request.source as ArrayList<*>).size)
                dialog.setButton(R.string.backstage, DialogClickHandler(0))
                dialog.show()
                val appAdapter = activity.packageAdapter
                if (appAdapter != null) {
                    val items = appAdapter.items
                    // When the adapter has items, they are cleared and the list refreshed before
                    // the worker thread starts.
                    if (items != null && items.size != 0) {
                        val currentAdapter = activity.packageAdapter!!
                        val currentItems = currentAdapter.items
                        if (currentItems != null) {
                            currentItems.clear()
                            currentAdapter.notifyDataSetChanged()
                        }
                    }
                }
                // The delete work runs on a new thread and receives the request and the dialog.
                Thread(DeleteApkRunnable(request, dialog, 0)).start()
            }

            25 -> {
                val dialog = target as ProgressDialogHolder
                // Adds one to the bar's current progress, so each run counts one more step.
                dialog.setProgress(dialog.progressBar.progress + 1)
            }

            26 -> {
                (((target as com.Belnofen.WoodenLetter.program.devicetools.appmanager.UninstallTask).holder.data) as AppManagerActivity).hostActivity
                    .showProgressBar(R.string.readying)
            }

            27 -> {
                (target as PdfPrintAdapter).sources.close()
            }

        }
    }
}
