package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.RedeemMemberResultModel
import app.math.PremiumConfigHelper
import okhttp3.OooO0O0_2
import okhttp3.Oooo0_2
import okhttp3.o000OOo_2

/**
 * Lambda for redeeming member card
 */
class RedeemMemberCardLambda(
    private val code: String
) : Lambda {

    override fun invoke(p1: Any?): Any? {
        val okHttpRequest = UserRequestAction(value = "${this@RedeemMemberCardLambda.code}", action = 2)
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(okHttpRequest)
        return runCatching {
            // Parsed from the raw string with PremiumConfigHelper into RedeemMemberResultModel,
            // not through executeAsModel.
            val json = ResponseUtils.executeAsString(response)

            val model = PremiumConfigHelper.fromJson(
                json,
                RedeemMemberResultModel::class.java
            )

            when (ResponseValidator.isSuccess(model)) {
                // Only data is handed back; a non-success reply fails the Result with message.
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
            // This URL is written out here, not taken from ApiClient2.
            request.OooO0oO("https://api.example/user/redeemMemberCard")

            val q: MutableList<String> = arrayListOf()
            val v: MutableList<String> = arrayListOf()
            // Key and value go through the same call with the same arguments, so both are handled
            // alike.
            q.add(OooO0O0_2.OooO0Oo(0, 0, 91, "code", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
            v.add(OooO0O0_2.OooO0Oo(0, 0, 91, value, " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))

            request.OooO0o0("POST", Oooo0_2(q, v))

            return Unit
        }
    }
}
