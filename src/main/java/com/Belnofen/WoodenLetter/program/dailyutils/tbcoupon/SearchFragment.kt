/*
 * Lets the user search shops by keyword and lists the results through ShopAdapter. onCreate
 * attaches requestCallback to searchRequest.progressBar before any view exists. onViewCreated
 * builds the list with a divider and a load-more listener. search() empties the list before asking
 * searchRequest for the new keyword from 0.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.CouponSearchLoader
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import app.ui.DividerItemDecoration
import app.support.AppCallbacks

class SearchFragment : BaseQueryFragment() {

    val searchRequest = CouponSearchLoader()
    private val requestCallback = AppCallbacks(this)

    private var recyclerView: RecyclerView? = null

    var shopAdapter: ShopAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchRequest.progressBar = requestCallback
        setHintText(getString(R.string.hint_search_shop))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopAdapter = ShopAdapter(requireActivity())
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DividerItemDecoration(activity, R.drawable.list_divider_height, 0))
            adapter = shopAdapter
        }
        shopAdapter?.loadMoreModule?.apply {
            // Load-more may fire on a short page only until the first search(), which turns that
            // off.
            isEnableLoadMoreIfNotFullPage = true
            setOnLoadMoreListener(CallbackHandler(24, this@SearchFragment))
        }
    }

    override fun search(keyword: String) {
        // Skipped when search() runs before onViewCreated, but the request is still sent.
        shopAdapter?.apply {
            loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            // data.clear() empties the current list in place, and setList then hands the adapter a
            // new empty one.
            data.clear()
            setList(ArrayList())
        }
        // Same pairing as the coupon home screen: animator takes the search text and progressColor
        // is reset to 0.
        searchRequest.animator = keyword
        searchRequest.progressColor = 0
        searchRequest.search(0, keyword)
    }
}
