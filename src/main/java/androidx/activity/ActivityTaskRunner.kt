/*
 * Runs a deferred action chosen by the integer caseId. Each invoke() casts target to the type its
 * branch expects, then either performs a UI or lifecycle step on it or computes and returns a
 * value. Most branches return Unit after their side effects, while 0, 6, 10, 12, 13, 18, 19 and 22
 * return null or whatever their call yields. The runner keeps only its two constructor values, so
 * an instance takes the same branch on every call. The caller must pair each caseId with a target
 * of the matching type, or the cast throws ClassCastException.
 */
package androidx.activity

import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.MarkdownWebActivity
import com.Belnofen.WoodenLetter.activitys.user.BindContactFragment
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.daily.DailyBaseActivity
import com.Belnofen.WoodenLetter.daily.DailyHabitCreateState
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.daily.DailyHabitEditorActivity
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.daily.DailyNoteSkinLoader
import com.Belnofen.WoodenLetter.daily.DailyNoteToolsLayout
import com.Belnofen.WoodenLetter.daily.DateStripView
import com.Belnofen.WoodenLetter.program.dailyutils.DailyNewsFragment
import com.Belnofen.WoodenLetter.program.dailyutils.DictionaryActivity
import com.Belnofen.WoodenLetter.program.dailyutils.lookUpWord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRepository
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.HomeSummary
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.CoinTossSoundManager
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkFragment
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseMainActivity
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.GuardedActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.argon.WallpaperMenuListener
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewModel
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment
import com.Belnofen.WoodenLetter.program.otherutils.ReactionTestFragment
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.math.PremiumConfigHelper
import common.showToastMessage
import toast.showToastResource
import views.enableButton

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs one of several deferred actions, selected by caseId, against target.
public class ActivityTaskRunner(public val caseId: Int, public val target: Any?) : blocks.ResultSupplier {

    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> {
                (target as FragmentActivity).reportFullyDrawn()
                // Unlike the other side-effect branches, this one returns null rather than Unit.
                return null
            }
            1 -> {
                var activity = target as MarkdownWebActivity
                val markdownCache = MarkdownWebActivity.markdownCache
                // Both the contentId extra and its cache entry must exist; the !! and the String
                // cast throw otherwise, before any web view work starts.
                activity.markdownContentId = activity.intent.getStringExtra("contentId")!!
                activity.markdownUrl = markdownCache.get(activity.markdownContentId)!! as String
                val webView = activity.webFragment.webView
                if (webView != null) {
                    // The bridge is added before loadUrl because an interface added with
                    // addJavascriptInterface is only visible to pages loaded after it; each call
                    // is skipped if the fragment has no web view yet.
                    webView.addJavascriptInterface(activity.AppLanvaRelBridge(),
                        "AppLanvaRelBridge")
                }
                val webView1 = activity.webFragment.webView
                if (webView1 != null) {
                    webView1.loadUrl("file:///android_asset/markdown-render.html")
                }
                return Unit
            }
            3 -> {
                var bindContactFragment = target as BindContactFragment
                // dialog must be non-null here; it is dismissed before the toast shows and the
                // accounts reload.
                bindContactFragment.dialog!!.dismiss()
                showToastMessage(bindContactFragment.requireContext(),
                    bindContactFragment.getString(R.string.set_up_successfully))
                AccountManageActivity.Companion.loadAccounts()
                return Unit
            }
            4 -> {
                (target as DailyBaseActivity).onBackPressed()
                return Unit
            }
            6 -> {
                return (target as ActionMode).finish()
            }
            7 -> {
                // A null state leaves the dialog unchanged; only a non-null DailyHabitCreateState
                // is bound.
                val viewState = (target as DailyHabitEditDialog).viewModel
                    .state
                    .value as DailyHabitCreateState?
                viewState?.let { (target as DailyHabitEditDialog).bindState(it) }
                return Unit
            }
            8 -> {
                (target as DailyHabitEditorActivity).trySave()
                return Unit
            }
            9 -> {
                val supportFragmentManager = (target as DailyHabitsActivity).supportFragmentManager
                // Skipping when state is saved avoids showing a DialogFragment after
                // onSaveInstanceState, which throws; the tag check stops a second trigger from
                // stacking a duplicate dialog.
                if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag("daily-create-habit") != null) {
                    return Unit
                }
                val habitDialog = DailyHabitEditDialog()
                habitDialog.arguments = Bundle()
                habitDialog.show(supportFragmentManager, "daily-create-habit")
                return Unit
            }
            10 -> {
                return AccountSession.removeObserverInternal(target as () -> Unit)
            }
            12 -> {
                var dailyNoteSkinLoader = target as DailyNoteSkinLoader
                val fallback = DailyNoteSkinLoader.tag
                try {
                    // Returns the app's last update time in milliseconds as a string; a time of 0
                    // or a NameNotFoundException yields DailyNoteSkinLoader.tag instead.
                    val packageInfo = dailyNoteSkinLoader.imageView.context.packageManager.getPackageInfo(
                        dailyNoteSkinLoader.imageView.context.packageName, 0)
                    val lastUpdateTimeString = if (packageInfo.lastUpdateTime > 0L) packageInfo.lastUpdateTime.toString() else null
                    return lastUpdateTimeString ?: fallback
                } catch (e: PackageManager.NameNotFoundException) {
                    return fallback
                }
            }
            13 -> {
                return TextView((target as DailyNoteToolsLayout).context)
            }
            14 -> {
                // Unwrap context wrappers until the hosting activity is reached
                var context = (target as View).context
                while (true) {
                    // A null or non-wrapper context ends the walk, and so does the first
                    // ComponentActivity reached.
                    if (context !is ContextWrapper || context is ComponentActivity) {
                        break
                    }
                    val baseContext = context.baseContext
                    // A wrapper whose base is itself would loop forever, so the walk stops there.
                    if (baseContext == context) {
                        break
                    }
                    context = baseContext
                }
                // If no activity was found, no back press is dispatched and the branch just
                // returns.
                if (context is ComponentActivity) {
                    context.onBackPressedDispatcher.onBackPressed()
                }
                return Unit
            }
            15 -> {
                val mShareButton = (target as DailyNewsFragment).binding.mShareButton
                mShareButton.setText((target as DailyNewsFragment).getString(R.string.share_from_woodbox))
                return Unit
            }
            16 -> {
                val obj = (target as DictionaryActivity).binding.editText.text.toString()
                var dictionaryActivity = target as DictionaryActivity
                // Empty input does nothing: no spinner, no lookup and no keyboard change.
                if (obj.length > 0) {
                    dictionaryActivity.binding.progressBar.show()
                    // lookUpWord runs in a coroutine bound to the activity lifecycle, so it is
                    // cancelled if the activity is destroyed; the keyboard hides right after
                    // launch without waiting for the result.
                    dictionaryActivity.lifecycleScope.launch(Dispatchers.Main) { dictionaryActivity.lookUpWord(obj) }
                    WoodUtils.hideKeyboard(dictionaryActivity.activity)
                }
                return Unit
            }
            17 -> {
                (target as (Any?) -> Any?).invoke(null)
                return Unit
            }
            18 -> {
                // Today's totals per record type, plus this month's total of type-0 records
                var bookkeepingRepository = target as BookkeepingRepository
                val calendar = Calendar.getInstance()
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, giving
                // 00:00:00.000 today; calendar2 below gives 23:59:59.999, so the query spans the
                // whole local day.
                calendar.set(11, 0)
                calendar.set(12, 0)
                calendar.set(13, 0)
                calendar.set(14, 0)
                val timeInMillis = calendar.timeInMillis
                val calendar2 = Calendar.getInstance()
                calendar2.set(11, 23)
                calendar2.set(12, 59)
                calendar2.set(13, 59)
                calendar2.set(14, 999)
                val queryRecordsFiltered = bookkeepingRepository.store.queryRecordsFiltered(timeInMillis, calendar2.timeInMillis)
                var i = 0
                var j = 0L
                var j2 = 0L
                while (true) {
                    val size = queryRecordsFiltered.size
                    if (i >= size) {
                        break
                    }
                    val bookkeepingRecord = queryRecordsFiltered.get(i)
                    i++
                    var recordType = bookkeepingRecord.recordType
                    var amountCent = bookkeepingRecord.amountCent
                    // j2 sums type-0 amounts and j sums every other type; for records (type 0,
                    // 500), (type 0, 300) and (type 2, 1000), that gives j2 = 800 and j = 1000.
                    if (0 == recordType) {
                        j2 += amountCent
                    } else {
                        j += amountCent
                    }
                }
                val calendar3 = Calendar.getInstance()
                val i2 = calendar3.get(1)
                var i3 = 2
                val i4 = calendar3.get(2)
                var i5 = 1
                val calendar4 = Calendar.getInstance()
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so calendar4 is midnight on
                // the first of the current month.
                calendar4.set(i5, i2)
                calendar4.set(i3, i4)
                calendar4.set(5, i5)
                calendar4.set(11, 0)
                calendar4.set(12, 0)
                calendar4.set(13, 0)
                calendar4.set(14, 0)
                val timeInMillis2 = calendar4.timeInMillis
                var i6 = calendar3.get(1)
                val i7 = calendar3.get(i3)
                val calendar5 = Calendar.getInstance()
                // The day is reset to 1 before year and month are set so it cannot overflow into
                // the next month. It is then moved to the month's actual last day at 23:59:59.999,
                // for example the 28th for a non-leap February.
                calendar5.set(5, 1)
                calendar5.set(1, i6)
                calendar5.set(i3, i7)
                calendar5.set(5, calendar5.getActualMaximum(5))
                calendar5.set(11, 23)
                calendar5.set(12, 59)
                calendar5.set(13, 59)
                calendar5.set(14, 999)
                val queryRecordsFiltered2 = bookkeepingRepository.store.queryRecordsFiltered(timeInMillis2, calendar5.timeInMillis, 0)
                var j4 = 0L
                var i8 = 0
                while (i8 < queryRecordsFiltered2.size) {
                    val bookkeepingRecord2 = queryRecordsFiltered2.get(i8)
                    i8++
                    j4 += bookkeepingRecord2.amountCent
                }
                // With the example records this yields (800, 1000, 200, month total); all amounts
                // stay in cents as Long.
                return HomeSummary(j2, j, j - j2, j4)
            }
            19 -> {
                return CoinTossSoundManager.getSystemVibrator(target as CoinTossSoundManager)
            }
            20 -> {
                var shortLinkFragment = target as ShortLinkFragment
                val shortLinkText = shortLinkFragment.engineText
                val domains = shortLinkFragment.domains
                // domains must hold at least one entry or indexing throws. Its first entry is
                // shown in both views, and each view is skipped when null.
                shortLinkText?.text = domains[0] as CharSequence
                val slantedLinkText = shortLinkFragment.tagView
                slantedLinkText?.let {
                    it.setText(domains[0] as String)
                    // Schedules a redraw of the tag view after its text changes.
                    it.postInvalidate()
                }
                return Unit
            }
            21 -> {
                (target as WhitenoiseMainActivity).applyTheme()
                return Unit
            }
            22 -> {
                return GuardedActivity.onSessionChanged(target as GuardedActivity)
            }
            24 -> {
                val progressDialog = (target as WallpaperMenuListener).progressDialog
                // A null progress dialog means there is nothing to dismiss.
                progressDialog?.dismiss()
                return Unit
            }
            25 -> {
                var faceMergeFragment = target as FaceMergeFragment
                // On this failure path, the button is re-enabled and the progress bar hidden
                // before the failure toast shows.
                enableButton(faceMergeFragment.binding.button)
                PremiumConfigHelper.setGone(faceMergeFragment.progressbar)
                showToastResource(faceMergeFragment.requireContext(), R.string.prompt_upload_failed)
                return Unit
            }
            26 -> {
                var perlerBeadActivity = target as PerlerBeadActivity
                val perlerBeadCanvasView = perlerBeadActivity.canvasView
                // A missing canvas keeps the existing indices instead of clearing them. The
                // adapter is refreshed before the summary, so both reflect the same indices.
                perlerBeadActivity.currentPatternIndices = perlerBeadCanvasView?.patternIndices
                    ?: perlerBeadActivity.currentPatternIndices
                val listAdapter = perlerBeadActivity.paletteAdapter
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged()
                }
                perlerBeadActivity.refreshPaletteSummary()
                return Unit
            }
            else -> {
                // Any caseId without its own branch, including 2, 5, 11, 23 and negatives, lands
                // here, so target must then be a ReactionTestFragment.
                var reactionTestFragment = target as ReactionTestFragment
                // A fragment that is not added, is detached, or is being removed is left
                // untouched, so no UI work runs on it.
                return if (!reactionTestFragment.isAdded || reactionTestFragment.isDetached || reactionTestFragment.isRemoving) {
                    Unit
                } else {
                    // state takes the value of stateHold, and that same value drives the prompt.
                    // startTime is stamped only after the prompt updates, so timing starts once
                    // the prompt is set.
                    reactionTestFragment.updatePrompt(reactionTestFragment.stateHold.also { reactionTestFragment.state = it })
                    reactionTestFragment.startTime = System.currentTimeMillis()
                    Unit
                }
            }
        }
    }
}
