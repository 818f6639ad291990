/*
 * Shows a word input, a synonym/antonym radio choice and a result list. onViewCreated creates the
 * views and the adapter. search clears the list, shows the banner and starts a
 * SynonymSearchCoroutine, which reads mSynonymsRadio and fills synonymAdapter. search therefore
 * needs onViewCreated to have run first, since it uses synonymAdapter with !! and the radio.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.wordquery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.QueryCheckedChangeListener
import app.error.CommonUtils
import decoration.ListDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 近义词反义词查询
 */
class SynonymQueryFragment : BaseQueryFragment() {
    /**
     * Read by the search coroutine to choose between synonyms and antonyms; assigned in
     * onViewCreated.
     */
    lateinit var mSynonymsRadio: RadioButton

    var synonymAdapter: SynonymAdapter? = null

    var radioGroup: RadioGroup? = null

    override fun search(keyword: String) {
        // An empty word only shows a toast, and the current list is left as it is.
        if (keyword.isEmpty()) {
            CommonUtils.showToastResource(requireContext(), R.string.message_enter_content_is_empty)
            return
        }
        // Old results are cleared before the new lookup so they don't show while it runs.
        synonymAdapter!!.setList(null)
        showBanner()
        // Tied to the fragment's lifecycle, so the lookup is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val coroutine = SynonymSearchCoroutine(keyword, this@SynonymQueryFragment)
            coroutine.run()
        }
    }

    /** The synonym/antonym choice changed: the typed word is looked up again. */
    fun onQueryTypeChanged() {
        val word = queryText?.toString().orEmpty()
        if (word.isNotEmpty()) search(word)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_synonym_query, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHintText(requireActivity().getString(R.string.input_word))
        setTitle(requireActivity().getString(R.string.tool_near_antonym_search))
        radioGroup = view.findViewById(R.id.radio_group)
        mSynonymsRadio = view.findViewById(R.id.synonyms_radio)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        // Created with no items; results arrive later through setList.
        synonymAdapter = SynonymAdapter(R.layout.list_item_idiom, null)
            .also { it.setOnItemClickListener(DispatchingListener(14, this)) }
        recyclerView.adapter = synonymAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(
            ListDividerDecoration(
                requireActivity(),
                R.drawable.list_divider_pd_16,
                0
            )
        )

        radioGroup?.setOnCheckedChangeListener(QueryCheckedChangeListener(2,this))
    }
}
