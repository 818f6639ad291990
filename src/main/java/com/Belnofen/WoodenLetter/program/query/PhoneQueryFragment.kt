/*
 * Looks up where a Chinese mobile number is registered and lists the result. search checks the
 * keyword against a phone-number pattern, then calls phoneInfoQuery. A success fills the
 * RecyclerView with location and carrier rows, and a failure shows a toast. The RecyclerView is
 * set up in onViewCreated, so that must run before a search can show results.
 */
package com.Belnofen.WoodenLetter.program.query

import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.CommonUtils
import app.ui.DividerItemDecoration
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.services.phoneInfoQuery
import kotlinx.coroutines.launch

/**
 * 手机号归属地查询
 **/

class PhoneQueryFragment : BaseQueryFragment() {
    /**
     * Stays null until onViewCreated assigns it. Every use in search goes through a safe call, so
     * a search before then only skips the list update.
     */
    private var recyclerView: RecyclerView? = null

    override fun search(keyword: String) {
        // Cleared first, so an earlier result is not left on screen when the new keyword is
        // rejected or the query fails.
        recyclerView?.adapter = null
        // Accepts an optional +86 or 0086 prefix, then 11 digits that start with 1 and have a
        // second digit from 3 to 9. So 13812345678 and +8613812345678 pass, and 12345678901 fails
        // on its second digit.
        val pattern = """^(?:(?:\+|00)86)?1[3-9]\d{9}$""".toRegex()
        if (pattern.find(keyword) == null) {
            CommonUtils.showToastResource(requireContext(), R.string.prompt_invalid_phone)
            hideBanner()
            return
        }

        // Runs in lifecycleScope, so the query is cancelled along with the fragment's lifecycle.
        // Both the success and failure outcomes end by calling hideBanner.
        lifecycleScope.launch {
            phoneInfoQuery(keyword).apply {
                this.onSuccess {
                    val items = arrayListOf(
                        ListItem(getString(R.string.title_province), it.province).also { item ->
                            item.icon = R.drawable.ic_baseline_pin_drop_24
                        },
                        ListItem(getString(R.string.title_city), it.city).also { item ->
                            item.icon = R.drawable.ic_baseline_location_city_24
                        },
                        ListItem(getString(R.string.title_carrier), it.company).also { item ->
                            item.icon = R.drawable.ic_baseline_sim_card_24
                        },
                        ListItem(getString(R.string.title_area_code), it.areacode),
                        ListItem(getString(R.string.title_post_code), it.zip),
                    )
                    recyclerView?.adapter = SimpleInfoAdapter().also { adapter ->
                        adapter.setList(items)
                    }
                    hideBanner()
                }
                this.onFailure {
                    CommonUtils.showToastMessage(requireContext(), it.message)
                    hideBanner()
                }
            }

        }




    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.tool_attribution_query)
        queryActivity.searchInput?.inputType = InputType.TYPE_CLASS_NUMBER
        setHintResource(R.string.phone)

        // The cast holds only because the root of the recycler_view layout is a RecyclerView.
        recyclerView = view as RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.addItemDecoration(
            DividerItemDecoration(
                activity,
                R.drawable.list_divider,
                0
            )
        )
    }


}
