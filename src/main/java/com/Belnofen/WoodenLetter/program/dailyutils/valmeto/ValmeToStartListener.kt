package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import json.toJson

internal class ValmeToStartListener(
    private val adapter: TodoItemAdapter,
    private val fragment: ValmeToTodoListFragment,
) : TodoItemAdapter.OnStartClickListener {
    override fun onStartClick(position: Int) {
        // The item at position is serialized to JSON and passed to the work screen.
        val json = adapter.data[position].toJson()
        val intent = ValmeToWorkActivity.newIntent(fragment.requireContext(), json)
        fragment.activity?.startActivity(intent)
    }
}
