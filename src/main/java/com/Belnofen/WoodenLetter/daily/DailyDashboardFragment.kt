package com.Belnofen.WoodenLetter.daily

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.routers.ToolRouter
import java.text.DateFormat
import java.util.Date

/**
 * The daily page of the main shell: today's date, the daily tools as shortcut cards and the
 * checklist of the day's tasks and notes. Each entry opens its tool through ToolRouter.
 */
open class DailyDashboardFragment : Fragment() {
    lateinit var scrollView: NestedScrollView
    lateinit var contentLayout: LinearLayout

    val scroll: NestedScrollView
        get() = scrollView
    val content: LinearLayout
        get() = contentLayout

    /** The shell's bottom navigation, above which messages of this page are shown. */
    val bottomNav: View?
        get() = (activity as? MainActivity)?.bottomNavigation

    /** The day shown, "yyyy-MM-dd"; today unless a caller picked another day. */
    var selectedDate: String? = null

    /** Statistics mode keeps its month; this page follows today. */
    open fun isStatistics(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dpToPx(16)
            setPadding(padding, padding, padding, padding)
        }
        scrollView = NestedScrollView(context).apply {
            isFillViewport = true
            addView(contentLayout, ViewGroup.LayoutParams(-1, -2))
        }
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        render()
    }

    override fun onResume() {
        super.onResume()
        // The date line follows a day change while the page was away.
        if (view != null) render()
    }

    /** Rebuilds the page: the date, the shortcut cards and the checklist entry. */
    fun render() {
        val context = requireContext()
        contentLayout.removeAllViews()
        contentLayout.addView(TextView(context).apply {
            text = getString(R.string.title_today)
            textSize = 22f
        })
        contentLayout.addView(TextView(context).apply {
            text = DateFormat.getDateInstance(DateFormat.FULL).format(Date())
            textSize = 14f
            setPadding(0, 0, 0, dpToPx(12))
        })
        val cards = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        SHORTCUTS.forEach { toolId -> cards.addView(createCard(toolId)) }
        contentLayout.addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(cards)
        }, LinearLayout.LayoutParams(-1, -2))
        val checklist = createCard(R.string.tool_checklist).apply { orientation = LinearLayout.HORIZONTAL }
        contentLayout.addView(checklist, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(16) })
    }

    /** A card with the tool's icon and name that opens the tool. */
    fun createCard(toolId: Int): LinearLayout {
        val context = requireContext()
        val tool = ToolRegistry.findTool(toolId)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = dpToPx(12)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = dpToPx(16).toFloat()
                setColor(context.getColor(R.color.windowForeground))
            }
            layoutParams = LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dpToPx(8) }
            if (tool != null) {
                addView(ImageView(context).apply { setImageResource(tool.iconRes) },
                    LinearLayout.LayoutParams(dpToPx(28), dpToPx(28)))
            }
            addView(TextView(context).apply {
                text = tool?.name ?: getString(toolId)
                textSize = 13f
                setPadding(dpToPx(6), dpToPx(6), dpToPx(6), 0)
            })
            contentDescription = tool?.name ?: getString(toolId)
            setOnClickListener { navigateToTab(toolId) }
        }
    }

    /** Opens a tool, by its title string id, through the shell's router. */
    fun navigateToTab(toolId: Int) {
        val host = activity ?: return
        val router = (host as? MainActivity)?.router ?: ToolRouter(host as BaseActivity)
        router.openTool(toolId)
    }

    /** Opens a task or note in its editor. */
    fun openItem(item: DailyItem) {
        startActivity(DailyViewHelper.createEditorIntent(requireContext(), item.kind, item.id))
    }

    /** A short description of the page state for logs. */
    fun describePage(): String = "page=daily date=" + (selectedDate ?: "today")

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    companion object {
        /** The daily tools shown as cards, in this order. */
        val SHORTCUTS = listOf(
            R.string.tool_write_note, R.string.tool_tomato_clock, R.string.tool_x_sleep,
            R.string.tool_minimal_bookkeeping, R.string.tool_bmi_calculator, R.string.tool_make_decision
        )
    }
}
