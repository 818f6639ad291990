package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.DailyNewsDataModel

/** Requests of the daily-news screen. */
object CoroutineStateMachines {
    suspend fun fetchDailyNews(): Result<DailyNewsDataModel?> = dailyNewsFetch()
}
