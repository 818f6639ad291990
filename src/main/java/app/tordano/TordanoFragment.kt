package app.tordano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ItemAdapter
import app.colorpicker.DispatchRunnable
import cn.lanrofen.view.ExpandableTextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.DataBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The phrase query of QueryActivity ("program_query_tordano"): a typed phrase is searched page by
 * page through [queryHelper], whose replies fill [adapter]; the source site's card shows with the
 * results.
 */
class TordanoFragment : BaseQueryFragment() {
    /** The card that links to the source site; hidden until results arrive. */
    var defaultView: View? = null
    var adapter: ResultAdapter? = null

    /** Runs the searches: offset is the page asked for, items the phrase, source this fragment. */
    val queryHelper = AppListController().also { it.source = this }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tordano_query, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultView = view.findViewById(R.id.jikpedia_card)
        defaultView?.visibility = View.GONE
        view.findViewById<View>(R.id.button)?.setOnClickListener(LinkClickListener(this, 0))
        val list = view.findViewById<RecyclerView>(R.id.recycler_view) ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = ResultAdapter().also { results ->
            // Scrolling to the end asks for the next page of the same phrase.
            results.loadMoreModule.setOnLoadMoreListener { DispatchRunnable(4, this).run() }
            list.adapter = results
        }
    }

    override fun search(query: String) {
        showBanner()
        adapter?.setList(null)
        queryHelper.offset = 1
        queryHelper.items = query
        queryHelper.searchPhrase(queryHelper.offset, query)
    }

    /** One result: its entry name and its texts. */
    class ResultAdapter : ItemAdapter(R.layout.list_item_tordano), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val bean = item as DataBean
            holder.setText(R.id.title, bean.entity.orEmpty())
            holder.getView<ExpandableTextView>(R.id.content)
                .setText(bean.texts.orEmpty().joinToString("\n") { it.content.orEmpty() })
        }
    }
}
