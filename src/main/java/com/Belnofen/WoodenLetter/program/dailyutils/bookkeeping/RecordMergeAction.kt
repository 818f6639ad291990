/*
 * Applies one page of server records to the local SQLite store inside a single transaction. Each
 * record is purged, skipped, kept as a conflict, turned into a tombstone or upserted, depending on
 * pending local edits and timestamps. The stored cursor is then advanced only forward.
 * beforeCommit runs last inside the transaction, so a failure anywhere leaves the database
 * unchanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.ContentValues
import org.json.JSONObject

internal class RecordMergeAction(
    private val syncer: BookkeepingSyncer,
    private val response: JSONObject,
    private val since: Long,
    private val cursorId: Long,
    private val beforeCommit: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val database = syncer.database
        val records = response.getJSONArray("records")
        val cursor = JSONObject()
            .put("since", since)
            .put("id", cursorId)
            .toString()
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            for (index in 0 until records.length()) {
                val item = records.getJSONObject(index)
                val rowUuid = item.getString("uuid")
                val rowUpdatedAt = item.getLong("updatedAt")
                if (item.optBoolean("purged")) {
                    database.purge(rowUuid, rowUpdatedAt)
                    continue
                }
                if (database.getMeta("purged:$rowUuid") != null) continue
                // A tombstone with sync_state 0 blocks the server row, which is then kept as a
                // conflict. This merge writes 1 for server-applied data.
                val hasDirtyTombstone = db.query(
                    "record_tombstones", null,
                    "uuid=?", arrayOf(rowUuid), null, null, null
                ).use { it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("sync_state")) == 0 }
                val legacyId = rowUuid == null
                if (!legacyId && hasDirtyTombstone) {
                    database.storeConflict("", item); continue
                }
                val current = BookkeepingDatabase.queryRecords(
                    db, "uuid=?", arrayOf(rowUuid), "id ASC",
                ).firstOrNull()
                if (!legacyId && current?.syncState == 0) {
                    database.storeConflict("", item); continue
                }
                // A newer local row wins: a local updatedAt of 200 against a server value of 150
                // skips the item, while equal times fall through.
                if (!legacyId && current != null && current.updatedAt > rowUpdatedAt) continue
                val deleted = database.findDeletedRecord(rowUuid)
                // A local deletion beats an older server update. On a tie, the deletion wins
                // unless the server row is also deleted: deletedAt 100 and updatedAt 100 with
                // deleted 0 is skipped.
                if (!legacyId && deleted != null && (deleted.deletedAt > rowUpdatedAt || (deleted.deletedAt == rowUpdatedAt && item.getInt("deleted") == 0))) {
                    continue
                }
                if (item.getInt("deleted") == 1) {
                    val existing = database.findDeletedRecord(rowUuid)
                    // The payload is the server item if it parses as a record. Otherwise it is the
                    // current local row, then the existing tombstone's payload, then an empty
                    // string.
                    val payload = if (BookkeepingDatabase.parseRecordJson(item.toString()) != null) item.toString() else current?.let { with(BookkeepingDatabase) { it.toJson() }.toString() } ?: existing?.payload ?: ""
                    // Taking the maximum stops the tombstone from moving back in time: server 120
                    // against an existing 150 stores 150.
                    val tombstoneAt = if (legacyId) rowUpdatedAt else maxOf(rowUpdatedAt, existing?.deletedAt ?: 0L)
                    BookkeepingDatabase.insertDeletedRecord(db, rowUuid, tombstoneAt, payload)
                    db.delete("records", "uuid=?", arrayOf(rowUuid))
                    db.delete("record_tombstones", "uuid=? AND sync_state=?", arrayOf(rowUuid, "1"))
                    continue
                }
                val row = ContentValues()
                row.put("uuid", rowUuid)
                row.put("server_id", item.getString("serverId"))
                row.put("type", item.getInt("type"))
                row.put("amount_cent", item.getLong("amountCent"))
                row.put("currency", item.getString("currency"))
                row.put("category_id", item.getString("categoryId"))
                row.put("category_name", item.getString("categoryName"))
                row.put("timestamp", item.getLong("occurredAt"))
                row.put("created_at", item.getLong("createdAt"))
                row.put("updated_at", rowUpdatedAt)
                row.put("note", item.optString("note", ""))
                row.put("sync_state", 1)
                if (current == null) db.insertOrThrow("records", null, row)
                else db.update("records", row, "uuid=?", arrayOf(rowUuid))
                // Clearing synced tombstones and deleted entries keeps the uuid from being both
                // live and deleted.
                db.delete("record_tombstones", "uuid=? AND sync_state=?", arrayOf(rowUuid, "1"))
                db.delete("deleted_records", "uuid=?", arrayOf(rowUuid))
            }
            if (cursor != null) {
                // A missing stored cursor parses as an empty object, so its since and id read as
                // 0.
                val currentCursor = JSONObject(database.getMeta("cursor") ?: "{}")
                val nextCursor = JSONObject(cursor)
                val nextSince = nextCursor.optLong("since")
                val currentSince = currentCursor.optLong("since")
                // Only move the stored cursor forward.
                if (nextSince > currentSince || nextSince == currentSince && nextCursor.optLong("id") >= currentCursor.optLong("id")) {
                    // Ties on since are broken by id with >=. A stored 500/7 and a new 500/7
                    // rewrites the cursor, while a new since of 400 leaves it alone.
                    database.putMeta("cursor", cursor)
                }
            }
            // If beforeCommit throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every change made for this page.
            beforeCommit()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
