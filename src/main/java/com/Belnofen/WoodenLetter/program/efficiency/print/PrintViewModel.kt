/*
 * Base screen for the print tools, where the subclass's isLongPrint answer picks the title, the
 * tab labels and the paper setup. onCreate gets a PrintDispatcher, configures it from any saved
 * state, builds the toolbar and tab strip, adds the tools fragment once, and moves the tab
 * indicator whenever draftLiveData changes. Back presses and menu items lead to access checks and
 * confirm dialogs. Their OK buttons are PrintDialogClickListener instances that act on the
 * dispatcher through the model field. A TaskRunnable is posted to the main handler on resume and
 * removed on pause and destroy.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.dispatch.TaskRunnable
import app.pdf.layout.ReentrancyGuard
import indicator.IndexCallback
import navigator.TabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.camera.task.AttributeReader

abstract class PrintViewModel : BaseActivity() {

    /**
     * Set in attachBaseContext, which runs before onCreate; reading it earlier throws because the
     * property is lateinit.
     */
    lateinit var attachedContext: Context
    /**
     * Assigned in onCreate; PrintDialogClickListener reaches the dispatcher through this field, so
     * no dialog may be built before onCreate.
     */
    lateinit var model: PrintDispatcher

    fun getViewModel(): PrintDispatcher = model

    /**
     * Starts at -1, outside every valid tab index.
     */
    var selectedTab = -1

    /**
     * Its release is called on each resume, and checkPrintAccess routes the premium check through
     * it.
     */
    val dialogHelper = ReentrancyGuard()

    abstract fun isLongPrint(): Boolean

    /** The fragment acts only while its screen is neither finishing nor destroyed. */
    val isReady: Boolean get() = !isFinishing && !isDestroyed

    final override fun attachBaseContext(base: Context?) {
        // A null base context throws here, through the !! operator.
        attachedContext = base!!
        super.attachBaseContext(base)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = AttributeReader(this).get(PrintDispatcher::class.java)
        // With no saved state, the second argument is false and the tab is null. After recreation,
        // both come from the keys written in onSaveInstanceState.
        model.configurePaper(
            isLongPrint(),
            savedInstanceState != null && savedInstanceState.getBoolean("had_images"),
            savedInstanceState?.getInt("tab")
        )

        setContentView(R.layout.activity_random)
        WoodUtils.setSystemBarsLight(window, true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(
            if (isLongPrint()) R.string.tool_long_print else R.string.tool_a4_print
        )
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val coordinator = findViewById<CoordinatorLayout>(R.id.coordinator)
        coordinator.setBackgroundColor(
            WoodUtils.applyAlpha(0.3f, WoodUtils.getThemeColor(this))
        )

        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val indexCaller = IndexCallback(magicIndicator)
        indexCaller.animationDuration =
            resources.getInteger(android.R.integer.config_shortAnimTime)

        val tabs = if (isLongPrint()) {
            listOf(R.string.print_cuts, R.string.print_pages)
        } else {
            listOf(R.string.print_sides, R.string.print_grid, R.string.print_custom)
        }

        val accent = WoodUtils.getThemeColor(this)
        // Falls back to dk_gray when the theme lacks textColorSecondary; recycle runs in finally
        // so the typed array is returned even if getColor throws.
        val normalColor = obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary)).run {
            try {
                getColor(0, this@PrintViewModel.getColor(R.color.dk_gray))
            } finally {
                recycle()
            }
        }
        magicIndicator.navigator = TabNavigator(this).apply {
            scrollPivotX = 0.65f
            adapter = TabAdapter(tabs, this@PrintViewModel, normalColor, accent, 0)
        }

        // Make the tab strip taller when large system fonts are used
        if (resources.configuration.fontScale > 1.2f) {
            // Height in pixels is 48dp scaled by the font scale. For example, density 2.0 and
            // fontScale 1.3 give 48 × 2.0 × 1.3 = 124.8, which truncates to 124.
            magicIndicator.layoutParams.height =
                (48 * resources.displayMetrics.density * resources.configuration.fontScale).toInt()
        }

        // After recreation, the fragment manager restores the tagged fragment, so replacing it
        // again would build a second instance.
        if (supportFragmentManager.findFragmentByTag("print-tools") == null) {
            val fm = supportFragmentManager
            fm.beginTransaction().apply {
                replace(R.id.fragment_container_view, PrintToolsFragment(), "print-tools")
            }.commit()
        }

        // A null draft value moves the indicator to index 0.
        model.draftLiveData.observe(this) { indexCaller(it ?: 0) }
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 1, 0, R.string.print_help).apply {
            setIcon(R.drawable.ic_help_white_24dp)
            icon?.setTint(WoodUtils.getThemeColor(this@PrintViewModel))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        menu.add(0, 2, 1, R.string.print_calibration)
        menu.add(0, 3, 2, R.string.print_clear)
        return true
    }

    /**
     * The checks run in order: a locked print does nothing, a running operation offers to end the
     * session (action 1), content offers to close (action 2), and an empty screen closes at once.
     */
    fun confirmExit() {
        if (isFinishing || model.isPrintLocked()) return
        if (model.isOperationRunning()) {
            AppDialogBuilder(this).apply {
                setTitle(R.string.print_cancel_job)
                setMessage(R.string.print_exit_body)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(android.R.string.ok, PrintDialogClickListener(this@PrintViewModel, 1))
                show()
            }
            return
        }
        if (model.hasContent()) {
            AppDialogBuilder(this).apply {
                setTitle(R.string.print_exit)
                setMessage(R.string.print_exit_body)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(android.R.string.ok, PrintDialogClickListener(this@PrintViewModel, 2))
                show()
            }
        } else finish()
    }

    final override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Returns false while the screen is finishing or destroyed. Otherwise, the result comes from
     * dialogHelper.runOnce with the premium check and a message dialog.
     */
    fun checkPrintAccess(): Boolean {
        if (isFinishing || isDestroyed) return false
        return dialogHelper.runOnce(
            { PrintPremiumHelper.isPremiumActive() },
            {
                AppDialogBuilder(this).apply {
                    setMessage(R.string.print_exit_body)
                    setPositiveButton(android.R.string.ok, null)
                    show()
                }
            }
        )
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When access fails, items 1 to 3 are still consumed by returning true, so no other
        // handler sees them.
        return if (item.itemId in 1..3 && !checkPrintAccess()) true
        else when (item.itemId) {
            1 -> {
                AppDialogBuilder(this).apply {
                    setTitle(R.string.print_help)
                    setMessage(R.string.print_help_body)
                    setPositiveButton(android.R.string.ok, null)
                    show()
                }
                true
            }

            2 -> {
                (supportFragmentManager.findFragmentByTag("print-tools") as? PrintToolsFragment)
                    ?.launchFolderPicker(true)
                true
            }

            3 -> {
                // The clear dialog is only offered when no operation is running, but the item is
                // consumed either way.
                if (!model.isOperationRunning()) {
                    AppDialogBuilder(this).apply {
                        setTitle(R.string.print_clear)
                        setMessage(R.string.print_exit_body)
                        setNegativeButton(android.R.string.cancel, null)
                        setPositiveButton(android.R.string.ok, PrintDialogClickListener(this@PrintViewModel, 0))
                        show()
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

    val updateRunnable = TaskRunnable(18, this)

    final override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in onCreate, or the restored paper setup falls back
        // to first-launch values.
        outState.putBoolean("had_images", model.hasContent())
        outState.putInt("tab", model.layoutMode)
        super.onSaveInstanceState(outState)
    }

    final override fun onResume() {
        super.onResume()
        // The guard is released before the pending operation is cancelled and the update task is
        // posted.
        dialogHelper.release()
        model.cancelOperation()
        mainHandler.post(updateRunnable)
    }

    final override fun onPause() {
        // Drops any pending run of the task while the screen is not in the foreground.
        mainHandler.removeCallbacks(updateRunnable)
        super.onPause()
    }

    final override fun onDestroy() {
        // Removes the task again so the handler holds no run that would touch a destroyed screen.
        mainHandler.removeCallbacks(updateRunnable)
        super.onDestroy()
    }
}
