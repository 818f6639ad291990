/*
 * Holds the account screen's data as three LiveData results and loads them in one coroutine:
 * cached account data first, then the fresh account, and only if that fetch succeeds, the profile
 * and security data.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountManageViewModel : ViewModel() {
    var accountData = MutableLiveData<Result<AccountDataModel.AccountData>>()
    var profileData = MutableLiveData<Result<Any>>()
    var securityData = MutableLiveData<Result<Any>>()

    fun fetchUserProfile(disableCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // When the cache is allowed, observers get the cached account at once and then a
            // second value from the network.
            if (!disableCache) {
                AccountCache.getAccountData()?.let {
                    accountData.value = Result.success(it)
                }
            }
            val accountOutcome = AccountRepository.fetchAccount()
            accountData.value = accountOutcome
            // If the account fetch fails, the coroutine stops here, so profile and security keep
            // their earlier values.
            if (accountOutcome.isFailure) {
                return@launch
            }
            profileData.value = AccountRepository.fetchProfile()
            securityData.value = AccountRepository.fetchSecurity()
        }
    }
}
