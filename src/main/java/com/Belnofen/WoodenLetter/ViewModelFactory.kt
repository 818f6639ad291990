/*
 * Creates view models in one of two modes, picked by the kind field, which is fixed by the
 * constructor used. One mode builds a list from the category sections here and the other uses a
 * set of initializers. In list mode the built list is kept in cache, so later create calls reuse
 * the same holders instead of reading settings again.
 */
package com.Belnofen.WoodenLetter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import sections.CategoryIndex
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.compat.AndroidCompatHelper
import app.model2.IndexHolder

class ViewModelFactory private constructor(@JvmField val kind: Int, cacheList: Any?) :
    ViewModelProvider.Factory {
    /**
     * Holds the holder list in list mode and the initializer array in initializer mode.
     */
    @JvmField
    var cache: Any? = cacheList

    constructor() : this(0, null)

    constructor(initializers: Array<ViewModelInitializer<*>>) : this(1, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(cls: Class<T>): T {
        when (kind) {
            0 -> {
                // Only ListViewModel or one of its supertypes may be requested; anything else
                // throws.
                if (!cls.isAssignableFrom(ListViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                if (cache == null) {
                    cache = ArrayList<Any>()
                    for (categorySection in CategoryIndex.categorySections()) {
                        val category = categorySection.category
                        val list = cache as ArrayList<IndexHolder>
                        val section = category.name
                        val nameResIds = categorySection.nameResIds
                        val nameResIdArray = nameResIds.toTypedArray()
                        val indexHolder = IndexHolder()
                        // Each category section gets one holder, and every holder starts at index
                        // 2 when expand mode is on and 0 otherwise. For example, four sections
                        // with expand mode on give four holders with index 2.
                        indexHolder.index = if (SettingsStore.getInstance().prefs
                                .getBoolean("EXPAND_MODE_KEY", false)
                        ) 2 else 0
                        list.add(indexHolder)
                    }
                }
                return ListViewModel(cache as ArrayList<IndexHolder>, AndroidCompatHelper(0)) as T
            }

            else -> throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(cls: Class<T>, extras: CreationExtras): T {
        when (kind) {
            // List mode ignores the extras.
            0 -> return create(cls)
            // The initializer registered for the class builds it; none throws IllegalArgumentException.
            else -> return ViewModelProvider.Factory.from(*(cache as Array<ViewModelInitializer<*>>)).create(cls, extras)
        }
    }
}
