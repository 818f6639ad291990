/*
 * Builds the daily items screen in code: a timeline grid drawn behind a column holding a header
 * row, a show-all row, the date strip and a list with a loading and empty overlay. Callbacks from
 * the constructor are wired to the back, New and show-all controls, and the row callbacks are kept
 * as fields for the list adapter and its decoration. Colors and the WidgetFactory are property
 * initializers, so they are ready before the init block builds views with them. widgetPick
 * switches the title and what New creates. setPickingBusy turns off both create controls while a
 * pick is running.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.ObserverTypes.RetryEvent

class DailyNotesView(
    activity: DailyItemsActivity,
    dateStrip: DateStripView,
    onCreateTask: () -> Unit,
    onCreateNote: () -> Unit,
    showAllRequested: () -> Unit,
    onTaskChanged: (String, Boolean) -> Unit,
    onItemActivated: (DailyItem) -> Unit,
) : FrameLayout(activity) {
    // A row's tap activates its item; its more button toggles a task (done when it was open) and opens any other item.
    @JvmField val primaryCallback = onItemActivated
    /**
     * completed == null means the task is still open, so it is passed as true to mark it done. Any
     * other kind of item goes to the same handler as a row tap.
     */
    @JvmField val secondaryCallback = { item: DailyItem -> if (item.kind == "task") onTaskChanged(item.id, item.completed == null) else onItemActivated(item) }
    /**
     * Back goes through the activity's back dispatcher, so any back callbacks it has registered
     * run before the default back behavior.
     */
    private val backAction = RetryEvent { activity.onBackPressedDispatcher.onBackPressed() }
    // New makes a note while a widget is picking one, a task otherwise.
    private val newAction = RetryEvent { if (widgetPick) onCreateNote() else onCreateTask() }
    var selectedDate: String? = null
    val viewFactory = WidgetFactory(activity)
    /**
     * colorOf works here because FrameLayout's constructor has already set context before property
     * initializers run.
     */
    val inkColor = colorOf(R.color.dd_timeline_ink)
    val mutedColor = colorOf(R.color.dd_timeline_muted)
    val sageColor = colorOf(R.color.dd_timeline_sage)
    /**
     * These views are declared without a value and assigned once in init. The order of those
     * assignments matters because later views and the widgetPick setter use earlier ones.
     */
    val showAllText: TextView
    val titleText: TextView
    val newButton: TextView
    val adapter: DailyNoteAdapter
    val list: RecyclerView
    val loadingText: TextView
    val emptyText: TextView
    val emptyLayout: LinearLayout
    /**
     * The initial false is written straight to the field, so the setter, which touches titleText
     * and newButton, only runs on later assignments, after init has created them.
     */
    var widgetPick: Boolean = false
        set(value) {
            field = value
            titleText.setText(if (value) R.string.note_widget_pick_title else R.string.dd_tasks)
            // The New button is made visible on every assignment, whether the value is true or
            // false.
            newButton.visibility = View.VISIBLE
        }
    var label: String? = null

    init {
        showAllText = viewFactory.buildTextView(13f, sageColor, activity.getString(R.string.dd_timeline_show_all), false)
        titleText = viewFactory.buildTextView(20f, inkColor, activity.getString(R.string.dd_tasks), true)
        newButton = viewFactory.createButton(R.string.dd_new, newAction).apply {
            id = R.id.dd_items_new
            textSize = 16f
            setTextColor(sageColor)
            setPadding(viewFactory.dpToPx(6), viewFactory.dpToPx(10), viewFactory.dpToPx(6), viewFactory.dpToPx(10))
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dd_ic_plus, 0, 0, 0)
            compoundDrawableTintList = ColorStateList.valueOf(sageColor)
            compoundDrawablePadding = viewFactory.dpToPx(6)
        }
        // The adapter takes this view, and the list below and KeylineDecoration read row data from
        // it.
        adapter = DailyNoteAdapter(this)
        list = RecyclerView(activity).apply {
            id = R.id.dd_items_list
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = this@DailyNotesView.adapter
            // With clipToPadding off, rows scroll into the 4 dp top padding instead of being
            // clipped at it.
            clipToPadding = false
            setPadding(0, viewFactory.dpToPx(4), 0, 0)
            // Without an item animator, rows move at once, and the decoration's lines are never
            // drawn against rows that are still moving.
            itemAnimator = null
            addItemDecoration(KeylineDecoration(this@DailyNotesView))
        }
        loadingText = viewFactory.buildTextView(14f, mutedColor, activity.getString(R.string.dd_loading), false).apply {
            setPadding(viewFactory.dpToPx(44), viewFactory.dpToPx(30), viewFactory.dpToPx(24), viewFactory.dpToPx(24))
        }
        // The empty-state button runs the same action as New and stays hidden until something else
        // makes it visible.
        emptyText = viewFactory.createButton(R.string.note_widget_create_first, newAction).apply {
            id = R.id.note_widget_create_empty
            visibility = View.GONE
        }
        emptyLayout = viewFactory.createColumn().apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The loading text spans the full width,
            // and the empty button is only as wide as its content.
            addView(loadingText, LinearLayout.LayoutParams(-1, -2))
            addView(
                emptyText,
                LinearLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                },
            )
        }

        setBackgroundColor(colorOf(R.color.windowForeground))
        // Added first, so the grid is drawn behind everything else. It is kept out of
        // accessibility because it is decoration only.
        addView(
            TimelineGridView(activity, this).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            },
            LayoutParams(-1, -1),
        )
        addView(
            viewFactory.createColumn().apply {
                addView(
                    viewFactory.createRow().apply {
                        setPadding(viewFactory.dpToPx(4), viewFactory.dpToPx(10), viewFactory.dpToPx(8), 0)
                        minimumHeight = viewFactory.dpToPx(64)
                        addView(
                            viewFactory.createIconButton(R.drawable.dd_ic_back, R.string.dd_back, backAction).apply {
                                imageTintList = ColorStateList.valueOf(inkColor)
                            },
                        )
                        addView(
                            viewFactory.createIcon(
                                R.drawable.ic_note_home,
                                sizeDp = 28,
                            ),
                        )
                        addView(
                            titleText,
                            LinearLayout.LayoutParams(0, -2, 1f).apply {
                                marginStart = viewFactory.dpToPx(8)
                            },
                        )
                        addView(newButton)
                    },
                    LinearLayout.LayoutParams(-1, -2),
                )
                addView(
                    viewFactory.createRow().apply {
                        // The 51 dp start padding lines the show-all text up past the back button
                        // and icon of the header row.
                        setPadding(viewFactory.dpToPx(51), 0, viewFactory.dpToPx(16), 0)
                        showAllText.apply {
                            minimumHeight = viewFactory.dpToPx(48)
                            gravity = Gravity.CENTER
                            setPadding(viewFactory.dpToPx(12), 0, 0, 0)
                            visibility = View.GONE
                            // If the text already has a ripple background, a ClickDispatcher
                            // handles the click directly. Otherwise a new WidgetFactory sets up a
                            // ripple click with a RetryEvent around the same callback.
                            if (background is RippleDrawable) {
                                setOnClickListener(ClickDispatcher(this, 10, showAllRequested))
                            } else {
                                WidgetFactory(context).setRippleClick(this, RetryEvent(showAllRequested))
                            }
                        }
                        addView(showAllText)
                    },
                    LinearLayout.LayoutParams(-1, -2),
                )
                addView(
                    dateStrip,
                    LinearLayout.LayoutParams(-1, -2).apply {
                        marginStart = viewFactory.dpToPx(16)
                        marginEnd = viewFactory.dpToPx(16)
                    },
                )
                // The loading and empty overlay is added after the list, so it draws on top of it
                // and stays at the top of the frame.
                addView(
                    FrameLayout(activity).apply {
                        addView(list, LayoutParams(-1, -1))
                        addView(emptyLayout, LayoutParams(-1, -2))
                    },
                    LinearLayout.LayoutParams(-1, 0, 1f),
                )
            },
            LayoutParams(-1, -1),
        )
    }

    fun colorOf(i: Int): Int = context.getColor(i)

    /**
     * Turns off both places that start a new item, New and the empty-state button, while busy is
     * true.
     */
    fun setPickingBusy(z: Boolean) {
        newButton.isEnabled = !z
        emptyText.isEnabled = !z
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun createMoreButton(
            view: DailyNotesView,
            listener: RetryEvent,
        ): ImageView =
            view.viewFactory.createIconButton(R.drawable.dd_ic_more, R.string.dd_more, listener).apply {
                // The 36 by 48 dp button minus padding of 8 dp on each side and 14 dp top and
                // bottom leaves a 20 by 20 dp area for the icon.
                imageTintList = ColorStateList.valueOf(view.mutedColor)
                layoutParams = LinearLayout.LayoutParams(view.viewFactory.dpToPx(36), view.viewFactory.dpToPx(48))
                setPadding(
                    view.viewFactory.dpToPx(8),
                    view.viewFactory.dpToPx(14),
                    view.viewFactory.dpToPx(8),
                    view.viewFactory.dpToPx(14),
                )
            }
    }
}
