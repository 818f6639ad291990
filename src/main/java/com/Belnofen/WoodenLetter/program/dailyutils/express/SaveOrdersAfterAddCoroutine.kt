/*
 * Writes the fragment's full favorites list, including the newly added entry.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

suspend fun SaveOrdersAfterAddCoroutine(fragment: ExpressQueryFragment) {
    CourierDataStore.saveCouriers(fragment.favorites)
}
