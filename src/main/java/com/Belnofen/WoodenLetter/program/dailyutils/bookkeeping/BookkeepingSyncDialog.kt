/*
 * Builds and shows a bottom-sheet dialog that reports the bookkeeping cloud-sync state and offers
 * a sync action. showSyncDialog looks up the current SyncSession on the IO dispatcher inside the
 * activity's lifecycleScope. It then builds a content column from createInfoText and addValueRow,
 * styles the dialog, wires the positive button to DialogActionClickListener, shows the sheet and
 * finally calls loadSyncSummary. Counts come from a BookkeepingDatabase opened for the session's
 * scope. The last-sync time is a per-scope Long preference of the kind saveLastSyncTime writes.
 * Value views start as a dash placeholder and are replaced once a summary loads for a session that
 * is still current.
 */
@file:JvmName("BookkeepingSyncDialog")

package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import colors.ColorMath as ColorUtil
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ViewActionListener as SyncAccountClickListener
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog as BaseBottomDialog
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable as BottomActionBackground
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import insets.SystemBarsHelper
import androidx.core.view.ViewCompat as WindowInsetsHelper
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The preference that holds when this session last synced, in epoch milliseconds. */
private val SyncSession.lastSyncPrefKey: String
    get() = "bookkeeping_last_sync_$scope"

/** Stores now as the time [session] last synced. */
internal fun saveLastSyncTime(session: SyncSession, prefs: SharedPreferences) {
    // The key embeds the session scope, so each scope keeps its own timestamp. apply() updates
    // memory at once and writes to disk in the background.
    prefs.edit().putLong(session.lastSyncPrefKey, System.currentTimeMillis()).apply()
}

/** Records waiting for upload and unresolved conflicts in the ledger of [session]. */
private fun loadSyncCounts(context: Context, session: SyncSession): Pair<Int, Int> =
    BookkeepingDatabase(context.applicationContext, session.scope).use { it.getSyncCounts() }

/**
 * Multiplies by display density and truncates toward zero. At density 2.75, 24 dp gives 66 px and
 * 1 dp gives 2 px.
 */
internal fun FragmentActivity.dpToPx(value: Int): Int =
    (value * resources.displayMetrics.density).toInt()

/**
 * Shared builder for every text line in the dialog. The textSize setter takes sp, and each line
 * gets 10 dp of vertical padding.
 */
private fun FragmentActivity.createInfoText(color: Int, text: String, textSize: Float = 15f): TextView =
    TextView(this).apply {
        this.text = text
        this.textSize = textSize
        setTextColor(color)
        setPadding(0, dpToPx(10), 0, dpToPx(10))
    }

/** Adds a "label — value" row to [parent] and returns the value text. */
private fun FragmentActivity.addValueRow(parent: LinearLayout, color: Int, labelRes: Int): TextView {
    val row = LinearLayout(this)
    row.gravity = Gravity.CENTER_VERTICAL
    val label = getString(labelRes)
    // Width 0 with weight 1 lets the label take all remaining width, so the value text sits at the
    // row's end.
    row.addView(
        createInfoText(color, label),
        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
    )
    // Em-dash placeholder that stays until loadSyncSummary writes a count.
    val valueText = createInfoText(color, "\u2014")
    row.addView(valueText)
    parent.addView(row)
    return valueText
}

/** Fills pending/conflict counts and the last sync time of the current session. */
internal suspend fun loadSyncSummary(
    session: SyncSession?,
    pendingText: TextView,
    conflictText: TextView,
    ui: SharedPreferences,
    lastSyncText: TextView,
    activity: FragmentActivity
) {
    // With no session, both counts show the dash and the last-sync text keeps whatever the caller
    // set.
    if (session == null) {
        pendingText.text = "\u2014"
        conflictText.text = "\u2014"
        return
    }
    // The database read runs off the main thread; execution then resumes on the caller's
    // dispatcher to touch the views.
    val counts = withContext(Dispatchers.IO) {
        loadSyncCounts(activity, session)
    }
    // If another session became current while the counts loaded, the results are dropped and the
    // views keep their earlier text.
    if (!session.isCurrentSession) {
        return
    }
    pendingText.text = counts.first.toString()
    conflictText.text = counts.second.toString()
    // 0 is the default for a missing key and means never synced; stored values come from
    // currentTimeMillis, so they are nonzero.
    val lastSync = ui.getLong(session.lastSyncPrefKey, 0L)
    lastSyncText.text = if (lastSync == 0L) {
        activity.getString(R.string.bookkeeping_sync_never)
    } else {
        activity.getString(
            R.string.bookkeeping_sync_last,
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(lastSync))
        )
    }
}

/** 记账模块云同步状态与入口弹窗。 */
internal fun showSyncDialog(activity: FragmentActivity, refresh: () -> Unit) {
    // Running in lifecycleScope ties the whole build, including the session lookup and summary
    // load, to the activity's lifecycle.
    activity.lifecycleScope.launch {
        val session = withContext(Dispatchers.IO) {
            SyncSession.getCurrentSession()
        }
        val bottomDialog = BaseBottomDialog(activity)
        val accentColor = WoodUtils.getThemeColor(activity)
        val textColor = activity.getColor(R.color.title_color)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(activity.dpToPx(24), 0, activity.dpToPx(24), 0)
        }
        // Without a session, the account line uses the signed-out string in place of the session
        // origin.
        val accountText = activity.createInfoText(
            textColor,
            activity.getString(
                R.string.bookkeeping_sync_account,
                session?.origin?.toString() ?: activity.getString(R.string.bookkeeping_sync_signed_out)
            )
        )
        content.addView(accountText)
        val infoDivider = View(activity).apply {
            setBackgroundColor(ColorUtil.withAlpha(textColor, 25))
        }
        content.addView(
            infoDivider,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                activity.dpToPx(1)
            )
        )
        val pendingText = activity.addValueRow(content, textColor, R.string.bookkeeping_sync_pending)
        val cloudText = activity.addValueRow(content, textColor, R.string.bookkeeping_sync_cloud)
        // The cloud row gets a fixed text rather than the dash, and nothing in this file changes
        // it afterwards.
        cloudText.setText(R.string.bookkeeping_sync_cloud_check)
        val conflictText = activity.addValueRow(content, textColor, R.string.bookkeeping_sync_conflicts)
        val infoDivider2 = View(activity).apply {
            setBackgroundColor(ColorUtil.withAlpha(textColor, 25))
        }
        content.addView(
            infoDivider2,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                activity.dpToPx(1)
            )
        )
        // Starts as "never"; loadSyncSummary overwrites it once it knows the stored time.
        val lastSyncText = activity.createInfoText(
            textColor,
            activity.getString(R.string.bookkeeping_sync_never),
            14f
        ).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.baseline_access_time_24, 0, 0, 0)
            compoundDrawablePadding = activity.dpToPx(8)
            // Mutating first keeps the tint from changing the clock drawable loaded elsewhere from
            // the same resource.
            compoundDrawablesRelative.forEach { drawable ->
                drawable?.mutate()?.setTint(textColor)
            }
        }
        content.addView(lastSyncText)
        val hintText = activity.createInfoText(
            textColor,
            activity.getString(
                when {
                    // The account-specific hint is chosen only when the bookkeeping feature
                    // resolves to the "guest" scope while a session exists; every other case uses
                    // the generic hint.
                    FeatureScopeRegistry.instance.resolveScope("bookkeeping") == "guest" && session != null ->
                        R.string.bookkeeping_sync_account_hint
                    else -> R.string.bookkeeping_sync_hint
                }
            ),
            14f
        )
        content.addView(hintText)
        val accountButton = MaterialButton(activity, null).apply {
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setText(R.string.bookkeeping_deleted_title)
            setTextColor(accentColor)
            minHeight = activity.dpToPx(48)
            setOnClickListener(SyncAccountClickListener(bottomDialog, activity, session, refresh, 1))
        }
        content.addView(accountButton)
        val scrollView = BoundedNestedScrollView(activity).apply {
            addView(content)
            // With fill-viewport off, the content keeps its own measured height inside the bounded
            // scroll view.
            isFillViewport = false
        }

        bottomDialog.setTitleRes(R.string.bookkeeping_cloud_sync)
        bottomDialog.titleView.setTextColor(textColor)
        bottomDialog.setIconResource(R.drawable.ic_bookkeeping_cloud_outline)
        val iconView = bottomDialog.iconView
        val iconParams = iconView.layoutParams
        // The icon is sized through WoodUtils in float dp rather than the truncating extension
        // above.
        val iconSize = WoodUtils.dpToPx(bottomDialog.activity, 28f)
        iconParams.width = iconSize
        iconParams.height = iconSize
        iconView.layoutParams = iconParams
        iconView.setColorFilter(textColor)
        bottomDialog.addCustomView(scrollView)

        // Drag handle shown above the dialog content
        val rootLayout = bottomDialog.contentView as LinearLayout
        val handleView = View(activity).apply {
            background = GradientDrawable().apply {
                setColor(ColorUtil.withAlpha(textColor, 40))
                cornerRadius = activity.dpToPx(2).toFloat()
            }
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        val handleParams = LinearLayout.LayoutParams(activity.dpToPx(32), activity.dpToPx(4)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = activity.dpToPx(10)
        }
        // Index 0 places the handle before every existing child, so it sits above the title.
        rootLayout.addView(handleView, 0, handleParams)

        // The listener is null here; the real one is attached below, once the button returned by
        // getPositiveButton has been styled.
        bottomDialog.setPositiveButton(R.string.sync_now, null)
        bottomDialog.rootView.background =
            BottomActionBackground(bottomDialog.context, R.style.AppDots_BottomAction)
        val positiveButton = bottomDialog.getPositiveButton()
        positiveButton.backgroundTintList = ColorStateList.valueOf(ColorUtil.withAlpha(accentColor, 51))
        positiveButton.setTextColor(accentColor)
        positiveButton.iconTint = ColorStateList.valueOf(accentColor)
        positiveButton.setIconResource(R.drawable.ic_baseline_cloud_sync_24)
        positiveButton.cornerRadius = activity.dpToPx(12)
        positiveButton.minHeight = activity.dpToPx(52)
        val buttonBar = bottomDialog.buttonBar
        buttonBar.setPadding(activity.dpToPx(24), activity.dpToPx(12), activity.dpToPx(24), activity.dpToPx(20))

        // loadSyncSummary reads the last-sync time from this private preference file, and the
        // click listener receives the same file.
        val ui = activity.getSharedPreferences("bookkeeping_sync_ui", Context.MODE_PRIVATE)
        // The listener receives the session, the dialog, a lambda wrapping refresh, the hint, the
        // preferences and the three value views that loadSyncSummary fills.
        positiveButton.setOnClickListener(
            DialogActionClickListener(
                session, bottomDialog, activity, { refresh() }, positiveButton,
                hintText, ui, pendingText, conflictText, lastSyncText
            )
        )
        bottomDialog.show()
        // The behavior is configured after show(). Skipping the collapsed state means a downward
        // drag hides the sheet instead of leaving it half open.
        bottomDialog.behavior.skipCollapsed = true
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The close view is looked up nullably; when present it gets a description and a 48 dp
        // minimum touch target.
        bottomDialog.findViewById<View>(R.id.dialog_close_view)?.let { closeView ->
            closeView.contentDescription = activity.getString(R.string.bookkeeping_sync_close)
            closeView.minimumWidth = activity.dpToPx(48)
            closeView.minimumHeight = activity.dpToPx(48)
        }

        // The insets listener is attached after show(), and the explicit request makes the button
        // bar receive insets now rather than waiting for the next layout change.
        WindowInsetsHelper.setOnApplyWindowInsetsListener(buttonBar, WindowInsetsPaddingListener(activity, 1))
        SystemBarsHelper.requestApplyInsets(buttonBar)

        // Any failure while loading the summary replaces the hint with the sync-failed message,
        // and the dialog stays open with its placeholders.
        runCatching {
            loadSyncSummary(session, pendingText, conflictText, ui, lastSyncText, activity)
        }.onFailure {
            hintText.setText(R.string.sync_failed)
        }
    }
}
