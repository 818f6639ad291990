/*
 * Sends favorites queries and uploads through OkHttp and reports each result to the target
 * attached for it. Callers chain `withQueryTarget` or `withUploadTarget`, then call the matching
 * method, which enqueues only if that target is set and the account is logged in. Each callback
 * reads the body, parses it with `PremiumConfigHelper` and checks it with `ResponseValidator`. A
 * successful query posts a `UiActionRunnable` carrying the model to the activity's UI thread. A
 * successful upload shows a toast and clears `synced`. Network errors and rejected responses go to
 * `uiError`. The companion builds a GET request and a form-encoded POST request.
 */
package com.Belnofen.WoodenLetter.app.favorites

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.activitys.FavoritesSyncActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.model.FavoritesModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.ResponseUtils
import app.math.PremiumConfigHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.FormEncoding
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class FavoritesSync {

    /**
     * If a target is cleared while a call is in flight, the safe calls in the callbacks drop the
     * result.
     */
    private var uploadTarget: FavoritesListener? = null
    private var queryTarget: FavoritesCallback? = null

    /**
     * One callback instance is shared by every query this object enqueues; OkHttp invokes it on a
     * background thread.
     */
    private val queryCallback: Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            queryTarget?.uiError("Query Failed", e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            // Read whatever the HTTP status, because the parsed model decides success.
            val jsonResult = ResponseUtils.readResponseBody(response)
            val model = PremiumConfigHelper.fromJson(
                jsonResult,
                FavoritesModel::class.java
            ) as FavoritesModel
            // Success is decided by the parsed model, not the HTTP status. On failure,
            // model.message is reported.
            if (AccountRepository.ResponseValidator.isSuccess(model)) {
                // Assumes the target is a `FavoritesSyncActivity`, and hands the parsed model to
                // the UI thread inside the runnable.
                queryTarget?.let {
                    (it as FavoritesSyncActivity).runOnUiThread(
                        UiActionRunnable(
                            it,
                            3,
                            model
                        )
                    )
                }
            } else {
                queryTarget?.uiError("Query Failed", model.message)
            }
        }
    }

    private val uploadCallback: Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            uploadTarget?.uiError("UploadError", e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            val jsonResult = ResponseUtils.readResponseBody(response)
            // Uploads return only the base model, which the validator checks and whose message is
            // reported on failure.
            val model = PremiumConfigHelper.fromJson(
                jsonResult,
                UNIBaseModel::class.java
            ) as UNIBaseModel
            if (AccountRepository.ResponseValidator.isSuccess(model)) {
                uploadTarget?.let {
                    // Assumes the target is a `FavoritesSyncActivity`.
                    val syncActivity = it as FavoritesSyncActivity
                    syncActivity.uiToast(R.string.upload_success)
                    syncActivity.synced = false
                }
            } else {
                uploadTarget?.uiError("UploadError", model.message)
            }
        }
    }

    fun queryFavorites() {
        // Without a target or a login, the call is skipped with no callback at all.
        if (queryTarget != null && AccountCache.isLoggedIn()) {
            val request = ApiClient.buildCall(ObjectFormatter(0))
            val callback = queryCallback
            request.enqueue(callback)
        }
    }

    /**
     * Returns this so calls can be chained; passing null detaches the current target.
     */
    fun withQueryTarget(target: FavoritesCallback?): FavoritesSync {
        queryTarget = target
        return this
    }

    fun uploadFavorites() {
        if (uploadTarget != null && AccountCache.isLoggedIn()) {
            val request = ApiClient.buildCall(ObjectFormatter(1))
            val callback = uploadCallback
            request.enqueue(callback)
        }
    }

    fun withUploadTarget(target: FavoritesListener?): FavoritesSync {
        uploadTarget = target
        return this
    }

    companion object {
        /**
         * Produces the GET request with the platform in the URL, not a POST.
         */
        fun buildQueryRequest(builder: Request.Builder): Unit {
            return buildFavoritesPostWithPlatform(builder)
        }

        const val BASE_URL: String = "https://api.app.example/user/favorites"
        const val PLATFORM: String = "Android"

        /**
         * Produces the form POST that carries the stored favorites JSON.
         */
        fun buildUploadRequest(builder: Request.Builder): Unit {
            return buildFavoritesPost(builder)
        }

        private fun buildFavoritesPost(builder: Request.Builder): Unit {
            builder.url(BASE_URL)
            val fields: MutableList<String> = ArrayList()
            val raws: MutableList<String> = ArrayList()
            // The favorites are read when the request is built, so the upload sends their state at
            // that moment.
            val content = FavoritesManager.readFavoritesJson()
            // Each name and value is form-encoded with the same arguments; `fields` and `raws`
            // stay index-paired.
            fields.add(FormEncoding.formEncode(0, 0, 91, "favorites", " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
            raws.add(FormEncoding.formEncode(0, 0, 91, content, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
            fields.add(FormEncoding.formEncode(0, 0, 91, "platform", " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
            raws.add(FormEncoding.formEncode(0, 0, 91, PLATFORM, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
            // `addEncoded` adds the already-encoded pairs without encoding them a second time,
            // giving a body such as favorites=<encoded json>&platform=Android.
            val body: RequestBody? = FormBody.Builder().apply { fields.indices.forEach { addEncoded(fields[it], raws[it]) } }.build()
            builder.method("POST", body)
            return Unit
        }

        private fun buildFavoritesPostWithPlatform(builder: Request.Builder): Unit {
            // The platform is fixed in the query string and the GET sends no body.
            builder.url("https://api.app.example/user/favorites?platform=Android")
            builder.get()
            return Unit
        }
    }
}
