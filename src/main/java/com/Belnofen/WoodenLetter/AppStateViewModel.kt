package com.Belnofen.WoodenLetter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.Belnofen.WoodenLetter.daily.AccountSession

/**
 * Tells the shell pages when the signed-in account or its membership changes: [updates] gets a
 * value each time AccountSession reports a new state. Created on the main thread, as
 * AccountSession requires.
 */
class AppStateViewModel : ViewModel() {
    private val changes = MutableLiveData<Unit>()
    val updates: LiveData<Unit> = changes
    private val unregister = AccountSession.addObserver { changes.value = Unit }

    override fun onCleared() {
        unregister()
    }
}
