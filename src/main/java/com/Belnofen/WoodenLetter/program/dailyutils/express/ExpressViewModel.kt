/*
 * Holds the courier query screen's state as LiveData: form fields kept in SavedStateHandle, the
 * company list, and loading and query flags and results. Construction starts loadCompanies at
 * once, while selectCompany and runQuery write back into these fields.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ExpressViewModel(state: SavedStateHandle) : ViewModel() {
    /**
     * Stored under the keys ticket, phone and company, so form input survives recreation; company
     * starts as "auto".
     */
    val ticketInput: MutableLiveData<String> = state.getLiveData("ticket", "")
    val phoneInput: MutableLiveData<String> = state.getLiveData("phone", "")
    val companyInput: MutableLiveData<String> =
        state.getLiveData("company", "auto")
    val companies = MutableLiveData<List<ExpressCompany>>()
    val loading = MutableLiveData(false)
    val error = MutableLiveData<Throwable?>()
    val querying = MutableLiveData(false)
    val messages = MutableLiveData<Any?>()
    val queryResult = MutableLiveData<Any?>()
    var loadJob: Job? = null
    var requestVersion = 0L

    init {
        loadCompanies()
    }

    fun loadCompanies() {
        // A call made while a load is already running does nothing.
        if (loading.value == true) {
            return
        }

        loading.value = true
        error.value = null
        viewModelScope.launch {
            PostalCodeService.queryHotCities()
                  .onSuccess {
                      companies.value = it
                  }
                  .onFailure {
                      error.value = it
                  }
            loading.value = false
        }
    }

    /** The saved favorite orders, read off the main thread. */
    suspend fun loadFavorites(): java.util.Vector<ExpressOrderInfo> =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { CourierDataStore.loadCouriers() }

    fun selectCompany(code: String) {
        if (companyInput.value == code) {
            return
        }

        // Clearing the phone means a code typed for one company is not kept for another; choosing
        // the current company again keeps it.
        phoneInput.value = ""
        companyInput.value = code
    }
}
