/*
 * Feeds a RecyclerView with one of three row kinds, fixed by the constructor used: ledger records
 * with day headers, courier detail rows, or Schulte game results drawn as cards built in code. The
 * field context holds the item list. The field holder holds what the rows need: a LambdaDispatcher
 * that receives record clicks, or a SchulteController that builds views, converts dp and receives
 * clicks. Because mode is set once, onCreateViewHolder and onBindViewHolder take the same branch,
 * so each holder only reaches the binding code of its own kind. getItemCount reads context on
 * every call, so assigning a new list and notifying the adapter changes what is shown.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import categories.BookkeepingCategories
import colors.ColorMath as ColorAlphaUtils
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressTextViewHolder
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteController
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridView
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteRecord
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteStats
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteViewHolder
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adapter whose [mode] selects the item kind:
 * 0 bookkeeping records, 1 courier details, 2 Schulte grid records.
 */
class MultiModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen only by the constructor and never reassigned; every override branches on it.
     */
    private val mode: Int
    var context: Any? = null
    var holder: Any? = null

    constructor() : super() {
        mode = 1
    }

    /**
     * Starts with an empty list, so the adapter shows no rows until a record list is assigned to
     * context.
     */
    constructor(listener: LambdaDispatcher) : super() {
        mode = 0
        context = emptyList<BillEntity>()
        holder = listener
    }

    /**
     * Cards read their rows from records and get their views, sizes and colors from controller.
     */
    constructor(records: ArrayList<SchulteRecord>, controller: SchulteController) : super() {
        mode = 2
        context = records
        holder = controller
    }

    /**
     * Modes 0 and 1 only need a List, while mode 2 expects the ArrayList passed to its
     * constructor.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (context as List<*>).size
            1 -> (context as List<*>).size
            else -> (context as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (mode) {
            0 -> {
                val recordHolder = holder as RecordViewHolder
                val records = context as List<*>
                val record = records[position] as BillEntity
                val previous = if (position > 0) records[position - 1] as BillEntity else null
                val listener = this.holder as LambdaDispatcher
                val dayLabel = BookkeepingFormatter.formatDayLabel(record.timestamp)
                val previousDayLabel =
                    if (previous != null) BookkeepingFormatter.formatDayLabel(previous.timestamp) else null
                // A day header appears only on the first row of each run of rows with the same day
                // label. For example, with two records from the same day in rows 3 and 4, row 4
                // hides its header. Both branches set visibility because a recycled holder may
                // still carry the other state.
                if (position != 0 && dayLabel == previousDayLabel) {
                    recordHolder.dateHeader.visibility = View.GONE
                } else {
                    recordHolder.dateHeader.text = dayLabel
                    recordHolder.dateHeader.visibility = View.VISIBLE
                }
                val category = BookkeepingCategories.findBookkeepingType(record.recordType, record.categoryId)
                // An empty stored category name falls back to the name of the category that
                // matches the type and id.
                recordHolder.categoryName.text =
                    if (record.categoryName.length <= 0) category.name else record.categoryName
                recordHolder.categoryIcon.setImageResource(category.iconRes)
                val time = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(record.timestamp))
                // Yields "note  HH:mm" with two spaces between them, or only the time when there
                // is no note.
                recordHolder.noteAndTime.text =
                    if (record.note.length > 0) record.note + "  " + time else time
                // Type 0 is shown as an expense with a minus sign; every other type gets a plus
                // sign.
                recordHolder.amount.text = (if (record.recordType == 0) "- ¥ " else "+ ¥ ") +
                    BookkeepingFormatter.formatAmount(record.amountCent)
                val itemContext = recordHolder.itemView.context
                // The category's hex color tints the badge and icon. When it does not parse, the
                // expense red or income green is used instead, chosen by type.
                val color = try {
                    Color.parseColor(category.colorHex)
                } catch (e: Exception) {
                    if (record.recordType == 0) {
                        itemContext.getColor(R.color.bk_expense_red)
                    } else {
                        itemContext.getColor(R.color.bk_income_green)
                    }
                }
                // The amount color depends only on the type, never on the category color.
                if (record.recordType == 0) {
                    recordHolder.amount.setTextColor(itemContext.getColor(R.color.bk_expense_red))
                } else {
                    recordHolder.amount.setTextColor(itemContext.getColor(R.color.bk_income_green))
                }
                // Keeps the category's RGB at alpha 35 of 255, so the oval badge is a faint wash
                // behind the fully tinted icon.
                val badgeColor = Color.argb(35, Color.red(color), Color.green(color), Color.blue(color))
                val badge = GradientDrawable().apply {
                    setShape(GradientDrawable.OVAL)
                    setColor(badgeColor)
                }
                recordHolder.badgeLayout.background = badge
                recordHolder.categoryIcon.setColorFilter(color)
                // Only the content area takes the click, which carries this row's record.
                recordHolder.itemView.findViewById<View>(R.id.layout_item_content)
                    .setOnClickListener(ClickDispatcher(listener, 23, record))
            }

            1 -> {
                val label = (holder as ExpressTextViewHolder).label
                (context as List<*>)[position]!!
                // The list elements are never of a bindable type, so binding always fails.
                throw ClassCastException()
            }

            else -> {
                val schulteHolder = holder as SchulteViewHolder
                val record = (context as ArrayList<*>)[position] as SchulteRecord
                val layout = schulteHolder.itemView as LinearLayout
                // A recycled card still holds the previous row's children, so without this clear
                // the views would pile up on each bind.
                layout.removeAllViews()
                val controller = this.holder as SchulteController
                val activity = controller.activity
                val gridSize = record.gridDimension
                val completed = record.completed
                val numbers = record.numbers
                // The real numbers are drawn only for a complete sequence; otherwise the grid gets
                // null and a caption is added below.
                val shownNumbers = if (record.isSequenceComplete()) numbers else null
                layout.addView(
                    SchulteGridView(gridSize, activity, shownNumbers),
                    LinearLayout.LayoutParams(controller.dp(44), controller.dp(54))
                )
                val group = controller.createColumn()
                val modeLabel = SchulteStats.playModeFromCode(record.gridDimension).label()
                group.addView(controller.newTextView(13.0f, controller.titleColor(), modeLabel, true))
                group.addView(controller.captionView(SchulteController.formatElapsed(record.timeMillis), 14.0f))
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.timestamp))
                group.addView(controller.captionView(time, 11.0f, controller.subtitleColor()))
                if (!record.isSequenceComplete()) {
                    group.addView(controller.captionView("模式示意 · 非当局排列", 10.0f, controller.subtitleColor()))
                }
                // Zero width with weight 1 lets the text column fill the space between the fixed
                // 44x54 dp grid and the status label.
                val params = LinearLayout.LayoutParams(0, -2, 1.0f)
                params.marginStart = controller.dp(12)
                layout.addView(group, params)
                // "Done" when completed, "timeout" when the end reason is timeout, otherwise "not
                // finished". Only completed rows use the theme color.
                val statusView: TextView = controller.captionView(
                    if (completed) "完成" else if (record.endReason == "timeout") "超时" else "未完成",
                    11.0f,
                    if (completed) WoodUtils.getThemeColor(activity) else controller.subtitleColor()
                )
                // The pill background reuses the status color at alpha 20, with corner radius 20.
                statusView.background = controller.roundedBackground(
                    ColorAlphaUtils.withAlpha(
                        if (completed) WoodUtils.getThemeColor(activity) else controller.subtitleColor(),
                        20
                    ),
                    20
                )
                statusView.setPadding(
                    controller.dp(7),
                    controller.dp(3),
                    controller.dp(7),
                    controller.dp(3)
                )
                layout.addView(statusView)
                layout.addView(controller.captionView(" ›", 18.0f, controller.subtitleColor()))
                layout.isFocusable = true
                // A tap on the whole card sends this row's record to the controller.
                layout.setOnClickListener(DispatchClickListener(controller, 1, record))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bookkeeping_record, parent, false)
                RecordViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(this.holder as FragmentActivity)
                    .inflate(R.layout.courier_details_list_item, parent, false)
                val expressHolder = ExpressTextViewHolder(view)
                view.findViewById<TextView>(R.id.logDetailContentTvw)
                expressHolder.label = view.findViewById(R.id.detailsTime)
                view.findViewById<TextView>(R.id.status_tvw)
                expressHolder
            }

            else -> {
                // Mode 2 rows have no layout file; the controller builds the card, and the bind
                // step fills it.
                val controller = this.holder as SchulteController
                val card = controller.createCard()
                card.background = controller.roundedBackground(controller.activity.getColor(R.color.tool_card_color), 16)
                card.setPadding(
                    controller.dp(12),
                    controller.dp(14),
                    controller.dp(12),
                    controller.dp(14)
                )
                // Full width and wrap-content height, with a 10 dp top margin between cards.
                val params = RecyclerView.LayoutParams(-1, -2)
                params.topMargin = controller.dp(10)
                card.layoutParams = params
                SchulteViewHolder(card)
            }
        }
    }
}
