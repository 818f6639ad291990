/*
 * Loads the deleted bookkeeping records off the main thread and shows them in a bottom-sheet
 * dialog where the user can select rows and then restore or purge them. The flags purging,
 * restoring and updatingSelectAll are Ref.BooleanRef objects, and they are shared with the
 * selected set by the adapter, the listeners and the delete action, so every part sees the same
 * state. updateButtons turns that shared state into button labels, enabled states and whether the
 * sheet can be dismissed. If loading fails, show displays a toast and returns without building a
 * dialog. purge raises the purging flag and refreshes the buttons and rows before it starts
 * DeleteEntriesAction.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import java.text.SimpleDateFormat
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeletedBillsDialogCoroutine {

    @JvmStatic
    fun dp(activity: FragmentActivity, value: Int): Int {
        // Converts dp to pixels and truncates toward zero: at density 2.75, 48 becomes 132 and 5
        // becomes 13.
        return (value * activity.resources.displayMetrics.density).toInt()
    }

    @JvmStatic
    fun createTextView(activity: FragmentActivity, size: Float, color: Int): TextView {
        return TextView(activity).apply {
            textSize = size
            setTextColor(color)
            // Marks the view as not important for accessibility, so screen readers skip it as a
            // separate item.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    @JvmStatic
    fun purge(
        purging: Ref.BooleanRef,
        recycler: DeletedBillsRecyclerView,
        activity: FragmentActivity,
        restoreButton: MaterialButton,
        selected: LinkedHashSet<String>,
        purgeButton: MaterialButton,
        restoring: Ref.BooleanRef,
        selectAllBox: MaterialCheckBox,
        records: MutableList<DeletedRecord>,
        updatingSelectAll: Ref.BooleanRef,
        closeIcon: ImageView,
        dialog: BottomActionDialog,
        scope: String,
        refresh: () -> Unit,
        hintView: TextView,
        session: SyncSession?,
        compact: Boolean,
        targets: List<DeletedRecord>
    ) {
        // Only one purge at a time, and only when there is something to purge
        if (!purging.element && targets.isNotEmpty()) {
            // The flag is raised before the launch, so a second tap during the purge fails the
            // check above and returns early.
            purging.element = true
            updateButtons(
                restoreButton, activity, selected, purgeButton, purging, restoring,
                selectAllBox, records, updatingSelectAll, closeIcon, dialog
            )
            // Rebinds every row, because the adapter holds the same purging flag and may show rows
            // differently while a purge runs.
            recycler.adapter?.notifyDataSetChanged()
            // The coroutine is tied to the activity's lifecycle and is cancelled when the activity
            // is destroyed. The action gets the same shared flags, set and views as the dialog.
            activity.lifecycleScope.launch {
                DeleteEntriesAction(
                    scope, refresh, dialog, activity, compact, hintView, records, selected,
                    selectAllBox, purging, recycler, session, targets, restoring,
                    restoreButton, purgeButton, updatingSelectAll, closeIcon
                )()
            }
        }
    }

    /**
     * Recomputes the dialog's controls from the shared state, so it is called again whenever the
     * selection or the flags change.
     */
    @JvmStatic
    fun updateButtons(
        restoreButton: MaterialButton,
        activity: FragmentActivity,
        selected: LinkedHashSet<*>,
        purgeButton: MaterialButton,
        purging: Ref.BooleanRef,
        restoring: Ref.BooleanRef,
        selectAllBox: MaterialCheckBox,
        records: List<*>,
        updatingSelectAll: Ref.BooleanRef,
        closeIcon: ImageView,
        dialog: BottomActionDialog
    ) {
        restoreButton.text = activity.getString(R.string.bookkeeping_deleted_restore, selected.size)
        purgeButton.text = activity.getString(R.string.bookkeeping_deleted_purge, selected.size)
        // Restore and purge both need a selection and neither a purge nor a restore in flight.
        restoreButton.isEnabled = selected.isNotEmpty() && !purging.element && !restoring.element
        purgeButton.isEnabled = selected.isNotEmpty() && !purging.element && !restoring.element
        // Select-all is blocked only by a purge, not by a restore, and it stays disabled when
        // there are no records.
        selectAllBox.isEnabled = records.isNotEmpty() && !purging.element

        // Keeps the select-all listener from reacting to this programmatic change
        updatingSelectAll.element = true
        // Checked only when every record is selected: 3 records with 3 selected gives checked, 3
        // with 2 gives unchecked, and an empty list stays unchecked even though 0 equals 0.
        selectAllBox.isChecked = records.isNotEmpty() && selected.size == records.size
        updatingSelectAll.element = false
        // While purging, the sheet cannot be closed through the icon, by back or an outside touch,
        // or by dragging.
        closeIcon.isEnabled = !purging.element
        dialog.setCancelable(!purging.element)
        dialog.behavior.isDraggable = !purging.element
    }

    /** [show] as the block of a coroutine, for callers that launch it. */
    operator fun invoke(activity: FragmentActivity, scope: String, session: SyncSession?, refresh: () -> Unit): suspend (CoroutineScope) -> Unit =
        { show(activity, scope, session, refresh) }

    suspend fun show(
        activity: FragmentActivity,
        scope: String,
        session: SyncSession?,
        refresh: () -> Unit
    ) {
        // Created before loading because it is passed to the loader and is read below when the
        // label text is chosen.
        val purging = Ref.BooleanRef()
        val deletedBills = try {
            withContext(Dispatchers.IO) { LoadUnreviewedRecordsCoroutine(activity, scope, purging).run() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other load error shows a toast, and no dialog is built.
            Toast.makeText(activity, R.string.sync_failed, Toast.LENGTH_LONG).show()
            return
        }
        // A mutable copy that the adapter, the listeners and the delete action all work on.
        val records = ArrayList(deletedBills)
        val dialog = BottomActionDialog(activity)
        // Keeps the selected strings in the order they were added.
        val selected = LinkedHashSet<String>()
        val accent = WoodUtils.getAccentColor(activity)
        val titleColor = activity.getColor(R.color.title_color)
        dialog.setTitleRes(R.string.bookkeeping_deleted_title)
        dialog.titleView.setTextColor(titleColor)
        dialog.rootView.background = DotDrawable(dialog.context, R.style.AppDots_BottomAction)
        // An alpha of 170 out of 255 gives about two-thirds opacity for secondary text and the
        // close icon.
        val muted = ColorUtils.setAlphaComponent(titleColor, 170)
        val contentLayout = dialog.contentView as LinearLayout
        // The !! throws if the dialog layout has no title bar view.
        val titleBar = dialog.findViewById<LinearLayout>(R.id.title_bar)!!
        titleBar.setPadding(dp(activity, 24), dp(activity, 8), dp(activity, 12), dp(activity, 8))
        dialog.titleView.textSize = 20.0f

        val closeIcon = dialog.findViewById<ImageView>(R.id.dialog_close_view)!!
        val closeParams = closeIcon.layoutParams
        closeParams.width = dp(activity, 48)
        closeParams.height = dp(activity, 48)
        closeIcon.layoutParams = closeParams
        closeIcon.setPadding(dp(activity, 12), dp(activity, 12), dp(activity, 12), dp(activity, 12))
        closeIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        closeIcon.setImageResource(R.drawable.ic_deleted_bill_close_24)
        closeIcon.setColorFilter(muted)

        val container = LinearLayout(activity)
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(dp(activity, 16), 0, dp(activity, 16), 0)

        // A pending purge takes priority over the empty message, and the hint shows only when
        // records exist.
        val label = TextView(activity).apply {
            setText(
                if (purging.element) R.string.bookkeeping_deleted_purge_pending
                else if (records.isEmpty()) R.string.bookkeeping_deleted_empty
                else R.string.bookkeeping_deleted_actions_hint
            )
            textSize = 14.0f
            setTextColor(muted)
            setPadding(dp(activity, 8), dp(activity, 4), dp(activity, 8), dp(activity, 16))
            setLineSpacing(dp(activity, 3).toFloat(), 1.0f)
        }
        container.addView(label)

        val selectAllBox = MaterialCheckBox(activity, null).apply {
            setText(R.string.select_all)
            minHeight = dp(activity, 48)
            visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
            tag = "bookkeeping_deleted_select_all"
        }
        container.addView(selectAllBox)

        // Both buttons start with a count of 0, and updateButtons later rewrites these labels with
        // the real selection size.
        dialog.setPositiveButton(activity.getString(R.string.bookkeeping_deleted_restore, 0), null)
        dialog.setNegativeButton(activity.getString(R.string.bookkeeping_deleted_purge, 0), null)
        val restoreButton = dialog.getPositiveButton()
        val deleteButton = dialog.negativeButton

        // ColorStateList uses the first state set that matches: the negated state_enabled entry
        // covers disabled buttons, and the empty array matches everything else, so the order
        // matters.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        deleteButton.apply {
            backgroundTintList = ColorStateList(
                states,
                intArrayOf(
                    ColorUtils.setAlphaComponent(titleColor, 18),
                    ColorUtils.setAlphaComponent(accent, 51)
                )
            )
            setTextColor(
                ColorStateList(
                    states,
                    intArrayOf(ColorUtils.setAlphaComponent(titleColor, 100), accent)
                )
            )
            cornerRadius = dp(activity, 14)
            minHeight = dp(activity, 52)
            minimumHeight = dp(activity, 52)
            // Removing the default vertical insets lets the 52dp minimum height be the visible
            // height.
            insetTop = 0
            insetBottom = 0
            textSize = 16.0f
            setAllCaps(false)
            setPadding(dp(activity, 16), dp(activity, 12), dp(activity, 16), dp(activity, 12))
            isEnabled = false
        }

        restoreButton.apply {
            isEnabled = false
            setAllCaps(false)
            minHeight = dp(activity, 52)
            minimumHeight = dp(activity, 52)
            tag = "bookkeeping_deleted_purge"
        }

        // Wide landscape screens place the two buttons side by side
        val configuration = activity.resources.configuration
        // A 600dp-wide landscape screen puts the buttons side by side. A 480dp portrait screen, or
        // a 400dp landscape one, stacks them.
        val sideBySide = configuration.screenWidthDp >= 480 &&
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val buttonBar = dialog.buttonBar as LinearLayout
        buttonBar.orientation = if (sideBySide) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // Moves the delete button to index 0, so it comes first, on the left or on top.
        buttonBar.removeView(deleteButton)
        buttonBar.addView(deleteButton, 0)
        listOf(deleteButton, restoreButton).forEach { button ->
            val buttonLayoutParams = LinearLayout.LayoutParams(
                if (sideBySide) 0 else LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // With width 0 and weight 1, the buttons share the row equally, and an 8dp margin on
            // each inner side leaves a 16dp gap between them.
            if (sideBySide) {
                buttonLayoutParams.weight = 1.0f
                val gap = dp(activity, 8)
                if (button === deleteButton) {
                    buttonLayoutParams.marginEnd = gap
                } else {
                    buttonLayoutParams.marginStart = gap
                }
            } else {
                // When stacked, each button gets an 8dp gap below it instead.
                buttonLayoutParams.bottomMargin = dp(activity, 8)
            }
            button.layoutParams = buttonLayoutParams
        }
        buttonBar.setPadding(dp(activity, 24), dp(activity, 16), dp(activity, 24), dp(activity, 20))

        val restoring = Ref.BooleanRef()
        val updatingSelectAll = Ref.BooleanRef()
        // Uses the configuration's first locale and falls back to the JVM default if there is
        // none.
        val locale = ConfigurationCompat.getLocales(activity.resources.configuration)[0]
            ?: Locale.getDefault()
        // The skeleton asks for year, abbreviated month, day and 24-hour hour and minute, and the
        // locale decides their order and separators.
        val formatter = SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yMMMdHHmm"), locale)
        // A font scale above 1.3, or a screen narrower than 360dp, switches the adapter to its
        // extra-large handling.
        val extraLarge = activity.resources.configuration.fontScale > 1.3f ||
            activity.resources.configuration.screenWidthDp < 360

        val recycler = DeletedBillsRecyclerView(activity, dialog, titleBar, label, selectAllBox)
        // Lets rows draw into the recycler's padding area instead of being clipped at it.
        recycler.clipToPadding = false
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = BookkeepingSyncAdapter(
            records, activity, muted, extraLarge, titleColor, accent, formatter, locale,
            restoring, selected, deleteButton, restoreButton, purging, selectAllBox,
            updatingSelectAll, closeIcon, dialog
        )
        container.addView(
            recycler,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        dialog.addCustomView(container)

        // The listener receives updatingSelectAll so it can ignore the checked changes that
        // updateButtons makes itself.
        selectAllBox.setOnCheckedChangeListener(
            CategoryCheckedListener(
                updatingSelectAll, restoring, selected, records, recycler, deleteButton,
                activity, restoreButton, purging, selectAllBox, closeIcon, dialog
            )
        )
        // Both buttons use SelectionClickListener2, and the different argument order picks a
        // different constructor for the delete and restore actions.
        deleteButton.setOnClickListener(
            SelectionClickListener2(
                records, selected, restoring, recycler, activity, deleteButton, restoreButton,
                purging, selectAllBox, updatingSelectAll, closeIcon, dialog, scope, refresh,
                label, session
            )
        )
        restoreButton.setOnClickListener(
            SelectionClickListener2(
                restoring, selected, records, activity, session, recycler, deleteButton,
                restoreButton, purging, selectAllBox, updatingSelectAll, closeIcon, dialog,
                scope, refresh, label
            )
        )
        dialog.show()
        // These behaviour settings are made after show. Skipping the collapsed state means the
        // sheet opens fully expanded and does not stop half-way when dismissed.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The safe call makes this a no-op if the view is absent. It adds a spoken label and a
        // 48dp minimum touch target to the close control.
        dialog.findViewById<View>(R.id.dialog_close_view)?.apply {
            contentDescription = activity.getString(R.string.bookkeeping_sync_close)
            minimumWidth = dp(activity, 48)
            minimumHeight = dp(activity, 48)
        }
        ViewCompat.setOnApplyWindowInsetsListener(buttonBar, WindowInsetsPaddingListener(activity, 0))
        // The insets listener is attached after the dialog is shown, so a new insets pass is
        // requested to pad the button bar straight away.
        ViewCompat.requestApplyInsets(buttonBar)
    }
}
