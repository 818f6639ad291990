package com.Belnofen.WoodenLetter.services

/** Site, news and cover requests under the names that the obfuscated helpers call. */
object ContinuationStates {
    suspend fun request(url: String) = siteOpenFetch(url)

    suspend fun fetch() = dailyNewsFetch()

    suspend fun fetchBiliBiliData(url: String) = fetchBiliBiliCover(url)
}
