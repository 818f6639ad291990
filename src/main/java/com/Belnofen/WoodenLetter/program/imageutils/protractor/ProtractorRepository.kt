package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.Context
import android.net.Uri
import java.io.IOException

/** The history list that the view model shows, and why it could not be read (null when it could). */
data class ProtractorHistorySnapshot(
    val entries: List<ProtractorHistoryEntry>,
    val failure: ProtractorError?
)

/**
 * The view model's access to files: images and exports go through [ImageStore], the saved
 * measurements through [ProtractorSessionStore] (in the app's files folder).
 */
class ProtractorRepository(context: Context) {
    private val images = ImageStore(context)
    private val sessions = ProtractorSessionStore(context.filesDir, images)

    /** The work that was active when the session was last written, or null when there is none. */
    fun loadSaved(): ProtractorHistoryEntry? = sessions.readSession(true).active?.let { record ->
        ProtractorHistoryEntry(record.source, record.updatedAt, record.state.marks.size, record.thumbnailKey?.let(sessions::thumbnailFile))
    }

    fun loadImage(source: ProtractorSource): ProtractorImage = images.loadImage(source)

    fun importImage(uri: Uri): ProtractorImage = images.importImage(uri)

    fun deleteImage(source: ProtractorSource) = images.deleteSource(source)

    /**
     * Makes [image] the active work in the saved session: the [outgoing] work, with its marks,
     * goes to the history, and an image saved with marks gets them back. Gives its state and the
     * history.
     */
    internal suspend fun activate(image: ProtractorImage, outgoing: ProtractorViewModel.Work?): Activation = written {
        val saved = sessions.readSession(true).toFlow().any { it.source == image.source && it.state.marks.isNotEmpty() }
        sessions.restoreHistory(image, saved, outgoing?.let { ActionDispatcher.MeasurementTask(it.image, it.protractor) })
    }

    /** Saves the marks of the active [work] and gives the history. */
    suspend fun save(work: ProtractorViewModel.Work): List<ProtractorHistoryEntry> =
        written { sessions.runOnWorker(ActionDispatcher.MeasurementTask(work.image, work.protractor)) }

    /** The session's read and write failures as the view model reports them. */
    private inline fun <T> written(block: () -> T): T = try {
        block()
    } catch (error: IOException) {
        throw error as? ProtractorException ?: ProtractorException(ProtractorError.WRITE, error)
    } catch (error: org.json.JSONException) {
        throw ProtractorException(ProtractorError.WRITE, error)
    }

    /** Drops the history records saved at [id] (an entry's updatedAt) and returns what is left. */
    fun deleteHistory(id: Long): ProtractorHistorySnapshot {
        val snapshot = sessions.readSession(false)
        val updated = snapshot.copy(archived = snapshot.archived.filterValues { it.updatedAt != id })
        if (updated != snapshot) sessions.writeSession(snapshot, updated)
        return ProtractorHistorySnapshot(sessions.toResults(updated), null)
    }

    /** The full-resolution crop around [point], or null where the source has none. */
    fun loadTile(source: ProtractorSource, point: ProtractorPoint): ProtractorImage? =
        images.loadCropPreview(source, point)?.let { ProtractorImage(source, it.bitmap, it.bitmap.width, it.bitmap.height) }

    fun render(source: ProtractorSource, measurements: List<ProtractorMark>, checkAccess: () -> Unit): ProtractorOutput =
        images.exportAnnotated(source, measurements, checkAccess)

    fun saveToAlbum(output: ProtractorOutput, checkAccess: () -> Unit) {
        images.saveToAlbum(output, checkAccess)
    }

    fun persistUri(output: ProtractorOutput, uri: Uri, checkAccess: () -> Unit) = images.saveToUri(output, uri, checkAccess)

    fun deleteDocument(uri: Uri) = images.deleteUri(uri)
}
