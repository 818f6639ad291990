/*
 * Sets up a screen that converts typed numbers into Chinese text by running the bundled nzh.min.js
 * script in an embedded QuickJS engine. onViewCreated creates a QuickJS runtime and a context,
 * loads the script into the context, and keeps both in runtime. It also attaches the text-change
 * and radio-group listeners to this fragment. setupAdapter shows a result list in the recycler
 * view, and onDestroy closes the context and then the runtime.
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SelectorBindingBase
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.QueryCheckedChangeListener
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.quaneren.BaseJSContext
import com.quaneren.QuickJS
import app.holder.TaggedHolder
import app.host.BaseFragment
import records.DeletedRecordList
import app.ui.DividerItemDecoration

class NumberToChineseFragment : BaseFragment() {
    lateinit var binding: SelectorBindingBase
    lateinit var runtime: TaggedHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and without attaching. binding must be set here because
        // onViewCreated reads binding.editText, binding.radioGroup and binding.recyclerView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_number2chinese, null, false
        )
        return binding.root
    }

    /**
     * Requires runtime to have been assigned in onViewCreated. The context is closed before the
     * runtime that created it, and each close is skipped if that object is already released.
     */
    override fun onDestroy() {
        super.onDestroy()
        runtime.run {
            val context = secondary as BaseJSContext
            if (!context.isReleased()) {
                context.close()
            }
            val quickJS = primary as QuickJS
            if (!quickJS.released) {
                quickJS.close()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        setTitle(R.string.tool_capitalize_the_amount)
        val context = requireContext()
        // Holds the QuickJS runtime and the context the conversion script runs in
        val jsHolder = TaggedHolder(18, false)
        val quickJS = QuickJS.createRuntimeWithEventQueue()
        jsHolder.primary = quickJS
        // The script context comes from this runtime, so it is stored as secondary and closed
        // before primary in onDestroy.
        val jsContext = quickJS.OooO0o0()
        jsHolder.secondary = jsContext
        // Reads the whole asset as UTF-8 and runs it once, so later evaluations in this context
        // can use what the script defines. A failed asset read throws out of onViewCreated before
        // runtime is assigned.
        jsContext.executeVoidScript(
            context.resources.assets.open("nzh.min.js")
                .use { it.readBytes() }.toString(Charsets.UTF_8)
        )
        runtime = jsHolder
        WoodUtils.showKeyboardDelayed(requireActivity(), binding.editText)
        binding.editText.addTextChangedListener(TextChangeDispatcher(18, this))
        binding.radioGroup.setOnCheckedChangeListener(
            QueryCheckedChangeListener(
                3,
                this
            )
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    R.drawable.list_divider,
                    0
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun setupAdapter(fragment: NumberToChineseFragment, result: DeletedRecordList) {
            val adapter = ResultItemAdapter(R.layout.list_item_info, 8, null)
            adapter.setList(result.filterNotNull())
            adapter.setOnItemClickListener(
                CallbackDispatcher(
                    result,
                    13,
                    fragment
                )
            )
            fragment.binding.recyclerView.adapter = adapter
        }
    }
}
