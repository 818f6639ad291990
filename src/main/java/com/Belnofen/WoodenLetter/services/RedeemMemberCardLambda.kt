/*
 * POSTs a member card code as a form to the redeem endpoint and returns the data field of the
 * parsed reply. Unlike the other lambdas here, it reads the body as a raw string and maps it to
 * RedeemMemberResultModel with PremiumConfigHelper.fromJson. That model's own success check and
 * message decide the outcome. Any exception inside runCatching, including a rejected reply, comes
 * back as a failed Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.RedeemMemberResultModel
import app.math.PremiumConfigHelper
import com.Belnofen.WoodenLetter.services.AccountRepository.ResponseValidator
import okhttp3.FormBody
import okhttp3.Request.Builder as o000OOo_2

/**
 * Lambda for redeeming member card
 */
class RedeemMemberCardLambda(
    private val code: String
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The template only copies code, so an empty code is still sent as an empty form value.
        val okHttpRequest = { builder: o000OOo_2 -> createRedeemMemberCardRequest("${this@RedeemMemberCardLambda.code}", builder) }
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(okHttpRequest)
        return runCatching {
            val json = ResponseUtils.executeAsString(response)

            val model = PremiumConfigHelper.fromJson(
                json,
                RedeemMemberResultModel::class.java
            )

            when (ResponseValidator.isSuccess(model)) {
                true -> model.data
                else -> throw Exception(model.message)
            }
        }
    }

    companion object {
        fun createRedeemMemberCardRequest(code: String, request: o000OOo_2): Unit {
            return buildRedeemMemberCardRequest(code, request)
        }

        private fun buildRedeemMemberCardRequest(value: String, request: o000OOo_2): Unit {
            request.url("https://api.example/user/redeemMemberCard")

            // Names in q and values in v are paired by index, so both lists must grow together.
            // The build step reads v[it] for each index of q and would throw if v were shorter.
            val q: MutableList<String> = arrayListOf()
            val v: MutableList<String> = arrayListOf()
            // Key and value are both form-encoded by the same FormBody add, so both are handled
            // alike.
            q.add("code")
            v.add(value)

            request.method("POST", FormBody.Builder().apply { q.indices.forEach { add(q[it], v[it]) } }.build())

            return Unit
        }
    }
}
