package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.o00O00_2
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel
import util.GsonHelper

suspend fun bingWallpaperFetch(page: Int): Result<BingWallpaperDataModel.WallpaperData> {
    val uri = o00O00_2("https://api.service.example/app/bing-wallpaper", 1).apply {
        OooO00o("page", page.toString())
        OooO00o("size", "20")
    }.OooO0O0()
    val call = ApiClient.buildCall(ApiRequestActionHandler(uri, 11))
    // An error thrown by the call or by parsing becomes a failed Result. The list is returned as
    // parsed.
    return runCatching {
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), BingWallpaperDataModel::class.java).data
    }
}
