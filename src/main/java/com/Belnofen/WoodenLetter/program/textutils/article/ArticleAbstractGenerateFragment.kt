/*
 * Shows a list of abstract strings for a text passed in through the fragment arguments. onCreate
 * reads the text and a count from the arguments. onViewCreated sets up the toolbar and the divided
 * vertical list, then starts the request. The request's result either replaces the list adapter or
 * shows an error toast. The request is started last because its result writes into recyclerView.
 */
package com.Belnofen.WoodenLetter.program.textutils.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseAdapter
import app.binding2.ItemDecoration
import util.setupToolbar
import app.ui6.BaseFragment
import app.ui6.MessageUtils

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.CoroutineStates
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleAbstractGenerateFragment : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    private var text: String? = null
    /**
     * Stays 10 when there are no arguments or the bundle has no "key_num" entry.
     */
    private var keyNum = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            text = it.getString("text_key")
            keyNum = it.getInt("key_num", 10)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_recycle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setupToolbar(requireView(), requireActivity())
        // This must be assigned before fetchResult runs, because showResults sets the adapter on
        // this lateinit field.
        recyclerView = requireView().findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            ItemDecoration(
                activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 0
            )
        )
        setToolbarTitle(R.string.article_abstract)

        fetchResult()
    }

    private fun fetchResult() {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // The count is sent as decimal text, so the default 10 goes out as "10".
            CoroutineStates.fetchArticleAbstract(keyNum.toString(), text.toString())
                .onSuccess {
                    showResults(it.list)
                }.onFailure {
                    MessageUtils.showErrorToast(requireContext(), it)
                }
        }
    }

    private fun showResults(list: List<String>) {
        // Each result builds a new adapter, which replaces any adapter the list already has.
        val adapter = ResultAdapter(list)
        recyclerView.adapter = adapter
    }

    private class ResultAdapter(list: List<String>) :
        BaseAdapter<String, BaseViewHolder>(R.layout.item_article_abstract, list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Each abstract string fills the text view of one list row.
            holder.setText(R.id.text, item)
        }
    }

    companion object {
        /**
         * The bundle should hold "text_key" and "key_num", which onCreate reads.
         */
        fun newInstance(bundle: Bundle): ArticleAbstractGenerateFragment {
            val fragment = ArticleAbstractGenerateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
