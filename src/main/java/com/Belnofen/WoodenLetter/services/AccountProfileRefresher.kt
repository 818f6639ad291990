/*
 * Reloads account data inside a session and records the resulting session state. A successful load
 * stores the session with the new account, while a 401 or 403 ApiException resets it. Cancellation
 * propagates, other failures come back as Result.failure, and the session must be active before
 * the load, after a failure and at the end.
 */
package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.AccountDataModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class AccountProfileRefresher(
    private val session: AccountOperations,
    private val load: suspend () -> AccountDataModel.AccountData
) {
    private var currentSession: AccountOperations = session

    suspend fun refresh(): Result<AccountDataModel.AccountData> {
        checkSession(session)
        val result = try {
            val account = load()
            // Stops before the session is updated if the coroutine was cancelled while the load
            // ran.
            coroutineContext.ensureActive()
            currentSession = session.withAccount(account)
            Result.success(account)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            checkSession(session)
            if (throwable is ApiException && throwable.code in setOf(401, 403)) {
                currentSession = session.reset()
            }
            Result.failure(throwable)
        }
        validateCurrentSession()
        return result
    }

    fun validateCurrentSession() {
        checkSession(currentSession)
    }

    private fun checkSession(session: AccountOperations) {
        if (!session.isActive()) {
            throw CancellationException("Account session changed")
        }
    }
}
