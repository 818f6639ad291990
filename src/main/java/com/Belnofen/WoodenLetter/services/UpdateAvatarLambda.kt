package com.Belnofen.WoodenLetter.services

import okhttp3.OooO0O0_2
import okhttp3.Oooo0_2
import okhttp3.o000OOo_2

class UpdateAvatarLambda(
    private val seed: String
) : Lambda {


    override fun invoke(p1: Any?): Any? {
        val request = UserRequestAction(value = seed, action = 4)
        ResponseUtils.IO_DISPATCHER
        val response = ApiClient.buildCall(request)
        return runCatching {
            val rbm = ResponseUtils.executeAsModel(response)
            // Failure carries message here, not errorMsg as in the disconnect lambdas.
            when (ResponseValidator.isSuccess(rbm)) {
                true -> Unit
                else -> throw Exception(rbm.message)
            }
        }
    }

    companion object {
        fun createUpdateAvatarRequest(seed: String, request: o000OOo_2): Unit {
            return buildUpdateAvatarRequest(seed, request)
        }

        private fun buildUpdateAvatarRequest(seed: String, request: o000OOo_2): Unit {
            request.OooO0oO(ApiClient2.AVATAR_RANDOM_URL)
            // q and v each get exactly one entry, so the key "seed" stays paired with the seed
            // value at the same index.
            val q = mutableListOf<String>()
            val v = mutableListOf<String>()
            q.add(
                OooO0O0_2.OooO0Oo(0, 0, 91, "seed", " \"':;<=>@[]^`{}|/\\?#&!\$(),~")
            )
            v.add(
                OooO0O0_2.OooO0Oo(0, 0, 91, seed, " \"':;<=>@[]^`{}|/\\?#&!\$(),~")
            )
            // Sent as PATCH, carrying the single pair built above.
            request.OooO0o0("PATCH", Oooo0_2(q, v))
            return Unit
        }
    }

}
