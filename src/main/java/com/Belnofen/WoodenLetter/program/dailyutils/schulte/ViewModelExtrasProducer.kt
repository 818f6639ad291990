/*
 * Supplies CreationExtras for view-model creation; with extrasProducer left null, invoke returns
 * the activity's defaultViewModelCreationExtras.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(activity: SchulteGridActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    private val viewModelsActivity: ComponentActivity = activity
    override fun invoke() = extrasProducer?.invoke() ?: viewModelsActivity.defaultViewModelCreationExtras
}
