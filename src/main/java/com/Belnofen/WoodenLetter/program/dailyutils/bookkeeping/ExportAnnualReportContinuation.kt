package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookkeepingAnnualReportActivity.exportAnnualReport(
    requestedScope: String,
    snapshot: AnnualReport?,
    requestedYear: Int,
    requestedType: Int,
    uri: Uri
) {
    try {
        // Abort if the account changed after the export was requested.
        if (!isActive || requestedScope != repository.accountName) return
        // Prefer the caller's snapshot. With no report at all, nothing is exported and no message
        // is shown.
        val report = snapshot ?: store.getAnnualReport(requestedYear) ?: return
        // Rendering runs off the main thread.
        val bitmap: Bitmap = withContext(Dispatchers.Default) {
            exportAnnualReportBitmap(
                report,
                requestedType
            )
        }
        try {
            if (!isActive) return
            withContext(Dispatchers.IO) {
                saveBitmap(uri, bitmap)
            }
            if (isActive) Toast.makeText(this, R.string.bkp_export_done, Toast.LENGTH_LONG).show()
        } finally {
            bitmap.recycle()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (isActive) {
            Toast.makeText(this, R.string.bkp_export_error, Toast.LENGTH_LONG).show()
        }
    }
}
