package com.Belnofen.WoodenLetter.program.dailyutils.welrezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.DividerItemDecoration
import common.showToastMessage

/**
 * Mode 0 runs a paged query through PostalCodeService. Any other mode runs IdiomSearchCoroutine on
 * the main dispatcher.
 */
class WelreZoFragment : BaseQueryFragment() {

    var recyclerView: RecyclerView? = null
    var adapter: IdiomResultAdapter? = null
    var lastKeyword: String? = null
    var mode = 0

    var pageIndex = 0
    /**
     * Kept as a String because queryWithSuffix takes the page size as text.
     */
    val pageSize = "10"
    lateinit var samePinyin: CheckBox

    override fun search(keyword: String) {
        search2(keyword)
    }

    fun search2(keyword: String) {
        // Each new keyword clears the list and restarts at page 1, so the results added below
        // replace the old ones rather than extending them.
        if (mode == 0) {
            adapter?.setList(null)
            pageIndex = 1
            lifecycleScope.launch {
                // samePinyin is lateinit and assigned at the end of onViewCreated. A search before
                // that throws UninitializedPropertyAccessException.
                PostalCodeService.queryWithSuffix(keyword, pageIndex.toString(), pageSize, samePinyin.isChecked).apply {
                    onFailure {
                        showToastMessage(requireActivity(), it.message)
                        // The banner is hidden on failure as well as on success.
                        hideBanner()
                        if (adapter?.loadMoreModule?.isLoading == true) {
                            adapter?.loadMoreModule?.loadMoreEnd()
                        }
                    }

                    onSuccess {
                        adapter?.addData(it.list)
                        hideBanner()
                        if (adapter?.loadMoreModule?.isLoading == true) {
                            adapter?.loadMoreModule?.run {
                                // An empty page and a non-empty page are passed to different
                                // load-more calls.
                                if (it.list.isEmpty())
                                    loadMoreEnd()
                                else
                                    loadMoreComplete()
                            }
                        }
                    }
                }
            }
            // Recorded as soon as the query is launched, before any result arrives, and only in
            // mode 0.
            lastKeyword = keyword
        } else {
            lifecycleScope.launch(Dispatchers.Main, block = IdiomSearchCoroutine(keyword, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_idiom_query, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(requireActivity().getString(R.string.tool_idiom_query))
        setHintText(requireActivity().getString(R.string.input_keyword))

        recyclerView = view.findViewById(R.id.recycler_view)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = LinearLayoutManager(activity)
            adapter = IdiomResultAdapter(R.layout.list_item_idiom, 0, null).apply {
                // The same listener class serves item clicks (0) and load-more (1), told apart by
                // the second argument.
                setOnItemClickListener(IdiomClickHandler(this@WelreZoFragment, 0))
                loadMoreModule.run {
                    isEnableLoadMore = true
                    isEnableLoadMoreIfNotFullPage = false
                    setOnLoadMoreListener(IdiomClickHandler(this@WelreZoFragment, 1))
                }
            }
            recyclerView!!.adapter = adapter
            recyclerView!!.addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    R.drawable.list_divider_pd_16,
                    0
                )
            )
        }
        // Feature 0 makes the listener cast this to WelreZoFragment and switch mode on each
        // change.
        view.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(
            QueryCheckedChangeListener(
                0,
                this
            )
        )
        samePinyin = view.findViewById(R.id.samepinyin)
    }
}
