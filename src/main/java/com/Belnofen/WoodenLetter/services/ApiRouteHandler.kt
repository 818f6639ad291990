/*
 * Sets up an OkHttp Request.Builder for one fixed route id by choosing a URL and, on some routes,
 * an HTTP method and body. The builder is changed in place and Unit is returned, so the caller
 * must run this handler before calling build(). Ids with no matching branch fall through to a
 * form-encoded POST.
 */
package com.Belnofen.WoodenLetter.services

import okhttp3.FormEncoding
import okhttp3.EncodedFormBody
import okhttp3.Request
import org.json.JSONObject

/**
 * Being an (Any?) -> Any? function lets this be stored and called like an untyped callback, and
 * because routeId is fixed at construction each instance always sets up the same route.
 */
class ApiRouteHandler(private val routeId: Int) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        // A request that is not a Request.Builder, including null, throws ClassCastException here.
        val builder = request as Request.Builder
        // The route id is scrambled into a selector; any selector not listed here falls back to the alapi request below
        val selector = ((routeId xor 0x7E64) * 18223 - 16917) xor 0xFFFF9F6A.toInt()
        // Branches that only set a URL keep whatever method the builder already has, which is GET
        // by default.
        when (selector) {
            -589563790 -> {
                builder.url("https://api.backend.example/app/express/companies")
                // Returning here skips the fallback setup below, which would otherwise overwrite
                // the URL and method.
                return Unit
            }
            -589727531 -> {
                builder.url("https://api.backend.example/app/memorial-days")
                return Unit
            }
            -589600228 -> {
                builder.url(ApiClient2.HAS_PASSWORD_URL).get()
                return Unit
            }
            -589594493 -> {
                builder.url("https://api.backend.example/v2/app/vision/object-detection/models")
                return Unit
            }
            -589685570 -> {
                // The POST gets an empty form body because OkHttp rejects POST with no body.
                builder.url(ApiClient2.LOGOUT_URL).method("POST", okhttp3.FormBody.Builder().build())
                return Unit
            }
            -589614803 -> {
                builder.url("https://uapi.service.example/v2/account").delete()
                return Unit
            }
            -589650993 -> {
                builder.url(ApiClient2.USERNAME_UPDATABLE_URL).get()
                return Unit
            }
            -589558047 -> {
                builder.url("https://api.backend.example/v2/app/currency-conversion/list")
                return Unit
            }
            -589543472 -> {
                builder.url("https://api.backend.example/app/custom-lucky-draw")
                return Unit
            }
        }
        builder.url("https://api.backend.example/app/alapi")
        // names and values are parallel lists where index i of each forms one field, so entries
        // must be added in matching order.
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        names.add(FormEncoding.formEncode(0, 0, 91, "path", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        values.add(FormEncoding.formEncode(0, 0, 91, "/api/zaobao", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        // The params value is a JSON object serialized to a string and sent as a plain form field.
        val params = JSONObject("{\"format\": \"json\"}").toString()
        names.add(FormEncoding.formEncode(0, 0, 91, "params", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        values.add(FormEncoding.formEncode(0, 0, 91, params, " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        builder.method("POST", EncodedFormBody(names, values))
        return Unit
    }
}
