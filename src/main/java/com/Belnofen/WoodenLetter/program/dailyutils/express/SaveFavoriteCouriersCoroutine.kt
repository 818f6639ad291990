/*
 * Writes the activity's whole favCourierList to CourierDataStore, replacing the stored file.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

internal suspend fun SaveFavoriteCouriersCoroutine(activity: CourierFavoritesActivity) {
    val dataStore = CourierDataStore
    val couriers = activity.favCourierList
    dataStore.saveCouriers(couriers)
}
