/*
 * Shows a bottom sheet for creating or editing one habit, and redraws all of it from
 * `HabitEditorViewModel` state in `bindState`. `onCreate` sets up the view model and its observer
 * before `onCreateDialog` reads `viewModel.state`. User input goes back to the model, either
 * directly (`selectPack`) or through dispatcher objects. Each later state change comes back
 * through `bindState`, which `onResume` and an `AccountSession` observer also call. A pending
 * archive request opens a separate confirmation dialog, tracked by `sheetDialog` and `lockState`.
 * `onStart`/`onStop` attach and release the account observer and keyboard adjuster, and
 * `onDestroyView` resets the per-view caches so a new view rebuilds from scratch.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.camera.CommonUtils
import app.dispatch.DialogCallback as ShownDialog
import app.ui.util.SheetUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.databinding.ItemDailyHabitPackIconBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * 新增或编辑子习惯的大底部弹窗。
 */
class DailyHabitEditDialog : DialogFragment() {
    /**
     * Assigned in `onCreate`, which runs before `onCreateDialog`, so every later
     * `viewModel.state.value!!` read has an initialized model.
     */
    lateinit var viewModel: HabitEditorViewModel
    var binding: DialogDailyCreateHabitBinding? = null
    /**
     * True only while `bindState` writes the name text and weekday checks; the `finally` block
     * lowers it even if a write throws.
     */
    var updatingFields = false
    /**
     * Pack whose icons are currently inflated into `habitIcons`; null makes the next `bindState`
     * rebuild them.
     */
    private var currentPack: String? = null
    /**
     * Icon last scrolled into view; a change triggers a new scroll.
     */
    private var selectedIcon: String? = null
    var expandedIcons = false
    /**
     * The archive confirmation dialog now on screen, if any; `lockState` holds the request it was
     * shown for.
     */
    private var sheetDialog: ShownDialog? = null
    /**
     * Unregister function returned by `AccountSession.addObserver`; set in `onStart`, invoked and
     * cleared in `onStop`.
     */
    private var insetsCleanup: (() -> Unit)? = null
    private var keyboardAvoider: KeyboardInsetAdjuster? = null
    private var lockState: DailyHabitArchiveRequest? = null
    var refreshPending = false
    /**
     * Icon item bindings keyed by `qualifiedId`; insertion order matches the order the views were
     * added.
     */
    val iconBindings = LinkedHashMap<String, ItemDailyHabitPackIconBinding>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet = BottomActionDialog(requireActivity())
        sheet.adjustPadding = false
        sheet.setTitleText("")
        val dialogBinding = DialogDailyCreateHabitBinding.inflate(LayoutInflater.from(sheet.context))
        binding = dialogBinding
        expandedIcons = false
        // The expand flag lives only in the fragment, not in model state, so it re-binds at once
        // to apply it.
        dialogBinding.habitExpandIcons.setOnClickListener { expandedIcons = true; bindState(viewModel.state.value!!) }
        dialogBinding.habitName.setText(viewModel.state.value!!.name)
        dialogBinding.habitName.addTextChangedListener(TextChangeDispatcher(3, this))
        dialogBinding.packDefault.setOnClickListener { viewModel.selectPack("builtin") }
        dialogBinding.packSquirrel.setOnClickListener { viewModel.selectPack("squirrel") }
        dialogBinding.packBit64.setOnClickListener { viewModel.selectPack("bit64") }
        dialogBinding.packBlackball.setOnClickListener { viewModel.selectPack("blackball") }

        dialogBinding.habitPackSwipe.contentCanScroll = { LambdaDispatcher(10, dialogBinding)(it) as Boolean }
        dialogBinding.habitPackSwipe.onSwipe = { DailyLambda(this, 4, dialogBinding)(it) as Boolean }
        val dayNames = resources.getStringArray(R.array.dd_schedule_day_names)
        val context = dialogBinding.root.context
        // API 24 added the locale list; older releases only expose the single `locale` field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales.get(0)
        } else {
            context.resources.configuration.locale
        }
        // `DateFormatSymbols.weekdays` is indexed by `Calendar` day constants (Sunday = 1), so
        // entry 0 is unused and `weekday + 1` picks the matching name.
        val weekdays = DateFormatSymbols(locale).weekdays
        listOf(dialogBinding.daySun, dialogBinding.dayMon, dialogBinding.dayTue,
            dialogBinding.dayWed, dialogBinding.dayThu, dialogBinding.dayFri, dialogBinding.daySat)
            .forEachIndexed { weekday, check ->
                // dd_schedule_day_names 以周一开头，周日对应最后一项
                val displayIndex = if (weekday == 0) 6 else weekday - 1
                // Sunday (weekday 0) takes `dayNames[6]` and Monday (1) takes `dayNames[0]`; the
                // same `displayIndex` is the bit in `state.mask`.
                check.text = dayNames[displayIndex]
                check.contentDescription = weekdays[weekday + 1]
                // The checked state comes from state.mask, so saved view state is not
                // restored over it.
                check.isSaveEnabled = false
                // `mutate()` gives each checkbox its own drawable state, so one box's changes
                // don't leak to the others sharing the resource.
                check.background = SheetUtils.getDrawable(requireActivity(), R.drawable.app_dialog_weekday)?.mutate()
                // Both tint lists are cleared so the weekday drawable keeps its own colors.
                check.backgroundTintList = null
                (check as? AppCompatCheckBox)?.supportBackgroundTintList = null
                check.setTextColor(CommonUtils.loadColorStateList(requireActivity(), R.color.dd_habit_weekday_text))
                check.setOnCheckedChangeListener(WeekdayCheckListener(this, displayIndex))
            }
        dialogBinding.habitClose.setOnClickListener(HabitDialogClickListener(this, 0))
        dialogBinding.habitDelete.setOnClickListener(HabitDialogClickListener(this, 1))
        dialogBinding.habitDone.setOnClickListener(HabitDialogClickListener(this, 3))
        // The custom view's container is switched to wrap content, so the sheet's height follows
        // the form.
        sheet.addCustomView(dialogBinding.root)
        val sheetContent = sheet.contentView
        val params = sheetContent.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        sheetContent.layoutParams = params
        // First render; later renders come from the observer and lifecycle callbacks.
        bindState(viewModel.state.value!!)
        return sheet
    }

    /**
     * The dismiss listener is removed first, so this programmatic close doesn't call
     * `cancelArchive`. `lockState` is reset so a later request can be shown again.
     */
    private fun dismissSheet() {
        sheetDialog?.setOnDismissListener(null)
        sheetDialog?.dismiss()
        sheetDialog = null
        lockState = null
    }

    fun bindState(state: DailyHabitCreateState) {
        // Does nothing once the view is destroyed and `binding` is null.
        val dialogBinding = binding ?: return
        // Editing controls work only when the model is ready, idle, not yet saved and has no
        // archive question pending.
        val actionable = state.ready && !state.busy && !state.saved && state.archiveRequest == null
        val context = dialogBinding.root.context
        dialogBinding.habitPackSwipe.swipeEnabled = actionable
        // The sheet can't be cancelled by back or outside touch while busy or while an archive
        // question is open.
        isCancelable = !state.busy && state.archiveRequest == null
        dialog?.setCanceledOnTouchOutside(isCancelable)

        updatingFields = true
        try {
            // Writing only on a real difference keeps a rebind that echoes the user's own typing
            // from replacing the text and its cursor.
            if (dialogBinding.habitName.text.toString() != state.name) {
                dialogBinding.habitName.setText(state.name)
            }
            arrayOf(dialogBinding.daySun, dialogBinding.dayMon, dialogBinding.dayTue,
                dialogBinding.dayWed, dialogBinding.dayThu, dialogBinding.dayFri, dialogBinding.daySat)
                .forEachIndexed { weekday, check ->
                    val displayIndex = if (weekday == 0) 6 else weekday - 1
                    // Bit `displayIndex` of `mask` holds that day: mask `0b1000001` checks Monday
                    // (bit 0) and Sunday (bit 6).
                    check.isChecked = (state.mask and (1 shl displayIndex)) != 0
                    check.isEnabled = actionable
                }
        } finally {
            updatingFields = false
        }

        // When creating, the hint shows the icon's name only while the manual icon equals the
        // current one and the name isn't blank; otherwise it shows the generic create hint.
        dialogBinding.habitName.hint = if (state.editing) getString(R.string.dd_habit_name) else
            state.iconName
                ?.takeIf { state.manualIcon == state.icon && it.isNotBlank() }
                ?: getString(R.string.dd_habit_create_hint)
        dialogBinding.habitTitle.setText(if (state.editing) R.string.dd_edit_habit else R.string.dd_new_habit)
        dialogBinding.habitName.isEnabled = actionable
        dialogBinding.packDefault.isEnabled = actionable
        dialogBinding.packSquirrel.isEnabled = actionable
        dialogBinding.packBit64.isEnabled = actionable
        dialogBinding.packBlackball.isEnabled = actionable

        val blackball = state.pack == "blackball"
        dialogBinding.blackballLine.visibility = if (blackball) View.VISIBLE else View.INVISIBLE
        dialogBinding.packBlackball.isSelected = blackball
        val bit64 = state.pack == "bit64"
        dialogBinding.bit64Line.visibility = if (bit64) View.VISIBLE else View.INVISIBLE
        dialogBinding.packBit64.isSelected = bit64
        // 非内置图标包显示会员角标
        dialogBinding.squirrelMemberBadge.visibility = if (DailyHabitCatalog.habitGroups.first { it.packId == "squirrel" }.packId != "builtin") View.VISIBLE else View.GONE
        dialogBinding.bit64MemberBadge.visibility = if (DailyHabitCatalog.habitGroups.first { it.packId == "bit64" }.packId != "builtin") View.VISIBLE else View.GONE
        dialogBinding.blackballMemberBadge.visibility = if (DailyHabitCatalog.habitGroups.first { it.packId == "blackball" }.packId != "builtin") View.VISIBLE else View.GONE
        dialogBinding.defaultLine.visibility = if (state.pack == "builtin") View.VISIBLE else View.INVISIBLE
        dialogBinding.squirrelLine.visibility = if (state.pack == "squirrel") View.VISIBLE else View.INVISIBLE
        dialogBinding.packDefault.isSelected = state.pack == "builtin"
        dialogBinding.packSquirrel.isSelected = state.pack == "squirrel"

        // A pack switch scrolls the tab strip to the chosen tab and rebuilds the icon grid.
        val packChanged = currentPack != state.pack
        if (packChanged) {
            // Scrolls now if the tab strip has a settled layout; otherwise a layout listener does
            // it later.
            createPackOptions(dialogBinding).firstOrNull { it.first == state.pack }?.second?.let { anchor -> val tabs = dialogBinding.habitPackTabs; if (tabs.isLaidOut && !tabs.isLayoutRequested) {
                // Skips the scroll if the view was replaced or the model has moved to another pack
                // since this state.
                if (binding !== dialogBinding || viewModel.state.value?.pack != state.pack) return@let
                // Example: content width 500 and viewport 300 give `maxScroll` 200; a negative
                // value (content narrower than viewport) is clamped to 0 below.
                val viewport = (tabs.width - tabs.paddingLeft - tabs.paddingRight).coerceAtLeast(1); val maxScroll = (tabs.getChildAt(0)?.width ?: 0) - viewport
                val maxRange = if (maxScroll < 0) 0 else maxScroll
                // Only scrolls when the tab is partly hidden. With scrollX 0, viewport 300 and a
                // tab spanning 250–400, the target is 100, aligning its right edge with the
                // viewport's.
                val target = when { anchor.left < tabs.scrollX -> anchor.left; anchor.right > tabs.scrollX + viewport -> anchor.right - viewport; else -> tabs.scrollX }
                tabs.smoothScrollTo(target.coerceIn(0, maxRange), 0)
            } else tabs.addOnLayoutChangeListener(HabitLayoutChangeListener(this, dialogBinding, state.pack, anchor, 0)) }
            iconBindings.clear()
            dialogBinding.habitIcons.removeAllViews()
            currentPack = state.pack
            // `first` throws if the catalog has no group with this pack id.
            val group = DailyHabitCatalog.habitGroups.first { it.packId == state.pack }
            group.icons.forEach { icon ->
                val item = ItemDailyHabitPackIconBinding.inflate(layoutInflater, dialogBinding.habitIcons, false)
                item.root.contentDescription = getString(icon.label)
                DailyHabitIcons.rebindHabitIcon(item.icon, icon, context.getColor(DailyHabitCatalog.secondaryColorAlt))
                item.root.setOnClickListener(com.Belnofen.WoodenLetter.ClickDispatcher(this, 9, icon))
                dialogBinding.habitIcons.addView(item.root)
                iconBindings[icon.iconKey.qualifiedId()] = item
            }
        }

        // The expanded grid is offered only for the built-in pack; other packs always use the
        // compact scroller.
        val showAllIcons = state.pack == "builtin" && expandedIcons
        val layoutChanged = dialogBinding.habitIcons.expanded != showAllIcons
        if (layoutChanged) {
            (dialogBinding.habitIcons.parent as? ViewGroup)?.removeView(dialogBinding.habitIcons)
            dialogBinding.habitIcons.expanded = showAllIcons
            (if (showAllIcons) dialogBinding.habitIconExpandedScroll else dialogBinding.habitIconScroll)
                .addView(dialogBinding.habitIcons, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        dialogBinding.habitIconScroll.visibility = if (showAllIcons) View.GONE else View.VISIBLE
        dialogBinding.habitIconExpandedScroll.visibility = if (showAllIcons) View.VISIBLE else View.GONE
        // The expand button appears only when icons overflow two rows: with 5 visible columns, 11
        // or more icons show it.
        dialogBinding.habitExpandIcons.visibility = if (state.pack == "builtin" && !showAllIcons &&
            iconBindings.size > dialogBinding.habitIcons.visibleColumns * 2) View.VISIBLE else View.GONE
        dialogBinding.habitExpandIcons.isEnabled = actionable
        val accent = WoodUtils.getAccentColor(requireActivity())
        dialogBinding.habitIconPrompt.setTextColor(accent)
        dialogBinding.habitExpandIcons.setTextColor(accent)
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(dialogBinding.habitExpandIcons, ColorStateList.valueOf(accent))
        val icon = DailyHabitCatalog.getCatalog().findIconByName(state.icon, null)
        // Re-scrolls to the selected icon after a rebuild, a layout switch or a new selection. It
        // waits for layout when needed, and skips if the binding or the model's pack/icon has
        // changed meanwhile.
        if (packChanged || layoutChanged || selectedIcon != state.icon) {
            selectedIcon = state.icon
            val iconsView = dialogBinding.habitIcons; if (iconsView.isLaidOut && !iconsView.isLayoutRequested) {
                if (binding === dialogBinding) {
                    val stateNow = viewModel.state.value
                    if (stateNow != null && stateNow.pack == state.pack && stateNow.icon == state.icon) {
                        if (showAllIcons) {
                            dialogBinding.habitIconExpandedScroll.scrollToLayout(iconBindings[icon.iconKey.qualifiedId()]?.root)
                        } else {
                            dialogBinding.habitIconScroll.scrollToLayout(iconBindings[icon.iconKey.qualifiedId()]?.root)
                        }
                    }
                }
            } else iconsView.addOnLayoutChangeListener(HabitIconScrollListener(this, dialogBinding, showAllIcons, icon, state))
        }
        val activity = requireActivity()
        val lineColor = WoodUtils.getAccentColor(activity)
        // Accent colors are re-applied on every bind, so they follow any accent change picked up
        // by a rebind.
        listOf(dialogBinding.defaultLine, dialogBinding.bit64Line, dialogBinding.squirrelLine, dialogBinding.blackballLine).forEach {
            it.setBackgroundColor(lineColor)
        }
        // Each ring gets its own mutated drawable, so tinting one doesn't affect the rest.
        iconBindings.values.map { it.icon }.forEach { view -> view.background = SheetUtils.getDrawable(activity, R.drawable.dd_habit_icon_ring)?.mutate()?.apply { setTint(lineColor) } }
        // Exactly the item whose key matches the resolved icon is marked selected.
        iconBindings.entries.forEach { (key, item) ->
            item.icon.isSelected = key == icon.iconKey.qualifiedId()
            item.root.isSelected = key == icon.iconKey.qualifiedId()
            item.root.isEnabled = actionable
        }

        dialogBinding.habitDone.isEnabled = state.isSavable()
        dialogBinding.habitClose.isEnabled = !state.busy && state.archiveRequest == null
        dialogBinding.habitDelete.visibility = if (state.editing) View.VISIBLE else View.GONE
        // Delete exists only when editing and follows the same readiness rules as the other edit
        // controls.
        dialogBinding.habitDelete.isEnabled = state.editing && state.ready && !state.busy && !state.saved && state.archiveRequest == null

        val archiveRequest = state.archiveRequest
        val activeLifecycle = Lifecycle.State.STARTED
        // No request closes any open archive dialog. A new request, compared by identity, is shown
        // only when the fragment is at least STARTED and its state isn't saved. Otherwise it waits
        // for the next bind, such as the one in `onResume`.
        when {
            archiveRequest == null -> dismissSheet()
            lockState !== archiveRequest && lifecycle.currentState >= activeLifecycle &&
                !parentFragmentManager.isStateSaved() -> {
                dismissSheet()
                lockState = archiveRequest
                val builder = AppDialogBuilder(requireActivity())
                configureArchiveDialog(builder, DailyLambda(this, 3, archiveRequest))
                val shown = builder.show()
                // Only the dialog that is still current may clear the fields, so a late dismiss of
                // a replaced dialog leaves the newer one tracked. Closing it without a choice drops
                // the request (after keep or clear the model is busy, and nothing is dropped).
                shown.setOnDismissListener { viewModel.cancelArchive(archiveRequest); if (sheetDialog === shown) { sheetDialog = null; lockState = null } }
                sheetDialog = shown
            }
        }

        // Scrolls only when an error newly appears or its text changes, not on every rebind of the
        // same error.
        val errorChanged = state.error != null && (dialogBinding.habitError.visibility != View.VISIBLE || dialogBinding.habitError.text.toString() != getString(state.error))
        dialogBinding.habitError.visibility = if (state.error == null) View.GONE else View.VISIBLE
        state.error?.let { dialogBinding.habitError.setText(it) }
        // Brings the error into view now if laid out, or after layout via a listener; the guard
        // skips it if the view or error has changed meanwhile.
        if (errorChanged) dialogBinding.habitError.takeIf { it.isLaidOut && !it.isLayoutRequested }?.let { visible ->
            if (binding !== dialogBinding || viewModel.state.value?.error != state.error) return@let
            visible.requestRectangleOnScreen(Rect(0, 0, visible.width, visible.height), false)
        } ?: dialogBinding.habitError.addOnLayoutChangeListener(androidx.viewpager2.adapter.HabitLayoutListener(1, this, dialogBinding, state))

        // `dismiss()` commits a fragment transaction, so it waits until the fragment is started
        // and state isn't saved; `onResume` rebinds and completes it then.
        if (state.saved && lifecycle.currentState >= activeLifecycle && !parentFragmentManager.isStateSaved()) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the model and its state outlive configuration changes of the
        // dialog.
        viewModel = ViewModelProvider(this)[HabitEditorViewModel::class.java]
        viewModel.state.observe(this, androidx.navigation.fragment.FunctionObserver(3, LambdaDispatcher(9, this)))
    }

    override fun onDestroyView() {
        // Clears the swipe callbacks, which capture the old binding, before that binding is
        // dropped.
        binding?.habitPackSwipe?.onSwipe = null
        binding?.habitPackSwipe?.contentCanScroll = null
        dismissSheet()
        iconBindings.clear()
        // Clearing these makes the next view inflate the icons and scroll to the selection again.
        currentPack = null
        selectedIcon = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Resets the pending flag, then re-binds to catch any saved state or archive request
        // skipped while not started.
        refreshPending = false
        bindState(viewModel.state.value!!)
    }

    override fun onStart() {
        super.onStart()
        // Runs any earlier unregister first, so only one account observer stays registered.
        insetsCleanup?.invoke()
        insetsCleanup = AccountSession.addObserver { bindState(viewModel.state.value!!) }
        val sheet = dialog as? BottomActionDialog ?: return
        sheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // State 3 is `BottomSheetBehavior.STATE_EXPANDED`; with `skipCollapsed` and dragging off,
        // the sheet stays fully open.
        sheet.behavior.apply { skipCollapsed = true; state = 3; isDraggable = false }
        // Any previous adjuster is closed before a new one is attached to the current window and
        // views.
        keyboardAvoider?.close()
        val sheetView = sheet.findViewById<View>(R.id.design_bottom_sheet)
        val dialogBinding = binding
        if (sheetView != null && dialogBinding != null) {
            val window = sheet.window
            if (window != null) {
                keyboardAvoider = KeyboardInsetAdjuster(window, dialogBinding.root, dialogBinding.habitName, sheetView.parent as View)
            }
        }
    }

    /**
     * Undoes `onStart`: removes the account observer and closes the keyboard adjuster.
     */
    override fun onStop() { insetsCleanup?.invoke(); insetsCleanup = null; keyboardAvoider?.close(); keyboardAvoider = null; super.onStop() }

    companion object {
        /**
         * Pairs each pack id with its tab view, so `bindState` can find the tab to scroll to.
         */
        fun createPackOptions(binding: DialogDailyCreateHabitBinding): List<Pair<String, View>> {
            return listOf("builtin" to binding.packDefault, "blackball" to binding.packBlackball, "bit64" to binding.packBit64, "squirrel" to binding.packSquirrel)
        }
    }
}

/**
 * Fills the dialog that archives a habit completed today: keeping today's completion answers
 * true, clearing it false; cancel closes the dialog without an answer.
 */
fun configureArchiveDialog(builder: AppDialogBuilder, onChoice: (Boolean) -> Any?) {
    builder.setTitle(R.string.dd_archive)
    builder.setMessage(R.string.dd_archive_keep_today)
    builder.setPositiveButton(R.string.dd_archive_keep) { _, _ -> onChoice(true) }
    builder.setNegativeButton(R.string.dd_archive_clear) { _, _ -> onChoice(false) }
    // Cancel has no handler and only closes the dialog; the dismiss listener set in `bindState`
    // then cancels the request.
    builder.setNeutralButton(android.R.string.cancel, null)
}
