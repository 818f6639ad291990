/*
 * Supplies a ViewModelStore on demand, resolving the lazy owner only on the first call and then
 * reading its store on each call.
 */
package com.Belnofen.WoodenLetter.activitys.about

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
