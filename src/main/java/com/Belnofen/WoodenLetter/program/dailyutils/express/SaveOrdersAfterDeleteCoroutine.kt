/*
 * Writes the fragment's favorites after removal, replacing the whole stored file.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

suspend fun SaveOrdersAfterDeleteCoroutine(fragment: ExpressQueryFragment) {
    CourierDataStore.saveCouriers(fragment.favorites)
}
