package com.Belnofen.WoodenLetter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the AppStateViewModel that the shell pages share through their activity. */
class AppStateViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AppStateViewModel::class.java)) { "Unknown model $modelClass" }
        return AppStateViewModel() as T
    }
}
