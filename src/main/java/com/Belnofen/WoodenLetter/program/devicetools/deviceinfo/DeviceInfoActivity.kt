/*
 * Shows the device details screen. onCreate puts a loading line into the content layout, then
 * builds a Facts snapshot on the IO dispatcher and passes it to show on the main thread. show
 * turns the snapshot into ordered DeviceInfoItem sections and keeps them in items. It then
 * replaces the loading line with a header, one card per section and a card of test buttons. Each
 * card, row and button gets its own DispatchClickListener around a DeviceInfoCallable. The
 * companion's static handlers copy text, start tests and build rows, and they read items and
 * palette, so show must run before they are useful.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.outcome.Outcome
import app.util2.AppHelper
import app.util4.AppContext
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.DispatchClickListener
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.AbstractMap

/** The screens of the device tools share the membership guard of [GuardedActivity]. */
typealias BaseInfoActivity = GuardedActivity

/**
 * Device details, a [DeviceInfoSnapshotCoroutine] taken off the main thread and shown as cards of
 * label and value rows ([DeviceInfoCallback] builds each), with bars for storage, memory and
 * battery and the hardware tests at the end. A tap on a row copies it, on a card its section
 * ([DeviceInfoCallable]). Members only: [GuardedActivity] closes the screen for others.
 */
class DeviceInfoActivity : GuardedActivity() {

    /** One titled section: its rows, and the bar of a section that has one. */
    data class DeviceInfoItem(val title: String, val rows: List<Row>, val stat: Stat? = null)

    /**
     * Assigned in the createContentLayout callback; show clears it and fills it again, and
     * addSection appends to it.
     */
    lateinit var body: LinearLayout
    /**
     * Read by handleEntry for the row text colour.
     */
    lateinit var palette: ColorPalette
    /**
     * Kept so the menu copy can rebuild every section. It stays empty until show runs, so copying
     * earlier copies an empty string.
     */
    var items: List<DeviceInfoItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate may already have finished the activity through the membership guard;
        // nothing is built or loaded then.
        if (isFinishing) return
        AppHelper.createContentLayout(this, R.string.tool_device_details) { layout, colors ->
            body = layout
            palette = colors
            // Placeholder only; show's removeAllViews drops it.
            layout.addView(createTextView(getString(R.string.device_info_loading), 14f, colors.secondaryTextColor, false))
        }
        // lifecycleScope is cancelled when the activity is destroyed. withContext returns to the
        // main dispatcher, so show touches views on the main thread.
        lifecycleScope.launch {
            val facts = withContext(Dispatchers.IO) { DeviceInfoSnapshotCoroutine(this@DeviceInfoActivity)() }
            show(facts)
        }
    }

    /**
     * Section order here is the display order and also the order used by the menu copy.
     */
    fun show(facts: Facts) {
        items = listOf(
            DeviceInfoItem(getString(R.string.device_info_device), rows(facts.device, "device")),
            DeviceInfoItem(getString(R.string.device_info_system), rows(facts.system, "system")),
            DeviceInfoItem(getString(R.string.device_info_cpu),
                listOf(Row("Model", facts.cpuModel, "cpu")) + facts.cpu.map { Row(it.name, it.mhz?.let { mhz -> "$mhz MHz" } ?: "-", "cpu") }),
            DeviceInfoItem(getString(R.string.device_info_storage), rows(facts.storage, "storage"), facts.storageStat),
            DeviceInfoItem(getString(R.string.device_info_memory), rows(facts.memory, "memory"), facts.memoryStat),
            DeviceInfoItem(getString(R.string.device_info_battery), rows(facts.battery, "battery"), facts.batteryStat),
            DeviceInfoItem(getString(R.string.device_info_display), rows(facts.display, "display")),
            DeviceInfoItem(getString(R.string.device_info_cameras), rows(facts.cameras, "cameras")),
            DeviceInfoItem(getString(R.string.device_info_sensors), rows(facts.sensors, "sensors")),
            DeviceInfoItem(getString(R.string.device_info_network), rows(facts.network, "network"))
        )
        // Also removes the loading line. Because it clears everything first, a second call to show
        // replaces the cards instead of adding to them.
        body.removeAllViews()
        // listOfNotNull drops a null manufacturer or model before joining, so the header never
        // contains "null".
        body.addView(createTitledValue(listOfNotNull(facts.manufacturer, facts.model).joinToString(" "), facts.androidLine, ""))
        for (item in items) {
            val card = createCard()
            card.setOnClickListener(DispatchClickListener(10, DeviceInfoCallable(this, item, 0)))
            card.addView(createSectionTitle(item.title))
            // Only storage, memory and battery carry a stat. Their card shows the value text and
            // hint above a bar set to the fraction.
            item.stat?.let {
                card.addView(createTitledValue(null, it.value, it.hint))
                card.addView(createProgressIndicator(it.fraction))
            }
            for (row in item.rows) {
                // The row view is built from a label and value entry. The cast throws
                // ClassCastException if the callback returns something other than a View.
                val line = DeviceInfoCallback(this, 0).invoke(AbstractMap.SimpleEntry(row.label, row.value)) as View
                // Each row gets its own listener holding that row, so a tap acts on that single
                // row rather than the whole card.
                line.setOnClickListener(DispatchClickListener(10, DeviceInfoCallable(this, row, 2)))
                card.addView(line)
            }
            addSection(card)
        }
        val tests = createCard()
        tests.addView(createSectionTitle(getString(R.string.device_info_tests)))
        // One button per TESTS entry, in list order.
        for (test in TESTS) {
            tests.addView(MaterialButton(this, null).apply {
                setText(test.title)
                setOnClickListener(DispatchClickListener(10, DeviceInfoCallable(this@DeviceInfoActivity, test, 1)))
            })
        }
        addSection(tests)
    }

    private fun addSection(card: View) {
        // Full width, with a 12 margin above each card converted by resolvePx.
        body.addView(card, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { topMargin = resolvePx(12) })
    }

    /** "Label: value" lines as rows; a line without a colon is all value. */
    private fun rows(lines: List<String>, group: String) = lines.map {
        // Splits at the first ": " only. "Total: 64 GB" gives label "Total" and value "64 GB", and
        // any later ": " stays in the value.
        val colon = it.indexOf(": ")
        // A line without ": " (a colon followed by no space counts) gets an empty label, which
        // rowLine later prints as value alone.
        if (colon < 0) Row("", it, group) else Row(it.substring(0, colon), it.substring(colon + 2), group)
    }

    /**
     * Reverses rows: "Total" and "64 GB" rejoin as "Total: 64 GB", and an empty label yields just
     * the value.
     */
    fun rowLine(row: Row): String = if (row.label.isEmpty()) row.value else "${row.label}: ${row.value}"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // handleMenuItem acts only on the item id MENU_COPY.
        menu.add(0, MENU_COPY, 0, R.string.device_info_copy).setOnMenuItemClickListener(MenuActionHandler(3, this))
        return true
    }

    companion object {
        private const val MENU_COPY = 1

        @JvmField
        val TESTS = listOf(
            TestItem(R.string.device_info_display_test, R.string.device_info_display_test_hint, DisplayTestActivity::class.java),
            TestItem(R.string.device_info_vibration_test, R.string.device_info_vibration_test_waiting, VibrationTestActivity::class.java),
            TestItem(R.string.device_info_volume_test, R.string.device_info_volume_test_hint, VolumeTestActivity::class.java)
        )

        /** Copies a row's line. */
        @JvmStatic
        fun handleRow(activity: DeviceInfoActivity, row: Row): Any {
            // Copies the single line as rowLine formats it.
            AppContext.copyText(activity.rowLine(row))
            activity.toast(R.string.message_copy_success)
            return Unit
        }

        /** Opens a hardware test. */
        @JvmStatic
        fun handleTestItem(activity: DeviceInfoActivity, item: TestItem): Any {
            // Opens the test screen on top of this one.
            activity.startActivity(Intent(activity, item.activity))
            return Unit
        }

        /** Copies a whole section, its title first. */
        @JvmStatic
        fun handleDeviceInfoItem(activity: DeviceInfoActivity, item: DeviceInfoItem): Any {
            // Title first, then each row through RowLineFunction, joined with newlines, e.g.
            // "Storage\nTotal: 64 GB\nFree: 20 GB".
            AppContext.copyText((listOf(item.title) + item.rows.map(RowLineFunction(activity))).joinToString("\n"))
            activity.toast(R.string.message_copy_success)
            return Unit
        }

        /** A key and value pair shown as a row. */
        @JvmStatic
        fun handleEntry(activity: DeviceInfoActivity, entry: Map.Entry<*, *>): Any =
            activity.createInfoRow(entry.key.toString(), entry.value.toString(), activity.palette.textColor)

        /** A test swatch's name. */
        @JvmStatic
        fun handleAccessState(activity: DeviceInfoActivity, state: Outcome.AccessState): Any = activity.getString(state.labelRes)

        /**
         * Anything that is not a no-argument function, including null, is ignored.
         */
        @JvmStatic
        fun onActionClick(view: View, action: Any?) {
            (action as? () -> Any?)?.invoke()
        }

        /** The menu's copy item copies every section. */
        @JvmStatic
        fun handleMenuItem(activity: DeviceInfoActivity, item: MenuItem): Boolean {
            // Returns false for any other item so it is not treated as handled.
            if (item.itemId != MENU_COPY) return false
            // Sections use the same layout as a card copy and are separated by a blank line.
            AppContext.copyText(activity.items.joinToString("\n\n") { section ->
                (listOf(section.title) + section.rows.map(RowLineFunction(activity))).joinToString("\n")
            })
            // The toast shows even when items is still empty.
            activity.toast(R.string.message_copy_success)
            return true
        }
    }
}
