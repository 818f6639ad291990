/*
 * Checks a server reply against the request still marked in flight and writes the outcome into the
 * local database. The sent body is parsed into a map keyed by uuid, and each reply entry is
 * matched to it. Confirmed records and deletions get their server id and synced state, conflicts
 * are stored, and errors are saved as meta keyed by the sent timestamp. Any mismatch throws a
 * protocol SyncException before the flight marker is cleared and beforeCommit runs.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.ContentValues
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import org.json.JSONObject

/**
 * Applies a server sync reply. Kind 1 wraps the kind 2 checks in a database transaction, and
 * any other kind runs those checks directly.
 */
internal class SyncApplyTask(
    private val holder: BookkeepingSyncer,
    private val body: String,
    private val response: JSONObject,
    private val beforeCommit: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The nested task uses kind 2, so it runs the checks instead of wrapping them again.
            1 -> holder.database.inTransaction(SyncApplyTask(holder, body, response, beforeCommit, 2))

            else -> {
                val db = holder.database
                val flight = db.getMeta("flight")
                // The reply must belong to the body saved under the flight meta key; a missing or
                // different flight throws IllegalStateException.
                check(flight == body)
                val flightJson = JSONObject(body)
                // uuid -> (deleted, timestamp that was sent)
                val requested = linkedMapOf<String, Pair<Boolean, Long>>()
                // Records are keyed by updatedAt and deletions by deletedAt, so a later entry with
                // the same uuid overwrites an earlier one.
                listOf("records" to false, "deletions" to true).forEach { (collection, deleted) ->
                    val array = flightJson.getJSONArray(collection)
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        requested[item.getString("uuid")] =
                            deleted to item.getLong(if (deleted) "deletedAt" else "updatedAt")
                    }
                }
                val returned = linkedSetOf<String>()
                listOf("records", "deletions", "conflicts", "errors").forEach { collection ->
                    val array = response.getJSONArray(collection)
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        val uuid = item.getString("uuid")
                        // Each uuid may be answered only once across all four arrays, and only if
                        // it was sent.
                        if (!returned.add(uuid)) {
                            throw SyncException(SyncErrorType.PROTOCOL)
                        }
                        val key = requested[uuid]
                            ?: throw SyncException(SyncErrorType.PROTOCOL)
                        // expectedSyncedAt is the updatedAt or deletedAt that was sent for this
                        // uuid.
                        val (deleted, expectedSyncedAt) = key
                        when (collection) {
                            "records" -> {
                                // A confirmed record must have been sent as a record, and it must
                                // echo the exact updatedAt that was sent.
                                if (deleted || item.getLong("updatedAt") != expectedSyncedAt) {
                                    throw SyncException(SyncErrorType.PROTOCOL)
                                }
                                val serverId = item.getString("serverId")
                                if (uuid.isNotBlank()) {
                                    val writableDatabase = db.writableDatabase
                                    writableDatabase.beginTransaction()
                                    try {
                                        val values = ContentValues()
                                        values.put("server_id", serverId)
                                        // The server id is stored even if the row changed after
                                        // sending.
                                        writableDatabase.update("records", values, "uuid = ?", arrayOf(uuid))
                                        // Mark as synced only if the record was not changed since it was sent
                                        val statement = writableDatabase.compileStatement(
                                            "UPDATE records\nSET sync_state = ?\nWHERE uuid = ? AND updated_at = ? AND sync_state = ?"
                                        )
                                        // Only a row still at the sent updatedAt and in state 0
                                        // moves to state 1. A local edit after sending changes
                                        // updated_at, so that row stays pending.
                                        statement.bindLong(1, 1L)
                                        statement.bindString(2, uuid)
                                        statement.bindLong(3, expectedSyncedAt)
                                        statement.bindLong(4, 0L)
                                        try {
                                            statement.executeUpdateDelete()
                                        } finally {
                                            statement.close()
                                        }
                                        writableDatabase.setTransactionSuccessful()
                                    } finally {
                                        writableDatabase.endTransaction()
                                    }
                                }
                            }

                            "deletions" -> {
                                if (!deleted) {
                                    throw SyncException(SyncErrorType.PROTOCOL)
                                }
                                val serverId = item.getString("serverId")
                                // Matching on deleted_at as well leaves untouched any tombstone
                                // whose deletion time differs from the one sent.
                                if (uuid.isNotBlank()) {
                                    val values = ContentValues()
                                    values.put("sync_state", 1)
                                    values.put("server_id", serverId)
                                    db.writableDatabase.update(
                                        "record_tombstones",
                                        values,
                                        "uuid = ? AND deleted_at = ?",
                                        arrayOf(uuid, expectedSyncedAt.toString()),
                                    )
                                }
                            }

                            "conflicts" -> {
                                val server = item.getJSONObject("server")
                                // The server copy must carry the same uuid that the conflict entry
                                // names.
                                if (server.getString("uuid") != uuid) {
                                    throw SyncException(SyncErrorType.PROTOCOL)
                                }
                                db.storeConflict(item.optString("reason"), server)
                            }

                            "errors" -> {
                                // Storing the sent timestamp lets a later check tell whether the
                                // error still applies to the current version. For example, a
                                // record sent at updatedAt 100 gets error:r:<uuid> = 100.
                                val stateKey = (if (deleted) "d" else "r") + ":$uuid"
                                db.putMeta(
                                    key = "error:$stateKey",
                                    value = expectedSyncedAt.toString(),
                                )
                                db.putMeta(
                                    key = "error_detail:$stateKey",
                                    value = JSONObject()
                                        .put("time", expectedSyncedAt)
                                        .put("code", item.optString("code"))
                                        .put("message", item.optString("message"))
                                        .toString(),
                                )
                            }
                        }
                    }
                }
                // Every sent uuid must be answered; for example, sending A and B and getting only
                // A back throws here.
                if (returned != requested.keys) {
                    throw SyncException(SyncErrorType.PROTOCOL)
                }
                // Clearing the flight marks the request as settled, and beforeCommit then runs
                // last, after all the writes.
                db.putMeta("flight", null)
                beforeCommit()
            }
        }
    }
}
