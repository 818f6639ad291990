package com.Belnofen.WoodenLetter.services.showapi

import com.Belnofen.WoodenLetter.model.BaseShowApiModel
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.services.ResponseUtils
import location.LocationQueryFragment
import org.json.JSONObject
import app.pdf.CallbackTask

// Executes the request, then hands the parsed model or an error message to the fragment.
internal suspend fun ShowApiRequestBase.parseContinuation(): Result<String> {
    ApiClient2.getClient()
    val dispatcher = ResponseUtils.IO_DISPATCHER
    val outcome = runCatching {
        // Building the call can fail too (a stale session, a header that the build leaves empty):
        // that failure is told like a failed request.
        val response = ApiClient.buildCall(DispatchFunction(5, this)).execute()
        val body = response.body!!.string()
        response.close()
        body
    }

    outcome.exceptionOrNull()?.let { error ->
        (client as LocationQueryFragment<*>?)?.showToast(error.message.toString())
    }

    outcome.onSuccess { payload ->
        try {
            val root = JSONObject(payload)
            if (root.getInt("code") == 200) {
                val dataJson = root.getJSONObject("data").toString()
                val model: BaseShowApiModel<*> = parseModel(dataJson)
                (client as LocationQueryFragment<*>?)?.let { fragment ->
                    fragment.requireActivity().runOnUiThread(
                        CallbackTask(fragment, 5, model)
                    )
                }
            } else {
                val message = root.getString("message")
                (client as LocationQueryFragment<*>?)?.showToast(message)
            }
        } catch (error: Exception) {
            (client as LocationQueryFragment<*>?)?.showToast(error.toString())
        }
    }
    return outcome
}
