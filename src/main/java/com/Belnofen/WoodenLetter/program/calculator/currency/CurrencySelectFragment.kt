/*
 * Lets the user pick a currency from a searchable list inside the query activity. On view creation
 * it sets up the list, attaches a kind-1 MultiTextWatcher to the activity's search input and loads
 * currencies from PostalCodeService in the view lifecycle scope. The sorted result goes into a Ref
 * holder shared with that watcher, so the first fill and every later keystroke both pass through
 * filterCurrencies.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capture.MultiListener
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.QueryActivity
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CurrencySelectFragment : BaseQueryFragment() {
    companion object {
        val COMMON_CODES = setOf(
            "CNY", "USD", "EUR", "HKD", "JPY", "KRW", "SGD"
        )

        /**
         * Shows the full list for a blank keyword; otherwise it keeps items whose name contains
         * the keyword with matching letter case, or whose code contains it ignoring case. For
         * example, "usd" matches the code USD.
         */
        fun filterCurrencies(
            adapter: CurrencyItemAdapter,
            items: Ref.ObjectRef<List<CurrencyItem>>,
            keyword: String
        ) {
            adapter.setList(
                if (keyword.isBlank()) items.element
                else items.element.filter {
                    it.name.contains(keyword, ignoreCase = false) ||
                            it.code.contains(keyword, ignoreCase = true)
                }
            )
        }
    }

    /**
     * Kept so that onDestroyView can remove this exact listener from the search input, which
     * belongs to the activity rather than to this view.
     */
    private var searchWatcher: MultiTextWatcher? = null
    /**
     * True while the currency request runs; search leaves the banner up until it ends.
     */
    private var loading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHintResource(R.string.hint_currency_name)
        loading = true
        showBanner()
        val queryActivity = this.queryActivity
        val searchInput = queryActivity.searchInput
        val currencyList = view.findViewById<RecyclerView>(R.id.recycler_view)
        currencyList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = CurrencyItemAdapter(R.layout.list_item_currency_select, null)
        adapter.setOnItemClickListener(MultiListener(adapter, 18, this))
        currencyList.adapter = adapter
        // The holder starts empty, so anything typed before the load finishes filters nothing. It
        // is replaced once the sorted list arrives.
        val allItems = Ref.ObjectRef<List<CurrencyItem>>()
        allItems.element = emptyList()
        searchWatcher = searchInput?.let {
            val watcher = MultiTextWatcher(adapter, 1, allItems)
            it.addTextChangedListener(watcher)
            watcher
        }
        val viewOwner = viewLifecycleOwner
        viewOwner.lifecycleScope.launch {
            try {
                val result = PostalCodeService.getCurrencies()
                if (result.isSuccess) {
                    val provinces = result.getOrThrow()
                    // Common codes come first, in COMMON_CODES order, and all others follow by
                    // name. For example, EUR, AUD and CNY sort to CNY, EUR, AUD, because CNY comes
                    // before EUR in the set.
                    allItems.element = provinces.sortedWith(
                        Comparator { a, b ->
                            val aCommon = a.code in COMMON_CODES
                            val bCommon = b.code in COMMON_CODES
                            when (aCommon to bCommon) {
                                true to false -> -1
                                false to true -> 1
                                true to true -> COMMON_CODES.indexOf(a.code)
                                    .compareTo(COMMON_CODES.indexOf(b.code))

                                else -> a.name.compareTo(b.name)
                            }
                        }
                    )
                    searchInput?.hint = getString(R.string.prompt_search_currency, provinces.size.toString())
                    // Applies whatever is already typed, so the first fill respects a keyword
                    // entered during loading.
                    filterCurrencies(adapter, allItems, searchInput?.text?.toString() ?: "")
                }
                // Uses the failure's message, or a generic load error when the message is missing
                // or blank.
                result.exceptionOrNull()?.let {
                    CommonUtils.showToastMessage(
                        requireContext(),
                        it.message?.takeIf { message -> message.isNotBlank() }
                            ?: getString(R.string.prompt_load_error)
                    )
                }
            } finally {
                // Runs on success, failure or cancellation. The banner is hidden only if the view
                // lifecycle is not destroyed and the fragment is still attached.
                loading = false
                if (viewOwner.lifecycle.currentState !== Lifecycle.State.DESTROYED && activity != null) {
                    hideBanner()
                }
            }
        }
    }

    override fun onDestroyView() {
        searchWatcher?.let {
            (activity as? QueryActivity)?.searchInput?.removeTextChangedListener(it)
        }
        searchWatcher = null
        super.onDestroyView()
    }

    /**
     * Filtering is done by the watcher; this only hides the banner, and never while the load is
     * still running.
     */
    override fun search(query: String) {
        if (!loading) {
            hideBanner()
        }
    }
}
