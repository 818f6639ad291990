/*
 * Keeps tasks, notes, habits, their week-mask schedules and daily check-ins in one SQLite
 * database, and builds the snapshots that the dashboard, day and month views read. Each public
 * writer is @Synchronized, runs its SQL through inTransaction, and calls notifyChanged only after
 * a commit. notifyChanged bumps revisionFlow and signals the note widget, and snapshots copy that
 * counter. Rows carry a revision that callers echo back: an UPDATE matches on it and increments
 * it, and a row count other than one throws DailyStateException and rolls back. Per-item extras
 * (skin, style, pin, task time) are module_meta rows keyed "prefix:id" that the item queries join
 * back in.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Opens "daily_dashboard.db" at schema version 4 on the application context, so a store held by
 * the companion singleton keeps no Activity alive; onCreate builds version 4 directly and
 * onUpgrade migrates from 1 to 3.
 */
class DailyStatisticsStore(context: Context) : SQLiteOpenHelper(context.applicationContext, "daily_dashboard.db", null, 4) {
    /**
     * Evaluated on each call, so saveHabit sees membership as it is at that moment rather than as
     * it was at construction.
     */
    val isMember: () -> Boolean = { UserUtils.isVip() }
    val appContext: Context = context.applicationContext
    /**
     * Change counter, starting at 0 and raised by one in notifyChanged after every committed
     * write; loadDay and loadDashboard read it inside their transaction and store it in the
     * snapshot.
     */
    val revisionFlow = MutableStateFlow(0L)

    /**
     * Write-ahead logging lets readers run while a write transaction is open.
     */
    init { setWriteAheadLoggingEnabled(true) }

    // Runs the block in a logged write transaction; commits only when the block returns normally.
    private inline fun <T> inTransaction(block: (SQLiteDatabase) -> T): T {
        DailyTrace.prepare()
        val startedAt = SystemClock.elapsedRealtime()
        DailyTrace.log("transaction_start", "store=" + DailyTrace.describe(this), null)
        // Even read-only callers such as loadDay use the writable database here, so their several
        // queries run inside one transaction and see one consistent state.
        val database = writableDatabase
        database.beginTransaction()
        // The inner catch logs only Exceptions; the outer catch also covers Errors, so the
        // transaction is always ended before anything propagates.
        val result = try {
            try {
                val value = block(database)
                // Reached only when the block returns normally; without this mark, endTransaction
                // rolls back every statement the block ran.
                database.setTransactionSuccessful()
                value
            } catch (e: Exception) {
                DailyTrace.log("transaction_failed", "store=" + DailyTrace.describe(this), e)
                throw e
            }
        } catch (e: Throwable) {
            // Ends the transaction without the success mark, which rolls it back; the original
            // throwable is rethrown afterwards.
            endTransaction(database, startedAt, false)
            throw e
        }
        // The commit path: the success mark is set, so ending the transaction commits the block's
        // writes.
        endTransaction(database, startedAt, true)
        return result
    }

    /**
     * Ends the transaction and logs whether it committed and how many milliseconds passed since
     * startedAt. If endTransaction itself throws, that exception is logged and rethrown, and it
     * replaces whatever the block threw on the failure path.
     */
    private fun endTransaction(database: SQLiteDatabase, startedAt: Long, committed: Boolean) {
        try {
            database.endTransaction()
            DailyTrace.log(
                "transaction_end",
                "store=" + DailyTrace.describe(this) + " committed=" + committed + " elapsedMs=" +
                    (SystemClock.elapsedRealtime() - startedAt),
                null,
            )
        } catch (e: Exception) {
            DailyTrace.log("transaction_end_failed", "store=" + DailyTrace.describe(this), e)
            throw e
        }
    }

    /**
     * Archives a habit, changes its week mask from tomorrow on, and/or moves it in the list, all
     * in one transaction. habit.revision must equal the stored revision and the habit must not
     * already be archived, or DailyStateException rolls everything back. When archiving, weekMask
     * is ignored.
     */
    @Synchronized
    fun updateHabit(
        habit: DailyHabit,
        archive: Boolean = false,
        weekMask: Int? = null,
        move: Int = 0,
        retainToday: Boolean? = null,
        todayRevision: Long? = null,
    ) {
        inTransaction { database ->
            val today = DailyDates.today()
            if (archive) {
                // Today's completed check-in for this habit, if any, found by its revision.
                val completedRevision = database.rawQuery(
                    "SELECT revision FROM habit_days WHERE habit_id=? AND local_date=? AND completed=1",
                    arrayOf(habit.id, today),
                ).use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
                // A completed day today needs the caller's consent: retainToday and a
                // todayRevision equal to that row's revision. For example, a stored revision of 3
                // with todayRevision 3 passes, while a completion made after the request was built
                // raises the revision to 4 and is rejected.
                if (completedRevision != null &&
                    (retainToday == null || todayRevision == null || completedRevision != todayRevision)
                ) {
                    throw DailyStateException()
                }
                // Passing retainToday when nothing is completed today is also a conflict, because
                // the decision was made against a state that no longer holds.
                if (retainToday != null && completedRevision == null) throw DailyStateException()
            }
            val values = ContentValues()
            // Every successful call advances the habit's revision, so other callers holding the
            // old value fail their next write.
            values.put("revision", habit.revision + 1L)
            if (archive) {
                values.put("archived_date", today)
                // retained_date = today is what lets queryHabitDays keep today's completed row
                // visible after archiving; false or null clears it.
                if (retainToday == true) values.put("retained_date", today) else values.putNull("retained_date")
            }
            // Compare-and-set on the row: a stale revision or an already archived habit updates 0
            // rows.
            if (database.update(
                    "habits", values, "id=? AND revision=? AND archived_date IS NULL",
                    arrayOf(habit.id, habit.revision.toString()),
                ) != 1
            ) {
                throw DailyStateException()
            }
            if (archive) {
                // Archiving gives the habit mask 0 from tomorrow on, so today and earlier days
                // keep their old schedule.
                rescheduleHabit(database, habit.id, 0)
            } else if (weekMask != null) {
                rescheduleHabit(database, habit.id, weekMask)
            }
            // move is a signed step through the unarchived habits in queryHabits order (position,
            // created_date, id). After an archive in the same call, the habit is no longer active,
            // its index is -1, and nothing moves.
            if (move != 0) {
                val active = ArrayList<DailyHabit>()
                for (candidate in queryHabits(database)) {
                    // The archived state is read again for each candidate, so this call's own
                    // archive update is already seen.
                    val isActive = database.rawQuery("SELECT archived_date FROM habits WHERE id=?", arrayOf(candidate.id))
                        .use { cursor ->
                            cursor.moveToFirst()
                            cursor.isNull(0)
                        }
                    if (isActive) active.add(candidate)
                }
                val index = active.indexOfFirst { it.id == habit.id }
                val target = index + move
                // Swap positions with the neighbour the habit moves onto.
                if (index >= 0 && target >= 0 && target < active.size) {
                    // Example: active A, B, C at positions 0, 1, 2; moving B by +1 gives index 1
                    // and target 2. B takes C's position 2 and C takes B's old position 1.
                    // habit.position is the caller's copy, so it must be current.
                    database.execSQL("UPDATE habits SET position=? WHERE id=?", arrayOf<Any?>(active[target].position, habit.id))
                    // The neighbour's revision is bumped too, so an edit that still holds its old
                    // revision conflicts; the moved habit was already bumped above.
                    database.execSQL(
                        "UPDATE habits SET position=?,revision=revision+1 WHERE id=?",
                        arrayOf<Any?>(habit.position, active[target].id),
                    )
                }
            }
        }
        // Runs only when the transaction committed, because any failure has already thrown out of
        // inTransaction.
        notifyChanged()
    }

    /**
     * Creates an item when expectedRevision is null and otherwise updates it with a revision
     * check. A create with an id that already exists is accepted only if the stored item matches
     * the request, so a retried create does nothing. Skin, style and task time are written to
     * module_meta under the item's id.
     */
    @Synchronized
    fun saveItem(
        id: String,
        kind: String,
        title: String,
        body: String,
        expectedRevision: Long?,
        taskDate: String?,
        noteSkin: NoteSkinSelection? = null,
        noteStyle: NoteTextStyle? = null,
        noteDate: String? = null,
        taskTime: DailyTaskTimeSelection? = null,
    ) {
        // Invalid arguments fail with IllegalArgumentException before any transaction is opened.
        require(DailyItemRules.isValid(kind, title, body))
        require(noteSkin == null || kind == "note")
        require(taskTime == null || kind == "task")
        inTransaction { database ->
            val now = System.currentTimeMillis()
            // findItem skips soft-deleted rows, so a deleted id counts as absent here.
            val existing = findItem(id)
            if (kind == "note") {
                // The skin checked is the passed one, else the stored one, else a default
                // NoteSkinSelection.
                DailyNoteSkins.validate(noteSkin ?: existing?.noteSkin ?: NoteSkinSelection(null))
            }
            // These checks run inside the transaction; a failing require rolls it back like a
            // conflict.
            require(kind == "task" || taskDate == null)
            require(kind == "note" || noteDate == null)
            if (noteDate != null) DailyDates.parseDate(noteDate)
            require(kind == "note" || noteStyle == null)
            // Caps the stored style text at 600000 characters; a null style or null stored value
            // counts as 0.
            require((noteStyle?.storedValue?.length ?: 0) <= 600000)
            // Task date: the passed one, else the stored one, else today. For a note this is null,
            // which the daily_items CHECK also demands.
            val resolvedTaskDate = if (kind == "task") taskDate ?: existing?.taskDate ?: DailyDates.today() else null
            // For notes the stored date wins over the passed one, so noteDate only takes effect at
            // creation; the update branch never writes note_date.
            val resolvedNoteDate = if (kind == "note") existing?.noteDate ?: noteDate ?: DailyDates.today() else null
            // Parsing is a format check; a malformed date throws and rolls back.
            if (resolvedTaskDate != null) DailyDates.parseDate(resolvedTaskDate)
            if (expectedRevision == null) {
                if (existing != null) {
                    // A repeated create must match the stored item exactly.
                    if (existing.kind != kind || existing.title != title.trim() ||
                        existing.body != body || existing.taskDate != resolvedTaskDate ||
                        noteSkin != null && readNoteSkin(database, id) != noteSkin ||
                        noteStyle != null && existing.noteStyle != noteStyle
                    ) {
                        throw DailyStateException()
                    }
                    if (noteDate != null && existing.noteDate != noteDate) throw DailyStateException()
                    if (taskTime != null && existing.taskTime != taskTime.minutes) throw DailyStateException()
                } else {
                    // revision starts at its column default 0, and completed_at and deleted_at
                    // stay null.
                    database.execSQL(
                        "INSERT INTO daily_items(id,kind,title,body,created_at,updated_at,task_date,note_date) VALUES(?,?,?,?,?,?,?,?)",
                        arrayOf<Any?>(id, kind, title.trim(), body, now, now, resolvedTaskDate, resolvedNoteDate),
                    )
                }
            } else {
                // Update path: kind, revision and not-deleted must all match, so a kind change or
                // an edit to a deleted item updates 0 rows and throws.
                val values = ContentValues()
                values.put("title", title.trim())
                values.put("body", body)
                values.put("task_date", resolvedTaskDate)
                values.put("updated_at", now)
                values.put("revision", expectedRevision + 1L)
                if (database.update(
                        "daily_items", values, "id=? AND kind=? AND revision=? AND deleted_at IS NULL",
                        arrayOf(id, kind, expectedRevision.toString()),
                    ) != 1
                ) {
                    throw DailyStateException()
                }
            }
            // A null DailyTaskTimeSelection leaves the stored time alone, while a DailyTaskTimeSelection with null minutes
            // removes it. Style and skin below follow the same rule.
            if (taskTime != null) {
                // Stored as the decimal minute count; readItem drops any value outside 0..1439
                // when reading it back.
                val key = "task.time:$id"
                val minutes = taskTime.minutes
                if (minutes == null) {
                    database.delete("module_meta", "key=?", arrayOf(key))
                } else {
                    // The key is the primary key, so INSERT OR REPLACE overwrites an existing time
                    // for this item.
                    database.execSQL("INSERT OR REPLACE INTO module_meta(key,value) VALUES(?,?)", arrayOf(key, minutes.toString()))
                }
            }
            if (noteStyle != null) {
                val key = "note.style:$id"
                val value = noteStyle.storedValue
                if (value == null) {
                    database.delete("module_meta", "key=?", arrayOf(key))
                } else {
                    database.execSQL("INSERT OR REPLACE INTO module_meta(key,value) VALUES(?,?)", arrayOf(key, value))
                }
            }
            if (noteSkin != null) {
                val key = "note.skin:$id"
                val value = noteSkin.storedValue
                if (value == null) {
                    database.delete("module_meta", "key=?", arrayOf(key))
                } else {
                    database.execSQL("INSERT OR REPLACE INTO module_meta(key,value) VALUES(?,?)", arrayOf(key, value))
                }
            }
        }
        // Called after commit so observers never see a revision for a rolled-back write.
        notifyChanged()
    }

    /**
     * The custom name if set, else the preset's string resource from the catalog, else
     * R.string.dd_words, trimmed. saveHabit compares these names to reject duplicates.
     */
    fun displayName(habit: DailyHabit): String {
        val name = habit.name
            ?: appContext.getString(DailyHabitCatalog.findHabitIcon(habit.preset)?.nameRes ?: R.string.dd_words)
        return name.trim()
    }

    /**
     * Parses the date first, so a malformed date throws before any query. When the date is today,
     * queryHabitDays also shows a completed row that was retained on archiving.
     */
    @Synchronized
    fun loadDay(date: String): DailySnapshot = inTransaction { database ->
        DailyDates.parseDate(date)
        val habits = queryHabits(database)
        val days = queryHabitDays(database, date, habits, date == DailyDates.today())
        val revision = revisionFlow.value
        val activeHabits = HabitScheduling.activeHabits(habits)
        DailySnapshot(date, days, revision, activeHabits)
    }

    /**
     * Done and scheduled counts per day of the month that [month] falls in, over the habit
     * [habitId] or, when it is null, all habits, as the statistics calendar shows them.
     */
    @Synchronized
    fun monthCounts(month: String, habitId: String?): Map<String, IntPair> = inTransaction { database ->
        monthProgress(database, queryHabits(database), month, habitId)
            .mapValues { IntPair(it.value.completed, it.value.total) }
    }

    /**
     * Each LEFT JOIN reads one module_meta row by its "prefix:id" key and yields null when it is
     * absent; soft-deleted items are not returned.
     */
    @Synchronized
    fun findItem(id: String): DailyItem? =
        readableDatabase.rawQuery(
            "SELECT daily_items.*, module_meta.value AS note_skin, pin_meta.value AS note_pin, style_meta.value AS note_style, task_time_meta.value AS task_time FROM daily_items LEFT JOIN module_meta ON module_meta.key='note.skin:' || daily_items.id LEFT JOIN module_meta AS pin_meta ON pin_meta.key='note.pin:' || daily_items.id LEFT JOIN module_meta AS style_meta ON style_meta.key='note.style:' || daily_items.id LEFT JOIN module_meta AS task_time_meta ON task_time_meta.key='task.time:' || daily_items.id WHERE daily_items.id=? AND deleted_at IS NULL",
            arrayOf(id),
        ).use { cursor -> if (cursor.moveToFirst()) readItem(cursor) else null }

    /**
     * Raises the counter by exactly one, so StateFlow collectors see a new value even when the
     * snapshot contents are unchanged.
     */
    fun notifyChanged() {
        revisionFlow.value = revisionFlow.value + 1L
        NoteWidgetUpdater2.notifyDataChanged()
    }

    /**
     * Creates a habit when habitId is null (id from newId, else a random UUID) or edits an
     * existing one, and returns the id. The trimmed name must be 1 to 60 characters, the mask must
     * fit 7 bits (0..127), and a new habit needs a nonzero mask.
     */
    @Synchronized
    fun saveHabit(
        habitId: String?,
        name: String,
        icon: String,
        weekMask: Int,
        expectedRevision: Long?,
        resetName: Boolean,
        newId: String?,
    ): String {
        var trimmedName = name.trim()
        require(
            trimmedName.isNotEmpty() && trimmedName.length <= 60 && weekMask >= 0 && weekMask < 128 &&
                (habitId != null || weekMask != 0),
        )
        // A caller that retries a create with the same newId reaches the exact-match branch below
        // instead of inserting a second habit.
        val id = habitId ?: newId ?: UUID.randomUUID().toString()
        inTransaction { database ->
            val today = DailyDates.today()
            val habits = queryHabits(database)
            val existing = habits.firstOrNull { it.id == id }
            // Membership is consulted only when the icon is refused for a non-member.
            if (!DailyHabitIcons.isAllowed(icon, existing?.icon, false) &&
                !DailyHabitIcons.isAllowed(icon, existing?.icon, isMember())
            ) {
                throw DailyStateException2()
            }
            // The stored icon key is the catalog's resolution of the requested icon, so the
            // comparisons below use the resolved key.
            val iconKey = DailyHabitCatalog.getCatalog().resolveRequestedId(icon, existing?.icon)
            if (habitId == null && existing != null) {
                // A repeated create must match the stored habit exactly.
                if (!existing.active || existing.name != trimmedName ||
                    existing.icon != iconKey || existing.mask != weekMask
                ) {
                    throw DailyStateException()
                }
            } else {
                // An edit needs an existing, unarchived habit and the caller's revision, and that
                // revision must be current.
                if (habitId != null) {
                    if (existing == null || !existing.active || expectedRevision == null ||
                        existing.revision != expectedRevision
                    ) {
                        throw DailyStateException()
                    }
                }
                // With resetName, the duplicate check uses the name the habit would show without a
                // custom name; custom_name itself is nulled below.
                if (resetName && existing != null) {
                    trimmedName = displayName(existing.copy(name = null))
                }
                // The check is skipped when the display name is unchanged, so a clash that already
                // exists does not block other edits. Example: renaming to "Run" while another
                // active habit shows "Run" throws InvalidDailyArgumentException.
                if ((existing == null || displayName(existing) != trimmedName) &&
                    habits.any { it.active && it.id != id && displayName(it) == trimmedName }
                ) {
                    throw InvalidDailyArgumentException()
                }
                if (habitId == null) {
                    // The new habit goes to the end: MAX(position)+1, or 0 in an empty table;
                    // archived habits count toward the maximum.
                    database.execSQL(
                        "INSERT INTO habits(id,custom_name,icon_key,position,created_date) VALUES(?,?,?,(SELECT COALESCE(MAX(position),-1)+1 FROM habits),?)",
                        arrayOf<Any?>(id, name.trim(), iconKey, today),
                    )
                    // The first schedule starts today with no end date, so today is already
                    // scheduled under weekMask.
                    database.execSQL(
                        "INSERT INTO habit_schedules(id,habit_id,effective_from,effective_to,week_mask) VALUES(?,?,?,?,?)",
                        arrayOf<Any?>(UUID.randomUUID().toString(), id, today, null, weekMask),
                    )
                } else {
                    val values = ContentValues()
                    if (resetName) values.putNull("custom_name") else values.put("custom_name", name.trim())
                    values.put("icon_key", iconKey)
                    // expectedRevision is non-null here because of the check above; the -1 only
                    // satisfies the type.
                    values.put("revision", (expectedRevision ?: -1L) + 1L)
                    if (database.update(
                            "habits", values, "id=? AND revision=? AND archived_date IS NULL",
                            arrayOf(id, expectedRevision.toString()),
                        ) != 1
                    ) {
                        throw DailyStateException()
                    }
                    // Mask edits take effect from tomorrow; today's schedule stays as it was.
                    rescheduleHabit(database, id, weekMask)
                }
            }
        }
        notifyChanged()
        return id
    }

    /**
     * Applies a batch of check-in toggles for one date atomically: if any change conflicts, none
     * is kept. Each change carries the row revision it saw (-1 meaning no row yet) and the habit's
     * revision.
     */
    @Synchronized
    fun applyHabitDayChanges(changes: List<DailyDayChange>) {
        // An empty batch returns without a transaction or notifyChanged.
        if (changes.isEmpty()) return
        val today = DailyDates.today()
        // All changes must share one date and name each habit at most once.
        require(changes.map { it.date }.toSet().size == 1)
        require(changes.map { it.id }.toSet().size == changes.size)
        for (change in changes) {
            DailyDates.parseDate(change.date)
            // A change must flip the state; a no-op toggle is rejected as an argument error.
            require(change.revision >= -1L && change.done != change.originalDone)
        }
        inTransaction { database ->
            val now = System.currentTimeMillis()
            // The device's current zone id is stored with each row, next to completed_at.
            val zoneId = TimeZone.getDefault().id
            val habitsById = queryHabits(database).associateBy { it.id }
            // Only unarchived habits whose latest schedule covers the date are here, so a missing
            // entry below means the habit is not scheduled for that date.
            val schedulesByHabit = queryScheduledHabits(database, changes.first().date).associateBy { it.habitId }
            for (change in changes) {
                val values = ContentValues()
                values.put("completed", if (change.done) 1 else 0)
                if (change.done) values.put("completed_at", now) else values.putNull("completed_at")
                values.put("zone_id", zoneId)
                // Plain string comparison; this orders correctly for the fixed-width date strings
                // used here. Days before today are marked "backfill".
                values.put("source", if (change.date < today) "backfill" else "manual")
                // A new row (revision -1) starts at revision 0; an existing row's revision
                // advances by one.
                values.put("revision", change.revision + 1L)
                if (change.revision == -1L) {
                    // No row yet: only a first check-in of an unchanged habit may create one.
                    val habit = habitsById[change.id] ?: throw DailyStateException()
                    // Creating a row is allowed only for a check-in (not-done to done) of a habit
                    // whose revision is unchanged since the caller read it.
                    if (change.originalDone || !change.done || habit.revision != change.habitRevision) {
                        throw DailyStateException()
                    }
                    if (!habit.active) {
                        val archivedDate = habit.archivedDate
                        if (archivedDate == null || change.date >= archivedDate) throw DailyStateException()
                    }
                    val schedule = schedulesByHabit[change.id] ?: throw DailyStateException()
                    values.put("habit_id", change.id)
                    values.put("local_date", change.date)
                    values.put("schedule_id", schedule.scheduleId)
                    values.put("target", 1)
                    // CONFLICT_IGNORE returns -1 when a row for this habit and date already
                    // exists, which means another writer created it first.
                    if (database.insertWithOnConflict("habit_days", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1L) {
                        throw DailyStateException()
                    }
                } else {
                    // Marking an existing row done requires an active habit to be scheduled on
                    // that date; undoing is allowed on any day.
                    if (change.done) {
                        val habit = habitsById[change.id] ?: throw DailyStateException()
                        if (habit.active && !HabitScheduling.isScheduledOn(habit.maskString, change.date)) {
                            throw DailyStateException()
                        }
                    }
                    // The update needs the row revision, the expected completed state, the habit
                    // revision and a habit that is active or was archived after this date, with
                    // the date also before today; otherwise 0 rows change.
                    if (database.update(
                            "habit_days", values,
                            "habit_id=? AND local_date=? AND revision=? AND EXISTS(SELECT 1 FROM habits h WHERE h.id=habit_days.habit_id AND (h.archived_date IS NULL OR (habit_days.local_date<h.archived_date AND habit_days.local_date<?))) AND completed=? AND EXISTS(SELECT 1 FROM habits h WHERE h.id=habit_days.habit_id AND h.revision=?)",
                            arrayOf(
                                change.id,
                                change.date,
                                change.revision.toString(),
                                today,
                                if (change.originalDone) "1" else "0",
                                change.habitRevision.toString(),
                            ),
                        ) != 1
                    ) {
                        // The throw rolls back every change of the batch applied so far.
                        throw DailyStateException()
                    }
                }
            }
        }
        notifyChanged()
    }

    /** Pins or unpins a note: the flag is the module_meta value "1" under note.pin:<id>, which the item reads join. */
    @Synchronized
    fun setNotePinned(item: DailyItem, pinned: Boolean) {
        // Unlike the other item writes, this neither checks nor bumps item.revision.
        inTransaction { database ->
            val key = "note.pin:" + item.id
            if (pinned) {
                database.execSQL("INSERT OR REPLACE INTO module_meta(key,value) VALUES(?,?)", arrayOf(key, "1"))
            } else {
                database.delete("module_meta", "key=?", arrayOf(key))
            }
        }
        notifyChanged()
    }

    @Synchronized
    fun updateItemState(item: DailyItem, completed: Boolean? = null, deleted: Boolean? = null): DailyItem {
        // Both flags are optional; with both null the call still advances revision and updated_at.
        inTransaction { database ->
            val values = ContentValues()
            if (completed != null) {
                // Completion exists only for tasks, matching the daily_items CHECK that
                // completed_at stays null for notes.
                require(item.kind == "task")
                if (completed) values.put("completed_at", System.currentTimeMillis()) else values.putNull("completed_at")
            }
            if (deleted != null) {
                if (deleted) values.put("deleted_at", System.currentTimeMillis()) else values.putNull("deleted_at")
            }
            values.put("updated_at", System.currentTimeMillis())
            values.put("revision", item.revision + 1L)
            // The revision check has no deleted_at filter, so a deleted item can be restored by
            // passing deleted = false.
            val rows = database.update("daily_items", values, "id=? AND revision=?", arrayOf(item.id, item.revision.toString()))
            DailyTrace.prepare()
            DailyTrace.log("db_cas", "kind=item rows=$rows", null)
            if (rows != 1) throw DailyStateException()
        }
        notifyChanged()
        // Read again after commit without the deleted_at filter, so an item that was just deleted
        // is still returned with its new state and revision.
        return readableDatabase.rawQuery(
            "SELECT daily_items.*, module_meta.value AS note_skin, pin_meta.value AS note_pin, style_meta.value AS note_style, task_time_meta.value AS task_time FROM daily_items LEFT JOIN module_meta ON module_meta.key='note.skin:' || daily_items.id LEFT JOIN module_meta AS pin_meta ON pin_meta.key='note.pin:' || daily_items.id LEFT JOIN module_meta AS style_meta ON style_meta.key='note.style:' || daily_items.id LEFT JOIN module_meta AS task_time_meta ON task_time_meta.key='task.time:' || daily_items.id WHERE daily_items.id=?",
            arrayOf(item.id),
        ).use { cursor ->
            cursor.moveToFirst()
            readItem(cursor)
        }
    }

    /**
     * Builds the dashboard in one transaction: undeleted items newest first (ties by id), all
     * habits, today's check-ins and the current month's progress, plus the change counter read at
     * that moment.
     */
    @Synchronized
    fun loadDashboard(): DashboardSnapshot = inTransaction { database ->
        val today = DailyDates.today()
        val items = ArrayList<DailyItem>()
        database.rawQuery(
            "SELECT daily_items.*, module_meta.value AS note_skin, pin_meta.value AS note_pin, style_meta.value AS note_style, task_time_meta.value AS task_time FROM daily_items LEFT JOIN module_meta ON module_meta.key='note.skin:' || daily_items.id LEFT JOIN module_meta AS pin_meta ON pin_meta.key='note.pin:' || daily_items.id LEFT JOIN module_meta AS style_meta ON style_meta.key='note.style:' || daily_items.id LEFT JOIN module_meta AS task_time_meta ON task_time_meta.key='task.time:' || daily_items.id WHERE deleted_at IS NULL ORDER BY created_at DESC,id",
            null,
        ).use { cursor ->
            while (cursor.moveToNext()) {
                items.add(readItem(cursor))
            }
        }
        val habits = queryHabits(database)
        val month = DailyDates.month(0, today)
        val progress = monthProgress(database, habits, month, null)
        // The full item list is narrowed to what DailyDates.visibleItems keeps for today.
        val visibleItems = DailyDates.visibleItems(today, items)
        val todayDays = queryHabitDays(database, today, habits, true)
        val revision = revisionFlow.value
        DashboardSnapshot(visibleItems, habits, todayDays, progress, revision)
    }

    override fun onConfigure(db: SQLiteDatabase) {
        // Runs on every open; SQLite leaves foreign keys off by default, and without this the
        // REFERENCES clauses below would not be enforced.
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Tasks alone may have completed_at and task_date, and notes alone note_date; deletion is
        // soft, through deleted_at.
        db.execSQL("CREATE TABLE daily_items(id TEXT PRIMARY KEY, kind TEXT NOT NULL CHECK(kind IN ('task','note')), title TEXT NOT NULL, body TEXT NOT NULL DEFAULT '', created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL, completed_at INTEGER, deleted_at INTEGER, revision INTEGER NOT NULL DEFAULT 0, task_date TEXT, note_date TEXT CHECK(kind='note' OR note_date IS NULL), CHECK(kind='task' OR (completed_at IS NULL AND task_date IS NULL)))")
        db.execSQL("CREATE INDEX daily_items_visible ON daily_items(deleted_at,completed_at,updated_at)")
        // archived_date null means active; preset_key is unique, so each preset is seeded at most
        // once.
        db.execSQL("CREATE TABLE habits(id TEXT PRIMARY KEY,preset_key TEXT UNIQUE,custom_name TEXT,icon_key TEXT NOT NULL,position INTEGER NOT NULL,created_date TEXT NOT NULL,archived_date TEXT,retained_date TEXT,revision INTEGER NOT NULL DEFAULT 0)")
        // Each row covers the half-open range [effective_from, effective_to), with a null end
        // meaning open-ended. UNIQUE(id,habit_id) is what the composite foreign key in habit_days
        // refers to.
        db.execSQL("CREATE TABLE habit_schedules(id TEXT PRIMARY KEY,habit_id TEXT NOT NULL REFERENCES habits(id),effective_from TEXT NOT NULL,effective_to TEXT,week_mask INTEGER NOT NULL CHECK(week_mask BETWEEN 0 AND 127),target INTEGER NOT NULL DEFAULT 1 CHECK(target=1),UNIQUE(id,habit_id),UNIQUE(habit_id,effective_from),CHECK(effective_to IS NULL OR effective_to>effective_from))")
        db.execSQL("CREATE INDEX habit_schedule_lookup ON habit_schedules(habit_id,effective_from)")
        // One row per habit and date. The composite foreign key makes the row's schedule belong to
        // the same habit, and the last CHECK ties completed_at to completed.
        db.execSQL("CREATE TABLE habit_days(habit_id TEXT NOT NULL REFERENCES habits(id),local_date TEXT NOT NULL,schedule_id TEXT NOT NULL,target INTEGER NOT NULL CHECK(target=1),completed INTEGER NOT NULL DEFAULT 0 CHECK(completed IN (0,1)),completed_at INTEGER,zone_id TEXT,source TEXT NOT NULL DEFAULT 'manual' CHECK(source IN ('manual','backfill')),revision INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(habit_id,local_date),FOREIGN KEY(schedule_id,habit_id) REFERENCES habit_schedules(id,habit_id),CHECK((completed=0 AND completed_at IS NULL) OR (completed=1 AND completed_at IS NOT NULL)))")
        // Rejects a new range that overlaps any range of the same habit. For example, an open
        // range from day D1 blocks a new range starting on D5, so it must be closed before the
        // insert.
        db.execSQL("CREATE TRIGGER habit_schedule_insert BEFORE INSERT ON habit_schedules WHEN EXISTS(SELECT 1 FROM habit_schedules WHERE habit_id=NEW.habit_id AND (effective_to IS NULL OR effective_to>NEW.effective_from) AND (NEW.effective_to IS NULL OR effective_from<NEW.effective_to)) BEGIN SELECT RAISE(ABORT,'overlapping schedule'); END")
        // The same overlap rule for edits, excluding the row being changed so that shrinking a
        // range is allowed.
        db.execSQL("CREATE TRIGGER habit_schedule_update BEFORE UPDATE OF effective_from,effective_to,habit_id ON habit_schedules WHEN EXISTS(SELECT 1 FROM habit_schedules WHERE habit_id=NEW.habit_id AND id<>OLD.id AND (effective_to IS NULL OR effective_to>NEW.effective_from) AND (NEW.effective_to IS NULL OR effective_from<NEW.effective_to)) BEGIN SELECT RAISE(ABORT,'overlapping schedule'); END")
        db.execSQL("CREATE INDEX habit_days_date ON habit_days(local_date)")
        db.execSQL("CREATE TABLE module_meta(key TEXT PRIMARY KEY,value TEXT NOT NULL)")
        // Seed the preset habits, scheduled every day of the week.
        DailyHabitCatalog.mainHabitIcons.forEachIndexed { index, preset ->
            val habitId = UUID.randomUUID().toString()
            // Preset habits keep the catalog's order as their positions, have no custom name and
            // are created today.
            db.execSQL(
                "INSERT INTO habits(id,preset_key,icon_key,position,created_date) VALUES(?,?,?,?,?)",
                arrayOf<Any?>(habitId, preset.key, preset.iconRef.qualifiedId(), index, DailyDates.today()),
            )
            // 127 sets all seven weekday bits.
            db.execSQL(
                "INSERT INTO habit_schedules(id,habit_id,effective_from,effective_to,week_mask) VALUES(?,?,?,?,?)",
                arrayOf<Any?>(UUID.randomUUID().toString(), habitId, DailyDates.today(), null, 127),
            )
        }
        // Marker row written after seeding, in the same onCreate call.
        db.execSQL("INSERT INTO module_meta VALUES('seeded','1')")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only upgrades from versions 1 to 3 to version 4 are known; any other pair throws with
        // both numbers in the message.
        require(oldVersion in 1..3 && newVersion == 4) { "Missing daily database migration: $oldVersion->$newVersion" }
        // The steps are cumulative, so a version 1 database runs all three in order.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE habits ADD COLUMN retained_date TEXT")
        }
        if (oldVersion < 3) {
            // Existing tasks get the local calendar day of their creation time, in the device's
            // zone at upgrade time.
            db.execSQL("ALTER TABLE daily_items ADD COLUMN task_date TEXT")
            db.rawQuery("SELECT id,created_at FROM daily_items WHERE kind='task' AND task_date IS NULL", null).use { cursor ->
                while (cursor.moveToNext()) {
                    val values = ContentValues()
                    values.put("task_date", formatLocalDate(cursor.getLong(1)))
                    db.update("daily_items", values, "id=?", arrayOf(cursor.getString(0)))
                }
            }
        }
        if (oldVersion < 4) {
            // Every note is dated by its created_at; the column gets the same CHECK that onCreate
            // declares.
            db.execSQL("ALTER TABLE daily_items ADD COLUMN note_date TEXT CHECK(kind='note' OR note_date IS NULL)")
            db.rawQuery("SELECT id,created_at FROM daily_items WHERE kind='note'", null).use { cursor ->
                while (cursor.moveToNext()) {
                    val values = ContentValues()
                    values.put("note_date", formatLocalDate(cursor.getLong(1)))
                    db.update("daily_items", values, "id=?", arrayOf(cursor.getString(0)))
                }
            }
        }
    }

    companion object {
        /**
         * Volatile so that a thread reading it outside the lock sees a fully constructed store.
         */
        @Volatile
        var instance: DailyStatisticsStore? = null

        /** The one store of the process, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): DailyStatisticsStore =
            instance ?: synchronized(this) { instance ?: DailyStatisticsStore(context).also { instance = it } }

        private fun formatLocalDate(millis: Long, zone: TimeZone = TimeZone.getDefault()): String {
            // A new formatter per call, since SimpleDateFormat holds mutable state; Locale.ROOT
            // gives ASCII digits regardless of the device language.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            format.timeZone = zone
            return format.format(Date(millis))
        }

        // Applies a new week mask from tomorrow on, keeping earlier days on their old schedule.
        fun rescheduleHabit(database: SQLiteDatabase, habitId: String, weekMask: Int) {
            // Changes always start tomorrow, so today's row keeps its old schedule.
            val tomorrow = DailyDates.addDays(1, DailyDates.today())
            // Cuts the range that is in effect across tomorrow so it ends at tomorrow; for
            // example, an open range from day D1 becomes [D1, tomorrow). The end stays after the
            // start, because only ranges that begin before tomorrow are touched.
            database.execSQL(
                "UPDATE habit_schedules SET effective_to=? WHERE habit_id=? AND effective_from<? AND (effective_to IS NULL OR effective_to>?)",
                arrayOf<Any?>(tomorrow, habitId, tomorrow, tomorrow),
            )
            // The earliest range starting tomorrow or later, or null when there is none.
            val nextFrom = database.rawQuery(
                "SELECT MIN(effective_from) FROM habit_schedules WHERE habit_id=? AND effective_from>=?",
                arrayOf(habitId, tomorrow),
            ).use { cursor ->
                cursor.moveToFirst()
                cursor.getString(0)
            }
            // Ranges already set for tomorrow or later take the new mask.
            database.execSQL(
                "UPDATE habit_schedules SET week_mask=? WHERE habit_id=? AND effective_from>=?",
                arrayOf<Any?>(weekMask, habitId, tomorrow),
            )
            // When no range starts exactly tomorrow, a new one [tomorrow, nextFrom) fills the gap,
            // open-ended if nextFrom is null. When one does start tomorrow, as after a second edit
            // on the same day, it was already updated above, which avoids
            // UNIQUE(habit_id,effective_from).
            if (nextFrom != tomorrow) {
                database.execSQL(
                    "INSERT INTO habit_schedules(id,habit_id,effective_from,effective_to,week_mask) VALUES(?,?,?,?,?)",
                    arrayOf<Any?>(UUID.randomUUID().toString(), habitId, tomorrow, nextFrom, weekMask),
                )
            }
        }

        /**
         * Returns every habit, archived ones included, in display order. mask is taken from the
         * range with the latest effective_from, even one that starts tomorrow; scheduled_mask is
         * the latest nonzero mask (0 if none), so an archived habit still shows its last real
         * schedule; current_mask is the mask in effect today.
         */
        fun queryHabits(database: SQLiteDatabase): ArrayList<DailyHabit> {
            val habits = ArrayList<DailyHabit>()
            val today = DailyDates.today()
            database.rawQuery(
                "SELECT h.*, latest.week_mask AS mask, latest.effective_from AS schedule_from,\n            COALESCE((SELECT week_mask FROM habit_schedules WHERE habit_id=h.id AND week_mask>0 ORDER BY effective_from DESC LIMIT 1),0) AS scheduled_mask,\n            COALESCE((SELECT week_mask FROM habit_schedules WHERE habit_id=h.id AND effective_from<=? AND (effective_to IS NULL OR effective_to>?) ORDER BY effective_from DESC LIMIT 1),0) AS current_mask\n            FROM habits h LEFT JOIN habit_schedules latest ON latest.id=(SELECT id FROM habit_schedules WHERE habit_id=h.id ORDER BY effective_from DESC LIMIT 1)\n            ORDER BY h.position,h.created_date,h.id",
                arrayOf(today, today),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                    val presetKey = cursor.getString(cursor.getColumnIndexOrThrow("preset_key"))
                    val customName = cursor.getString(cursor.getColumnIndexOrThrow("custom_name"))
                    val iconKey = cursor.getString(cursor.getColumnIndexOrThrow("icon_key"))
                    val position = cursor.getInt(cursor.getColumnIndexOrThrow("position"))
                    val mask = DailyDates.readMask(cursor, "mask")
                    val active = cursor.isNull(cursor.getColumnIndexOrThrow("archived_date"))
                    val revision = cursor.getLong(cursor.getColumnIndexOrThrow("revision"))
                    val scheduledMask = cursor.getInt(cursor.getColumnIndexOrThrow("scheduled_mask"))
                    val currentMask = DailyDates.readMask(cursor, "current_mask")
                    // A habit with no schedule row gets an empty start string instead of null.
                    val scheduleFrom = cursor.getString(cursor.getColumnIndexOrThrow("schedule_from")) ?: ""
                    val archivedDate = cursor.getString(cursor.getColumnIndexOrThrow("archived_date"))
                    habits.add(
                        DailyHabit(
                            id, presetKey, customName, iconKey, position, mask, active, revision,
                            scheduledMask, currentMask, scheduleFrom, archivedDate,
                        ),
                    )
                }
            }
            return habits
        }

        /**
         * Maps one row of the item query. The four joined extras are looked up with
         * getColumnIndex, so a cursor without them yields an empty skin and style, no pin and no
         * time.
         */
        fun readItem(cursor: Cursor): DailyItem {
            val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
            val kind = cursor.getString(cursor.getColumnIndexOrThrow("kind"))
            val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
            val body = cursor.getString(cursor.getColumnIndexOrThrow("body"))
            val createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"))
            val updatedAt = cursor.getLong(cursor.getColumnIndexOrThrow("updated_at"))
            val completedAt = DailyDates.longOrNull(cursor, "completed_at")
            val deletedAt = DailyDates.longOrNull(cursor, "deleted_at")
            val revision = cursor.getLong(cursor.getColumnIndexOrThrow("revision"))
            // Tasks without a stored date fall back to their creation day.
            val taskDate = if (cursor.getString(cursor.getColumnIndexOrThrow("kind")) == "task") {
                cursor.getString(cursor.getColumnIndexOrThrow("task_date"))
                    ?: formatLocalDate(cursor.getLong(cursor.getColumnIndexOrThrow("created_at")))
            } else {
                null
            }
            val skinIndex = cursor.getColumnIndex("note_skin")
            val noteSkin = NoteSkinSelection(if (skinIndex >= 0 && !cursor.isNull(skinIndex)) cursor.getString(skinIndex) else null)
            val pinIndex = cursor.getColumnIndex("note_pin")
            // A note is pinned only when the stored value is exactly "1"; setNotePinned writes
            // that value.
            val pinned = pinIndex >= 0 && !cursor.isNull(pinIndex) && cursor.getString(pinIndex) == "1"
            val styleIndex = cursor.getColumnIndex("note_style")
            val noteStyle = NoteTextStyle(if (styleIndex >= 0 && !cursor.isNull(styleIndex)) cursor.getString(styleIndex) else null)
            val noteDate = cursor.getString(cursor.getColumnIndexOrThrow("note_date"))
            val timeIndex = cursor.getColumnIndex("task_time")
            // Minutes of the day; anything outside 0..1439 is ignored.
            val taskTime = if (timeIndex >= 0 && !cursor.isNull(timeIndex)) {
                // A stored value that is not an integer, or out of range, becomes null instead of
                // an error.
                cursor.getString(timeIndex)?.toIntOrNull()?.takeIf { it >= 0 && it < 1440 }
            } else {
                null
            }
            return DailyItem(
                id, kind, title, body, createdAt, updatedAt, completedAt, deletedAt, revision,
                taskDate, noteSkin, pinned, noteStyle, noteDate, taskTime,
            )
        }

        /**
         * Wraps null when the item has no skin row, so it compares equal to a skin selection of
         * null.
         */
        fun readNoteSkin(database: SQLiteDatabase, id: String): NoteSkinSelection =
            database.rawQuery("SELECT value FROM module_meta WHERE key=?", arrayOf("note.skin:$id")).use { cursor ->
                NoteSkinSelection(if (cursor.moveToFirst()) cursor.getString(0) else null)
            }

        /**
         * Reads the stored rows for one date and passes them, with all habits, to
         * DailyDates.mergeHabitDays. For today, rows show for active habits, for days before both
         * the archive date and today, and for the completed row retained on archiving. Other dates
         * also show every completed row.
         */
        fun queryHabitDays(database: SQLiteDatabase, date: String, habits: ArrayList<DailyHabit>, isToday: Boolean): List<HabitDay> {
            val habitsById = habits.associateBy { it.id }
            val days = ArrayList<HabitDay>()
            database.rawQuery(
                if (isToday) {
                    "SELECT d.* FROM habit_days d JOIN habits h ON d.habit_id=h.id WHERE d.local_date=? AND (h.archived_date IS NULL OR (d.local_date<h.archived_date AND d.local_date<?) OR (h.retained_date=d.local_date AND d.completed=1)) ORDER BY h.position,h.id"
                } else {
                    "SELECT d.* FROM habit_days d JOIN habits h ON d.habit_id=h.id WHERE d.local_date=? AND (d.completed=1 OR h.archived_date IS NULL OR (d.local_date<h.archived_date AND d.local_date<?)) ORDER BY h.position,h.id"
                },
                arrayOf(date, DailyDates.today()),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows whose habit is not in the given list are skipped.
                    val habit = habitsById[cursor.getString(cursor.getColumnIndexOrThrow("habit_id"))] ?: continue
                    val completed = cursor.getInt(cursor.getColumnIndexOrThrow("completed")) == 1
                    val revision = cursor.getLong(cursor.getColumnIndexOrThrow("revision"))
                    val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                    val completedAt = DailyDates.longOrNull(cursor, "completed_at")
                    val zoneId = cursor.getString(cursor.getColumnIndexOrThrow("zone_id"))
                    days.add(HabitDay(habit, date, completed, revision, source, completedAt, zoneId))
                }
            }
            return DailyDates.mergeHabitDays(date, habits, days, DailyDates.today())
        }

        fun queryScheduledHabits(database: SQLiteDatabase, date: String): ArrayList<ScheduledHabit> {
            val scheduled = ArrayList<ScheduledHabit>()
            // Uses each unarchived habit's latest range (greatest effective_from, even one after
            // date) and keeps the habit only when that mask covers date; a new check-in row is
            // stored under that range's id.
            database.rawQuery(
                "SELECT s.id AS schedule_id,s.habit_id,s.week_mask FROM habit_schedules s JOIN habits h ON h.id=s.habit_id WHERE h.archived_date IS NULL AND s.id=(SELECT id FROM habit_schedules WHERE habit_id=h.id ORDER BY effective_from DESC LIMIT 1) ORDER BY h.position,h.id",
                null,
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val mask = DailyDates.readMask(cursor, "week_mask")
                    if (HabitScheduling.isScheduledOn(HabitRuleSpec(mask.toString()), date)) {
                        val habitId = cursor.getString(cursor.getColumnIndexOrThrow("habit_id"))
                        val scheduleId = cursor.getString(cursor.getColumnIndexOrThrow("schedule_id"))
                        scheduled.add(ScheduledHabit(mask, habitId, scheduleId))
                    }
                }
            }
            return scheduled
        }

        /**
         * Counts done and scheduled check-ins per date over the selected habits. The result covers
         * every day of the month, every date with a stored row for those habits (inside the month
         * or not), and possibly the streak date below, sorted in string order.
         */
        fun monthProgress(
            database: SQLiteDatabase,
            habits: ArrayList<DailyHabit>,
            month: String,
            habitId: String?,
        ): LinkedHashMap<String, DayProgress> {
            val selected = if (habitId == null) habits else habits.filterTo(ArrayList()) { it.id == habitId }
            val habitsById = selected.associateBy { it.id }
            val daysByDate = LinkedHashMap<String, MutableList<HabitDay>>()
            // All rows are read with no date filter, so dates outside the month are counted as
            // well.
            database.rawQuery("SELECT * FROM habit_days", null).use { cursor ->
                while (cursor.moveToNext()) {
                    val habit = habitsById[cursor.getString(cursor.getColumnIndexOrThrow("habit_id"))] ?: continue
                    val date = cursor.getString(cursor.getColumnIndexOrThrow("local_date"))
                    val dayList = daysByDate.getOrPut(date) { ArrayList() }
                    val completed = cursor.getInt(cursor.getColumnIndexOrThrow("completed")) == 1
                    val revision = cursor.getLong(cursor.getColumnIndexOrThrow("revision"))
                    val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                    val completedAt = DailyDates.longOrNull(cursor, "completed_at")
                    val zoneId = cursor.getString(cursor.getColumnIndexOrThrow("zone_id"))
                    dayList.add(HabitDay(habit, date, completed, revision, source, completedAt, zoneId))
                }
            }
            val dates = daysByDate.keys.toMutableSet()
            val firstDay = DailyDates.month(0, month)
            // The month's length, 28 to 31, taken from its first day.
            val dayCount = DailyDates.parseDate(firstDay).getActualMaximum(Calendar.DAY_OF_MONTH)
            for (offset in 0 until dayCount) {
                dates.add(DailyDates.addDays(offset, firstDay))
            }
            val today = DailyDates.today()
            val rules = ArrayList<WeekdayMask>()
            for (habit in selected) {
                if (!habit.active) continue
                // Only active habits with a mask string of 0..127 contribute a rule; other values
                // are dropped.
                val value = habit.maskString.payload.toIntOrNull()
                val result = if (value != null && value >= 0 && value < 128) {
                    HabitRuleResolution(WeekdayMask(value), null)
                } else {
                    HabitRuleResolution(null, "invalid_week_mask")
                }
                result.rule?.let { rules.add(it) }
            }
            // Walk back over scheduled days to the most recent one that was not fully missed.
            var streakDate: String? = null
            if (rules.isNotEmpty() && today > "0001-01-01") {
                // Starts from yesterday and looks at most 7 days back for a date that some rule
                // schedules, stopping when none is found. The first scheduled date with no done
                // entry becomes streakDate; a date with a done entry moves the search to the day
                // before it. For example, with yesterday done and the day before scheduled but not
                // done, streakDate is the day before yesterday.
                var searchFrom = DailyDates.addDays(-1, today)
                // The attempt count is bounded by the number of dates with rows plus one.
                for (attempt in 0 until daysByDate.size + 1) {
                    val candidate = (0..6).map { DailyDates.addDays(-it, searchFrom) }
                        .firstOrNull { date -> rules.any { it.matchesDate(date) } }
                        ?: break
                    val entries = daysByDate[candidate] ?: emptyList()
                    if (entries.none { it.done }) {
                        streakDate = candidate
                        break
                    }
                    if (candidate <= "0001-01-01") break
                    searchFrom = DailyDates.addDays(-1, candidate)
                }
            }
            if (streakDate != null) {
                // The streak date is added even outside the month, so callers get its counts too.
                dates.add(streakDate)
            }
            // Each date's pair is the done count and the size of the list
            // DailyDates.mergeHabitDays returns for that date.
            return dates.sorted().associateWithTo(LinkedHashMap()) { date ->
                val dayList = DailyDates.mergeHabitDays(date, selected, daysByDate[date] ?: emptyList(), today)
                DayProgress(dayList.count { it.done }, dayList.size)
            }
        }
    }
}

/** The dashboard's store ("daily_dashboard.db") under the name that most callers use. */
typealias DailyDashboardStore = DailyStatisticsStore
/**
 * A second name for the same class; a DailyNoteStore is the same database and singleton.
 */
typealias DailyNoteStore = DailyStatisticsStore

/**
 * Archives the request's habit. keep says whether today's completed day stays; null when today was
 * not completed, so a completion made meanwhile is a conflict.
 */
fun applyRequestUpdate(repository: DailyStatisticsStore, request: DailyHabitArchiveRequest?, keep: Boolean?) {
    // A null request does nothing; otherwise any DailyStateException from the archive reaches the
    // caller, and nothing has been written.
    if (request != null) {
        repository.updateHabit(request.habit, archive = true, retainToday = keep, todayRevision = request.completedRevision)
    }
}
