package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomListModel
import util.GsonHelper
import java.util.concurrent.CancellationException

suspend fun idiomSolitaireFetch(lastIdiom: String): Result<List<IdiomListModel.DataDTO>?> {
    val uri = QueryUrlBuilder("https://api.service.example/app/idiom/solitaire", 1).apply {
        addQueryParameter("lastIdiom", lastIdiom)
    }.build()
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(uri, 6))
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), IdiomListModel::class.java).apply {
            // The reply must pass the success check before its data is taken. Otherwise the Result
            // fails with errorMsg rather than message.
            if (UserRepositories.isSuccess(this)) {
                this
            } else {
                throw Exception(errorMsg)
            }
        }.data
    }.onFailure { if (it is CancellationException) throw it }
}
