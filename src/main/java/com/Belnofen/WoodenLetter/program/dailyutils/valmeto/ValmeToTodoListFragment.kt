package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.databinding.DialogCreateValmeToBinding
import com.Belnofen.WoodenLetter.databinding.FragmentValmeToBinding
import com.Belnofen.WoodenLetter.util.logD
import com.google.android.material.textfield.TextInputEditText
import views.getInputLayout
import popup.PopupMenuAdapter
import app.extras.SharedPrefs
import toast.ToastUtils

class ValmeToTodoListFragment : Fragment() {

    lateinit var binding: FragmentValmeToBinding
    lateinit var viewModel: TodoListViewModel

    /**
     * Builds a new adapter on every call instead of updating the old one, so each emitted list
     * replaces the RecyclerView's adapter. Row clicks pass the adapter position i to showItemMenu.
     */
    private fun showTodoList(todoList: List<TodoItem>) {
        binding.subtitle.text = getString(R.string.total_items, todoList.size.toString())
        val adapter = TodoItemAdapter()
        adapter.setData(todoList)
        adapter.setOnItemClickListener { _, _, i -> showItemMenu(i) }
        adapter.setOnStartClickListener(ValmeToStartListener(adapter, this))
        binding.recyclerView.adapter = adapter
    }

    /**
     * Pairs the tapped view with a shared-element transition name so the navigation to the
     * explanation screen can animate from it.
     */
    private fun navigateToExplain(view: View) {
        val extras = FragmentNavigatorExtras(
            view to "ketch_clock_explan_transition_name"
        )
        val direction = ClockExplainNav.toExplain()
        findNavController().navigate(direction, extras)
    }

    private fun onFabClick() {
        showTodoDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun showTodoDialog(position: Int = -1) {
        // These are the defaults for a new item. The nested input dialogs below capture and change
        // both values, and save reads them at click time.
        var customTime = 45
        var restTime = 5
        // Null when position is -1, or when the view model has no list value yet.
        val todoItem = if (position != -1) viewModel.getTodoList2().value?.get(position) else null
        todoItem?.let {
            restTime = it.restTime.toInt()
        }

        val dialogBinding = DialogCreateValmeToBinding.inflate(layoutInflater)
        val dialog = ActionDialog(requireActivity())
        dialog.addCustomView(dialogBinding.root)
        dialog.setTitleRes(if (position == -1) R.string.add_item else R.string.title_edit)
        dialog.setIconRes(if (position == -1) R.drawable.ic_add_24 else R.drawable.ic_edit_24)
        dialog.show()
        dialog.setFullPeekHeight()

        // Asks for a custom duration in minutes. The OK handler is replaced by a listener on the
        // button itself after show(), so an invalid entry shows an error and returns without
        // calling dismiss().
        fun showDurationInput() = InputDialog(activity).apply {
            setTitle(R.string.use_custom_time)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            setPositiveButton(android.R.string.ok) { _, _ -> }
            show()
            setInput(customTime.toString())
            (editText as TextInputEditText).getInputLayout().suffixText = getString(R.string.spell_minute)

            val btn = getPositiveButton()
            btn.setOnClickListener {
                val value = input.toIntOrNull()
                // Accepts 1 to 200. For example, 250 shows the over-limit error, while 0, a
                // negative number or non-numeric text (toIntOrNull gives null) shows the empty
                // error. Only a valid value updates customTime and the chip label.
                if (value != null && value > 200) {
                    (editText as TextInputEditText).getInputLayout().error = getString(R.string.time_spell_500)
                    return@setOnClickListener
                }
                if (value == null || value < 1) {
                    (editText as TextInputEditText).getInputLayout().error = getString(R.string.error_not_allow_empty)
                    return@setOnClickListener
                }
                customTime = value
                dialogBinding.customChip.text = "$customTime ${getString(R.string.spell_minute)}"
                dismiss()
            }
        }

        // Follows the same pattern as the duration input, but is bounded to 1 to 60 minutes and
        // writes to restTime and its text field.
        fun showRestInput() = InputDialog(activity).apply {
            setTitle(R.string.rest_time)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            setPositiveButton(android.R.string.ok) { _, _ -> }
            show()
            setInput(restTime.toString())
            (editText as TextInputEditText).getInputLayout().suffixText = getString(R.string.spell_minute)

            val btn = getPositiveButton()
            btn.setOnClickListener {
                val value = input.toIntOrNull()
                if (value != null && value > 60) {
                    (editText as TextInputEditText).getInputLayout().error = getString(R.string.rest_time_spell_60)
                    return@setOnClickListener
                }
                if (value == null || value < 1) {
                    (editText as TextInputEditText).getInputLayout().error = getString(R.string.error_not_allow_empty)
                    return@setOnClickListener
                }
                restTime = value
                dialogBinding.restTimeText.text = "$restTime ${getString(R.string.spell_minute)}"
                dismiss()
            }
        }

        // Validates the name, then either updates the item being edited or adds a new one. The
        // duplicate-name check runs only for new items, so an edit may keep its existing name.
        fun save() {
            val name = dialogBinding.nameEditText.text.toString()
            // Blank names and names longer than 20 characters are rejected; -1 serves as the
            // no-error sentinel.
            val error = when {
                name.isBlank() -> R.string.illegal_filename
                name.length > 20 -> R.string.the_file_name_is_too_long
                else -> -1
            }

            if (error != -1) {
                dialogBinding.nameEditText.getInputLayout()
                    .error = getString(error)
                return
            }

            // In edit mode the existing object is mutated and passed to updateItem along with the
            // position it was read from.
            todoItem?.let { savedItem ->
                val time = when (dialogBinding.chipGroup.checkedChipId) {
                    R.id.custom_chip -> customTime
                    R.id.default2_time_chip -> 35
                    else -> 25
                }
                savedItem.name = name
                // Times are stored as strings and parsed back with toInt when the dialog is
                // reopened for editing.
                savedItem.time = time.toString()
                savedItem.restTime = restTime.toString()
                viewModel.updateItem(position, savedItem)
                ToastUtils.showToast(requireContext(), R.string.edit_success)
                dialog.dismiss()
                return
            }

            // check name is repeat
            if (ValmeToConfigStore.hasTodoNamed(name)) {
                dialogBinding.nameEditText.getInputLayout()
                    .error = getString(R.string.file_name_repeat)
                return
            }

            // Uses the same chip-to-minutes mapping as the edit branch.
            val time = when (dialogBinding.chipGroup.checkedChipId) {
                R.id.custom_chip -> customTime
                R.id.default2_time_chip -> 35
                else -> 25
            }
            val newData = TodoItem()
            newData.name = name
            newData.time = time.toString()
            newData.restTime = restTime.toString()
            viewModel.addItem(newData)
            ToastUtils.showToast(requireContext(), R.string.add_success)
            dialog.dismiss()
        }

        dialogBinding.customChip.setOnClickListener {
            showDurationInput()
        }
        dialogBinding.restTimeLayout.setOnClickListener {
            showRestInput()
        }

        // Prefills the form for editing: the rest text, the name, the save label and the chip
        // matching the stored time.
        todoItem?.let {
            dialogBinding.restTimeText.text = "$restTime ${getString(R.string.spell_minute)}"
            // For an item saved with time "50", neither default matches, so customTime becomes 50
            // and the custom chip is labelled and checked.
            when (todoItem.time.toInt()) {
                25 -> dialogBinding.chipGroup.check(R.id.default_time_chip)
                35 -> dialogBinding.chipGroup.check(R.id.default2_time_chip)
                else -> {
                    customTime = todoItem.time.toInt()
                    dialogBinding.customChip.text =
                        "$customTime ${getString(R.string.spell_minute)}"
                    dialogBinding.chipGroup.check(R.id.custom_chip)
                }
            }
            dialogBinding.nameEditText.setText(todoItem.name.toString())
            dialogBinding.button.setText(R.string.save)
        }

        // save reads the chip group and text field when the button is clicked, so it sees the
        // prefill and any later changes.
        dialogBinding.button.setOnClickListener {
            save()
        }
    }

    /**
     * Edit is menu index 0 and delete is index 1; the click handler below depends on this order.
     */
    private fun showItemMenu(position: Int) {
        val menuOptions = mutableListOf<PopupMenuAdapter.Item>()
        menuOptions.add(
            PopupMenuAdapter.Item(
                getString(R.string.title_edit), "", R.drawable.ic_edit_24
            )
        )
        menuOptions.add(
            PopupMenuAdapter.Item(
                getString(R.string.delete), "", R.drawable.ic_delete_forever_24
            )
        )

        val adapter = PopupMenuAdapter()
        adapter.setItems(menuOptions.toList())

        val dialog = ActionDialog(requireActivity())
        dialog.setTitleRes(R.string.todo_item_action)
        dialog.setAdapter(adapter)
        adapter.setOnItemClickListener { _, _, i ->
            if (i == 0) {
                showTodoDialog(position)
            } else {
                // Any index other than 0 deletes, using the row position captured when the menu
                // was opened.
                viewModel.removeItem(position)
                ToastUtils.showToast(requireContext(), R.string.delete_success)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentValmeToBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment.
        viewModel = ViewModelProvider(this)[TodoListViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.introCard.setOnClickListener { navigateToExplain(it) }
        binding.fab.setOnClickListener {
            onFabClick()
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifecycle. A null list is
        // ignored, and a copy made by toList is passed to showTodoList.
        viewModel.getTodoList2().observe(viewLifecycleOwner) { list ->
            list?.let { showTodoList(it.toList()) }
        }
        viewModel.loadTodoList()

        // Stores the last seen scroll offset, shared across listener calls to tell the scroll
        // direction. Scrolling down hides the floating button and scrolling up shows it again.
        var positionY = 0
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            logD("scrollY:${binding.scrollView.scrollY}")
            // For example, moving from 100 to 140 while the button is visible hides it and records
            // 140; moving back to 120 then shows it and records 120.
            if (binding.scrollView.scrollY > positionY) {
                if (binding.fab.visibility == View.VISIBLE) {
                    binding.fab.hide()
                    positionY = binding.scrollView.scrollY
                    return@OnScrollChangeListener
                }
            }

            if (binding.scrollView.scrollY < positionY) {
                if (binding.fab.visibility != View.VISIBLE) {
                    binding.fab.show()
                }
            }
            positionY = binding.scrollView.scrollY
        })

        // Closing the intro card stores a flag so later view creations also hide it.
        binding.close.setOnClickListener {
            SharedPrefs.getInstance().putBoolean("CLOSE_INTRO_IMAGE", true)
            binding.introCard.visibility = View.GONE
        }
        // Checked on each view creation; a stored true hides the card immediately.
        if (SharedPrefs.getInstance().getBoolean("CLOSE_INTRO_IMAGE", false)) {
            binding.introCard.visibility = View.GONE
        }
    }

    companion object
}
