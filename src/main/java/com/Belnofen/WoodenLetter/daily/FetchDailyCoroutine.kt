/*
 * Finds the editor's item by itemId, passing the activity as context.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend fun DailyEditorActivity.fetchDaily(): DailyItem? =
    DailyDashboardStore.getInstance(this).findItem(itemId)
