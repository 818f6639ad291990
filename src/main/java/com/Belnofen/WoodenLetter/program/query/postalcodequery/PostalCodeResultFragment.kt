/*
 * Shows postal code results for the fragment arguments in a list that fills in one of two ways.
 * Without a street argument, queryPage loads one page at a time, starting at page 1. More pages
 * load only when the user triggers the adapter's manual load-more. With a street, load-more is
 * turned off and a coroutine fetches pages in a loop, keeping entries whose county contains the
 * street text, until the service reports a failure. Both paths share the page counter and the
 * adapter, and they read the region and code from the arguments on every access.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0000O0_2
import app.ui.DividerItemDecoration
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomResultAdapter
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostalCodeResultFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: IdiomResultAdapter
    /**
     * In the paged path this holds the last page that arrived. In the street loop it is
     * incremented after every fetch, including the failing one.
     */
    private var page = 1

    /** A missing argument (a search by code has no region) reads as empty text. */
    private val province: String get() = arguments?.getString("province").orEmpty()
    private val city: String get() = arguments?.getString("city").orEmpty()
    private val area: String get() = arguments?.getString("area").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.run {
            setSystemBarsLight(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated against the container without attaching, because the fragment
        // manager attaches it.
        return layoutInflater.inflate(R.layout.fragment_postal_code_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.tool_postal_code_query)
            // Empty parts leave only outer spaces, which trim removes: "A", "", "" gives "A".
            // Inner gaps stay, so "A", "", "C" gives "A  C".
            subtitle = "$province $city $area".trim()
            setNavigationOnClickListener(ExpressClickListener(22, this@PostalCodeResultFragment))
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                R.drawable.list_divider_pd_16,
                0
            )
        )
        adapter = IdiomResultAdapter(R.layout.list_item_postal_code_result, 1, null)
        // Load-more is on but not automatic, so further pages are requested only through the
        // adapter's manual load-more, which calls loadMore.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener(::loadMore)
        recyclerView.adapter = adapter
        when {
            // A search by code names no street (null): it takes the paged path, as a region search
            // without a street does.
            arguments?.getString("street").isNullOrEmpty() -> {
                queryPage(page)
            }
            else -> {
                // The load-more footer is turned off here so it cannot request pages while the
                // loop below does its own fetching.
                adapter.loadMoreModule.isEnableLoadMore = false
                // Results are filtered by street locally, so pages are fetched until the service fails
                lifecycleScope.launch(Dispatchers.Main) {
                    while(true) {
                        val result = PostalCodeService.queryPostalPage(
                            province, city, area, arguments?.getInt("code", -1).toString().toInt(), page
                        ).onSuccess {
                            // contains is case-sensitive. A page where no entry matches adds
                            // nothing, but the loop still moves to the next page.
                            it.filter { s ->
                                s.county.contains(arguments?.getString("street").toString())
                            }.apply {
                                adapter.addData(this)
                            }
                        }
                        // For example, if pages 1 to 3 succeed and page 4 fails, the loop ends
                        // with page set to 5.
                        page++
                        if (result.isFailure) return@launch
                    }
                }
            }
        }
    }

    private fun loadMore() {
        // The counter advances only when a page arrives, so after a failure the next load-more asks
        // for the same page again.
        queryPage(page + 1)
    }

    /**
     * The parameter shadows the field, and the field is updated only on success.
     */
    private fun queryPage(page: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            PostalCodeService.queryPostalPage(
                province, city, area, arguments?.getInt("code", -1).toString().toInt(), page
            ).onFailure {
                val context = requireContext()
                o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
                // Completing the load-more on failure resets the footer so the same page can be
                // requested again.
                if (adapter.loadMoreModule.isEnableLoadMore) adapter.loadMoreModule.loadMoreComplete()
            }.onSuccess {
                // The field is set before the empty check, so an empty page still counts as
                // loaded.
                this@PostalCodeResultFragment.page = page
                if (it.isNotEmpty()) adapter.addData(it)
                if (adapter.loadMoreModule.isEnableLoadMore) {
                    // An empty page ends load-more. For example, if page 3 comes back empty, page
                    // becomes 3 and the footer shows no more data.
                    if (it.isNotEmpty())
                        adapter.loadMoreModule.loadMoreComplete()
                    else
                        adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }
}
