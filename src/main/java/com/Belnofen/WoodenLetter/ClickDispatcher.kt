/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, with an integer case
 * id choosing the action. The constructor stores a host object, the case id and a payload; on each
 * click, onClick casts host and payload to the types that case expects and calls into that
 * screen's own objects. The actions cover clipboard copying, the about menu, tool search, daily
 * notes and habits, bookkeeping input, decisions and the 2048 game. If a listener is built with a
 * host or payload of the wrong type, the cast throws ClassCastException on click rather than at
 * construction.
 */
package com.Belnofen.WoodenLetter

import amount.AmountInput as UrlBuilder
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.activitys.about.AboutViewHolder
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.app.share.ShareType as ShareTarget
import com.Belnofen.WoodenLetter.app.widget.common.Resolver
import com.Belnofen.WoodenLetter.daily.CreateTaskDialogFragment
import com.Belnofen.WoodenLetter.daily.DailyActionTask
import com.Belnofen.WoodenLetter.daily.DailyDashboardFragment
import com.Belnofen.WoodenLetter.daily.DailyEditorActivity
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.daily.DailyItem
import com.Belnofen.WoodenLetter.daily.DailyItemsActivity
import com.Belnofen.WoodenLetter.daily.DailyLabel
import com.Belnofen.WoodenLetter.daily.DailyNoteEditor
import com.Belnofen.WoodenLetter.daily.DateStripView
import com.Belnofen.WoodenLetter.daily.HabitEditorViewModel
import com.Belnofen.WoodenLetter.daily.HabitIcon
import com.Belnofen.WoodenLetter.daily.HabitIdResolver
import com.Belnofen.WoodenLetter.daily.NoteSkinSelection
import com.Belnofen.WoodenLetter.daily.SkinChoice
import com.Belnofen.WoodenLetter.daily.ThreadRevision
import com.Belnofen.WoodenLetter.daily.parseIconId
import com.Belnofen.WoodenLetter.databinding.ActivityDailyNoteEditorBinding
import com.Belnofen.WoodenLetter.program.dailyutils.bigwater.BigWaterLabActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bigwater.BigWaterTestRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategoryCard
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBudgetActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingKeypadView
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryBudget
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategorySelectDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeletedRecord
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionCatalogSection
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionCatalogView
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.OptionView
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord
import com.Belnofen.WoodenLetter.program.dailyutils.mbti.MbtiHistoryRecord
import com.Belnofen.WoodenLetter.program.dailyutils.mbti.MbtiTestActivity
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayFragment
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.StringMap
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.timepicker.MaterialTimePicker
import common.CommonUtils
import app.dispatch.DialogCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Shared click listener; [caseId] selects the action that runs on [host] and [payload].
 */
class ClickDispatcher(
    val host: Any,
    val caseId: Int,
    val payload: Any
) : View.OnClickListener {
    /**
     * Dispatches on the stored caseId; the clicked view is passed on only by the cases that
     * forward it.
     */
    override fun onClick(view: View) {
        // There is no else branch, so ids without a case (such as 3, 5, 12 or 15 to 20) make the
        // click do nothing.
        when (caseId) {
            // Copies the host TextView's current text, then shows the success toast through the
            // MainActivity payload's activity.
            0 -> {
                val view = host as TextView
                val activity = payload as MainActivity
                ClipboardUtil.copy(view.text.toString())
                CommonUtils.showToastResource(activity.activity, R.string.message_copy_success)
            }

            1 -> {
                val viewHolder = host as AboutViewHolder
                val itemView = payload as View
                val adapter = viewHolder.adapter
                // Each about row is a StringMap whose "name" entry holds a string resource id as
                // text, so it is parsed back to Int and matched against R.string constants; an id
                // matching no branch does nothing, and non-numeric text throws
                // NumberFormatException.
                val filterMap = adapter.items[viewHolder.adapterPosition] as StringMap
                viewHolder.adapterPosition
                val activity = adapter.activity
                val activity2 = adapter.context
                when (filterMap.get("name").toString().toInt()) {
                    R.string.version_status -> ClipboardUtil.openUrl(
                        activity2,
                        "https://docs.toolbox.example/#/changelog/android",
                        true
                    )

                    R.string.online_version -> activity2.startActivity(
                        com.bumptech.glide.OooO0OO_2.webPageIntent("https://web.toolbox.example/")
                    )

                    R.string.rating_for_me -> WoodUtils.openAppStore(
                        activity2,
                        activity.packageName
                    )

                    R.string.about_share_app -> app.error.CommonUtils.showShareDialog(
                        activity2,
                        ShareTarget.ABOUT
                    )

                    // Only the join-group action receives the clicked row view.
                    R.string.join_group -> activity.joinGroup(itemView)
                    R.string.quick_feedback -> com.Belnofen.WoodenLetter.ui.MaterialContainerActivity.start(
                        activity2, 19
                    )
                }
            }

            // Opens the tool whose name equals the payload text.
            2 -> {
                val searchActivity = host as SearchActivity
                val text = payload as String
                val opener = searchActivity.mAppsOpener
                // The eight category lists are flattened in this fixed order, and openTool takes a
                // position in that combined list, so reordering the array changes which tool
                // opens; for example, if lifeTools held 10 tools, the first query tool would be
                // index 10.
                opener.openTool(
                    ToolRegistry.indexOfToolName(
                        opener.host,
                        arrayOf(
                            ToolRegistry.lifeTools,
                            ToolRegistry.queryTools,
                            ToolRegistry.imageTools,
                            ToolRegistry.textTools,
                            ToolRegistry.measureTools,
                            ToolRegistry.fileTools,
                            ToolRegistry.calculatorTools,
                            ToolRegistry.gameTools
                        ).flatten(),
                        text
                    )
                )
            }

            // Hands the edit dialog, the activity and the clicked view to the login click handler.
            4 -> LoginDialogs.onLoginClick(
                host as BottomSheetEditDialog,
                payload as Activity,
                view
            )

            6 -> {
                val fragment = host as DailyDashboardFragment
                val item = payload as DailyItem
                val vm = fragment.vm
                // Wraps the fragment, the tapped item and 0 into a DailyActionTask and runs it
                // immediately through the view model.
                vm.runMutationAtNow(DailyActionTask(fragment, item, 0))
            }

            7 -> {
                val view = host as DateStripView
                val label = payload as DailyLabel
                // Reports the label's date to the expand callback before scrolling the strip to
                // that date.
                view.onExpandChanged.invoke(label.date)
                view.scrollToDate(label.date)
            }

            8 -> {
                val activity = host as DailyEditorActivity
                val binding = payload as ActivityDailyNoteEditorBinding
                // Toggles the font-choice panel only while the editor is ready, not busy and
                // allowed to leave the current editing state.
                if (activity.ready && !activity.busy && activity.canLeaveEditing()) {
                    // Restores the text selection before the panel flips.
                    activity.restoreSelectionForTool()
                    binding.root.setFontChoices(!binding.root.fontChoicesExpanded)
                }
            }

            9 -> {
                val dialog = host as DailyHabitEditDialog
                val habitIcon = payload as HabitIcon
                val model = dialog.viewModel
                val qualifiedId = habitIcon.iconKey.qualifiedId()
                // The !! throws NullPointerException if the state holds no value yet.
                val prev = model.state.value!!
                // Icon taps are ignored unless isPristine accepts the current state.
                if (HabitEditorViewModel.isPristine(prev)) {
                    // The tapped icon is checked against the saved "original_icon" entry and the
                    // recentPackSource result; a false result leads to the member-required path
                    // below.
                    if (!HabitIdResolver.isSameHabit(
                            qualifiedId,
                            model.handle.get<String>("original_icon"),
                            model.recentPackSource.invoke() as Boolean
                        )
                    ) {
                        model.saveState(
                            prev.copy(error = R.string.dd_icon_member_required)
                        )
                        // refreshPending lets only the first rejected tap in this dialog open the
                        // membership screen; the flag is not reset here, so later rejected taps
                        // only set the error.
                        if (!dialog.refreshPending) {
                            dialog.refreshPending = true
                            val activity2 = dialog.requireActivity()
                            // Skips the launch when the current activity is already
                            // MemberSubActivity or is finishing or destroyed; SINGLE_TOP with
                            // REORDER_TO_FRONT brings an existing instance forward instead of
                            // stacking a new one.
                            if ((activity2 !is MemberSubActivity) && !activity2.isFinishing && !activity2.isDestroyed) {
                                activity2.startActivity(
                                    MemberSubActivity.getIntent(activity2)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                )
                            }
                        }
                    } else {
                        // When parseIconId returns null, the "recent_pack" preference is left
                        // unchanged, but the icon is still saved below.
                        val ref = parseIconId(qualifiedId)
                        if (ref != null)
                            model.prefs.edit().putString("recent_pack", ref.packId)
                                .apply()
                        // Clears any earlier error. manualIcon records the choice only when not
                        // editing and becomes null while editing.
                        model.saveState(
                            prev.copy(
                                icon = qualifiedId,
                                error = null,
                                manualIcon = if (prev.editing) null else qualifiedId
                            )
                        )
                    }
                }
            }

            10 -> {
                val view = host as View
                val lambda = payload as () -> Unit
                val details = "view=" + view.javaClass.simpleName + " resource=" + view.id +
                    " host=" + ThreadRevision.hostName(view.context)
                // Runs the payload callback.
                lambda.invoke()
            }

            11 -> {
                val activity = host as DailyItemsActivity
                val buttonType = payload as Pair<*, *>
                val vm = activity.vm
                // Wraps the activity and the Pair payload into SwitchInvocable with case 8 and
                // runs it immediately through the view model.
                vm.runMutationAtNow(SwitchInvocable(activity, 8, buttonType))
            }

            13 -> {
                val fragment = host as CreateTaskDialogFragment
                val time = payload as MaterialTimePicker
                val hour = time.hour
                val min = time.minute
                // Stores the picked time as minutes since midnight; for example, 14:30 becomes 14
                // * 60 + 30 = 870.
                fragment.model.setTaskTimeMinutes(
                    hour * 60 + min
                )
            }

            14 -> {
                val activity = host as BigWaterLabActivity
                val record = payload as BigWaterTestRecord
                // Loads the chosen past test record into the lab's result view.
                activity.viewModel.loadResultFromRecord(record)
            }

            21 -> {
                val adapter = host as CategoryAdapter
                val category = payload as BookkeepingCategory
                // Forwards the tapped category to the adapter's listener.
                adapter.listener.invoke(category)
            }

            // Appends one keypad key to the raw amount string; only "." or a single digit is
            // accepted, and any other key, including null, returns without notifying.
            22 -> {
                val keypad = host as BookkeepingKeypadView
                val key = payload as String?
                val calculator = keypad.calculator
                if ("." == key) {
                    // A second decimal point is ignored.
                    if (calculator.raw.contains(".")) {
                        return
                    }
                    // A point on an empty amount becomes "0.", and "12" becomes "12.".
                    calculator.raw = if (calculator.raw.isEmpty()) "0." else calculator.raw + "."
                } else if (key != null && key.matches(Regex("[0-9]"))) {
                    val pointIndex = calculator.raw.indexOf('.')
                    // Rejects a digit once two decimals exist or once seven integer digits exist
                    // without a point; for example, "3.45" plus "6" gives 4 - 1 - 1 = 2 and is
                    // refused, and so is "1234567" plus "8".
                    if (pointIndex >= 0 && calculator.raw.length - pointIndex - 1 >= 2 || pointIndex < 0 && calculator.raw.length >= 7) {
                        return
                    }
                    // A lone "0" is replaced rather than extended, so "0" then "5" gives "5", not
                    // "05"; "0." is extended normally.
                    val s: String = if ("0" == calculator.raw) key else calculator.raw + key
                    // A candidate above 999999999 cents, as converted by toCents, is dropped and
                    // raw stays unchanged.
                    if (UrlBuilder.toCents(s) > 999999999L) return
                    calculator.raw = s
                } else {
                    return
                }
                // Listeners are notified only after raw has actually changed, because every
                // rejected key returns before this point.
                keypad.notifyAmountChanged()
            }

            23 -> {
                val listener = host as (BookkeepingRecord) -> Unit
                val record = payload as BookkeepingRecord
                // In this case the host itself is the callback, and it receives the tapped record.
                listener.invoke(record)
            }

            // Forwards the catalog view, the tapped section and the clicked view to the section
            // click handler.
            24 -> DecisionCatalogView.onSectionClick(
                host as DecisionCatalogView,
                payload as DecisionCatalogSection,
                view
            )

            25 -> {
                val activity = host as DecisionsEditActivity
                val optionView = payload as OptionView
                // Forwards the activity, the option row and the clicked view to the weight click
                // handler.
                DecisionsEditActivity.onOptionWeightClick(activity, optionView, view)
            }

            26 -> {
                val activity = host as Game2048Activity
                val lambda = payload as () -> Unit
                // The payload callback runs only while the repository's newerVersion flag is
                // false.
                if (!activity.repository.newerVersion) {
                    lambda.invoke()
                }
            }

            27 -> {
                val activity = host as Game2048Activity
                val record = payload as SessionRecord
                // Opens sharing for the finished session record, passing true as the second
                // argument.
                activity.openShare(record, true)
            }

        }
    }
}
