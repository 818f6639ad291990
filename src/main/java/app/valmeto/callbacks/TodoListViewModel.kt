/*
 * Holds the screen's live to-do list and persists it. saveConfig wraps the current list value in a
 * ValmeToConfig, serialises it to JSON and stores it in preferences under "config_data".
 */
package app.valmeto.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.math.PremiumConfigHelper
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.TodoItem
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToConfig

class TodoListViewModel : ViewModel() {
    val todoList = MutableLiveData<MutableList<TodoItem>>()

    fun saveConfig() {
        val json = PremiumConfigHelper.toJson(
            ValmeToConfig().apply {
                todoList = this@TodoListViewModel.todoList.value
            }
        )
        SP.preferences.edit().putString("config_data", json).apply()
    }
}
