package com.Belnofen.WoodenLetter.services

/** Translation, wallpaper and history requests under the names that the obfuscated helpers call. */
object ApiRequests {
    suspend fun translate(from: String, to: String, text: String) = translateText(from, to, text)

    suspend fun getBingWallpaper(page: Int) = bingWallpaperFetch(page)

    /** [date] as month and day, such as "12-17". */
    suspend fun fetchTodayInHistory(date: String) =
        date.split('-', '/').let { fetchHistoryToday(it.first(), it.getOrElse(1) { "" }) }
}
