/*
 * Fetches the member help list with a blocking HTTP GET and parses the body as
 * MemberHelpDataModel.
 */
package com.Belnofen.WoodenLetter.ui.member

import json.JsonUtils
import com.Belnofen.WoodenLetter.model.MemberHelpDataModel
import com.Belnofen.WoodenLetter.services.ApiClient2
import okhttp3.Request

/**
 * 拉取会员帮助列表，会阻塞当前线程，需在 IO 线程调用。
 */
fun fetchMemberHelp(): Result<MemberHelpDataModel> {
    val client = ApiClient2.getClient()
    val request = Request.Builder()
        .url("https://www.app-tools.example/api/v2/info/member/help.php")
        .get()
        .build()
    val call = client.newCall(request)
    // runCatching turns network errors, a null body from !! and parse failures into a failed
    // Result instead of throwing.
    return runCatching {
        JsonUtils.fromJson(call.execute().body!!.string(), MemberHelpDataModel::class.java)
    }
}
