package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import androidx.lifecycle.l0_2
import androidx.lifecycle.x_2

class TodoListViewModel : l0_2() {
    private val todoList = x_2<MutableList<TodoItem>>()

    fun addItem(item: TodoItem) {
        todoList.f()?.add(item)
        // The list is changed in place, then the same instance is handed back. If no list is held,
        // the `?.` skips the add.
        todoList.n(todoList.f())
        this.saveConfig()
    }

    fun removeItem(index: Int) {
        // `removeAt` throws for an index outside the list.
        todoList.f()?.removeAt(index)
        todoList.n(todoList.f())
        this.saveConfig()
    }

    fun loadTodoList() {
        todoList.n(AppRepositories.getConfig().todoList)
    }

    fun getTodoList2(): x_2<MutableList<TodoItem>> {
        return todoList
    }

    fun saveConfig() {
        val valmeToConfig = ValmeToConfig()
        valmeToConfig.todoList = todoList.f()
        AppRepositories.saveConfig(valmeToConfig)
    }

    fun updateItem(index: Int, item: TodoItem) {
        todoList.f()?.set(index, item)
        todoList.n(todoList.f())
        this.saveConfig()
    }
}
