package com.Belnofen.WoodenLetter.services

import callbackholder.Callback
import okhttp3.OooO0O0_2
import okhttp3.Oooo0_2
import okhttp3.Request
import org.json.JSONObject
import results.EmptyResult

class ApiRouteHandler(private val routeId: Int) : Callback {
    override fun invoke(request: Any?): Any? {
        // A request that is not a Request.Builder, including null, throws ClassCastException here.
        val builder = request as Request.Builder
        // The route id is scrambled into a selector; any selector not listed here falls back to the alapi request below
        val selector = ((routeId xor 0x7E64) * 18223 - 16917) xor 0xFFFF9F6A.toInt()
        when (selector) {
            -589563790 -> {
                builder.url("https://api.backend.example/app/express/companies")
                return EmptyResult.INSTANCE
            }
            -589727531 -> {
                builder.url("https://api.backend.example/app/memorial-days")
                return EmptyResult.INSTANCE
            }
            -589600228 -> return AccountRequests.HasPasswordCheck.configure(builder)
            -589594493 -> {
                builder.url("https://api.backend.example/v2/app/vision/object-detection/models")
                return EmptyResult.INSTANCE
            }
            -589685570 -> return AccountRequests.Logout.configure(builder)
            -589614803 -> return AccountRequests.DestroyAccount.configure(builder)
            -589650993 -> return AccountRequests.UsernameCheck.configure(builder)
            -589558047 -> {
                builder.url("https://api.backend.example/v2/app/currency-conversion/list")
                return EmptyResult.INSTANCE
            }
            -589543472 -> {
                builder.url("https://api.backend.example/app/custom-lucky-draw")
                return EmptyResult.INSTANCE
            }
        }
        builder.url("https://api.backend.example/app/alapi")
        // names and values are parallel lists, so entry i of names pairs with entry i of values.
        // Always add to both in the same order.
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        names.add(OooO0O0_2.OooO0Oo(0, 0, 91, "path", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        values.add(OooO0O0_2.OooO0Oo(0, 0, 91, "/api/zaobao", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        // The params value is sent as JSON text, here {"format":"json"}, and goes through the same
        // OooO0Oo call as the other entries.
        val params = JSONObject("{\"format\": \"json\"}").toString()
        names.add(OooO0O0_2.OooO0Oo(0, 0, 91, "params", " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        values.add(OooO0O0_2.OooO0Oo(0, 0, 91, params, " \"':;<=>@[]^`{}|/\\?#&!\$(),~"))
        builder.method("POST", Oooo0_2(names, values))
        return EmptyResult.INSTANCE
    }
}
