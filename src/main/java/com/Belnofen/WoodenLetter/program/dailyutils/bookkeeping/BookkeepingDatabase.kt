/*
 * Keeps a per-scope SQLite ledger of bookkeeping records, plus the sync data around it: tombstones
 * for deleted records, restorable JSON copies of them, key-value sync metadata, stored server
 * conflicts and monthly category budgets. Deleting a record writes a tombstone and a JSON copy in
 * the same transaction that removes the row. Sync code reads rows with sync_state 0 from records
 * and record_tombstones and tracks per-uuid state in sync_meta under the "purged:",
 * "conflict_reason:", "error:r|d:" and "error_detail:r|d:" prefixes. Schema creation and
 * cumulative version upgrades live in onCreate and onUpgrade. The companion helpers take a raw
 * SQLiteDatabase, so they can run inside a transaction the caller already holds.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import org.json.JSONObject
import java.util.UUID

/**
 * The file name comes from the scope, so each scope gets its own database file. readableDatabase
 * and writableDatabase open it lazily and open it again after close().
 */
class BookkeepingDatabase : SQLiteOpenHelper {
    // 0 for the bookkeeping database, 1 for the log database
    val mode: Int

    // The bookkeeping scope, or the log database holder when mode is 1
    val scope: Any

    /**
     * This constructor always sets mode to 0, so onCreate and onUpgrade take the ledger branch for
     * instances built this way.
     */
    constructor(context: Context, scope: String) : super(
        context,
        BookkeepingDatabaseName.getDatabaseName(context, scope),
        null,
        VERSION
    ) {
        mode = 0
        this.scope = scope
    }

    /**
     * Each access runs a new query and returns a fresh list of conflict uuids in ascending order.
     * The list is empty when no conflicts are stored.
     */
    val conflictUuids: ArrayList<String>
        get() = readableDatabase.rawQuery(
            "SELECT uuid FROM sync_conflicts ORDER BY uuid", null
        ).use { cursor ->
            ArrayList<String>().apply {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }

    /**
     * The transaction is marked successful only when block returns normally. If block throws,
     * endTransaction rolls back and the exception propagates. Because Android nests transactions
     * on one connection, a failure inside a nested call also rolls back the enclosing transaction.
     */
    fun <T> runInTransaction(block: () -> T): T {
        val db = writableDatabase
        db.beginTransaction()
        return try {
            block().also {
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns 0 and writes nothing when no row has this id. Otherwise the tombstone, the deleted
     * copy and the row delete commit together, so if insertTombstone's check throws, the record
     * stays in place.
     */
    fun deleteRecord(id: Long): Int {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val record = findRecord(db, id) ?: return 0
            insertTombstone(db, record)
            val deleted = db.delete("records", "id = ?", arrayOf(id.toString()))
            db.setTransactionSuccessful()
            return deleted
        } finally {
            db.endTransaction()
        }
    }

    /**
     * record is null when the payload does not parse or names another uuid. For example, rows
     * backfilled by the version 4 upgrade carry payload '', and JSONObject("") throws inside
     * parseRecordJson.
     */
    fun findDeletedRecord(uuid: String): DeletedRecord? = readableDatabase.rawQuery(
            "SELECT uuid,deleted_at,payload FROM deleted_records WHERE uuid=?",
            arrayOf(uuid)
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                val payload = cursor.getString(2)
                DeletedRecord(
                    uuid = uuid,
                    deletedAt = cursor.getLong(1),
                    payload = payload,
                    record = parseRecordJson(
                        payload
                    )?.takeIf { it.uuid == uuid }
                )
            } else {
                null
            }
        }

    /**
     * Migrates only for a non-"guest" scope whose own file name differs from the legacy file name,
     * and only when that legacy file exists. The cast throws ClassCastException if scope is not a
     * String.
     */
    fun migrateLegacyDatabase(context: Context) {
        val scope = this.scope as String
        if (scope != "guest" &&
            BookkeepingDatabaseName.getDatabaseName(context, scope) != "woodbox_bookkeeping.db" &&
            context.getDatabasePath("woodbox_bookkeeping.db").exists()) {
            val pref = context.getSharedPreferences("bookkeeping_migration_pref", Context.MODE_PRIVATE)
            val key = "legacy_migrated_" + scope
            // The per-scope flag is written only after the transaction succeeds. A failed
            // migration is therefore retried on the next call, and its exception is printed, not
            // rethrown.
            if (!pref.getBoolean(key, false)) {
                try {
                    runInTransaction(SwitchInvocable(context, 17, this))
                    pref.edit().putBoolean(key, true).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The "purged:" marker is written first and holds the purge version, which checkConflicts uses
     * to skip this uuid. This method opens no transaction of its own; storeConflict wraps it in
     * one.
     */
    fun purge(uuid: String, version: Long) {
        putMeta("purged:" + uuid, version.toString())
        listOf(
            "records",
            "record_tombstones",
            "deleted_records",
            "sync_conflicts"
        ).forEach { writableDatabase.delete(it, "uuid=?", arrayOf(uuid)) }
        // Setting these keys to null makes putMeta delete them, which clears the conflict reason
        // and both record (r) and deletion (d) error entries for this uuid.
        listOf(
            "conflict_reason:" + uuid,
            "error:r:" + uuid,
            "error:d:" + uuid,
            "error_detail:r:" + uuid,
            "error_detail:d:" + uuid
        ).forEach { putMeta(it, null) }
    }

    /**
     * Selects rows with sync_state 0 and a non-empty uuid, ordered by oldest update first. The id
     * tie-break keeps the order stable when updated_at values are equal.
     */
    val pendingRecords: ArrayList<BookkeepingRecord>
        get() = queryRecords(
            readableDatabase,
            "sync_state = ? AND uuid != ''",
            arrayOf("0"),
            "updated_at ASC, id ASC"
        )

    /**
     * Applies defaults before inserting. A createdAt of 0 or less becomes now, an updatedAt of 0
     * or less becomes createdAt, a blank uuid becomes a random one and a blank currency becomes
     * CNY. For example, at now=1000 with both times 0, both columns become 1000. Returns the new
     * row id, or -1 when insert fails, such as on a uuid already taken under the unique index.
     */
    fun insertRecord(record: BookkeepingRecord): Long {
        val db = writableDatabase
        val now = System.currentTimeMillis()
        val createdAt = if (record.createdAt > 0) record.createdAt else now
        return db.insert(
            "records",
            null,
            ContentValues().apply {
                put("type", record.recordType)
                put("amount_cent", record.amountCent)
                put("category_id", record.categoryId)
                put("category_name", record.categoryName)
                put("timestamp", record.timestamp)
                put("note", record.note)
                put("created_at", createdAt)
                put(
                    "uuid",
                    if (record.uuid.isBlank()) {
                        UUID.randomUUID().toString()
                    } else {
                        record.uuid
                    }
                )
                put("updated_at", if (record.updatedAt > 0) record.updatedAt else createdAt)
                put("currency", record.currency.ifBlank { "CNY" })
                put("sync_state", record.syncState)
                put("server_id", record.serverId)
            }
        )
    }

    /**
     * Orders by newest deletion first, with uuid as the tie-break. Each record is parsed the same
     * way findDeletedRecord parses it.
     */
    val deletedRecords: List<DeletedRecord>
        get() = readableDatabase.rawQuery(
                "SELECT uuid,deleted_at,payload FROM deleted_records ORDER BY deleted_at DESC,uuid",
                null
            ).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        val uuid = cursor.getString(0)
                        val payload = cursor.getString(2)
                        add(
                            DeletedRecord(
                                uuid = uuid,
                                deletedAt = cursor.getLong(1),
                                payload = payload,
                                record = parseRecordJson(payload)?.takeIf {
                                    it.uuid == uuid
                                }
                            ))
                    }
                }
            }

    /**
     * json must contain "uuid"; getString throws JSONException otherwise. A purged reply needs
     * "updatedAt", which becomes the purge version, and every purge deletion commits as one
     * transaction.
     */
    fun storeConflict(
        reason: String,
        json: JSONObject
    ) {
        val uuid = json.getString("uuid")
        if (json.optBoolean("purged")) {
            val db = writableDatabase
            db.beginTransaction()
            try {
                purge(uuid, json.getLong("updatedAt"))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } else {
            // A non-empty reason replaces any stored one. An empty reason keeps the old reason
            // only when the stored remote has the same updatedAt as the new json.
            if (reason.isNotEmpty()) {
                putMeta("conflict_reason:" + uuid, reason)
            } else {
                // Traced: stored remote updatedAt 5 and new updatedAt 5 keeps the reason. A new
                // value of 6, or no stored conflict row, clears it.
                val remote = readableDatabase.rawQuery(
                    "SELECT remote FROM sync_conflicts WHERE uuid=?",
                    arrayOf(uuid)
                ).use {
                    if (it.moveToFirst()) JSONObject(it.getString(0)).optLong("updatedAt") else null
                }
                if (remote == null || remote != json.optLong("updatedAt")) {
                    putMeta("conflict_reason:" + uuid, null)
                }
            }
            // CONFLICT_REPLACE on the uuid primary key keeps one conflict row per uuid, so the
            // latest remote JSON wins.
            writableDatabase.insertWithOnConflict(
                "sync_conflicts",
                null,
                ContentValues().apply {
                    put("uuid", json.getString("uuid"))
                    put("remote", json.toString())
                },
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    /**
     * Lists tombstones with sync_state 0, oldest deletion first. A missing or null column reads as
     * "" or 0.
     */
    val pendingTombstones: ArrayList<TombstoneRecord>
        get() = ArrayList<TombstoneRecord>().apply {
            readableDatabase.query(
                "record_tombstones",
                null,
                "sync_state = ?",
                arrayOf("0"),
                null,
                null,
                "deleted_at ASC"
            ).use { c ->
                while (c.moveToNext()) add(
                    TombstoneRecord(
                        c.getStringOrEmpty("uuid"),
                        c.getColumnIndex("deleted_at").let { if (it >= 0 && !c.isNull(it)) c.getLong(it) else 0L },
                        c.getStringOrEmpty("server_id"),
                        c.getColumnIndex("sync_state").let { if (it >= 0 && !c.isNull(it)) c.getInt(it) else 0 }))
            }
        }

    /**
     * A null value deletes the key. Otherwise the row is upserted, and check throws
     * IllegalStateException if the insert returns -1.
     */
    fun putMeta(key: String, value: String?) {
        if (value == null) {
            writableDatabase.delete("sync_meta", "key=?", arrayOf(key))
        } else {
            check(writableDatabase.insertWithOnConflict(
                "sync_meta", null, ContentValues().apply { put("key", key); put("value", value) },
                SQLiteDatabase.CONFLICT_REPLACE
            ) != -1L)
        }
    }

    /**
     * Returns null when the key is absent.
     */
    fun getMeta(key: String): String? = readableDatabase.rawQuery(
        "SELECT value FROM sync_meta WHERE key=?",
        arrayOf(key)
    ).use { if (it.moveToFirst()) it.getString(0) else null }

    /** The category budgets of [year]/[month]. */
    fun loadBudgets(year: Int, month: Int): List<MonthlyBudget> = readableDatabase.rawQuery(
        "SELECT category_id, limit_cent FROM budgets WHERE year=? AND month=? ORDER BY category_id",
        arrayOf(year.toString(), month.toString())
    ).use { c -> buildList { while (c.moveToNext()) add(MonthlyBudget(year, month, c.getString(0), c.getLong(1))) } }

    /**
     * Writes [budget]; when [editing] and [original] names another category, that budget moves to
     * the new one. A category that already has a budget this month, other than the edited one, is
     * refused.
     */
    fun saveBudget(budget: MonthlyBudget, editing: Boolean, original: String?) = runInTransaction {
        validateBudget(budget)
        val args = arrayOf(budget.year.toString(), budget.month.toString(), budget.categoryId)
        // The duplicate check runs when adding, or when an edit moves the budget to another
        // category. Traced: moving food to transport in a month that already has a transport
        // budget throws. Editing food while keeping food skips the check, and the insert below
        // replaces the row.
        if ((!editing || original != budget.categoryId) && DatabaseUtils.queryNumEntries(
                readableDatabase, "budgets", "year=? AND month=? AND category_id=?", args) > 0
        ) throw BookkeepingArgumentException("Duplicate budget")
        // The original row is deleted before the insert, so a moved budget frees its old category.
        // An exception later in the transaction rolls this delete back.
        if (editing && original != null) deleteBudget(budget.year, budget.month, original)
        writableDatabase.insertWithOnConflict("budgets", null, ContentValues().apply {
            put("year", budget.year); put("month", budget.month)
            put("category_id", budget.categoryId); put("limit_cent", budget.limitCent)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Returns the number of rows removed. Because of the composite primary key this is 0 or 1.
     */
    fun deleteBudget(year: Int, month: Int, categoryId: String): Int = writableDatabase.delete(
        "budgets", "year=? AND month=? AND category_id=?", arrayOf(year.toString(), month.toString(), categoryId)
    )

    /** Whether this database still belongs to the current bookkeeping account. */
    /** Closes this database when [owner] is destroyed; the next read opens it again. */
    fun bind(owner: androidx.lifecycle.LifecycleOwner) = owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
        // Closing is enough here, because SQLiteOpenHelper reopens the database on the next
        // readableDatabase or writableDatabase access.
        override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = close()
    })

    /**
     * Compares the scope the registry currently resolves for "bookkeeping" with the scope this
     * instance was opened for.
     */
    fun isSessionCurrent(): Boolean = FeatureScopeRegistry.instance.resolveScope("bookkeeping") == scope

    /** [runInTransaction] under the name the sync reply task calls. */
    fun inTransaction(block: () -> Unit) = runInTransaction(block)

    /**
     * Drops the restorable copies of [deleted], so they leave the deleted bills list for good; their
     * tombstones stay until the server has purged them.
     */
    fun deletePermanently(deleted: List<DeletedRecord>) = runInTransaction {
        // Issues one delete per uuid inside a single transaction and leaves record_tombstones
        // untouched.
        deleted.forEach { writableDatabase.delete("deleted_records", "uuid=?", arrayOf(it.uuid)) }
    }

    /** The server ids of the tombstones of [deleted], each once; tombstones not yet uploaded have none. */
    fun serverIdsForDeletedRecords(deleted: List<DeletedRecord>): List<String> = deleted.mapNotNull { record ->
        readableDatabase.rawQuery("SELECT server_id FROM record_tombstones WHERE uuid=?", arrayOf(record.uuid)).use {
            /**
             * A uuid without a tombstone, or whose server_id is null or blank, contributes
             * nothing. distinct collapses repeated ids.
             */
            if (it.moveToFirst()) it.getString(0)?.takeIf { id -> id.isNotBlank() } else null
        }
    }.distinct()

    /**
     * Stores the purge request for the tombstones with [serverIds] as the pending purge
     * ("purge_flight": their uuid, server id and deletion time), and runs [beforeCommit] in the same
     * transaction.
     */
    fun clearPendingPurge(serverIds: List<String>, beforeCommit: () -> Unit) = runInTransaction {
        // Adds one entry per tombstone row that carries each server id; an id with no tombstone
        // adds nothing. The stored "purge_flight" value is overwritten on each call.
        val deletions = org.json.JSONArray()
        serverIds.forEach { serverId ->
            readableDatabase.rawQuery("SELECT uuid,deleted_at FROM record_tombstones WHERE server_id=?", arrayOf(serverId)).use {
                while (it.moveToNext()) deletions.put(JSONObject().put("uuid", it.getString(0)).put("serverId", serverId).put("deletedAt", it.getLong(1)))
            }
        }
        putMeta("purge_flight", JSONObject().put("deletions", deletions).toString())
        // If beforeCommit throws, the transaction rolls back, so the purge_flight write is undone
        // as well.
        beforeCommit()
    }

    /** Drops the stored upload errors of deletions, so a rejected purge lets them be sent again. */
    fun clearDeletionErrors() {
        // Removes the version and detail keys of every deletion error in one statement and leaves
        // record (r) errors in place.
        writableDatabase.delete("sync_meta", "key LIKE ? OR key LIKE ?", arrayOf("error:d:%", "error_detail:d:%"))
    }

    /**
     * The first value is pending records with a uuid plus pending tombstones, the same filters
     * pendingRecords and pendingTombstones use. The second value is the number of stored
     * conflicts.
     */
    fun getSyncCounts(): Pair<Int, Int> = readableDatabase
        .rawQuery("SELECT (SELECT COUNT(*) FROM records WHERE sync_state=0 AND uuid!='') + (SELECT COUNT(*) FROM record_tombstones WHERE sync_state=0), (SELECT COUNT(*) FROM sync_conflicts)", null).use {
            // An aggregate SELECT without FROM always yields exactly one row, which this check
            // asserts.
            check(it.moveToFirst())
            Pair(it.getInt(0), it.getInt(1))
        }

    /**
     * Throws SyncException(CONFLICT) for the first distinct uuid that has no "purged:" marker and
     * meets any of three conditions: its stored deleted copy is not equal to the request
     * (including when none is stored), it already has a conflict row, or a live record still
     * carries it.
     */
    fun checkConflicts(
        deleted: List<DeletedRecord>
    ) {
        // The conflict set is read once before the loop, so conflicts stored during the loop are
        // not seen.
        val existing = conflictUuids.toSet()
        deleted.distinctBy { it.uuid }.forEach { request ->
            val uuid = request.uuid
            if (this.getMeta("purged:" + uuid) != null) return@forEach

            if (findDeletedRecord(uuid) != request || uuid in existing ||
                queryRecords(
                    readableDatabase,
                    "uuid=?",
                    arrayOf(uuid),
                    "id ASC"
                ).isNotEmpty()
            ) throw SyncException(SyncErrorType.CONFLICT)
        }
    }

    /**
     * Builds an AND of optional filters. The time range applies only when both bounds are given,
     * and BETWEEN includes both ends. A type of -1 and a null or empty category mean no filter.
     * With no filters, every record is returned.
     */
    fun queryRecordsFiltered(
        startTime: Long?,
        endTime: Long?,
        type: Int? = null,
        categoryId: String? = null
    ): ArrayList<BookkeepingRecord> {
        val database = readableDatabase
        val conditions = ArrayList<String>()
        val args = ArrayList<String>()

        // Traced: start 100, end 200 and type 1 give "timestamp BETWEEN ? AND ? AND type = ?" with
        // args [100, 200, 1].
        if (startTime != null && endTime != null) {
            conditions.add("timestamp BETWEEN ? AND ?")
            args.add(startTime.toString())
            args.add(endTime.toString())
        }
        if (type != null && type != -1) {
            conditions.add("type = ?")
            args.add(type.toString())
        }
        if (!categoryId.isNullOrEmpty()) {
            conditions.add("category_id = ?")
            args.add(categoryId)
        }

        val selection = if (conditions.isNotEmpty()) conditions.joinToString(" AND ") else null
        val selectionArgs = if (args.isNotEmpty()) args.toTypedArray() else null

        return queryRecords(database, selection, selectionArgs, "timestamp DESC, id DESC")
    }

    /**
     * A new ledger database gets the full current schema here, so onUpgrade never runs for it. The
     * unique uuid index means a second row with the same uuid cannot be inserted.
     */
    override fun onCreate(database: SQLiteDatabase) {
        if (mode == 0) {
            database.execSQL(
                """
                CREATE TABLE records (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    type INTEGER NOT NULL,
                    amount_cent INTEGER NOT NULL,
                    category_id TEXT NOT NULL,
                    category_name TEXT NOT NULL,
                    timestamp INTEGER NOT NULL,
                    note TEXT,
                    created_at INTEGER NOT NULL,
                    uuid TEXT NOT NULL DEFAULT '',
                    updated_at INTEGER NOT NULL DEFAULT 0,
                    currency TEXT NOT NULL DEFAULT 'CNY',
                    sync_state INTEGER NOT NULL DEFAULT 0,
                    server_id TEXT NOT NULL DEFAULT ''
                )
            """.trimIndent()
            )
            database.execSQL("CREATE INDEX idx_timestamp ON records(timestamp)")
            database.execSQL("CREATE INDEX idx_type ON records(type)")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_records_uuid ON records(uuid)")
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_records_sync_state ON records(sync_state)")

            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS record_tombstones (
                    uuid TEXT PRIMARY KEY,
                    deleted_at INTEGER NOT NULL,
                    sync_state INTEGER NOT NULL DEFAULT 0,
                    server_id TEXT NOT NULL DEFAULT ''
                )
            """.trimIndent()
            )
            database.execSQL("CREATE TABLE IF NOT EXISTS sync_meta (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS sync_conflicts (uuid TEXT PRIMARY KEY, remote TEXT NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS deleted_records (uuid TEXT PRIMARY KEY, deleted_at INTEGER NOT NULL, payload TEXT NOT NULL)")
            database.execSQL(BUDGETS_TABLE)
        } else {
            database.execSQL("CREATE TABLE IF NOT EXISTS `logs`(`oid` INTEGER PRIMARY KEY AUTOINCREMENT,`target_token` TEXT,`type` TEXT,`priority` INTEGER,`log` TEXT,`persistence_group` TEXT,`target_key` TEXT);")
            database.execSQL("CREATE INDEX `ix_logs_priority` ON logs (`priority`)")
        }
    }

    /**
     * The upgrade steps are cumulative and run in order. For example, oldVersion 3 runs the
     * version 4 and version 5 steps. All steps share one transaction, so a failing step leaves the
     * old schema.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (mode == 0) {
            database.beginTransaction()
            try {
                if (oldVersion < 2) upgradeSchemaV2(database)
                if (oldVersion < 3) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS sync_meta (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
                    database.execSQL("CREATE TABLE IF NOT EXISTS sync_conflicts (uuid TEXT PRIMARY KEY, remote TEXT NOT NULL)")
                }
                if (oldVersion < 4) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS deleted_records (uuid TEXT PRIMARY KEY, deleted_at INTEGER NOT NULL, payload TEXT NOT NULL)")
                    // Backfills a deleted copy for each existing tombstone with an empty payload;
                    // such copies parse to a null record. OR IGNORE keeps any row that already
                    // exists.
                    database.execSQL("INSERT OR IGNORE INTO deleted_records(uuid,deleted_at,payload) SELECT uuid,deleted_at,'' FROM record_tombstones")
                }
                if (oldVersion < 5) database.execSQL(BUDGETS_TABLE)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } else {
            // In log mode, upgrading drops the logs table and recreates it empty.
            database.execSQL("DROP TABLE `logs`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `logs`(`oid` INTEGER PRIMARY KEY AUTOINCREMENT,`target_token` TEXT,`type` TEXT,`priority` INTEGER,`log` TEXT,`persistence_group` TEXT,`target_key` TEXT);")
            database.execSQL("CREATE INDEX `ix_logs_priority` ON logs (`priority`)")
        }
    }

    companion object {
        const val MODE_MAIN = 0
        /**
         * Raising this value needs a matching step in onUpgrade, and the same change in onCreate
         * for new installs.
         */
        private const val VERSION = 5
        private const val BUDGETS_TABLE = "CREATE TABLE IF NOT EXISTS budgets (year INTEGER NOT NULL, month INTEGER NOT NULL, category_id TEXT NOT NULL, limit_cent INTEGER NOT NULL, PRIMARY KEY(year, month, category_id))"

        @JvmStatic
        fun insertDeletedRecord(database: SQLiteDatabase, uuid: String, deletedAt: Long, payload: String) {
            // Replaces any existing copy with the same uuid. check throws IllegalStateException if
            // the insert fails.
            check(database.insertWithOnConflict("deleted_records", null,
                ContentValues().apply {
                    put("uuid", uuid); put("deleted_at", deletedAt); put("payload", payload)
                }, SQLiteDatabase.CONFLICT_REPLACE) != -1L)
        }

        @JvmStatic
        fun parseRecordJson(json: String): BookkeepingRecord? = runCatching {
            val record = JSONObject(json)
            BookkeepingRecord(
                uuid = record.getString("uuid"),
                serverId = record.getString("serverId"),
                recordType = record.getInt("type"),
                amountCent = record.getLong("amountCent"),
                currency = record.getString("currency"),
                categoryId = record.getString("categoryId"),
                categoryName = record.getString("categoryName"),
                timestamp = record.getLong("occurredAt"),
                createdAt = record.getLong("createdAt"),
                updatedAt = record.getLong("updatedAt"),
                note = record.getString("note")
            ).also {
                require(
                    !it.uuid.isBlank() &&
                            it.recordType in 0..1 && it.amountCent > 0 &&
                            it.currency == "CNY" && it.timestamp > 0 &&
                            it.createdAt > 0 && it.updatedAt > 0
                )
            }
        }.getOrNull()

        /**
         * Returns null when no row has this id.
         */
        @JvmStatic
        fun findRecord(database: SQLiteDatabase, id: Long): BookkeepingRecord? =
            database.query(
                "records",
                null,
                "id = ?",
                arrayOf(id.toString()),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) readRecord(cursor) else null
            }

        /**
         * kind is "r" for records or "d" for deletions, matching the key layout
         * resolveFutureDeletion uses. The result is true only when the stored error version equals
         * updatedAt and the detail code is FUTURE_TIMESTAMP. Detail text that is not valid JSON
         * throws JSONException.
         */
        @JvmStatic
        fun isFutureTimestampError(
            db: BookkeepingDatabase,
            uuid: String,
            updatedAt: Long,
            kind: String
        ): Boolean = db.getMeta("error:" + kind + ":" + uuid) == updatedAt.toString() &&
                db.getMeta("error_detail:" + kind + ":" + uuid)?.let {
                    JSONObject(it).optString("code") == "FUTURE_TIMESTAMP"
                } ?: false

        @JvmStatic
        fun Cursor.getStringOrEmpty(name: String): String =
            getColumnIndex(name).let { if (it >= 0 && !isNull(it)) getString(it) ?: "" else "" }

        /**
         * The original columns must exist; getColumnIndexOrThrow throws otherwise. Columns added
         * by upgradeSchemaV2 fall back to "", 0 or CNY when absent or null.
         */
        @JvmStatic
        fun readRecord(cursor: Cursor): BookkeepingRecord = BookkeepingRecord(
            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getInt(cursor.getColumnIndexOrThrow("type")),
            cursor.getLong(cursor.getColumnIndexOrThrow("amount_cent")),
            cursor.getString(cursor.getColumnIndexOrThrow("category_id")) ?: "",
            cursor.getString(cursor.getColumnIndexOrThrow("category_name")) ?: "",
            cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
            cursor.getString(cursor.getColumnIndexOrThrow("note")) ?: "",
            cursor.getLong(cursor.getColumnIndexOrThrow("created_at")),
            cursor.getStringOrEmpty("uuid"),
            cursor.getColumnIndex("updated_at").let { if (it >= 0 && !cursor.isNull(it)) cursor.getLong(it) else 0L },
            cursor.getStringOrEmpty("currency").ifBlank { "CNY" },
            cursor.getColumnIndex("sync_state").let { if (it >= 0 && !cursor.isNull(it)) cursor.getInt(it) else 0 },
            cursor.getStringOrEmpty("server_id")
        )

        /**
         * A null selection returns every record.
         */
        @JvmStatic
        fun queryRecords(
            database: SQLiteDatabase,
            selection: String?,
            selectionArgs: Array<String>?,
            orderBy: String?
        ): ArrayList<BookkeepingRecord> = ArrayList<BookkeepingRecord>().apply {
            database.query(
                "records",
                null,
                selection,
                selectionArgs,
                null,
                null,
                orderBy
            ).use { cursor ->
                while (cursor.moveToNext()) add(readRecord(cursor))
            }
        }

        // Moves a record or tombstone rejected for a future timestamp back to [now]
        @JvmStatic
        fun resolveFutureDeletion(
            set: Set<String>,
            db: BookkeepingDatabase,
            now: Long,
            uuid: String,
            timestamp: Long,
            local: Boolean
        ) {
            // A uuid in set is skipped. "d" selects a local tombstone and "r" selects a record,
            // and the function returns early when no error detail is stored.
            if (uuid in set) return
            val key = (if (local) "d" else "r") + ":" + uuid
            val detail = db.getMeta("error_detail:" + key) ?: return
            val json = JSONObject(detail)
            if (db.getMeta("error:" + key) == timestamp.toString() &&
                json.optString("code") == "FUTURE_TIMESTAMP"
            ) {
                val column = if (local) "deleted_at" else "updated_at"
                // The row is updated only while it still has the rejected timestamp, so a newer
                // edit is not overwritten. Traced: error "500", code FUTURE_TIMESTAMP, timestamp
                // 500 and now 400 move the row's 500 to 400.
                db.writableDatabase.update(
                    if (local) "record_tombstones" else "records", ContentValues().apply {
                        put(column, now)
                    },
                    "uuid=? AND " + column + "=?",
                    arrayOf(uuid, timestamp.toString())
                )
                // Only the error version is cleared; the detail key stays.
                db.putMeta("error:" + key, null)
            }
        }

        @JvmStatic
        fun addColumnIfMissing(
            database: SQLiteDatabase,
            columnName: String,
            columnDefinition: String
        ) {
            val hasColumn = database.rawQuery("PRAGMA table_info(records)", null).use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                var found = false
                while (cursor.moveToNext()) {
                    if (nameIndex >= 0 && columnName == cursor.getString(nameIndex)) {
                        found = true
                        break
                    }
                }
                found
            }
            // The ALTER runs only when the column is absent, so upgradeSchemaV2 can run again
            // without failing.
            if (!hasColumn) database.execSQL(
                "ALTER TABLE records ADD COLUMN " + columnName + " " + columnDefinition
            )
        }

        @JvmStatic
        fun insertTombstone(database: SQLiteDatabase, record: BookkeepingRecord) {
            // A blank record uuid gets a fresh one. The deleted copy's payload then keeps the
            // blank uuid, so findDeletedRecord's uuid match yields a null record for it.
            val uuid = if (record.uuid.isBlank()) UUID.randomUUID().toString() else record.uuid
            // The deletion time is kept strictly after the last edit even when the clock lags.
            // Traced: updatedAt 2000 and now 1500 give 2001.
            val deletedAt = Math.max(System.currentTimeMillis(), record.updatedAt + 1)
            check(database.insertWithOnConflict("record_tombstones",
                null,
                ContentValues().apply {
                    put("uuid", uuid); put("deleted_at", deletedAt); put("sync_state", 0); put("server_id", record.serverId)
                },SQLiteDatabase.CONFLICT_REPLACE) != -1L)

            insertDeletedRecord(
                database,
                uuid,
                deletedAt,
                record.toJson().toString()
            )
        }

        @JvmStatic
        fun BookkeepingRecord.toJson(): JSONObject = JSONObject()
            .put("uuid", uuid)
            .put("serverId", serverId)
            .put("type", recordType)
            .put("amountCent", amountCent)
            .put("currency", currency)
            .put("categoryId", categoryId)
            .put("categoryName", categoryName)
            .put("occurredAt", timestamp)
            .put("createdAt", createdAt)
            .put("updatedAt", updatedAt)
            .put("note", note)

        @JvmStatic
        fun upgradeSchemaV2(database: SQLiteDatabase) {
            addColumnIfMissing(database, "uuid", "TEXT NOT NULL DEFAULT ''")
            addColumnIfMissing(database, "updated_at", "INTEGER NOT NULL DEFAULT 0")
            addColumnIfMissing(database, "currency", "TEXT NOT NULL DEFAULT 'CNY'")
            addColumnIfMissing(database, "sync_state", "INTEGER NOT NULL DEFAULT 0")
            addColumnIfMissing(database, "server_id", "TEXT NOT NULL DEFAULT ''")
            // Rows never stamped get updated_at from created_at, or from timestamp when created_at
            // is not positive.
            database.execSQL(
                """
                UPDATE records
                SET updated_at = CASE
                    WHEN created_at > 0 THEN created_at
                    ELSE timestamp
                END
                WHERE updated_at = 0
                """.trimIndent()
            )
            // The ids are collected first and updated afterwards, so the table is not modified
            // while its cursor is still being read.
            val missingUuids = ArrayList<Long>()
            database.rawQuery("SELECT id FROM records WHERE uuid IS NULL OR uuid = ''", null)
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        missingUuids += cursor.getLong(0)
                    }
                }
            missingUuids.forEach { id ->
                database.update(
                    "records",
                    ContentValues().apply { put("uuid", UUID.randomUUID().toString()) },
                    "id = ?",
                    arrayOf(id.toString())
                )
            }
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_timestamp ON records(timestamp)")
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_type ON records(type)")
            // Created only after every empty uuid has been replaced; several rows sharing '' would
            // make this unique index fail.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_records_uuid ON records(uuid)")
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_records_sync_state ON records(sync_state)")
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS record_tombstones (
                    uuid TEXT PRIMARY KEY,
                    deleted_at INTEGER NOT NULL,
                    sync_state INTEGER NOT NULL DEFAULT 0,
                    server_id TEXT NOT NULL DEFAULT ''
                )
                """.trimIndent()
            )
        }
    }
}

/** The ledger database under the name the budget page uses. */
typealias BookkeepingStore = BookkeepingDatabase
