/*
 * Shows the save_failed toast only if the fragment is still attached when this runs. The text and
 * toast come from ctx, not from the fragment.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.content.Context
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R

internal class ShowSaveFailedSuspendLambda(private val fragment: WebFragment, private val ctx: Context) {
    suspend operator fun invoke() {
        if (fragment.isAdded) {
            CommonUtils.showToastMessage(ctx, ctx.getString(R.string.save_failed))
        }
    }
}
