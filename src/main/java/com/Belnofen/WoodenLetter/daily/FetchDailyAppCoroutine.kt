/*
 * Finds the editor's item by itemId via the application-context store.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend fun DailyEditorActivity.fetchDailyApp(): DailyItem? =
    DailyDashboardStore.getInstance(applicationContext).findItem(itemId)
