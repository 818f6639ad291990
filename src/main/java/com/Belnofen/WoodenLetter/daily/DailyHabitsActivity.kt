/*
 * Builds the habit management page in code inside rootLayout: a hint line, an empty-state text, a
 * weighted RecyclerView fed by HabitsAdapter with an ItemTouchHelper, and a new-habit button. The
 * list follows vm.snapshotState, and vm.messageRes is shown as toasts. Create and edit both open
 * DailyHabitEditDialog under one shared tag. Deletion runs from showHabitActions through
 * confirmDeleteHabit to refreshHabits, which launches vm.deleteHabit. The loadRequested flag, set
 * before a delete and cleared once a snapshot is no longer loading, stops a second delete from
 * starting in the meantime.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.launch

/**
 * 独立的习惯管理页面。
 *
 * 页面只承载状态绑定、创建入口和页面级回调，列表项表现由适配器负责。
 */
class DailyHabitsActivity : DailyBaseActivity() {
    override fun hasGridBackground() = true

    /**
     * Assigned in onCreate; onResume checks isInitialized before using it.
     */
    lateinit var vm: DailyViewModel
    lateinit var habitsAdapter: HabitsAdapter
    private var loadingDialog: androidx.appcompat.app.AlertDialog? = null
    /** The new-habit button sits on the card surface, under text in the theme colour. */
    private val buttonBackgroundColorRes = R.color.dd_surface
    /**
     * Set by refreshHabits when it launches a delete, and cleared by the snapshot observer once
     * loading is false.
     */
    var loadRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.error.Base64Decoder.setupWindow(window, true)
        addToolbar(R.string.dd_habit_management, null)
        // Scoped to this activity, so the same DailyViewModel survives configuration changes.
        vm = androidx.lifecycle.ViewModelProvider(this)[DailyViewModel::class.java]

        val inset = resources.getDimensionPixelSize(R.dimen.dd_habit_page_inset)
        rootLayout.addView(uiHelper.createTextView(R.string.dd_tomorrow_change, 13f).apply {
            setTextColor(uiHelper.context.getColor(R.color.dd_secondary))
            setPadding(inset, uiHelper.dpToPx(20), inset, uiHelper.dpToPx(20))
        })
        val emptyView = uiHelper.createTextView(R.string.dd_no_data, 15f).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
            setTextColor(uiHelper.context.getColor(R.color.dd_secondary))
            setPadding(inset, uiHelper.dpToPx(20), inset, uiHelper.dpToPx(20))
        }
        rootLayout.addView(emptyView)
        habitsAdapter = HabitsAdapter(this)
        val habitsList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = habitsAdapter
            setPadding(inset, 0, inset, uiHelper.dpToPx(12))
            clipToPadding = false
        }
        // A height of 0 with weight 1 lets the list take the space left between the texts above
        // and the button below.
        rootLayout.addView(habitsList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        ItemTouchHelper(SwipeCallback(this, 0)).attachToRecyclerView(habitsList)

        // Passed to setRippleClick below as the button's click action.
        val createHabitClick = { openCreateHabit() }
        rootLayout.addView(
            uiHelper.createRow().apply {
                minimumHeight = uiHelper.dpToPx(52)
                gravity = Gravity.CENTER
                setPadding(
                    uiHelper.dpToPx(16),
                    uiHelper.dpToPx(12),
                    uiHelper.dpToPx(16),
                    uiHelper.dpToPx(12)
                )
                addView(
                    uiHelper.createIcon(R.drawable.dd_ic_plus, sizeDp = 22).apply {
                        imageTintList = uiHelper.createTextColorList(uiHelper.getThemeColor())
                    }
                )
                addView(
                    uiHelper.createTextViewFromRes(16f, R.string.dd_new_habit, bold = true).apply {
                        setTextColor(uiHelper.createTextColorList(uiHelper.getThemeColor()))
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { marginStart = uiHelper.dpToPx(8) }
                )
                background = uiHelper.createRoundedBackground(uiHelper.context.getColor(buttonBackgroundColorRes), 16)
                uiHelper.setRippleClick(this, createHabitClick)
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(inset, uiHelper.dpToPx(12), inset, uiHelper.dpToPx(16))
            }
        )
        // Every snapshot replaces the list, and the empty text shows only when the snapshot holds
        // no habits.
        vm.snapshotState.observe(this) { state ->
            habitsAdapter.submitList(state.habits)
            emptyView.visibility = if (state.habits.isEmpty()) View.VISIBLE else View.GONE
            // Reopens deletion once the view model reports it is no longer loading.
            if (!state.loading) loadRequested = false
        }
        vm.messageRes.observe(this) { message -> toast(message) }
    }

    override fun onResume() {
        super.onResume()
        if (::vm.isInitialized) {
            // Runs on every resume, including the first one after onCreate, so coming back to the
            // page reloads the habits.
            vm.refresh("requested")
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    private fun openCreateHabit() {
        val manager = supportFragmentManager
        // Showing a fragment after state is saved throws, and the tag check stops a second dialog
        // from double taps. Create and edit share the tag, so only one of them is open at a time.
        if (manager.isStateSaved() || manager.findFragmentByTag("daily-create-habit") != null) return
        DailyHabitEditDialog().apply {
            // Passes a null edit_id, where openEditHabit passes the habit's id.
            arguments = Bundle().apply { putString("edit_id", null) }
        }.show(manager, "daily-create-habit")
    }

    /**
     * 校验 FragmentManager 状态后打开习惯编辑对话框。
     */
    fun openEditHabit(habit: DailyHabit) {
        val manager = supportFragmentManager
        // Same guards and same tag as openCreateHabit.
        if (manager.isStateSaved() || manager.findFragmentByTag("daily-create-habit") != null) return
        DailyHabitEditDialog().apply {
            arguments = Bundle().apply { putString("edit_id", habit.id) }
        }.show(manager, "daily-create-habit")
    }

    /** The habit's actions from its more button: edit or delete. */
    fun showHabitActions(habit: DailyHabit) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.dd_edit), getString(R.string.dd_delete))) { _, which ->
                if (which == 0) openEditHabit(habit) else confirmDeleteHabit(habit)
            }
            .show()
    }

    /** Deletes the habit once the user confirms. */
    fun confirmDeleteHabit(habit: DailyHabit) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.dd_delete_title)
            .setPositiveButton(R.string.dd_delete) { _, _ -> refreshHabits(habit) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun refreshHabits(habit: DailyHabit) {
        // Rebinds every row before the guard, so the list is redrawn even when the delete is
        // skipped.
        habitsAdapter.notifyDataSetChanged()
        // Skips while the view model is busy, or while an earlier delete has not yet produced a
        // non-loading snapshot; a skipped delete is not retried.
        if (vm.busy.value == true || loadRequested) return
        loadRequested = true
        // Runs on the activity's lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            vm.deleteHabit(habit)
        }
    }
}
