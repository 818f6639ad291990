/*
 * Shows the member help list as a page with a toolbar. The view is a bare RecyclerView, and the
 * list is fetched on the IO dispatcher from lifecycleScope. On success, an adapter holding the
 * entries and a click listener is installed back on the main thread. A failed fetch is dropped,
 * which leaves the list empty.
 */
package com.Belnofen.WoodenLetter.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.MemberHelpDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.routers.ToolRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberHelpFragment : BaseFragment() {
    lateinit var router: ToolRouter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        setTitle(R.string.tool_member_help)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        lifecycleScope.launch(Dispatchers.Main) {
            val outcome = withContext(Dispatchers.IO) {
                fetchMemberHelp()
            }
            outcome.onSuccess { model: MemberHelpDataModel ->
                val adapter = MemberHelpAdapter(R.layout.list_item_member_help, null)
                adapter.setOnItemClickListener(CallbackDispatcher(model, 14, this@MemberHelpFragment))
                adapter.setList(model.data)
                recyclerView.adapter = adapter
            }
        }
    }
}
