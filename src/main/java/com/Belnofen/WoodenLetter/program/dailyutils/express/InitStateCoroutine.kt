/*
 * Replaces the fragment's favorites with couriers loaded from CourierDataStore.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

internal suspend fun ExpressQueryFragment.initState() {
    favorites = CourierDataStore.loadCouriers()
}
