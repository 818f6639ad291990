/*
 * Keeps the to-do list in LiveData, loaded from ValmeToConfigStore; each add, remove or update
 * edits the list in place, reassigns it so observers fire, then saves it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class TodoListViewModel : ViewModel() {
    private val todoList = MutableLiveData<MutableList<TodoItem>>()

    fun addItem(item: TodoItem) {
        todoList.value?.add(item)
        // Setting the same instance again is what notifies observers.
        todoList.value = todoList.value
        this.saveConfig()
    }

    fun removeItem(index: Int) {
        // An index outside the list throws.
        todoList.value?.removeAt(index)
        todoList.value = todoList.value
        this.saveConfig()
    }

    fun loadTodoList() {
        todoList.value = ValmeToConfigStore.loadConfig().todoList
    }

    fun getTodoList2(): MutableLiveData<MutableList<TodoItem>> {
        return todoList
    }

    fun saveConfig() {
        val valmeToConfig = ValmeToConfig()
        // Before loading, an empty list is saved.
        valmeToConfig.todoList = todoList.value ?: ArrayList()
        ValmeToConfigStore.saveConfig(valmeToConfig)
    }

    fun updateItem(index: Int, item: TodoItem) {
        todoList.value?.set(index, item)
        todoList.value = todoList.value
        this.saveConfig()
    }
}
