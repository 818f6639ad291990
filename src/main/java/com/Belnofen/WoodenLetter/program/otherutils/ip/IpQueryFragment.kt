/*
 * Looks up location details for an IP address and shows them as label-value rows in a list, with
 * the country in a heading. The base query fragment calls search, which hands the text to
 * loadIpInfo. That method runs the fetch in the fragment's lifecycle scope and, on success,
 * rebuilds the list, sets the heading and writes the returned IP back into the search box. It
 * depends on onViewCreated having already found the views.
 */
package com.Belnofen.WoodenLetter.program.otherutils.ip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import app.util.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.services.IpInfoFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IpQueryFragment : BaseQueryFragment() {
    /**
     * Nullable because it is found through the activity, and every use is a safe call, so a
     * missing view leaves the list unchanged.
     */
    private var recyclerView: RecyclerView? = null
    private lateinit var titleView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHintResource(R.string.hint_input_ip)
        setTitle(R.string.tool_ip_query)
        return inflater.inflate(R.layout.fragment_global_ip_query, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups go through the activity, not this fragment's own view, so the ids must
        // resolve in the activity's view hierarchy.
        val useMyIpView: View = requireActivity().findViewById<TextView>(R.id.useMyIpTvw)
        recyclerView = requireActivity().findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        titleView = requireActivity().findViewById(R.id.info_tvw)
        useMyIpView.setOnClickListener(
            ExpressClickListener(
                21,
                this
            )
        )
    }

    override fun search(ip: String) {
        loadIpInfo(ip)
    }

    /**
     * A null ip is sent to the fetcher as an empty string. Both the success and failure branches
     * end by hiding the banner.
     */
    fun loadIpInfo(ip: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            IpInfoFetcher.fetch(ip ?: "").onSuccess { data ->
                try {
                    val city: String = data.address.city
                    val region: String = data.address.province
                    val longitude: String = data.location.lng
                    val latitude: String = data.location.lat
                    val citycode: String = data.address.adCode
                    val carrier: String = data.isp
                    val result = mutableListOf<ListItem>()
                    result.add(ListItem(getString(R.string.title_city), city))
                    result.add(ListItem(getString(R.string.title_region), region))
                    // District is optional. A blank district gives six rows; otherwise there are
                    // seven, with district placed after region.
                    if (!data.address.district.isBlank()) {
                        result.add(ListItem(getString(R.string.hint_area), data.address.district))
                    }
                    result.add(ListItem(getString(R.string.title_longitude), longitude))
                    result.add(ListItem(getString(R.string.title_latitude), latitude))
                    result.add(ListItem(getString(R.string.title_city_code), citycode))
                    result.add(ListItem(getString(R.string.title_carrier), carrier))
                    // Each lookup sets a fresh adapter, so rows from an earlier query never carry
                    // over.
                    recyclerView?.adapter = SimpleInfoAdapter().apply {
                        setList(result)
                    }
                    titleView.text = data.address.country + " " + data.address.countryCode
                    queryActivity.searchInput?.setText(data.ip)
                } catch (e: Throwable) {
                    CommonUtils.showToastMessage(requireActivity(), e.message)
                }
                hideBanner()
            }.onFailure {
                CommonUtils.showToastMessage(requireContext(), it.message)
                hideBanner()
            }
        }
    }
}
