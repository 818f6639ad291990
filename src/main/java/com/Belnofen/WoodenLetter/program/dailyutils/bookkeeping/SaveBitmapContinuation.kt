/*
 * Writes the bitmap as PNG to the Uri and throws if the account is inactive, no stream opens or
 * compression fails.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Bitmap
import android.net.Uri

internal suspend fun BookkeepingAnnualReportActivity.saveBitmap(
    uri: Uri,
    bitmap: Bitmap
) {
    check(store.isAccountActive())
    contentResolver.openOutputStream(uri, "w").use { output ->
        requireNotNull(output)
        check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output))
    }
}
