/*
 * Registers a new user by email or phone with one POST request and reports the result as a Result
 * rather than throwing. invoke makes a fresh instance through create, carrying all six inputs, and
 * runs invokeSuspend on it. invokeSuspend has ApiClient.buildCall fill the request via
 * buildCreateUserRequest, executes it with ResponseUtils.executeAsModel and checks the model with
 * UserRepositories.isSuccess. Success gives Result.success(true); a rejected model or any
 * Throwable gives Result.failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.Belnofen.WoodenLetter.services

import app.net.codec.DataHolder
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request.Builder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CreateUserAction(
    private val isPhone: Boolean,
    private val email: String,
    private val phone: String,
    private val password: String,
    private val confirmPassword: String,
    private val verificationCode: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    /**
     * Argument order here must match the constructor: isPhone, email, phone, password,
     * confirmPassword, verificationCode. Several of these are Strings, so a swapped pair would
     * still compile.
     */
    override fun create(value: Any?, completion: Continuation<*>): CreateUserAction {
        return CreateUserAction(
            isPhone,
            email,
            phone,
            password,
            confirmPassword,
            verificationCode,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        return (create(scope, completion) as CreateUserAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Accepts only a label of 0; anything else throws IllegalStateException.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure passed in as result is rethrown before the request is built.
        result.getOrThrow()
        val dispatcher = ResponseUtils.IO_DISPATCHER
        val call = ApiClient.buildCall { builder: Builder ->
            buildCreateUserRequest(
                isPhone,
                email,
                phone,
                password,
                confirmPassword,
                verificationCode,
                builder
            )
        }
        var outcome: Result<Any?>
        try {
            val model: UNIBaseModel = ResponseUtils.executeAsModel(call)
            // A rejected model is raised as RequestException with errorMsg turned into a String,
            // so the failure's type separates a server rejection from the other Throwables caught
            // below.
            if (!UserRepositories.isSuccess(model)) {
                throw RequestException(model.errorMsg.toString())
            }
            outcome = Result.success(true)
        } catch (e: Throwable) {
            outcome = Result.failure(e)
        }
        return outcome
    }

    companion object {
        fun buildCreateUserRequest(
            isPhone: Boolean,
            email: String,
            phone: String,
            password: String,
            confirmPassword: String,
            verificationCode: String,
            builder: Builder
        ): Unit {
            return populateCreateUserRequest(
                isPhone,
                email,
                phone,
                password,
                confirmPassword,
                verificationCode,
                builder
            )
        }

        private fun populateCreateUserRequest(
            isPhone: Boolean,
            email: String,
            phone: String,
            password: String,
            confirmPassword: String,
            verificationCode: String,
            builder: Builder
        ): Unit {
            builder.url("https://uapi.service.example/user/create")
            val params = DataHolder(0)
            // isPhone only sets the channel value to phone or email; both the email and phone
            // fields are added every time, whichever channel is chosen.
            params.addParam("channel", if (isPhone) "phone" else "email")
            params.addParam("email", email)
            params.addParam("phone", phone)
            params.addParam("username", "")
            params.addParam("password", password)
            params.addParam("confirmPassword", confirmPassword)
            params.addParam("verifyCode", verificationCode)
            builder.method("POST", params.buildSnapshot())
            return Unit
        }
    }
}
