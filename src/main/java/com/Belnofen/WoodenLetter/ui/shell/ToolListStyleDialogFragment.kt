/*
 * A dialog fragment that lets the user pick a tool list style. It builds its whole layout in code
 * with one selectable row per entry of ToolListStyles.STYLES, and keeps each row's style, layout
 * and radio button in optionViews. updateSelectionState repaints the rows from selectedStyle. When
 * an automatically shown onboarding instance is recreated after the intro has already been seen,
 * the fragment suppresses itself. The chosen style survives recreation through the saved instance
 * state, and a configuration change rebuilds the content and resizes the window.
 */
package com.Belnofen.WoodenLetter.ui.shell

import Oooooo0.ColorTints
import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.tools2.ToolsHelper
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.button.MaterialButton
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import accessibility.AccessibilityUtils

/**
 * 「工具列表样式」选择弹窗。每种样式占一行：示意图标、标题与可选徽标、说明文字和一个仅作指示的单选按钮，
 * 整行可点选；底部为「完成」按钮。
 */
class ToolListStyleDialogFragment : DialogFragment() {

    /**
     * This is the style currently shown as chosen. Code that changes it must call
     * updateSelectionState afterwards for the rows to reflect it.
     */
    var selectedStyle: ToolListStyle = ToolListStyle.GRID
    /**
     * Entries follow STYLES order and are rebuilt together with the content. updateSelectionState
     * walks exactly this list.
     */
    private val optionViews = ArrayList<Triple<ToolListStyle, LinearLayout, RadioButton>>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 先把当前样式载入 selectedStyle，后面 updateSelectionState 才能点亮选中行。
        // 重建时优先还原 onSaveInstanceState 保存的选择，否则取 ToolsHelper.loadToolStyle 的值。
        selectedStyle = savedInstanceState?.getString("selection")?.let { ToolsHelper.toolStyleOf(it) }
            ?: ToolsHelper.loadToolStyle()
        // 无标题、透明窗口背景的普通 Dialog，外观全由内容视图绘制。
        val dialog = Dialog(requireContext())
        // The window feature has to be requested before setContentView, or the platform rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(buildContentView())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    /**
     * This flag is decided in onCreate. When true, onStart skips sizing and the intro, and
     * onResume dismisses the fragment.
     */
    var onboardingActive: Boolean = false
    var automaticOnboarding = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存屏上当前的选择，重建时在 onCreateDialog 还原。
        outState.putString("selection", selectedStyle.storageKey())
    }

    override fun onResume() {
        super.onResume()
        if (onboardingActive) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment without arguments counts as not automatic.
        val automatic = arguments?.getBoolean("automatic_onboarding", false) == true
        val restored = savedInstanceState != null
        val introShown = SettingsStore.getInstance().prefs
            .getBoolean("tool_list_style_intro_shown", false)
        // 引导中自动弹出的实例被重建、且介绍已展示过时，不再显示对话框，并在 onResume 关闭。
        onboardingActive = automatic && restored && introShown
        if (onboardingActive) {
            // With showsDialog off, DialogFragment does not show a dialog window for this
            // instance.
            showsDialog = false
        }
    }

    override fun onStart() {
        super.onStart()
        if (onboardingActive) return
        // Sizing happens here because the dialog window exists by onStart, and resizeDialog needs
        // it to measure and lay out.
        resizeDialog()
        triggerIntro()
    }

    // 宽度取可视区的 84%（至多 480dp），高度至多为可视区高度减 32dp（至少 120dp），内容更矮时取内容高度。
    private fun resizeDialog() {
        val frame = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(frame)
        // For example, a 1080×2200 px frame at density 2.75 gives width min(907, 1320) = 907 px
        // and maxHeight 2200 − 88 = 2112 px.
        val widthPx = (frame.width() * 0.84f).toInt().coerceAtMost(dp(480))
        val maxHeight = (frame.height() - dp(32)).coerceAtLeast(dp(120))
        // Measuring with AT_MOST reports the content's natural height, so short content gets a
        // short window.
        dialog?.window?.let { window ->
            window.decorView.measure(
                View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
            val height = window.decorView.measuredHeight.coerceAtMost(maxHeight)
            window.setLayout(widthPx, height)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 配置变化后重建内容并重设窗口尺寸。
        dialog?.setContentView(buildContentView())
        // selectedStyle is a field and survives this rebuild, so the new rows show the same
        // choice; the window is resized because the visible frame may have changed.
        resizeDialog()
    }

    /**
     * Builds the header, subtitle, one row per style and the Done button in a vertical
     * LinearLayout, then wraps it in a rounded ScrollView. It clears optionViews first, because
     * repeated calls would otherwise leave entries pointing at discarded rows.
     */
    private fun buildContentView(): View {
        optionViews.clear()
        val context = requireContext()
        val pad = dp(20)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, dp(12), pad, pad)
            background = GradientDrawable().apply {
                cornerRadius = dp(20).toFloat()
                setColor(resolveColor(R.color.cardBackground))
            }
        }
        // 顶部栏：加粗标题居左，右侧是透明底的关闭按钮。
        content.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(TextView(context).apply {
                setText(R.string.tool_list_style_title)
                textSize = 20f
                setTextColor(resolveColor(R.color.title_color))
                setTypeface(typeface, Typeface.BOLD)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(ImageButton(context).apply {
                setImageResource(R.drawable.ic_close_gray_24dp)
                imageTintList = ColorStateList.valueOf(resolveColor(R.color.title_color))
                background = GradientDrawable().apply {
                    cornerRadius = dp(24).toFloat()
                    setColor(Color.TRANSPARENT)
                }
                contentDescription = getString(R.string.tool_list_style_close)
                setOnClickListener(StyleOptionClickListener(this@ToolListStyleDialogFragment, 0))
            }, LinearLayout.LayoutParams(dp(48), dp(48)))
        })
        content.addView(TextView(context).apply {
            setText(R.string.tool_list_style_subtitle)
            textSize = 13f
            setTextColor(resolveColor(R.color.dk_gray))
            setPadding(0, 0, 0, dp(18))
        })

        // Each STYLES entry destructures into style, title, description and a nullable badge
        // resource.
        ToolListStyles.STYLES.forEach { (style, titleRes, descRes, badgeRes) ->
            lateinit var radio: RadioButton
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(12), dp(14), dp(8), dp(14))
                minimumHeight = dp(88)
                isFocusable = true
                isClickable = true
                // 整行一条无障碍说明：标题、可选徽标与描述。
                contentDescription = "${getString(titleRes)}" +
                    (badgeRes?.let { "，${getString(it)}" } ?: "") +
                    "，${getString(descRes)}"
                // The 52×48 dp size matches StyleIconView's design space, so one design unit
                // becomes one dp.
                addView(StyleIconView(context, style), LinearLayout.LayoutParams(dp(52), dp(48)).apply {
                    marginEnd = dp(12)
                })
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    // 标题与可选徽标
                    addView(ToolListStyleTitleLayout(context, getString(titleRes), badgeRes?.let { getString(it) }, primaryColor))
                    // updateSelectionState reads this column as child 1 of the row and the title
                    // as its child 0. Reordering these views would break its casts.
                    addView(TextView(context).apply {
                        setText(descRes)
                        textSize = 12f
                        setTextColor(resolveColor(R.color.dk_gray))
                        setPadding(0, dp(5), 0, 0)
                    })
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                // 单选按钮只作指示，点击由整行处理。
                radio = RadioButton(context).apply {
                    isClickable = false
                    isFocusable = false
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    buttonTintList = ColorStateList.valueOf(primaryColor)
                }
                addView(radio, LinearLayout.LayoutParams(dp(36), dp(48)))
            }
            optionViews.add(Triple(style, layout, radio))
            layout.setOnClickListener(
                DispatchClickListener(
                    this@ToolListStyleDialogFragment,
                    24, style
                )
            )
            content.addView(layout, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dp(12) })
        }

        content.addView(
            MaterialButton(context, null).apply {
                setText(R.string.tool_list_style_done)
                isAllCaps = false
                textSize = 16f
                minHeight = dp(48)
                cornerRadius = dp(28)
                backgroundTintList = ColorStateList.valueOf(primaryColor)
                setOnClickListener(StyleOptionClickListener(this@ToolListStyleDialogFragment, 1))
            },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(4) }
        )
        // This must run after every row is added and after selectedStyle is set, so the initial
        // highlight matches the loaded style.
        updateSelectionState()

        // 外层可滚动容器：圆角背景，并按轮廓裁切内容。
        return ScrollView(context).apply {
            isFillViewport = false
            background = GradientDrawable().apply {
                cornerRadius = dp(20).toFloat()
                setColor(resolveColor(R.color.cardBackground))
            }
            clipToOutline = true
            addView(content)
        }
    }

    /**
     * The colour is resolved from the theme on every read. A colorPrimary attribute that points at
     * a colour resource is looked up through getColor, otherwise its raw data is used.
     */
    private val primaryColor: Int
        get() {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.colorPrimary, typedValue, true
            )
            return if (typedValue.resourceId != 0) resolveColor(typedValue.resourceId)
            else typedValue.data
        }

    private fun resolveColor(id: Int): Int = requireContext().getColor(id)

    /**
     * The result is truncated, so at density 2.75 dp(20) gives 55 and dp(12) gives 33.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** 按 selectedStyle 刷新各行的选中态、配色、描边与无障碍状态描述。*/
    fun updateSelectionState() {
        for ((style, layout, button) in optionViews) {
            val selected = style == selectedStyle
            layout.isSelected = selected
            button.isChecked = selected
            button.buttonTintList =
                ColorStateList.valueOf(if (selected) primaryColor else resolveColor(R.color.dk_gray))
            // A selected row gets a fill from ColorTints.withAlpha of the primary colour.
            // Unselected rows use the almost_white colour.
            val fillColor = if (selected) ColorTints.withAlpha(primaryColor, 38) else resolveColor(R.color.almost_white)
            // Zero means no outline here, so only the selected row gets a 1 dp stroke.
            val strokeColor = if (selected) primaryColor else 0
            layout.background = GradientDrawable().apply {
                cornerRadius = dp(14).toFloat()
                setColor(fillColor)
                if (strokeColor != 0) {
                    setStroke(dp(1), strokeColor)
                }
            }
            val textColumn = layout.getChildAt(1) as LinearLayout
            (textColumn.getChildAt(0) as ToolListStyleTitleLayout)
                .setTitleColor(if (selected) primaryColor else resolveColor(R.color.title_color))
            AccessibilityUtils.setAccessibleLabel(
                layout,
                getString(if (selected) R.string.tool_list_style_selected else R.string.tool_list_style_not_selected)
            )
        }
    }

    /**
     * The intro flag is set only once the agreement flag is true and the dialog is actually
     * showing. onCreate reads the same flag to decide whether a recreated onboarding instance
     * should suppress itself.
     */
    private fun triggerIntro() {
        val prefs = SettingsStore.getInstance()
        if (prefs.prefs.getBoolean("key_agreement_ok", false)) {
            dialog?.let { dialog ->
                if (dialog.isShowing && !prefs.prefs.getBoolean("tool_list_style_intro_shown", false)) {
                    prefs.putBoolean("tool_list_style_intro_shown", true)
                }
            }
        }
    }
}
