/*
 * Keeps the palette catalogs behind one lazily held list and finds a catalog by id;
 * getColorOrDefault falls back to the first catalog, and first() throws if the list is empty.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import Outcome.LazyValue
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory

object PerlerBeadPalette {

    val paletteLazy = LazyValue(CacheFactory(23))

    /** Every palette catalog, in the order of the palette list. */
    val catalogs: List<PerlerBeadColorCatalog>
        get() = paletteLazy.value as List<PerlerBeadColorCatalog>

    fun getColor(id: String?): PerlerBeadColorCatalog? {
        return (paletteLazy.value as List<PerlerBeadColorCatalog>).firstOrNull { it.id == id }
    }

    fun getColorOrDefault(id: String?): PerlerBeadColorCatalog {
        return getColor(id) ?: (paletteLazy.value as List<PerlerBeadColorCatalog>).first()
    }
}
