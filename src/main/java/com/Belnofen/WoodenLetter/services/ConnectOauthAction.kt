/*
 * Links a QQ or WeChat account by posting a form with one token field, and returns the outcome as
 * a Result. invoke copies the channel and code into a fresh instance via create and runs
 * invokeSuspend on it. invokeSuspend builds the call through buildOauthRequest, runs it with
 * ResponseUtils.executeAsModel and judges the model with UserRepositories.isSuccess. Success
 * yields Result.success(Unit); a failing model or any thrown Throwable yields Result.failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import kotlinx.coroutines.CoroutineScope
import com.Belnofen.WoodenLetter.services.ApiClient2 as ApiUrls
import okhttp3.FormBody
import okhttp3.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ConnectOauthAction(
    private val channel: UserRepositories.ChannelType,
    private val code: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): ConnectOauthAction {
        return ConnectOauthAction(channel, code, completion as Continuation<Any?>)
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        return (create(scope, completion) as ConnectOauthAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // invokeSuspend proceeds only when label is 0; any other value ends in
        // IllegalStateException.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows a failure handed in through result before the request is built.
        result.getOrThrow()
        val dispatcher = ResponseUtils.IO_DISPATCHER
        val request = ApiClient.buildCall { builder: Request.Builder ->
            buildOauthRequest(channel, code, builder)
        }
        var outcome: Result<Any?>
        try {
            val model: UNIBaseModel = ResponseUtils.executeAsModel(request)
            // A response that fails isSuccess becomes an Exception carrying model.message, so the
            // caller gets it as Result.failure, the same as a network error.
            if (!UserRepositories.isSuccess(model)) {
                throw Exception(model.message)
            }
            // The success value here is Unit, not a Boolean.
            outcome = Result.success(Unit)
        } catch (e: Throwable) {
            outcome = Result.failure(e)
        }
        return outcome
    }

    companion object {
        fun buildOauthRequest(
            channel: UserRepositories.ChannelType,
            code: String,
            builder: Request.Builder
        ): Unit {
            return populateOauthRequest(channel, code, builder)
        }

        private fun populateOauthRequest(
            channel: UserRepositories.ChannelType,
            code: String,
            builder: Request.Builder
        ): Unit {
            // QQ picks both the QQ URL and the accessToken field name; every other channel falls
            // to the WeChat URL and the code field. For example, QQ with code "t1" posts
            // accessToken=t1, while WeChat posts code=t1.
            val qqChannel = UserRepositories.ChannelType.QQ
            builder.url(
                if (channel == qqChannel) ApiUrls.QQ_APP_CONNECT_URL
                else ApiUrls.WECHAT_APP_CONNECT_URL
            )
            // names and values are parallel lists matched by index; here each holds exactly one
            // entry.
            val names = ArrayList<String>()
            val values = ArrayList<String>()
            val key = if (channel == qqChannel) "accessToken" else "code"
            // Field name and value, form-encoded by FormBody below
            names.add(key)
            values.add(code)
            builder.method("POST", FormBody.Builder().apply { names.indices.forEach { add(names[it], values[it]) } }.build())
            return Unit
        }
    }
}
