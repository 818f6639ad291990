/*
 * Sends a DELETE request with no parameters to the account endpoint and returns the outcome as a
 * Result. invoke creates a fresh instance through create and runs invokeSuspend on it.
 * invokeSuspend has ApiClient.buildCall fill the request via buildDestroyAccountRequest, executes
 * the call with ResponseUtils.executeAsModel and checks the model with UserRepositories.isSuccess.
 * Success gives Result.success(Unit).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request.Builder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DestroyAccountAction(
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): DestroyAccountAction {
        // The constructor takes only the continuation, so create has no other state to carry over.
        return DestroyAccountAction(completion as Continuation<Any?>)
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        return (create(scope, completion) as DestroyAccountAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Only a label of 0 is accepted; any other value throws IllegalStateException before any
        // request is built.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows a failure passed in through result.
        result.getOrThrow()
        val dispatcher = ResponseUtils.IO_DISPATCHER
        val call = ApiClient.buildCall { builder: Builder ->
            buildDestroyAccountRequest(builder)
        }
        var outcome: Result<Any?>
        try {
            val model: UNIBaseModel = ResponseUtils.executeAsModel(call)
            if (!UserRepositories.isSuccess(model)) {
                // A response that fails isSuccess surfaces as an Exception whose message is errorMsg.
                // Any Throwable, including this one, ends up as Result.failure below.
                throw Exception(model.errorMsg)
            }
            outcome = Result.success(Unit)
        } catch (e: Throwable) {
            outcome = Result.failure(e)
        }
        return outcome
    }

    companion object {
        /**
         * Public entry point that forwards to the private populate method, which sets the URL and
         * the method on the given builder.
         */
        fun buildDestroyAccountRequest(builder: Builder): Unit {
            return populateDestroyAccountRequest(builder)
        }

        private fun populateDestroyAccountRequest(builder: Builder): Unit {
            builder.url("https://uapi.service.example/v2/account")
            // The builder gets its URL first and is then made a DELETE.
            // No params or body are built for this request.
            builder.delete()
            return Unit
        }
    }
}
