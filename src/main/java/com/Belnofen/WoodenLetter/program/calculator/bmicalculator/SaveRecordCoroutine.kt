/*
 * Deletes a record by id or saves the given one through a WeightDatabase closed by use, and
 * returns the affected id.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Context

suspend fun saveRecord(context: Context, delete: Boolean, id: Long, record: WeightRecord?): Long =
    WeightDatabase(context).use {
        if (delete) {
            // Any count other than exactly one deleted row throws, so a stale id is reported
            // rather than ignored.
            if (it.writableDatabase.delete("records", "id=?", arrayOf(id.toString())) != 1) {
                throw IllegalStateException("Record no longer exists")
            }
            id
        } else {
            // When not deleting, record must be non-null.
            it.saveRecord(record!!)
        }
    }
