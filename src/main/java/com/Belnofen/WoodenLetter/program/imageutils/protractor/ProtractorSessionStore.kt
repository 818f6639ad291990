/*
 * Keeps the protractor session as one JSON journal in the cache directory, together with PNG
 * thumbnails in a subfolder. The suspend entry points, runOnWorker and restoreHistory, each run a
 * full read, modify and write cycle on one shared worker thread. readSession parses the journal
 * into a Snapshot, buildRecord turns a live task into a Record (exporting its thumbnail if
 * needed), and writeSession commits the new Snapshot. writeSession also deletes thumbnail files
 * that only one side of the change still references.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.util.AtomicFile
import com.Belnofen.WoodenLetter.app.widget.anniversary.PresetThreadFactory
import com.bumptech.glide.OooO0OO_2
import com.bumptech.glide.OooO0o_2
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One thread shared by all store instances, so journal reads and writes from different callers
 * never interleave.
 */
private val singleThreadDispatcher = PresetThreadFactory(7)
    .let { Executors.newSingleThreadExecutor(it) }
    .asCoroutineDispatcher()

internal class ProtractorSessionStore(
    cacheDir: File,
    private val imageWriter: ImageStore
) {
    private val journalFile = AtomicFile(File(cacheDir, SESSION_FILE_NAME))
    private val thumbnailDir = File(cacheDir, THUMBNAIL_DIR_NAME)

    // Writes the new snapshot's active record and archived records as one atomic file, then cleans
    // up thumbnails. Example: old keys {a,b}, new keys {b,c}. If the commit fails, c is deleted;
    // if it succeeds, a is deleted.
    fun writeSession(oldSnapshot: Snapshot, newSnapshot: Snapshot) {
        val journal = journalFile
        val oldActiveThumbnail = oldSnapshot.toFlow().mapNotNull(Record::thumbnailKey).toSet()
        val newActiveThumbnail = newSnapshot.toFlow().mapNotNull(Record::thumbnailKey).toSet()
        // A snapshot without an active record cannot be written; this throws IllegalStateException
        // before anything touches the disk.
        val active = checkNotNull(newSnapshot.active)
        val json = recordToJson(active)
            .put("version", JOURNAL_VERSION)
        json.put("history",
            JSONArray().apply {
                newSnapshot.archived.values.forEach { put(recordToJson(it)) }
            }
        )
        val bytes = json.toString().toByteArray()
        try {
            val stream = journal.startWrite()
            try {
                stream.write(bytes)
                journal.finishWrite(stream)
            } catch (error: Throwable) {
                journal.failWrite(stream)
                throw error
            }
            // Rereads the committed file and compares it with the bytes, so a write that finished
            // without error but stored different content still counts as a failure.
            if (!journal.readFully().contentEquals(bytes)) {
                throw IOException("Session was not committed")
            }
        } catch (error: Exception) {
            // Rolls back only thumbnails the new snapshot introduced; files the old snapshot still
            // uses stay.
            deleteThumbnails(newActiveThumbnail - oldActiveThumbnail)
            throw error
        }
        deleteThumbnails(oldActiveThumbnail - newActiveThumbnail)
    }

    // History list: drops records with no marks and sorts newest first. Each thumbnail key is
    // resolved to its file, or null if the key is absent or malformed.
    internal fun toResults(snapshot: Snapshot) = snapshot.toFlow()
        .filter { it.state.marks.isNotEmpty() }
        .sortedByDescending { it.updatedAt }
        .map { ProtractorHistoryEntry(it.source, it.updatedAt, it.state.marks.size, it.thumbnailKey?.let { key -> thumbnailFile(key) }) }
        .toList()

    /** Builds a record for the task, writing its thumbnail when the marks are not empty. */
    fun buildRecord(
        workTask: ActionDispatcher.MeasurementTask,
        savedRecord: Record?
    ): Record {
        val task = workTask
        // Unchanged marks keep the saved timestamp. Otherwise the new time is strictly greater
        // than the saved one, even if the clock went back: saved 1000 and now 900 gives 1001.
        val savedAt = if (savedRecord != null && task.state.marks == savedRecord.state.marks)
            savedRecord.updatedAt
        else maxOf(System.currentTimeMillis(), (savedRecord?.updatedAt ?: 0L) + 1)
        val thumbnail = buildList {
            if (task.state.marks.isNotEmpty()) this += task
        }.mapNotNull { pending ->
            val thumbnailKey = OooO0OO_2.computeDigest(
                pending.image.source.key, task.state.marks
            )
            // A key that fails the hex pattern gives no file, so the record carries no thumbnail.
            val file = thumbnailFile(thumbnailKey) ?: return@mapNotNull null
            // A non-empty file for the same key is reused instead of exported again.
            if (file.isFile && file.length() > 0)
                return@mapNotNull thumbnailKey
            try {
                imageWriter.exportThumbnail(pending.image, task.state.marks, file)
                thumbnailKey
            } catch (error: Exception) {
                null
            } catch (error: OutOfMemoryError) {
                null
            }
        }.firstOrNull()
        return Record(task.image.source, task.state, savedAt, thumbnail)
    }

    fun readSession(ignoreCorruption: Boolean): Snapshot {
        val journal = journalFile
        // AtomicFile may leave only its .bak backup after an interrupted write, so that file also
        // counts as an existing session.
        if (!journal.baseFile.exists() && !File("${journal.baseFile.path}.bak").exists())
            return Snapshot()
        val bytes = journal.readFully()
        val root = try {
            JSONObject(String(bytes))
        } catch (error: JSONException) {
            // With ignoreCorruption, unparsable JSON yields an empty session; the version check
            // below still throws.
            if (!ignoreCorruption) throw error
            return Snapshot()
        }
        // Records without updatedAt get the journal's modification time, or the current time if
        // that is unavailable.
        val fallbackUpdatedAt = journal.baseFile.lastModified()
            .takeIf { it > 0 } ?: System.currentTimeMillis()
        val version = root.optInt("version", -1)
        if (version !in 1..JOURNAL_VERSION) throw IOException("Unsupported measurement journal version")

        // A malformed active record becomes null and is reported through invalidActive instead of
        // failing the whole read.
        val active = try {
            jsonToRecord(root, fallbackUpdatedAt)
        } catch (error: JSONException) {
            null
        }
        // Only version 2 journals carry history; a version 1 journal yields an empty archive.
        val legacyHistory = root.takeIf { version == 2 }?.optJSONArray("history")
        val archived = LinkedHashMap<String, Record>(legacyHistory?.length() ?: 0)
        repeat(legacyHistory?.length() ?: 0) { index ->
            val item = legacyHistory?.optJSONObject(index) ?: return@repeat
            val record = try {
                jsonToRecord(item, fallbackUpdatedAt)
            } catch (error: JSONException) {
                null
            } ?: return@repeat
            // History entries for the active source or without marks are skipped. A later entry
            // with the same key overwrites an earlier one.
            if (record.source.key != active?.source?.key &&
                record.state.marks.isNotEmpty()
            ) archived[record.source.key] = record
        }
        return Snapshot(active = active, archived = archived, invalidActive = active == null)
    }

    private fun deleteThumbnails(keys: Set<String>) = keys.forEach { key ->
        runCatching { thumbnailFile(key)?.delete() }
    }

    // Only 64-character lowercase hex keys map to a file, so a key from the journal cannot name a
    // path outside the thumbnail folder.
    fun thumbnailFile(key: String) = if (key.matches(CACHE_KEY_PATTERN))
        File(thumbnailDir, "$key.png") else null

    /** Saves the task of the active measurement and returns the updated history. */
    suspend fun runOnWorker(
        work: ActionDispatcher.MeasurementTask
    ) = withContext(singleThreadDispatcher + NonCancellable) {
        // Runs with NonCancellable so a read, write and cleanup that has started finishes even if
        // the caller is cancelled.
        val snapshot = readSession(false)
        val active = snapshot.active
        // Throws if another image became active since the task started, so a stale task cannot
        // overwrite the current record.
        if (active?.source != work.image.source) {
            throw IOException("Measurement is no longer active")
        }
        val record = buildRecord(work, active)
        val updated = snapshot.copy(active = record)
        writeSession(snapshot, updated)
        toResults(updated)
    }

    /**
     * Opens an image as the active measurement and moves the previous one into the history.
     * When [fromHistory] is set, the image must have a saved record with marks.
     */
    suspend fun restoreHistory(
        image: ProtractorImage,
        fromHistory: Boolean,
        outgoingWork: ActionDispatcher.MeasurementTask?
    ) = withContext(singleThreadDispatcher + NonCancellable) {
        // Opening a new image tolerates a corrupt journal. Restoring from history needs a readable
        // one, since the target record must be found in it.
        val snapshot = readSession(!fromHistory)
        val source = image.source
        val archived = snapshot.archived.toMutableMap()
        val previous = snapshot.active
        // The outgoing task is rebuilt only if it belongs to the current active image and its
        // state differs; otherwise the stored record is kept.
        val activeRecord = outgoingWork
            ?.takeIf {
                previous != null && it.image.source == previous.source && it.state != previous.state
            }
            ?.let { buildRecord(it, previous) }
            ?: previous
        // The target is taken from the active record if it is the same image, else from the
        // archive. A target without marks is treated as missing.
        val target = if (fromHistory) {
            (activeRecord?.takeIf { it.source == source } ?: archived[source.key])
                ?.takeIf { it.state.marks.isNotEmpty() }
                ?: throw IOException("History record unavailable")
        } else null
        if (activeRecord != null && activeRecord.source != source &&
            activeRecord.state.marks.isNotEmpty()
        ) archived[activeRecord.source.key] = activeRecord
        // The opened image must not appear both as active and in the history.
        archived.remove(source.key)
        val targetState = target?.state
        val state = if (targetState != null) OooO0o_2.restoreProtractorState(image, targetState)
        else ProtractorState(emptyList(), ProtractorDraft(), null, 1L)
        val work = ActionDispatcher.MeasurementTask(image, state)
        // Passing the target as the saved record lets unchanged marks keep their original
        // timestamp.
        val record = buildRecord(work, target)
        val updated = Snapshot(record, archived)
        writeSession(snapshot, updated)
        // An image left without marks is not kept in the history.
        if (activeRecord != null && activeRecord.source != source &&
            activeRecord.state.marks.isEmpty()
        ) imageWriter.deleteSource(activeRecord.source)
        val history = toResults(updated)
        Activation(work, history)
    }

    /** Serializes a record to JSON. */
    private fun recordToJson(record: Record): JSONObject {
        val state = record.state
        return JSONObject()
            .put("source", record.source.key)
            .put("name", record.source.name)
            .put("updatedAt", record.updatedAt)
            .put("thumbnail", record.thumbnailKey)
            .put("next", state.nextId)
            .put("selected", state.selectedId)
            .put("marks", JSONArray().apply {
                state.marks.forEach { mark ->
                    put(JSONObject()
                        .put("id", mark.id)
                        .put("points", pointsToJson(mark.points)))
                }
            }).apply {
                state.draft?.let {
                    put("draft", JSONObject()
                        .put("editing", it.editingId)
                        .put("points", pointsToJson(it.points)))
                }
            }
    }

    // Each point is stored as a two-element [x, y] array.
    private fun pointsToJson(points: List<ProtractorPoint>) = JSONArray().apply {
        points.forEach { put(JSONArray().put(it.x).put(it.y)) }
    }

    // At most three points are read; a stored list of five yields the first three. A malformed
    // point throws JSONException to the caller.
    private fun jsonToPoints(array: JSONArray) = buildList(minOf(3, array.length())) {
        repeat(minOf(3, array.length())) {
            val point = array.getJSONArray(it)
            add(ProtractorPoint(point.getDouble(0), point.getDouble(1)))
        }
    }

    // Missing required fields throw JSONException; readSession turns that into a null active
    // record or a skipped history entry.
    private fun jsonToRecord(root: JSONObject, fallbackUpdatedAt: Long): Record {
        val marksArray = root.getJSONArray("marks")
        val marks = buildList(marksArray.length()) {
            repeat(marksArray.length()) { index ->
                val item = marksArray.getJSONObject(index)
                add(ProtractorMark(
                    id = item.getLong("id"),
                    points = jsonToPoints(item.getJSONArray("points"))
                ))
            }
        }
        val draft = root.optJSONObject("draft")?.let { saved ->
            ProtractorDraft(
                editingId = saved.optLong("editing").takeIf { it > 0 },
                points = jsonToPoints(saved.getJSONArray("points"))
            )
        }
        return Record(
            source = ProtractorSource(root.getString("source"), root.getString("name")),
            state = ProtractorState(
                marks = marks,
                draft = draft,
                selectedId = root.optLong("selected").takeIf { it > 0 },
                nextId = maxOf(root.optLong("next"), (marks.maxOfOrNull { it.id } ?: 0L) + 1)
            ),
            updatedAt = root.optLong("updatedAt", fallbackUpdatedAt),
            thumbnailKey = root.optString("thumbnail").takeIf { it.matches(CACHE_KEY_PATTERN) }
        )
    }

    private companion object {
        private val CACHE_KEY_PATTERN = Regex("[0-9a-f]{64}")
        /**
         * Version written by writeSession; readSession accepts versions 1 through this value.
         */
        private const val JOURNAL_VERSION = 2
        private const val SESSION_FILE_NAME = "protractor-session.json"
        private const val THUMBNAIL_DIR_NAME = "protractor/history-thumbnails"
    }
}
