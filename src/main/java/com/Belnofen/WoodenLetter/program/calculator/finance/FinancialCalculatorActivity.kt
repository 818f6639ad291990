/*
 * Hosts a finance calculator screen whose tool comes from an intent extra, falling back to WEALTH
 * for an unknown name. A FinanceViewModel keeps the state: a fresh model is seeded with the tool,
 * a section key and a background load that may restore drafts from the saved bundle, while a
 * recreated screen reuses it. One tagged FinancialCalculatorFragment does the work, and the
 * options menu forwards help, saved plans and clearing to it. Saving state writes the section key
 * and, once loaded, the drafts as JSON for the next onCreate.
 */
package com.Belnofen.WoodenLetter.program.calculator.finance

import android.app.Application
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.use
import androidx.navigation.fragment.FunctionObserver
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyLambda
import com.Belnofen.WoodenLetter.daily.DraftRestoreTask
import com.Belnofen.WoodenLetter.program.efficiency.print.TabAdapter
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.finance.PlanLoader
import app.finance.FinanceTool
import app.finance.FinanceViewModel
import app.finance.FinancialCalculatorFragment
import app.finance.FinancialJsonCodec
import app.finance.PlanState
import indicator.IndexCallback
import app.listener.ClickHandler
import navigator.TabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.camera.task.AttributeReader

class FinancialCalculatorActivity : BaseActivity() {
    lateinit var model: FinanceViewModel
    lateinit var indicatorHelper: IndexCallback
    var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = AttributeReader(this).get(FinanceViewModel::class.java)

        val toolName = intent.getStringExtra(EXTRA_TOOL).orEmpty()
        val tool = FinanceTool.fromName(toolName) ?: FinanceTool.WEALTH
        val modeKey = savedInstanceState?.getString(KEY_MODE)
        val drafts = savedInstanceState?.getString(KEY_DRAFT)

        // Seeding happens once per model, so the bundle's mode and drafts are read only when the
        // model is fresh.
        if (!model.hasResult) {
            model.hasResult = true
            model.tool = tool
            // A saved key is kept only if this tool has that section; otherwise the tool's first
            // section key is used.
            model.selectedKey = modeKey?.takeIf { it in tool.sectionKeys() } ?: tool.sectionKeys().first()
            PlanLoader.runInBackground(
                model.getApplication<Application>(),
                DispatchFunction(11, tool),
                DraftRestoreTask(5, model, drafts, tool)
            )
        }
        setContentView(R.layout.activity_random)
        val window = window
        WoodUtils.setSystemBarsLight(window, true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A tool with an ordinal above 3 throws here, so a new enum constant needs its own title
        // branch.
        supportActionBar?.setTitle(
            getString(
                // Title depends on the position of the tool in its enum
                when (tool.ordinal) {
                    0 -> R.string.tool_financial_calculator
                    1 -> R.string.tool_savings_calculator
                    2 -> R.string.tool_compound_interest_calculator
                    3 -> R.string.tool_purchasing_power_calculator
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
        toolbar.setNavigationOnClickListener(ClickHandler(1, this))

        // The background is the theme color passed through applyAlpha at 0.3.
        findViewById<CoordinatorLayout>(R.id.coordinator).setBackgroundColor(
            WoodUtils.applyAlpha(0.3f, WoodUtils.getThemeColor(this))
        )

        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val accentColor = WoodUtils.getThemeColor(this)
        // Reads the theme's secondary text color, falling back to dk_gray; use recycles the
        // TypedArray afterwards.
        val unselectedColor = obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary)).use {
            it.getColor(0, getColor(R.color.dk_gray))
        }
        indicatorHelper = IndexCallback(magicIndicator).apply {
            shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        }
        // Tabs follow model.tool rather than the local tool, so after recreation they match the
        // tool already stored in the model.
        val sectionKeys = model.tool.sectionKeys().toList()
        magicIndicator.navigator = TabNavigator(this).apply {
            scrollPivotX = 0.65f
            adapter = TabAdapter(sectionKeys, this@FinancialCalculatorActivity, unselectedColor, accentColor, 2)
        }
        // Above a font scale of 1.2 the indicator grows with it: 48 at density 2 and scale 1.5
        // gives 144 pixels.
        if (resources.configuration.fontScale > 1.2f) {
            magicIndicator.layoutParams.height = (48 * resources.displayMetrics.density * resources.configuration.fontScale).toInt()
        }
        // After recreation the fragment manager restores the tagged fragment, so adding it again
        // would create a duplicate.
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container_view, FinancialCalculatorFragment(), TAG_FRAGMENT)
                .commit()
        }
        // The observer is bound to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed.
        model.refreshSignal.observe(
            this,
            FunctionObserver(
                17,
                DailyLambda(
                    tool,
                    23,
                    this
                )
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Help is shown as a theme-tinted icon when there is room; the other two items set no
        // show-as-action flag and keep orders 1 and 2.
        menu.add(0, MENU_HELP, 0, R.string.finance_help).apply {
            setIcon(R.drawable.ic_help_white_24dp)
            icon?.setTint(WoodUtils.getThemeColor(this@FinancialCalculatorActivity))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        menu.add(0, MENU_SAVED_PLANS, 1, R.string.finance_saved_plans)
        menu.add(0, MENU_CLEAR, 2, R.string.finance_clear_inputs)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no fragment under the tag, each menu action does nothing but still reports the item
        // as handled.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) as? FinancialCalculatorFragment
        return when (item.itemId) {
            MENU_HELP -> {
                fragment?.showHelp()
                true
            }
            MENU_SAVED_PLANS -> {
                fragment?.loadData()
                true
            }
            MENU_CLEAR -> {
                fragment?.showClearConfirm()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_MODE, model.selectedKey)
        // Drafts are written only once model.loaded is true; otherwise KEY_DRAFT is left out and
        // the next onCreate gets null drafts.
        if (model.loaded) {
            val drafts = model.drafts.values.toList()
            outState.putString(KEY_DRAFT, FinancialJsonCodec.serializeState(PlanState(drafts)))
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The menu ids are matched by onOptionsItemSelected, and KEY_MODE and KEY_DRAFT must match
     * between saving and onCreate.
     */
    private companion object {
        const val EXTRA_TOOL = "finance_tool"
        const val KEY_MODE = "mode"
        const val KEY_DRAFT = "finance_drafts"
        const val TAG_FRAGMENT = "finance"
        const val MENU_HELP = 7001
        const val MENU_SAVED_PLANS = 7002
        const val MENU_CLEAR = 7003
    }
}
