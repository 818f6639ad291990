/*
 * Dispatches click events from many unrelated dialogs through one DialogInterface.OnClickListener.
 * The caseIndex fixed at construction picks a branch of the when in onClick, and that branch casts
 * secondTarget and firstTarget to the types it expects before acting on them. The creator must
 * therefore pair each index with targets of matching types, or the cast throws ClassCastException
 * at click time. Only branches 3, 9 and 26 read the clicked position i. Indices with no branch of
 * their own, such as 4, 5, 8, 11 and 17, land in the else branch, which expects a TaggedHolder and
 * an Intent.
 */
package com.Belnofen.WoodenLetter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.capture.CaptureController
import cn.lanrofen.view.SeekBar
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.daily.DailyHabit
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.daily.DailyViewHelper
import com.Belnofen.WoodenLetter.daily.HabitItemAction
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingAnnualReportActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSavedFiltersController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.deleteFilter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.SavedRecordFilter
import com.Belnofen.WoodenLetter.program.textutils.tts.exportAudio
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressCompany
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomDetailModel
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZoFragment
import com.Belnofen.WoodenLetter.program.dailyutils.mbti.MbtiTestActivity
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteBackup
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridActivity
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardMultiFragment
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreCounter
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDraft
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.DownloadErrorHelper
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.ui.member.MemberHelpFragment
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import app.error.CommonUtils
import app.holder.TaggedHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.livedata.NoticeInfo
import agent.PermissionRequest
import app.math.ToolUtils
import java.io.File

/**
 * Shared dialog click listener; [caseIndex] selects which action runs with the two stored targets.
 */
class DialogClickListener(
        val secondTarget: Any?,
        val caseIndex: Int,
        val firstTarget: Any?
) : DialogInterface.OnClickListener {

    /**
     * Puts the dialog in secondTarget and the activity in firstTarget under index 20, the same
     * order branch 20 casts them in.
     */
    constructor(activity: ImageSpliceActivity, dialog: BottomActionDialog) : this(dialog, 20, activity)

    /**
     * Depending on how the dialog was built, i is either a button constant or a list position.
     * Only branch 9 uses dialogInterface.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (caseIndex) {
            // Case 0 hides the first dialog rather than dismissing it, then passes that same
            // dialog to the reminder's OK handler (DialogClickHandler index 0). The exit button is
            // routed to MainDialogClickListener index 1.
            0 -> {
                val dialog = secondTarget as BottomActionDialog
                val self = firstTarget as MainActivity
                dialog.hide()
                val reminder = BottomActionDialog(self.activity)
                reminder.setTitle(R.string.title_friendly_reminder)
                reminder.setMessage(reminder.context!!.getString(R.string.message_refuse_user_agreement))
                reminder.setCancelable(false)
                reminder.setNegativeButton(R.string.exit, MainDialogClickListener(self, 1))
                reminder.setPositiveButton(R.string.ok, DialogClickHandler(0, dialog))
                reminder.show()
                // The view is looked up on the reminder only after show(). The !! throws if the
                // layout has no dialog_close_view. Hiding this view, together with
                // setCancelable(false), leaves the two buttons as the only way out.
                val closeView = reminder.findViewById<View>(R.id.dialog_close_view)!!
                closeView.visibility = View.GONE
            }

            // Cases 1 and 2 forward the click to another listener as a BUTTON_NEGATIVE press on
            // the holder's own dialog, whichever button was actually pressed.
            1 -> {
                val holder = secondTarget as ProgressDialogHolder
                val listener = firstTarget as DialogClickHandler
                listener.onClick(holder.dialog, DialogInterface.BUTTON_NEGATIVE)
            }

            2 -> {
                val loading = secondTarget as LoadingAnimator
                val listener = firstTarget as DialogInterface.OnClickListener
                listener.onClick(loading.dialog, DialogInterface.BUTTON_NEGATIVE)
            }

            // Case 3 maps list positions to habit actions. Position 0 edits the habit and 4 asks
            // for delete confirmation. Positions 1 to 3 run HabitItemAction with codes 2 to 4, so
            // position n gives code n+1; for example, position 2 gives code 3. Any other position
            // does nothing.
            3 -> {
                val dailyActivity = secondTarget as DailyHabitsActivity
                val habit = firstTarget as DailyHabit
                when (i) {
                    0 -> dailyActivity.openEditHabit(habit)
                    1 -> dailyActivity.vm.runMutationAtNow(HabitItemAction(dailyActivity, habit, 2))
                    2 -> dailyActivity.vm.runMutationAtNow(HabitItemAction(dailyActivity, habit, 3))
                    3 -> dailyActivity.vm.runMutationAtNow(HabitItemAction(dailyActivity, habit, 4))
                    4 -> dailyActivity.confirmDeleteHabit(habit)
                }
            }

            // Case 6 clears the cached report only when the picked year differs from the current
            // one, so re-picking the same year keeps it. The title and the load run in either
            // case.
            6 -> {
                val reportAct = secondTarget as BookkeepingAnnualReportActivity
                val yearPicker = firstTarget as NumberPicker
                if (reportAct.year != yearPicker.value) {
                    reportAct.report = null
                }
                reportAct.year = yearPicker.value
                // The title is written to menu item 0, and getItem throws if the toolbar menu is
                // empty.
                reportAct.page.toolbar.menu.getItem(0).title = reportAct.getString(R.string.bkp_year, reportAct.year)
                reportAct.loadReport()
            }

            // Case 7 runs deleteFilter in a coroutine on the activity's lifecycleScope, so the
            // work is cancelled if that lifecycle is destroyed first.
            7 -> {
                val filtersController = secondTarget as BookkeepingSavedFiltersController
                val filterToDelete = firstTarget as SavedRecordFilter
                filtersController.activity.lifecycleScope.launch {
                    filtersController.deleteFilter(filterToDelete)
                }
            }

            // Case 9 uses i as an index into the stored list, whose elements must be
            // ExpressCompany. An index out of range throws. The dialog is dismissed explicitly
            // once the company code has been selected.
            9 -> {
                val expressFragment = secondTarget as ExpressQueryFragment
                val companies = firstTarget as List<*>
                expressFragment.viewModel.selectCompany((companies[i] as ExpressCompany).code)
                dialogInterface.dismiss()
            }


            // Case 10 shows the success toast before copying. The copied text is the word and
            // explanation joined by a colon: word "A" with explanation "B" gives "A:B".
            10 -> {
                val idiomFragment = secondTarget as WelreZoFragment
                val inflatedLayout = firstTarget as IdiomDetailModel.DataDTO
                CommonUtils.showToastResource(idiomFragment.requireActivity(), R.string.message_copy_success)
                ClipboardUtil.copy(inflatedLayout.word + ":" + inflatedLayout.explanation)
            }

            // Case 12 restores the backup inside the activity's lifecycleScope, so a restore still
            // running is cancelled with that lifecycle.
            12 -> {
                val schulteGridAct = secondTarget as SchulteGridActivity
                val backup = firstTarget as SchulteBackup
                schulteGridAct.lifecycleScope.launch {
                    schulteGridAct.restoreBackup(backup)
                }
            }

            // Case 13 appends a new ScoreCounter labelled with the dialog's current input. setList
            // then re-submits the same teams list to the adapter.
            13 -> {
                val multiFragment = secondTarget as ScoreBoardMultiFragment
                val inputDialog = firstTarget as InputDialog
                val term = ScoreCounter()
                term.label = inputDialog.input
                multiFragment.teams.add(term)
                multiFragment.adapter.setList(multiFragment.teams)
            }

            // Case 14 removes the first entry equal to the stored counter. If none matches, the
            // list is unchanged but still re-submitted.
            14 -> {
                val multiFragment2 = secondTarget as ScoreBoardMultiFragment
                val term2 = firstTarget as ScoreCounter
                multiFragment2.teams.remove(term2)
                multiFragment2.adapter.setList(multiFragment2.teams)
            }

            // Case 15 applies the seek bar value as the pen size, but only when paintView is
            // non-null.
            15 -> {
                val sketchpadAct = secondTarget as SketchpadActivity
                val seekBar = firstTarget as SeekBar?
                val drawing = sketchpadAct.paintView
                // Because of the safe call, the argument is evaluated only when paintView is
                // non-null. A null SeekBar therefore throws through !! only in that case.
                drawing?.setPenSize(seekBar!!.getValue())
            }

            // Case 16 applies the draft only when isHostAvailable() returns true at click time;
            // otherwise the click is ignored.
            16 -> {
                val printFragment = secondTarget as PrintToolsFragment
                val draft = firstTarget as PrintDraft
                if (printFragment.isHostAvailable()) {
                    printFragment.printViewModel.applyDraft(draft)
                }
            }

            // Case 18 copies a fixed string captured when the listener was created.
            18 -> {
                val qrText = secondTarget as String
                val scanActivity = firstTarget as QRCodeScanActivity
                ClipboardUtil.copy(qrText)
                CommonUtils.showToastResource(scanActivity.activity, R.string.message_copy_success)
            }

            // Case 19 reads the text through Ref.ObjectRef, so it copies whatever element holds at
            // click time, not at construction.
            19 -> {
                val qrHolder = secondTarget as Ref.ObjectRef<*>
                val scanActivity = firstTarget as QRCodeScanActivity
                ClipboardUtil.copy(qrHolder.element as String)
                CommonUtils.showToastResource(scanActivity.activity, R.string.message_copy_success)
            }

            // Case 20 starts the splice before dismissing the bottom dialog.
            20 -> {
                val spliceAct = firstTarget as ImageSpliceActivity
                val handle = secondTarget as BottomActionDialog
                spliceAct.startSplice()
                handle.dismiss()
            }

            // Case 21 ignores the click when no intent was stored.
            21 -> {
                val pendingIntent = secondTarget as Intent?
                val recFragment = firstTarget as TableRecFragment
                if (pendingIntent != null) {
                    recFragment.startActivity(pendingIntent)
                }
            }


            // Case 22 deletes any leftover download file first; delete simply returns false when
            // the file is absent. It then shows a non-cancelable progress dialog with a maximum of
            // 100 before the download starts.
            22 -> {
                val holder2 = secondTarget as DownloadErrorHelper
                val downloadUrl = firstTarget as String
                val downloadingFile = File(FileHelper.getDownloadDir().absolutePath + File.separatorChar + ".webapp_base.apk")
                downloadingFile.delete()
                val holder3 = ProgressDialogHolder(holder2.context)
                holder3.setMax(100)
                holder3.setTitle(R.string.downloading)
                holder3.setButton(R.string.backstage, null as DialogInterface.OnClickListener?)
                val dialog = holder3.dialog
                dialog.show()
                dialog.setCancelable(false)
                CaptureController(8).apply {
                    second = downloadUrl
                    fifth = File(FileHelper.getDownloadDir().absolutePath + File.separatorChar + ".webapp_base.apk")
                    start = CaptureController(holder3, holder2, dialog, this, downloadUrl)
                }.startDownload()
            }

            // Case 23 requests the REQUEST_INSTALL_PACKAGES permission and hands the result to
            // CallbackDispatcher index 18 along with the stored Uri.
            23 -> {
                val wtaFragment = secondTarget as WebToAppFragment
                val uri3 = firstTarget as Uri
                val ctx = wtaFragment.requireContext()
                val session = PermissionRequest(ctx, 11)
                session.addPermission("android.permission.REQUEST_INSTALL_PACKAGES")
                session.request(CallbackDispatcher(ctx, 18, uri3))
            }

            // Case 24 exports only when the dialog's audio file is set and still exists on disk at
            // click time. The export runs in the fragment's lifecycleScope.
            24 -> {
                val dialog2 = secondTarget as AudioPlayerDialog
                val ttsFragment = firstTarget as TextToSpeechFragment
                val audioFile = dialog2.audioFile
                if (audioFile != null && audioFile.exists()) {
                    ttsFragment.lifecycleScope.launch {
                        ttsFragment.exportAudio(audioFile)
                    }
                }
            }

            // Case 25: secondTarget is plain text here; it is copied, then confirmed with the
            // activity's own toast helper.
            25 -> {
                val webView = secondTarget as String
                val ttsAct = firstTarget as BaseActivity
                ClipboardUtil.copy(webView)
                ttsAct.toast(R.string.message_copy_success)
            }

            // Case 26 uses i to pick a tool name. The lookup returns -1 when no tool matches, and
            // then nothing happens. Otherwise the router is created once and reused on later
            // clicks.
            26 -> {
                val toolNames = secondTarget as Array<String>
                val memberFragment = firstTarget as MemberHelpFragment
                val toolName = toolNames[i]
                val ctx2 = memberFragment.requireContext()
                val tool = FavoritesManager.findToolIdByName(ctx2, toolName)
                if (tool != -1) {
                    if (memberFragment.router == null) {
                        memberFragment.router = ToolRouter(memberFragment.requireActivity() as BaseActivity)
                    }
                    memberFragment.router?.openFavoriteTool(tool)
                }
            }

            // Case 27 wraps the stored intent in a system chooser, started from the stored
            // Activity.
            27 -> {
                (secondTarget as Activity).startActivity(Intent.createChooser(firstTarget as Intent, "Share images to.."))
            }

            // Case 28: a null positiveIntent does nothing. Any exception thrown by startActivity,
            // such as no matching activity, is caught and shown as the jump_failed toast.
            28 -> {
                val holder4 = secondTarget as TaggedHolder
                val noticeInfo = firstTarget as NoticeInfo
                val activity2 = holder4.primary as BaseActivity
                try {
                    val intent4 = noticeInfo.positiveIntent
                    if (intent4 != null) {
                        activity2.startActivity(intent4)
                    }
                } catch (ignored: Exception) {
                    Toast.makeText(activity2, R.string.jump_failed, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // The fallback branch starts the stored Intent from the holder's primary
                // BaseActivity. Any exception is reported through the same jump_failed toast.
                val holder5 = secondTarget as TaggedHolder
                val actionIntent = firstTarget as Intent
                val activity3 = holder5.primary as BaseActivity
                try {
                    activity3.startActivity(actionIntent)
                } catch (ignored: Exception) {
                    Toast.makeText(activity3, R.string.jump_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
