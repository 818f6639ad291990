/*
 * Builds the BMI screen as one fragment whose views are rebuilt from BmiEntryViewModel.
 * onViewCreated takes the model and hooks up insets and back presses. It starts a load only while
 * the model is not ready, and it redraws whenever refreshCounter changes. refreshUi clears root
 * and draws the editor, the overview or the full list, chosen by state.page. Saves and deletes run
 * in lifecycleScope through a WeightEntryUpdateContinuation. Leaving the editor goes through
 * confirmDiscard and exitScreen, which read the dirty, closeEmptyEntry and returnPage entries of
 * the model's savedState.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.IndexedFunctionReference
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import blocks.ResultSupplier
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.FragmentBmiCalculatorBinding
import com.Belnofen.WoodenLetter.databinding.ViewWeightOverviewHeaderBinding
import com.Belnofen.WoodenLetter.databinding.ViewWeightRecentHeaderBinding
import com.google.android.material.button.MaterialButton
import dialog.AlertDialogBuilder
import insets.InsetsCompat
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import kotlinx.coroutines.launch
import widget.MenuPopup

/**
 * The BMI calculator and weight log (program #4). Page 0 shows the latest weight, its BMI and the
 * trend with the recent records, page 1 is the entry editor (WeightEntryView), page 2 lists every
 * record. All state lives in BmiEntryViewModel; refreshUi redraws the page that it names.
 */
open class BmiCalculatorFragment : Fragment() {
    /**
     * Set in onViewCreated; refreshUi tests ::state.isInitialized so that an earlier call returns
     * instead of throwing.
     */
    lateinit var state: BmiEntryViewModel
    lateinit var root: LinearLayout
    lateinit var body: LinearLayout
    /**
     * bodyScroll, overviewContent and inputViews are set to null at the start of each redraw and
     * set again only for the page that redraw draws.
     */
    var bodyScroll: NestedScrollView? = null
    var overviewContent: View? = null
    internal var inputViews: WeightEntryView? = null
    var pendingRequest: MenuPopup? = null

    /** True when the screen was opened to edit one entry (AlwaysEnabledCalculator). */
    open fun isResultScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = FragmentBmiCalculatorBinding.inflate(inflater, container, false).root
        root.orientation = LinearLayout.VERTICAL
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the model and its ready flag survive a configuration change
        // and the load below is not started again.
        state = ViewModelProvider(this)[BmiEntryViewModel::class.java]
        val insetsListener = WeightInsetsMenuListener(this)
        // The platform insets are wrapped in InsetsCompat for the listener, and the impl of its
        // result goes back to the view.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> insetsListener.onApplyWindowInsets(v, InsetsCompat(insets)).impl }
        // Back presses within this view's lifecycle go through confirmDiscard, so an edited entry
        // can ask before the screen is left.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { confirmDiscard() }
        // A change to refreshCounter is how the model asks for a redraw; the observer stops with
        // the view lifecycle.
        state.refreshCounter.observe(viewLifecycleOwner) { refreshUi(false) }
        if (!state.ready) startLoading()
    }

    fun startLoading() {
        state.saving = true
        val args = arguments
        val app = requireContext().applicationContext
        // The widget's add button opens the host with openWeightEntry: the editor comes first.
        val openNewEntry = requireActivity().intent.getBooleanExtra("openWeightEntry", false)
        lifecycleScope.launch {
            // Missing arguments or keys come through as NaN: with no arguments both height and
            // weight reach initBmi as NaN, and with only height 170.0 set, only weight is NaN.
            state.initBmi(app, isResultScreen(), openNewEntry, args?.getDouble("height", Double.NaN) ?: Double.NaN, args?.getDouble("weight", Double.NaN) ?: Double.NaN)
        }
    }

    /** Opens the editor on record, or on a new entry when record is null. */
    fun saveRecord(record: WeightRecord?) {
        // The model fills its editor fields from record, null standing for a new entry; the redraw
        // then shows whatever page the model names.
        state.fillFromRecord(requireContext(), record)
        refreshUi(false)
    }

    /** Saves record, or deletes the entry being edited when delete is set. */
    fun submitRecord(record: WeightRecord?, delete: Boolean) {
        // busy drops a second submit, such as a double tap on save, while one is under way; it is
        // set before the redraw, so that redraw already sees it.
        if (state.busy) return
        state.busy = true
        val app = requireContext().applicationContext
        // state.id is read now, so the continuation works on the entry that was open when the user
        // tapped.
        val update = WeightEntryUpdateContinuation(state, delete, record, app, isResultScreen(), state.id)
        refreshUi(false)
        lifecycleScope.launch { update.saveEntry() }
    }

    /** Leaves the editor; an edited entry asks first. */
    fun confirmDiscard() {
        // Only the editor page asks; a missing dirty flag reads as null, which is not true, so the
        // entry counts as unchanged.
        if (state.page == 1 && state.savedState.get<Boolean>("dirty") == true) {
            AlertDialogBuilder(requireContext(), 0).apply {
                setMessage(R.string.weight_discard_confirm)
                setNegativeButton(android.R.string.cancel, null)
                // Cancel only closes the dialog; OK passes to WeightDialogClickListener with mode
                // 0.
                setPositiveButton(android.R.string.ok, WeightDialogClickListener(this@BmiCalculatorFragment, 0))
                show()
            }
        } else {
            exitScreen(this)
        }
    }

    fun refreshUi(animate: Boolean) {
        // Skips calls made after the view is gone or before onViewCreated has set state.
        if (view == null || !::state.isInitialized) return
        // remove reads and clears the flag in one step, so the activity is finished once and
        // nothing is drawn.
        if (state.savedState.remove<Boolean>("finishPending") == true) {
            activity?.finish()
            return
        }
        // Old views and references are dropped first, so the screen stays empty while the model is
        // not ready.
        root.removeAllViews()
        inputViews = null
        overviewContent = null
        bodyScroll = null
        if (!state.ready) return
        if (state.page == 1) {
            // The editor builds itself straight into root with no scroll view. It gets callbacks
            // to confirmDiscard, pickDate and openMetabolism, plus WeightActionInvoker modes 2 and
            // 3.
            inputViews = WeightEntryView(
                root, state,
                IndexedFunctionReference(0, this, BmiCalculatorFragment::class.java, "confirmDiscard", "", 11),
                IndexedFunctionReference(0, this, BmiCalculatorFragment::class.java, "pickDate", "", 12),
                IndexedFunctionReference(0, this, BmiCalculatorFragment::class.java, "openMetabolism", "", 13),
                WeightActionInvoker(this, 2), WeightActionInvoker(this, 3)
            )
            return
        }
        // The overview and the full list share one scroll view whose vertical body fills root; -1
        // is MATCH_PARENT.
        val scroll = NestedScrollView(requireContext())
        body = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        scroll.addView(body)
        root.addView(scroll, LinearLayout.LayoutParams(-1, -1))
        bodyScroll = scroll
        overviewContent = body
        // Page 2 is the full list; any other page value draws the overview.
        if (state.page == 2) showAll() else showOverview()
    }

    private fun showOverview() {
        val records = state.records
        val header = ViewWeightOverviewHeaderBinding.inflate(layoutInflater, body, false)
        body.addView(header.root)
        header.weightHeaderBack.setOnClickListener(WeightClickListener(this, 1))
        header.weightOverviewMore.setOnClickListener(WeightClickListener(this, 4))
        // records[0] is shown as the latest and records[1] as the one before it: with 70.5 kg
        // after 71.0 kg, the change reads -0.5.
        val latest = records.firstOrNull()
        if (latest == null) {
            header.weightHeaderLatest.setText(R.string.weight_empty_title)
        } else {
            val bmi = latest.calculateBmi()
            header.weightHeaderWeight.text = NUMBER.format(latest.weightKg)
            header.weightHeaderUnit.setText(R.string.weight_kg)
            header.weightHeaderBmi.text = NUMBER.format(bmi)
            header.weightHeaderHeight.text = getString(R.string.weight_entry_height_value, NUMBER.format(latest.heightCm))
            header.weightHeaderLatest.text = DateFormat.getDateTimeInstance().format(Date(latest.measuredAt))
            header.weightHeaderStatus.setText(statusText(latest))
            records.getOrNull(1)?.let { header.weightHeaderChange.text = getString(R.string.weight_change, SIGNED.format(latest.weightKg - it.weightKg)) }
        }
        // A days value of 0 means no cut-off, and 7 gives now minus 604,800,000 ms. The Long
        // literal keeps a product such as 30 days, 2,592,000,000 ms, from overflowing Int.
        val since = if (state.days == 0) 0L else System.currentTimeMillis() - state.days * 86_400_000L
        // Only the trend uses this filtered copy; the header and the rows below read the full
        // list.
        val shown = ArrayList(records.filter { it.measuredAt >= since })
        // The button names the unit to switch to, and its listener receives !state.bmi, the value
        // after the switch.
        body.addView(button(if (state.bmi) R.string.weight_kg else R.string.weight_bmi, BmiClickListener(0, this, !state.bmi)))
        body.addView(createActionButton(this, R.string.weight_title, WeightActionInvoker(this, 4)))
        if (shown.isEmpty()) {
            body.addView(createCenteredText(this, R.string.weight_empty_trend))
        } else {
            val trend = BmiWeightTrendView(requireContext(), shown, state.bmi, header.weightHeaderWeight.currentTextColor, header.weightHeaderLatest.currentTextColor)
            // 200 dp in pixels: at density 2.75 the chart is 550 px high.
            body.addView(trend, LinearLayout.LayoutParams(-1, (200 * resources.displayMetrics.density).toInt()))
        }
        val recent = ViewWeightRecentHeaderBinding.inflate(layoutInflater, body, false)
        recent.weightRecentAll.setOnClickListener(WeightClickListener(this, 0))
        body.addView(recent.root)
        val card = createCardLayout()
        // Each row compares with the record after it, so the fifth row's change uses a sixth
        // record that is not listed.
        records.take(5).forEachIndexed { i, record -> addRecordRow(card, record, records.getOrNull(i + 1)) }
        body.addView(card)
        body.addView(button(R.string.weight_entry_title, WeightClickListener(this, 2)))
    }

    /** Every record under a bar with back and 选择日期, which shows the records of the picked day. */
    private fun showAll() {
        val records = state.records
        body.addView(Toolbar(requireContext()).apply {
            setTitle(R.string.weight_title)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener(WeightClickListener(this@BmiCalculatorFragment, 1))
            menu.add(R.string.weight_pick_date).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(BmiMenuItemClickListener(this@BmiCalculatorFragment, 0))
        })
        val card = createCardLayout()
        records.forEachIndexed { i, record -> addRecordRow(card, record, records.getOrNull(i + 1)) }
        body.addView(card)
    }

    /**
     * Any category other than the three named ones falls through to the obese text.
     */
    private fun statusText(record: WeightRecord): Int = when (Bmi(record.heightCm.toFloat(), record.weightKg.toFloat()).category) {
        Bmi.BmiCategory.TOO_LIGHT -> R.string.weight_status_underweight
        Bmi.BmiCategory.NORMAL -> R.string.weight_status_normal
        Bmi.BmiCategory.TOO_HEAVY -> R.string.weight_status_overweight
        else -> R.string.weight_status_obese
    }

    fun createCardLayout(): LinearLayout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    /** One record: date, weight and the change against the older record next to it. */
    fun addRecordRow(card: LinearLayout, record: WeightRecord, older: WeightRecord?) {
        val row = TextView(requireContext())
        val pad = (12 * resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad, pad, pad)
        // The row of the last record has no older neighbour, so it shows no change text.
        val change = if (older == null) "" else "  " + getString(R.string.weight_change, SIGNED.format(record.weightKg - older.weightKg))
        row.text = DateFormat.getDateTimeInstance().format(Date(record.measuredAt)) + "  " +
            getString(R.string.weight_amount, NUMBER.format(record.weightKg)) + change
        row.setOnClickListener(RecordClickListener(this, record, 0))
        card.addView(row)
    }

    private fun button(text: Int, listener: View.OnClickListener) =
        MaterialButton(requireContext()).apply { setText(text); setOnClickListener(listener) }

    companion object {
        /**
         * One decimal place. SIGNED has separate positive and negative patterns, so gains carry a
         * plus: 0.5 gives +0.5, -1.3 gives -1.3 and 0 gives +0.0.
         */
        private val NUMBER = DecimalFormat("0.0")
        private val SIGNED = DecimalFormat("+0.0;-0.0")

        @JvmStatic
        fun createActionButton(fragment: BmiCalculatorFragment, text: Int, action: ResultSupplier): MaterialButton =
            MaterialButton(fragment.requireContext()).apply {
                setText(text)
                setOnClickListener { action.invoke() }
            }

        @JvmStatic
        fun createCenteredText(fragment: BmiCalculatorFragment, text: Int): TextView =
            TextView(fragment.requireContext()).apply {
                setText(text)
                gravity = Gravity.CENTER
            }

        /** Leaves the editor for the page it came from, or closes the screen. */
        @JvmStatic
        fun exitScreen(fragment: BmiCalculatorFragment) {
            val state = fragment.state
            // The screen stays open only from a page other than 0, outside the single-entry mode
            // and without closeEmptyEntry; every other case finishes the activity.
            if (state.page != 0 && !fragment.isResultScreen() && state.savedState.get<Boolean>("closeEmptyEntry") != true) {
                // The editor returns to returnPage, or to 0 when that is unset, so with returnPage
                // 2 it goes back to the full list; page 2 itself returns to 0.
                state.savedState["page"] = if (state.page == 1) state.savedState.get<Int>("returnPage") ?: 0 else 0
                fragment.refreshUi(false)
            } else {
                fragment.activity?.finish()
            }
        }
    }
}
