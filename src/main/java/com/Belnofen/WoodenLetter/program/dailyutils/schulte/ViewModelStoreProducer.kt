/*
 * A function object that returns the activity's own viewModelStore, so view models obtained
 * through it are scoped to that activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(activity: SchulteGridActivity) : () -> ViewModelStore {
    private val viewModelsActivity: ComponentActivity = activity
    override fun invoke(): ViewModelStore = viewModelsActivity.viewModelStore
}
