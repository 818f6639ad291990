/*
 * Handles saving from the create-or-edit to-do dialog. The handler validates the name, then adds a
 * new item when oldItem holds null or otherwise updates that item at position. In both cases it
 * reassigns the view model's LiveData value and calls saveConfig. The success toast and dismissal
 * happen only after a save; a validation failure leaves the dialog open with an error on the name
 * field.
 */
package app.valmeto.callbacks

import android.view.View
import app.camera.CommonUtils
import app.math.PremiumConfigHelper
import app.text.StringUtils
import toast.ToastUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.DialogCreateValmeToBinding
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.TodoItem
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToConfig
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import kotlin.jvm.internal.Ref

class TodoSaveClickListener(
    val b: DialogCreateValmeToBinding,
    val fragment: ValmeToTodoListFragment,
    val oldItem: Ref.ObjectRef<TodoItem?>,
    val customTime: Ref.IntRef,
    val position: Int,
    val dialog: BottomActionDialog,
    val restTime: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val name = b.nameEditText.text.toString()
        // An errId of -1 means no error. A name that StringUtils.isEmpty rejects, or one longer
        // than 20 characters, picks the matching message resource.
        val errId = if (StringUtils.isEmpty(name)) R.string.cannot_be_empty
        else if (name.length > 20) R.string.prompt_no_more_than_20_words
        else -1

        if (errId != -1) {
            CommonUtils.getInputLayout(b.nameEditText).error = fragment.getString(errId)
            return
        }

        val item = oldItem.element

        // A null oldItem means creation. The duplicate-name check reads the stored config rather
        // than the in-memory list, falling back to the JSON of SP.defaultConfig when nothing is
        // saved yet.
        if (item == null) {
            val config = PremiumConfigHelper.fromJson(
                SP.preferences.getString("config_data", PremiumConfigHelper.toJson(SP.defaultConfig)).toString(),
                ValmeToConfig::class.java
            )
            if (config.todoList.any { it.name == name }) {
                CommonUtils.getInputLayout(b.nameEditText).error =
                    fragment.getString(R.string.message_todo_already_exists)
                return
            }
            // The checked chip maps to minutes: default_time_chip gives 25, default2_time_chip
            // gives 35 and custom_chip gives whatever customTime holds. With no recognised chip
            // the value falls back to 25.
            val time = when (b.chipGroup.checkedChipId) {
                R.id.default_time_chip -> 5 * 5
                R.id.default2_time_chip -> 35
                R.id.custom_chip -> customTime.element
                else -> 25
            }
            val newItem = TodoItem().apply {
                this.name = name
                this.time = time.toString()
                this.restTime = restTime.element.toString()
            }
            fragment.viewModel.apply {
                todoList.value?.add(newItem)
                // Assigning the same list back to value makes LiveData notify observers, which the
                // in-place add alone would not do.
                todoList.value = todoList.value
                saveConfig()
            }
            ToastUtils.showToastResource(fragment.requireContext(), R.string.prompt_created_successfully)
        } else {
            val time = when (b.chipGroup.checkedChipId) {
                R.id.default_time_chip -> 5 * 5
                R.id.default2_time_chip -> 35
                R.id.custom_chip -> customTime.element
                else -> 25
            }
            item.name = name
            item.time = time.toString()
            item.restTime = restTime.element.toString()
            fragment.viewModel.apply {
                // position must index an existing entry, or set throws IndexOutOfBoundsException
                // before anything is persisted.
                todoList.value?.set(position, item)
                todoList.value = todoList.value
                saveConfig()
            }
            ToastUtils.showToastResource(fragment.requireContext(), R.string.prompt_change_success)
        }

        dialog.dismiss()
    }
}
