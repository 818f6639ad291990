/*
 * Saves one bookkeeping record when invoked. Kind 0 updates the row that has the record's id, and
 * any other kind inserts the record through the database helper. Either path calls notifyChanged
 * only when a row was written. Updates return a Boolean and inserts return the insert result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.ContentValues
import kotlin.math.max
import app.text.StringUtils

class RecordSaveTask(private val store: BookkeepingRepository,
                     private val record: BookkeepingRecord,
                     private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val repository = store
                val helper = repository.database
                val currency = record.currency
                val db = helper.writableDatabase
                val id = record.id
                val existing = BookkeepingDatabase.findRecordById(db, id)
                val values = ContentValues()
                values.put("type", record.type)
                values.put("amount_cent", record.amountCent)
                values.put("category_id", record.categoryId)
                values.put("category_name", record.categoryName)
                values.put("timestamp", record.timestamp)
                values.put("note", record.note)
                // Keep updated_at strictly increasing relative to the stored row
                values.put("updated_at", max(System.currentTimeMillis(), (existing?.updatedAt ?: 0L) + 1L))
                values.put("sync_state", 0)
                // An empty currency leaves the stored column untouched rather than blanking it.
                if (!StringUtils.isEmpty(currency)) {
                    values.put("currency", currency)
                }
                // A uuid is written only when no row or no stored uuid exists, so an existing row
                // keeps its identifier across edits.
                if (existing == null || StringUtils.isEmpty(existing.uuid)) {
                    val uuid = record.uuid
                    values.put(
                        "uuid",
                        if (StringUtils.isEmpty(uuid)) androidx.recyclerview.widget.o0000O0_2.OooO("toString(...)") else uuid
                    )
                }
                // If no row has this id, update matches nothing and the task returns false without
                // notifying.
                val updated = db.update("records", values, "id = ?", arrayOf(id.toString()))
                if (updated > 0) {
                    repository.notifyChanged()
                }
                updated > 0
            }
            else -> {
                val repository = store
                val inserted = repository.database.insertRecord(record)
                if (inserted > 0L) {
                    repository.notifyChanged()
                }
                inserted
            }
        }

    }

}
