/*
 * Fetches one page of wallpaper listings by building a paged query URL, running the call and
 * parsing the JSON. It returns the reply's data inside a Result.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel
import java.util.concurrent.CancellationException
import util.GsonHelper

suspend fun bingWallpaperFetch(page: Int): Result<BingWallpaperDataModel.WallpaperData> {
    val uri = QueryUrlBuilder("https://api.service.example/app/bing-wallpaper", 1).apply {
        addQueryParameter("page", page.toString())
        // The page size is fixed at twenty entries per page.
        addQueryParameter("size", "20")
    }.build()
    // Any call or parse error becomes a failed Result, but CancellationException is rethrown so
    // that coroutine cancellation still propagates.
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(uri, 11))
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), BingWallpaperDataModel::class.java).data
    }.onFailure { if (it is CancellationException) throw it }
}
