/*
 * Looks up registration details for a domain keyword and shows them as a list inside an animated
 * container. search closes the container, clears the first list, then calls
 * PostalCodeService.queryByTag on the main dispatcher. On success it builds eight labelled rows
 * from the response data, sets them on mFirstList and opens the container. On failure it shows the
 * error message as a toast. The binding comes from onCreateView and the layout managers from
 * onViewCreated, so search needs both to have run.
 */
package com.Belnofen.WoodenLetter.program.query.domainquery

import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import animation.closeWithAnimation
import animation.openWithAnimation
import app.error.CommonUtils
import app.ui.binding.ResultListBaseBinding
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 域名查询
 */

class DomainQueryFragment : BaseQueryFragment() {
    /**
     * Assigned in onCreateView. Because it is lateinit, any access before then, such as a search
     * before the view exists, throws.
     */
    private lateinit var binding: ResultListBaseBinding

    override fun search(keyword: String) {
        // The container is closed and the list emptied before the request, so a failed lookup
        // leaves nothing from the previous domain visible.
        binding.mContainer.closeWithAnimation()
        binding.mFirstList.adapter = null
        binding.mViewModel?.set(false)

        // The main dispatcher keeps the binding updates inside the callbacks on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {

            PostalCodeService.queryByTag(keyword).apply {
                this.onSuccess {
                    val data = it.data
                    // Registrant and phone fall back to the unknown string when they are null or
                    // empty. Registrar falls back only when null. Email and both dates are passed
                    // through unchanged.
                    val items = arrayListOf(
                        ListItem(getString(R.string.title_registrant), if (!data.registrant.isNullOrEmpty()) data.registrant else getString(R.string.unknown), R.drawable.ic_baseline_how_to_reg_24),
                        ListItem(getString(R.string.title_registrar), data.registrar?.toString() ?: getString(R.string.unknown), R.drawable.ic_baseline_domain_24),
                        ListItem(getString(R.string.title_email), data.registrantEmail, R.drawable.ic_email_gray_24dp),
                        ListItem(
                            getString(R.string.phone),
                            if (!data.registrantPhone.isNullOrEmpty()) data.registrantPhone else getString(R.string.unknown), R.drawable.ic_phone_android_black_24dp),
                        ListItem(getString(R.string.title_domain_status), data.domainStatus.toString(), R.drawable.ic_baseline_policy_24),
                        // One name server per line; the line break is decided by the server's position
                        ListItem(getString(R.string.title_name_server), StringBuilder().apply {
                            // For servers a, b and c the text is a, b and c on three lines, with
                            // no break after the last one. An empty list gives an empty string.
                            data.nameServer.forEachIndexed { index, server ->
                                append(server)
                                if (index < data.nameServer.size - 1) {
                                    append("\n")
                                }
                            }
                        }.toString(), R.drawable.ic_baseline_dns_24),
                        ListItem(getString(R.string.title_creation_date), data.creationDate, R.drawable.calendar_start),
                        ListItem(getString(R.string.title_end_date), data.expirationDate, R.drawable.calendar_end)
                    )
                    val adapter = SimpleInfoAdapter().apply {
                        setList(items)
                    }
                    binding.mFirstList.adapter = adapter
                    hideBanner()
                    // Opened only here, after the adapter is set, so the container always reveals
                    // a filled list. The failure path leaves it closed.
                    binding.mContainer.openWithAnimation()
                }
                this.onFailure {
                    CommonUtils.showToastMessage(requireContext(), it.message)
                    hideBanner()
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle(requireActivity().getString(R.string.tool_domain_query))
        setHintText(requireActivity().getString(R.string.placeholder_input_domain))

        // Inflated with no parent and attachToRoot false, and the observable flag starts false.
        // The caller returns the root view as the fragment's view.
        binding = DataBindingUtil.inflate<ResultListBaseBinding>(inflater, R.layout.fragment_domain_query, null, false).apply {
            mViewModel = ObservableBoolean(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mFirstList.layoutManager = LinearLayoutManager(requireContext())
        binding.mSecondList.layoutManager = LinearLayoutManager(requireContext())
        // Starts closed, so the container stays hidden until a successful search opens it.
        binding.mContainer.closeWithAnimation()
    }

}
