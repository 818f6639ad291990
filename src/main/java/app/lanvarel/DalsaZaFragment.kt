/*
 * Lists the entries of a JSON index bundled in the assets, and narrows them as the user types.
 * onViewCreated sets up the list and adapter, parses the index into a map and shows every item,
 * then hooks a text listener to the search box. Searches run through filterByKeyword, which
 * refills the adapter with the matching values, or with all of them when the query is blank. The
 * index and the adapter are lateinit fields, so onViewCreated must set them before any filtering
 * runs.
 */
package app.lanvarel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DividerItemDecoration
import app.util.MediaFileUtil
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.model.DalsaZaIndex
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import app.text.StringUtils
import java.nio.charset.Charset

class DalsaZaFragment : BaseQueryFragment() {

    lateinit var manualIndex: DalsaZaIndex

    lateinit var viewAdapter: DalsaZaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.tool_app_linux_man)
        setHintResource(R.string.hint_app_linux_man_input_command)
    }

    override fun search(keyword: String) {
        // The banner is hidden after every search, whatever the number of results.
        filterByKeyword(keyword)
        hideBanner()
    }

    fun filterByKeyword(query: String) {
        // The list is cleared first, so a query with no match leaves it empty instead of showing
        // stale results.
        viewAdapter.setList(null)
        if (StringUtils.trim(query).length > 0) {
            // An entry matches when its key or its description contains the whole trimmed query.
            // Otherwise the query is split on spaces, and any piece found in the description is
            // enough: "dir list" fails as a whole against "list directory contents" but matches
            // through "dir". A null description throws here.
            val filteredMap = manualIndex.filter { entry ->
                val result = (StringUtils.contains(entry.key, StringUtils.trim(query), false)
                        || StringUtils.contains(entry.value.desc!!, StringUtils.trim(query), false))
                //当整个字符串不包含时，将查询字符串分割，只要描述包含任意分割后的字符串，就可以匹配到结果
                if (!result) {
                    val subQueries = StringUtils.split(query, " ")
                    for (subQuery in subQueries) {
                        if (StringUtils.contains(entry.value.desc!!, subQuery, false)) {
                            return@filter true
                        }
                    }
                }
                result
            }
            if (!filteredMap.isEmpty()) {
                viewAdapter.setList(filteredMap.values)
            }
        } else {
            // A query that is empty after trimming brings back the full list.
            loadAllItems()
        }
    }

    fun loadAllItems() {
        val items = ArrayList<DalsaZaIndex.DalsaZaItem>()
        manualIndex.forEach { (_, lanvaRelItem) -> items.add(lanvaRelItem) }
        viewAdapter.setList(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        viewAdapter = DalsaZaAdapter(R.layout.list_item_linux_manual, null)
        viewAdapter.setOnItemClickListener(CallbackHandler(16, this))
        recyclerView.adapter = viewAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), R.drawable.list_divider_pd_16, 0))
        val assetsInput = requireContext().assets.open("linux-command/lanvarel-index.json")
        // This must run before loadAllItems and before the text listener is attached, since both
        // read manualIndex. The bytes are decoded with the platform default charset.
        manualIndex = DalsaZaIndex.fromJson(String(MediaFileUtil.readBytes(assetsInput), Charset.defaultCharset()))
        loadAllItems()
        queryActivity.searchInput?.addTextChangedListener(TextChangeDispatcher(27, this))
    }
}
