/*
 * Stores learning-tool results and per-tool trial markers in SQLite. recordDecision does its work
 * in one transaction: it checks the ticket against any stored row, reads access values from the
 * supplier, passes them with the trial and replay flags to LearningTools.decide, then saves the
 * result, marks the trial when one is consumed, and trims old rows. loadResults and hasTrial read
 * back the two tables that onCreate builds.
 */
package app.learning

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import blocks.ResultSupplier
import app.pridetro.LearningTools

class LearningDatabase(context: Context, name: String = "learning_tools_v1.db") :
	SQLiteOpenHelper(context.applicationContext, name, null, 1) {

	fun recordDecision(
		ticket: LearningTools.CalculationTicket,
		input: String,
		summary: String,
		currentAccess: ResultSupplier
	): LearningTools.Decision {
		// Every write below happens inside this transaction, so any exception before
		// setTransactionSuccessful rolls back the result row, the trial row and the trimming
		// together.
		val db = writableDatabase
		db.beginTransaction()
		try {
			// A ticket that was already saved must match the stored tool and input.
			val replay = db.rawQuery(
				"SELECT tool,input FROM results WHERE id=?",
				arrayOf(ticket.id)
			).use { cursor ->
				if (!cursor.moveToFirst()) return@use false
				// An existing id with the same tool and input counts as a replay (true); the same
				// id with a different tool or input is rejected.
				if (cursor.getString(0) != ticket.tool.name || cursor.getString(1) != input) {
					throw IllegalStateException("Check failed.")
				}
				true
			}
			// The supplier's value is destructured as a string and a flag; a value that is not a
			// Pair fails the cast before any write.
			val (secretary, trialUnused) = currentAccess.invoke() as Pair<String, Boolean>
			val decision = LearningTools.decide(
				ticket,
				secretary,
				trialUnused,
				hasTrial(ticket.tool),
				replay
			)
			val allowed = decision in listOf(
				LearningTools.Decision.MEMBER,
				LearningTools.Decision.CONSUME_TRIAL,
				LearningTools.Decision.ALREADY_SAVED
			)
			// Only MEMBER, CONSUME_TRIAL and ALREADY_SAVED go on; any other decision throws and
			// leaves the database unchanged.
			if (!allowed) throw DecisionException(decision)
			// A replay was stored earlier, so nothing is inserted and its decision is returned as
			// it is.
			if (decision != LearningTools.Decision.ALREADY_SAVED) {
				db.insertOrThrow("results", null, ContentValues().apply {
					put("id", ticket.id)
					put("tool", ticket.tool.name)
					put("input", input)
					put("summary", summary)
					put("created", System.currentTimeMillis())
				})
				if (decision == LearningTools.Decision.CONSUME_TRIAL) {
					// The trials table keys on tool, so a second trial row for the same tool
					// breaks that key and rolls back the new result.
					db.insertOrThrow("trials", null, ContentValues().apply {
						put("tool", ticket.tool.name)
						put("used", 1)
					})
				}
				// Keep only the 100 newest results of this tool.
				val tool = ticket.tool.name
				// For example, a tool with 101 rows keeps the 100 with the latest created values,
				// and its oldest row is deleted.
				db.execSQL(
					"DELETE FROM results WHERE tool=? AND id NOT IN " +
						"(SELECT id FROM results WHERE tool=? ORDER BY created DESC LIMIT 100)",
					arrayOf(tool, tool)
				)
			}
			db.setTransactionSuccessful()
			return decision
		} finally {
			db.endTransaction()
		}
	}

	/**
	 * Returns up to 100 rows for the tool, newest first, or an empty list when it has none.
	 */
	fun loadResults(tool: LearningTools.Tool): List<Saved> = readableDatabase.rawQuery(
		"SELECT id,input,summary,created FROM results WHERE tool=? ORDER BY created DESC LIMIT 100",
		arrayOf(tool.name)
	).use { cursor ->
		buildList {
			while (cursor.moveToNext()) {
				add(
					Saved(
						cursor.getString(0),
						tool,
						cursor.getString(1),
						cursor.getString(2),
						cursor.getLong(3)
					)
				)
			}
		}
	}

	/**
	 * True as soon as any trials row exists for the tool.
	 */
	fun hasTrial(tool: LearningTools.Tool): Boolean = readableDatabase.rawQuery(
		"SELECT 1 FROM trials WHERE tool=?",
		arrayOf(tool.name)
	).use { it.moveToFirst() }

	override fun onCreate(db: SQLiteDatabase) {
		// The CHECK lets only used=1 in, so a row for a tool marks its trial as spent.
		db.execSQL("CREATE TABLE trials(tool TEXT PRIMARY KEY NOT NULL, used INTEGER NOT NULL CHECK(used=1))")
		db.execSQL(
			"CREATE TABLE results(id TEXT PRIMARY KEY NOT NULL, tool TEXT NOT NULL, " +
				"input TEXT NOT NULL, summary TEXT NOT NULL, created INTEGER NOT NULL)"
		)
	}

	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
		// Only schema version 1 exists, so any upgrade fails here.
		throw IllegalStateException("Unsupported learning database version")
	}

	/**
	 * Carries the refused decision, and its name becomes the message.
	 */
	class DecisionException(val decision: LearningTools.Decision) : IllegalStateException(
		decision.name
	)

	data class Saved(
		val id: String,
		val tool: LearningTools.Tool,
		val input: String,
		val summary: String,
		val created: Long
	)
}
