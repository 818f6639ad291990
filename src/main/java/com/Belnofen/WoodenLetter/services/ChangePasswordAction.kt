/*
 * Changes the account password with one PATCH request and reports the outcome as a Result instead
 * of throwing. invoke builds a fresh instance through create and runs invokeSuspend on it.
 * invokeSuspend has ApiClient.buildCall fill the request through the companion's builder methods,
 * executes the call via ResponseUtils.executeAsModel and checks the model's code. The three
 * password strings pass unchanged from the constructor through create and into the request body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.Belnofen.WoodenLetter.services

import app.net.codec.DataHolder
import com.Belnofen.WoodenLetter.services.ApiClient2 as ApiUrls
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request.Builder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ChangePasswordAction(
    private val confirmNewPassword: String,
    private val newPassword: String,
    private val oldPassword: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): ChangePasswordAction {
        return ChangePasswordAction(confirmNewPassword, newPassword, oldPassword, completion as Continuation<Any?>)
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        return (create(scope, completion) as ChangePasswordAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Only a label of 0 is accepted; any other value throws before the request is built.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure passed in as result is rethrown here, before any call is built.
        result.getOrThrow()
        val dispatcher = ResponseUtils.IO_DISPATCHER
        val call = ApiClient.buildCall { builder: Builder ->
            buildChangePasswordRequest(confirmNewPassword, newPassword, oldPassword, builder)
        }
        var outcome: Result<Any?>
        try {
            val model: UNIBaseModel = ResponseUtils.executeAsModel(call)
            val code: Int? = model.code
            // Only a code of exactly 200 counts as success: a missing code or, say, 401 becomes an
            // Exception carrying model.message, which the catch turns into Result.failure.
            if (code == null || code != 200) {
                throw Exception(model.message)
            }
            outcome = Result.success(true)
        } catch (e: Throwable) {
            outcome = Result.failure(e)
        }
        return outcome
    }

    companion object {
        fun buildChangePasswordRequest(
            confirmNewPassword: String,
            newPassword: String,
            oldPassword: String?,
            builder: Builder
        ): Unit {
            return populateChangePasswordRequest(confirmNewPassword, newPassword, oldPassword, builder)
        }

        private fun populateChangePasswordRequest(
            confirmNewPassword: String,
            newPassword: String,
            oldPassword: String?,
            builder: Builder
        ): Unit {
            val body = DataHolder(0)
            builder.url(ApiUrls.PASSWORD_URL)
            body.addParam("confirmNewPassword", confirmNewPassword)
            body.addParam("newPassword", newPassword)
            // With a null oldPassword the field is left out of the body, so only the two
            // new-password fields are sent.
            oldPassword?.let { body.addParam("oldPassword", it) }
            builder.method("PATCH", body.buildSnapshot())
            return Unit
        }
    }
}
