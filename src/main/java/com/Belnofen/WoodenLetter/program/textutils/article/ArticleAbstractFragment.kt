/*
 * Shows a list of text results for a search text and a count passed in the fragment arguments.
 * onCreate reads both arguments, onCreateView inflates the layout, and onViewCreated sets up the
 * toolbar and the list before it starts the request. A coroutine on the main dispatcher calls
 * fetchArticleAbstract. On success it fills the list with the returned strings; on failure it
 * hands the error to o0000O0_2.OooOOoo with the fragment's context.
 */
package com.Belnofen.WoodenLetter.program.textutils.article

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0000O0_2
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.services.fetchArticleAbstract
import app.ui.DividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch.BaseActivity

class ArticleAbstractFragment : BaseFragment() {

    /**
     * Stays null when the fragment has no arguments or no "text_key" entry.
     */
    private var searchText: String? = null
    /**
     * Falls back to 10 both when there are no arguments and when "key_num" is absent.
     */
    private var keyNum = 10
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchText = it.getString("text_key")
            keyNum = it.getInt("key_num", 10)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_article_abstract_generate, container, false)
    }

    @SuppressLint("MissingInflatedId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        requireView().findViewById<Toolbar?>(R.id.toolbar)?.let {
            (requireActivity() as BaseActivity).setSupportActionBar(it)
        }
        // Must be assigned here, before the coroutine below sets its adapter, because reading a
        // lateinit field before assignment throws.
        recyclerView = requireView().findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity, R.drawable.list_divider, 0
            )
        )
        setTitle(R.string.title_result)


        // lifecycleScope cancels this request when the fragment is destroyed, so a late result is
        // not applied to a dead view.
        lifecycleScope.launch(Dispatchers.Main) {
            // Both values go to the request as strings; for example keyNum 10 is sent as "10".
            val news = keyNum.toString()
            val title = searchText.toString()
            val data = fetchArticleAbstract(news, title)
            // On success the response's string list is copied into an ArrayList<Any> for
            // ResultItemAdapter, with one list_item_text row per string.
            data.fold(onSuccess = { remark ->
                recyclerView.adapter = ResultItemAdapter(R.layout.list_item_text, 9, ArrayList<Any>(remark.list))
            }, onFailure = {
                // Report the failure with the fragment's context
                val context = requireContext()
                o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
            })
        }
    }
}
