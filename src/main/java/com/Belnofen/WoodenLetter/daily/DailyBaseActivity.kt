/*
 * Shared base for the daily screens. onCreate builds a vertical root column, either on a flat page
 * colour or layered over a theme-tinted grid, and then sets up the system bars and inset handling
 * around it. Subclasses add their content to rootLayout. addToolbar reads uiHelper and rootLayout,
 * which are only assigned in onCreate, so it must be called after super.onCreate. showError turns
 * exception types into a long toast.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import colors.ColorMath
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R

abstract class DailyBaseActivity : BaseActivity() {
    /**
     * Both lateinit fields are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiHelper: WidgetFactory
    lateinit var rootLayout: LinearLayout

    /**
     * Subclasses return true to get the grid layer and the blended canvas colour instead of a flat
     * background.
     */
    open fun hasGridBackground() = false

    fun showError(e: Exception) {
        // The when takes the first matching branch, so a subtype must stay above its supertype;
        // any unlisted exception gets the generic error string.
        val messageRes = when (e) {
            is InvalidDailyArgumentException -> R.string.dd_habit_name_exists
            is DailyStateException2 -> R.string.dd_icon_member_required
            is DailyStateException -> R.string.dd_conflict
            else -> R.string.dd_error
        }
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }

    /**
     * Appends a row holding a back button, a weight-1 title and either a save button or a spacer.
     * It returns the save button, or null when onSave is null, so callers can enable or disable it
     * later.
     */
    fun addToolbar(titleRes: Int, onSave: (() -> Any?)?): TextView? {
        val toolbar = uiHelper.createRow().apply {
            setPadding(uiHelper.dpToPx(8), 48, uiHelper.dpToPx(8), 0)
            addView(uiHelper.createIconButton(R.drawable.dd_ic_back, R.string.dd_back) { finish() })
            addView(
                uiHelper.createTextViewFromRes(18f, titleRes, true).apply {
                    gravity = Gravity.CENTER
                },
                LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
            )
        }
        val saveButton = onSave?.let { uiHelper.createButton(R.string.dd_save, it) }
        if (saveButton != null) {
            toolbar.addView(saveButton)
        } else {
            // Keeps the title centred when there is no save button
            toolbar.addView(android.view.View(this), LinearLayout.LayoutParams(uiHelper.dpToPx(48), uiHelper.dpToPx(48)))
        }
        toolbar.minimumHeight = uiHelper.dpToPx(64)
        rootLayout.addView(toolbar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        return saveButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        uiHelper = WidgetFactory(this)
        rootLayout = uiHelper.createColumn()
        val backgroundColor = uiHelper.context.getColor(DailyColors.pageBackground)
        // The page colour is blended with the theme colour by the dd_page_theme_alpha fraction.
        // The grid is added before rootLayout, so the content draws on top of it.
        if (hasGridBackground()) {
            val canvas = FrameLayout(this)
            val themeColor = uiHelper.getThemeColor()
            canvas.setBackgroundColor(
                ColorMath.blendColor(
                    backgroundColor,
                    resources.getFraction(R.fraction.dd_page_theme_alpha, 1, 1),
                    themeColor
                )
            )
            canvas.addView(layoutInflater.inflate(R.layout.view_daily_grid, canvas, false))
            canvas.addView(rootLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            setContentView(canvas)
        } else {
            rootLayout.setBackgroundColor(backgroundColor)
            setContentView(rootLayout)
        }
        // From API 30 the window draws behind the system bars and the keyboard does not resize it;
        // the insets go to WindowPaddingListener with this flag. Below that, the decor fits the
        // system windows and resizes for the keyboard.
        val edgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
        window.setSoftInputMode(if (edgeToEdge) SOFT_INPUT_ADJUST_NOTHING else SOFT_INPUT_ADJUST_RESIZE)
        window.statusBarColor = backgroundColor
        window.navigationBarColor = backgroundColor
        // System bar appearance controller matching the running API level
        val insetsController = androidx.core.view.WindowCompat.getInsetsController(window, rootLayout)
        // A light-bar appearance means dark icons. For example, a white background with luminance
        // 1.0 gives true, so the bars show dark icons over the page colour.
        val lightIcons = ColorMath.luminance(backgroundColor) > 0.5
        insetsController.isAppearanceLightStatusBars = lightIcons
        insetsController.isAppearanceLightNavigationBars = lightIcons
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootLayout, WindowPaddingListener(edgeToEdge))
        // Requests an inset dispatch now, so the listener runs on first layout rather than waiting
        // for a later insets change.
        androidx.core.view.ViewCompat.requestApplyInsets(rootLayout)
    }
}
