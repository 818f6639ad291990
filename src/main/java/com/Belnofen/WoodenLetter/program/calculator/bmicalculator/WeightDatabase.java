/*
 * Stores weight measurements in one SQLite table at schema version 1 and converts rows to and from
 * WeightRecord objects. loadRecords reads every row newest first, saveRecord inserts or updates
 * one record, and onCreate builds the table with range checks and an index matching the read
 * order.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class WeightDatabase extends SQLiteOpenHelper {
    public WeightDatabase(Context context) {
        // Passing the application context ties the helper to the app rather than to the calling
        // screen.
        super(context.getApplicationContext(), "weight_records.db", null, 1);
    }

    public final ArrayList loadRecords() {
        ArrayList records = new ArrayList();
        // Sorting by measured_at and then id, both descending, matches the records_time index, so
        // rows with equal times come back with the higher id first.
        Cursor query = getReadableDatabase().query("records", null, null, null, null, null, "measured_at DESC,id DESC");
        try {
            while (query.moveToNext()) {
                // Each row goes through the WeightRecord constructor, so a row it rejects throws
                // IllegalArgumentException and the whole load fails.
                records.add(new WeightRecord(query.getLong(query.getColumnIndexOrThrow("id")), query.getDouble(query.getColumnIndexOrThrow("weight")), query.getDouble(query.getColumnIndexOrThrow("height")), query.getLong(query.getColumnIndexOrThrow("measured_at")), query.getString(query.getColumnIndexOrThrow("note"))));
            }
        } catch (Throwable error) {
            // On a failure the cursor is closed before the error is rethrown, and any error from
            // closing is attached to the original as suppressed; on success the cursor is closed
            // after the loop.
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        query.close();
        return records;
    }

    public final long saveRecord(WeightRecord weightRecord) {
        ContentValues values = new ContentValues();
        values.put("weight", Double.valueOf(weightRecord.weightKg));
        values.put("height", Double.valueOf(weightRecord.heightCm));
        values.put("measured_at", Long.valueOf(weightRecord.measuredAt));
        values.put("note", weightRecord.note);
        long id = weightRecord.recordId;
        // Id 0 marks a new record, and insertOrThrow returns the generated row id. Any other id
        // updates that row; if no row matches, the update count is 0 and an IllegalStateException
        // follows.
        if (id == 0) {
            return getWritableDatabase().insertOrThrow("records", null, values);
        }
        if (getWritableDatabase().update("records", values, "id=?", new String[]{Long.toString(id)}) == 1) {
            return id;
        }
        throw new IllegalStateException("Record no longer exists");
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, weight REAL NOT NULL CHECK(weight BETWEEN 1 AND 1000), height REAL NOT NULL CHECK(height BETWEEN 30 AND 300), measured_at INTEGER NOT NULL CHECK(measured_at>=0), note TEXT NOT NULL)");
        database.execSQL("CREATE INDEX records_time ON records(measured_at DESC,id DESC)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        throw new IllegalStateException("Unsupported weight database version");
    }
}
