/*
 * Runs a multi-currency converter screen built as a vertical group of cards, where the first card
 * is the base currency and every other card shows an amount derived through a per-code rate
 * against that base. onCreate restores the saved list (or legacy entries, padded with defaults),
 * builds one card per item through addCard and starts fetchRate for each non-base code; each
 * finished fetch stores its rate and reruns recalculateAmounts. items, the card views in
 * currencyCardGroup, rates and rateJobs are shared with CurrencyCardClickListener and must stay in
 * step, with items in the same order as the cards. A picker result either appends a card or
 * replaces the card whose code launchCurrencyPicker stored.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CurrencyBinding
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory
import com.Belnofen.WoodenLetter.app.widget.decision.MenuItemClickHandler
import com.Belnofen.WoodenLetter.databinding.WidgetCurrencyCardBinding
import com.Belnofen.WoodenLetter.program.QueryActivity
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import com.Belnofen.WoodenLetter.util.setVisibilityAnimated
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import common.parseCurrencyItem
import common.parseCurrencyList
import common.showToastMessage
import extensions.dp
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.CurrencyCardView
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyListSerializer.currencies

class CurrencyConvertActivity : BaseActivity() {

    lateinit var binding: CurrencyBinding
    private val prefs: SharedPreferences by lazy { CacheFactory(10)() as SharedPreferences }
    /**
     * Currency list in card order, where index 0 is the base currency.
     */
    val items = mutableListOf<CurrencyItem>()
    var activeCard: CurrencyCardView? = null
    /**
     * Rate per code, read by recalculateAmounts as units of that currency per one base unit;
     * fetchRate never stores the base code.
     */
    val rates = mutableMapOf<String, Double>()
    /**
     * Holds at most one running request per code, because a new fetch for a code cancels the older
     * one.
     */
    val rateJobs = mutableMapOf<String, Job>()
    var isUpdating = false
    var fetchJob: Job? = null
    /**
     * Code of the card being replaced through the picker, or null when the picker result should
     * append a new card; it survives recreation through the saved bundle.
     */
    var selectedCurrencyCode: String? = null
    lateinit var launcher: ActivityResultLauncher<Intent>

    // The first card is the base currency with rate 1.0; all other cards are derived from the active card.
    fun recalculateAmounts() {
        val targetCard = activeCard ?: return
        val allCards = binding.currencyCardGroup.children.filterIsInstance<CurrencyCardView>().toList()
        val sourceRate = if (targetCard == allCards.firstOrNull()) 1.0 else rates[targetCard.currencyItem?.code]
        // Text that does not parse, or a missing rate for the active card, leaves amountInBase
        // null, and then every other card is blanked.
        val amountFrom = targetCard.text.toDoubleOrNull()
        // Example: an active card at rate 0.9 holding 9 gives 9 / 0.9 = 10 base units, and a card
        // at rate 7 then shows 70.
        val amountInBase = amountFrom?.let { amount -> sourceRate?.let { amount / it } }
            ?.takeIf { abs(it) <= Double.MAX_VALUE }

        // The flag is raised around the programmatic writes and cleared in finally, so it cannot
        // stay set if the exception below escapes.
        isUpdating = true
        try {
            for ((index, card) in allCards.withIndex()) {
                if (card == targetCard) continue
                // A card whose rate has not arrived yet gets an empty string.
                val rateN = if (index == 0) 1.0 else rates[card.currencyItem?.code]
                val result = rateN?.let { amountInBase?.times(it) }?.takeIf { abs(it) <= Double.MAX_VALUE }
                val resultString = result?.let {
                    if (!it.isFinite()) throw IllegalArgumentException("Invalid exchange amount")
                    // Locale.ROOT keeps a dot as the separator, so trimming works. For example,
                    // 1.25 becomes "1.2500" and then "1.25", and 70 becomes "70.0000", then "70.",
                    // then "70".
                    val formatted = "%.4f".format(Locale.ROOT, it).trimEnd('0').trimEnd('.')
                    formatted
                }.orEmpty()
                if (card.text != resultString) card.text = resultString
            }
        } finally {
            isUpdating = false
        }
    }

    /**
     * Appends item and a matching card. Only a card added to an empty list is editable and lacks a
     * close button, so the base card takes input and cannot be closed.
     */
    fun addCard(item: CurrencyItem) {
        val isFirst = items.isEmpty()
        items.add(item)
        val cardView = CurrencyCardView(this).apply {
            binding = WidgetCurrencyCardBinding.inflate(LayoutInflater.from(context))
            addView(
                this@apply.binding.card,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    topMargin = 16.dp
                }
            )
            currencyItem = item
            // Starts as GONE so that setVisibilityAnimated can animate it in once it is attached.
            visibility = View.GONE
        }
        binding.currencyCardGroup.addView(cardView)
        cardView.setVisibilityAnimated(true)
        cardView.binding.close.isVisible = !isFirst
        cardView.binding.editText.apply {
            // Automatic view-state saving is off; onCreate restores the active amount itself from
            // the saved bundle.
            isSaveEnabled = false
            isEnabled = isFirst
        }
        cardView.binding.currencyLayout.setOnClickListener(
            CurrencyCardClickListener(cardView, this@CurrencyConvertActivity)
        )
        cardView.binding.close.setOnClickListener(
            CurrencyCardClickListener(this@CurrencyConvertActivity, cardView)
        )
        cardView.binding.editText.addTextChangedListener(
            MultiTextWatcher(this@CurrencyConvertActivity, 0, cardView)
        )
    }

    fun saveCurrencyList() {
        prefs.edit().putString("currency_list", CurrencyListSerializer.toJson(items)).apply()
    }

    /**
     * Returns early when there is no base, when code is the base, or when no card shows code.
     */
    fun fetchRate(code: String) {
        val baseItem = items.firstOrNull() ?: return
        val baseCurrency = baseItem.code
        if (code == baseCurrency) return
        binding.currencyCardGroup.children
            .filterIsInstance<CurrencyCardView>()
            .firstOrNull { it.currencyItem?.code == code }
            ?: return
        // Cancelling the previous job keeps a slower older response from overwriting a newer rate.
        rateJobs.remove(code)?.cancel()
        rateJobs[code] = lifecycleScope.launch {
            try {
                val rate = requestExchangeRate(baseCurrency, code)
                rates[code] = rate
                recalculateAmounts()
                setUpdateTime(DateFormat.getDateTimeInstance().format(Date()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                showError(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_convert)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(R.string.tool_currency_convert)
        activity.window.setSystemBarsLight(true)
        selectedCurrencyCode = savedInstanceState?.getString("selected_currency_code")
        // The extra holds a currency item as JSON. Missing data or a missing extra leaves
        // everything unchanged.
        launcher = registerForActivityResult(StartActivityForResult()) { result ->
            val intent = result.data
            if (intent != null) {
                val code = intent.getStringExtra("key_currency") ?: return@registerForActivityResult
                // A null selection comes from the select button, so the result is appended as a
                // new card.
                if (selectedCurrencyCode == null) {
                    val newItem = parseCurrencyItem(JsonParser.parseString(code))
                    addCard(newItem)
                    selectedCurrencyCode = newItem.code
                    fetchRate(newItem.code)
                    saveCurrencyList()
                } else {
                    val newItem = parseCurrencyItem(JsonParser.parseString(code))
                    selectedCurrencyCode?.let { selectedCode ->
                        items.firstOrNull { it.code == selectedCode }?.let { selected ->
                            val index = items.indexOf(selected)
                            items[index] = newItem
                            binding.currencyCardGroup.children
                                .filterIsInstance<CurrencyCardView>()
                                .firstOrNull { it.currencyItem?.code == selectedCode }
                                ?.let {
                                    it.currencyItem = newItem
                                    it.binding.currencyText.text = newItem.name
                                }
                            // Replacing the base invalidates every stored rate, because all of
                            // them are relative to it, so each other card is fetched again.
                            if (index == 0) {
                                rates.clear()
                                for (item in items.drop(1)) {
                                    fetchRate(item.code)
                                }
                            }
                        }
                    }
                    selectedCurrencyCode = newItem.code
                    // fetchRate returns at once when the new code is the base.
                    fetchRate(newItem.code)
                    saveCurrencyList()
                }
            }
        }
        binding.selectCard.setOnClickListener {
            launchCurrencyPicker(null)
        }

        // Each read catches ClassCastException, which leaves null when the key holds a value that
        // is not a string.
        var currencyListData: String? = null
        try {
            currencyListData = prefs.getString("currency_list", null)
        } catch (e: ClassCastException) {
        }
        var oldItem1: String? = null
        try {
            oldItem1 = prefs.getString("currency_item_data_1", null)
        } catch (e: ClassCastException) {
        }
        var oldItem2: String? = null
        try {
            oldItem2 = prefs.getString("currency_item_data_2", null)
        } catch (e: ClassCastException) {
        }
        // Blank or malformed JSON is passed on as null.
        var loadedItems = parseCurrencyList(
            currencyListData?.takeIf { it.isNotBlank() }
                ?.let {
                    try {
                        JsonParser.parseString(it)
                    } catch (e: JsonParseException) {
                        null
                    }
                }
        )
        // Falls back to the two single-item keys, with duplicates by code dropped.
        if (loadedItems.isEmpty()) {
            loadedItems = listOf(
                parseCurrencyItem(
                    oldItem1?.takeIf { it.isNotBlank() }
                        ?.let {
                            try {
                                JsonParser.parseString(it)
                            } catch (e: JsonParseException) {
                                null
                            }
                        }
                ),
                parseCurrencyItem(
                    oldItem2?.takeIf { it.isNotBlank() }
                        ?.let {
                            try {
                                JsonParser.parseString(it)
                            } catch (e: JsonParseException) {
                                null
                            }
                        }
                )
            ).distinctBy { it.code }
        }
        // Example: with 1 loaded item and 4 defaults, the defaults are appended, duplicate codes
        // are dropped and the first 4 are kept. A list longer than 30 is cut to 30.
        if (loadedItems.size < currencies.size) {
            loadedItems = (loadedItems + currencies).distinctBy { it.code }.take(currencies.size)
        } else if (loadedItems.size > 30) {
            loadedItems = loadedItems.take(30)
        }
        for (item in loadedItems) {
            addCard(item)
        }
        val cardsData = CurrencyListSerializer.toJson(loadedItems)
        // Writes only when the resulting list differs from the stored text, which also stores
        // lists rebuilt from the legacy keys or the defaults.
        if (cardsData != currencyListData) {
            prefs.edit().putString("currency_list", cardsData).apply()
        }
        if (savedInstanceState != null) {
            val currencyCode = savedInstanceState.getString("currency_amount_code")
            val targetCard = binding.currencyCardGroup.children
                .filterIsInstance<CurrencyCardView>()
                .firstOrNull { it.currencyItem?.code == currencyCode }
            val text = savedInstanceState.getString("currency_amount_text")
            if (targetCard != null && text != null) {
                activeCard = targetCard
                // The restored text is written with the flag set, the same way recalculateAmounts
                // writes its text.
                isUpdating = true
                try {
                    targetCard.text = text
                } finally {
                    isUpdating = false
                }
            }
        }
        // The base is skipped because it has no rate. This runs after every card exists, because
        // fetchRate needs a card showing the code.
        for (item in items.drop(1)) {
            fetchRate(item.code)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(R.string.label_share)?.apply {
            icon = activity.getDrawable(R.drawable.ic_share_white_24)
            icon?.setTint(activity.getColor(R.color.dk_gray))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            setOnMenuItemClickListener(MenuItemClickHandler(1, this@CurrencyConvertActivity))
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the active card's code and text are saved; the other amounts are recomputed from them
     * as rates arrive.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("selected_currency_code", selectedCurrencyCode)
        activeCard?.let {
            outState.putString("currency_amount_code", it.currencyItem?.code)
            outState.putString("currency_amount_text", it.text)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns a fresh snapshot of the cards in layout order, which matches the order of items.
     */
    fun getCards() = binding.currencyCardGroup.children
        .filterIsInstance<CurrencyCardView>()
        .toList()

    /**
     * Storing code first tells the result callback whether to replace that card or, for null, to
     * append one.
     */
    fun launchCurrencyPicker(code: String?) {
        selectedCurrencyCode = code
        launcher.launch(Intent().apply {
            setClass(this@CurrencyConvertActivity, QueryActivity::class.java)
            putExtra("program", "program_currency")
            putExtra("is_simple_style", true)
        })
    }

    private fun setUpdateTime(time: String?) {
        val label = getString(R.string.prompt_update_time)
        // A null time shows the label alone.
        binding.updateTimeText.text = if (time != null) "$label: $time" else label
    }

    private fun showError(e: Throwable) {
        showToastMessage(
            activity,
            e.message?.ifBlank { null }
                ?: getString(R.string.prompt_load_error)
        )
    }

    companion object {
        const val INITIAL_TAG = 0
    }
}
