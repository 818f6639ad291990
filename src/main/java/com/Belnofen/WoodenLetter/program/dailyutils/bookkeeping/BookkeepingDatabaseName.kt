/*
 * Chooses the database file name for bookkeeping data from a cloud scope. The default file belongs
 * to the guest scope when no owner is stored, or to the scope equal to the SHA-256 hex of the
 * stored owner. Every other scope gets its own file named after it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import com.Belnofen.WoodenLetter.services.sync.SyncSession

object BookkeepingDatabaseName {
    private const val DEFAULT_DATABASE_NAME = "woodbox_bookkeeping.db"

    fun getDatabaseName(context: Context, cloudScope: String): String {
        // Once an owner is stored, the guest scope stops matching, so it is given
        // woodbox_bookkeeping_guest.db instead of the default file.
        val owner = context.getSharedPreferences("bookkeeping_cloud_sync", Context.MODE_PRIVATE)
            .getString("owner", null)
        // The stored owner's scope, or guest when no owner is stored, keeps the default file
        return if (
            owner == null && cloudScope == "guest" ||
            owner != null && cloudScope == SyncSession.sha256Hex(owner)
        ) {
            DEFAULT_DATABASE_NAME
        } else {
            "woodbox_bookkeeping_${cloudScope}.db"
        }
    }
}
