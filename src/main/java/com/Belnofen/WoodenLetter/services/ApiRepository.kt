package com.Belnofen.WoodenLetter.services

/** The verse and word requests under the names that the obfuscated helpers call. */
object ApiRepository {
    suspend fun fetchVerse() = verseFetch()

    suspend fun query(word: String) = fetchChineseWord(word)
}
