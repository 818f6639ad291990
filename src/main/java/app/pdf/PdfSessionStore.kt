/*
 * Saves and restores one PdfState as JSON in session.json, in a per-mode directory under the app's
 * files directory, and cleans up generated files kept beside it. saveSession writes the whole
 * state through AtomicFile, so a failed write leaves the previous contents in place. readSession
 * rebuilds the state from the same keys, and returns null when no session file exists. deleteFile
 * and deleteUnusedFiles remove only files lying directly in that directory and never session.json.
 * deleteUnusedFiles keeps any file whose absolute path is still named by a source's path or
 * thumbnail.
 */
package app.pdf

import android.app.Application
import android.util.AtomicFile
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

class PdfSessionStore(
    context: Application,
    mode: PdfMode
) {

    /**
     * The directory is created when the store is built, and the result of mkdirs is ignored;
     * PdfMode.TO_IMAGES gives pdf_tools/to_images.
     */
    private val dir = File(
        context.filesDir,
        "pdf_tools/${mode.name.lowercase()}"
    ).apply { mkdirs() }
    /**
     * AtomicFile's startWrite, finishWrite and failWrite pair keeps the earlier file if a write
     * does not complete.
     */
    private val sessionFile = AtomicFile(File(dir, "session.json"))

    @Throws(IOException::class, JSONException::class)
    fun saveSession(s: PdfState) {
        // Every key written here must match the key readSession reads, or restoring fails or loses
        // the value. JSONObject.put with a null value drops the key, so a null name is absent and
        // isNull reads it back as null.
        val root = JSONObject()
            .put("busy", s.busy)
            .put("run", s.run)
            .put("cancelled", s.cancelled)
            .put("notice", s.notice)
            .put("progress", s.progress)
            .put("total", s.total)
            .put(
                "options",
                JSONObject()
                    .put("png", s.options.png)
                    .put("dpi", s.options.dpi)
                    .put("folders", s.options.folders)
                    .put("separate", s.options.separate)
                    .put("paper", s.options.paper)
                    .put("orientation", s.options.orientation)
                    .put("margin", s.options.margin)
                    .put("name", s.options.name)
                    .put("tree", s.options.tree)
            )
        val sources = JSONArray()
        s.sources.forEach { source ->
            sources.put(
                JSONObject()
                    .put("id", source.id)
                    .put("uri", source.uri)
                    .put("name", source.name)
                    .put("path", source.path)
                    .put("bytes", source.bytes)
                    .put("digest", source.digest)
                    .put("pages", source.pages)
                    .put("selection", JSONArray(source.selection))
                    .put("thumbnail", source.thumbnail)
                    .put("error", source.error)
            )
        }
        root.put("sources", sources)
        val outputs = JSONArray()
        s.outputs.forEach { output ->
            outputs.put(
                JSONObject()
                    .put("key", output.key)
                    .put("uri", output.uri)
                    .put("name", output.name)
                    .put("pages", output.pages)
            )
        }
        root.put("outputs", outputs)
        val problems = JSONArray()
        s.problems.forEach { problem ->
            problems.put(
                JSONObject()
                    .put("key", problem.key)
                    .put("name", problem.name)
                    .put("message", problem.message)
            )
        }
        root.put("problems", problems)
        // The destinationFolders map becomes a nested object, read back as string values.
        root.put("folders", JSONObject(s.destinationFolders))

        // Any exception, IOException or otherwise, rolls back via failWrite and is rethrown to the
        // caller.
        val output = sessionFile.startWrite()
        try {
            output.write(root.toString().toByteArray(Charsets.UTF_8))
            sessionFile.finishWrite(output)
        } catch (e: Exception) {
            sessionFile.failWrite(output)
            throw e
        }
    }

    @Throws(IOException::class, JSONException::class)
    fun readSession(): PdfState? {
        if (!sessionFile.baseFile.exists()) return null
        // The whole file is read into memory, and malformed JSON throws JSONException.
        val root = JSONObject(
            sessionFile.openRead().bufferedReader().use { it.readText() }
        )
        val options = root.getJSONObject("options")
        val sourcesArray = root.getJSONArray("sources")
        // Required keys use get calls, which throw JSONException when missing; thumbnail and error
        // use optString, which returns an empty string when the key was dropped.
        val sources = sourcesArray.objects().map { sourceJson ->
            PdfSource(
                id = sourceJson.getString("id"),
                uri = sourceJson.getString("uri"),
                name = sourceJson.getString("name"),
                path = sourceJson.getString("path"),
                bytes = sourceJson.getLong("bytes"),
                digest = sourceJson.getString("digest"),
                pages = sourceJson.getInt("pages"),
                selection = sourceJson.getJSONArray("selection").let { selectionJson ->
                    List(selectionJson.length()) { selectionJson.getInt(it) }
                },
                thumbnail = sourceJson.optString("thumbnail"),
                error = sourceJson.optString("error")
            )
        }
        // Sessions without a folders object restore an empty destination map.
        val folders = root.optJSONObject("folders") ?: JSONObject()
        return PdfState(
            sources = sources,
            options = PdfOptions(
                png = options.getBoolean("png"),
                dpi = options.getInt("dpi"),
                folders = options.getBoolean("folders"),
                separate = options.getBoolean("separate"),
                paper = options.getInt("paper"),
                orientation = options.getInt("orientation"),
                margin = options.getInt("margin"),
                name = if (options.isNull("name")) null else options.getString("name"),
                tree = options.getString("tree")
            ),
            busy = root.optBoolean("busy"),
            progress = root.optInt("progress"),
            total = root.optInt("total"),
            outputs = root.getJSONArray("outputs").objects().map {
                PdfOutput(
                    it.getString("key"),
                    if (it.isNull("uri")) null else it.getString("uri"),
                    it.getString("name"),
                    it.optInt("pages", 1)
                )
            },
            problems = root.getJSONArray("problems").objects().map {
                PdfProblem(
                    it.getString("key"),
                    it.getString("name"),
                    it.getString("message")
                )
            },
            notice = root.optString("notice"),
            cancelled = root.optBoolean("cancelled"),
            run = root.optLong("run"),
            destinationFolders = folders.keys().asSequence().associateWith { folders.getString(it) }
        )
    }

    // Only removes files directly inside the session directory, never the session file itself.
    fun deleteFile(path: String) {
        if (path.isEmpty()) return
        val file = File(path)
        // Comparing canonical paths resolves ".." and links, so dir/sub/../x counts as inside dir,
        // while dir/sub/x does not.
        val parent = file.canonicalFile.parentFile
        if (parent == dir.canonicalFile && file.name != "session.json") {
            file.delete()
        }
    }

    // Removes copied sources and thumbnails that no source refers to any more.
    fun deleteUnusedFiles(sources: List<PdfSource>) {
        // Paths are matched as exact strings, so a source path stored in another form does not
        // protect its file.
        val active = sources.flatMap { listOf(it.path, it.thumbnail) }.toSet()
        // This matches 36 lowercase hex or dash characters followed by ".source" or ".thumb.png";
        // other files in the directory are left alone.
        val generated = Regex("[a-f0-9-]{36}\\.(source|thumb\\.png)")
        // listFiles returns null if the directory cannot be listed, and then nothing is deleted.
        dir.listFiles()
            ?.filter { it.isFile && generated.matches(it.name) && !active.contains(it.absolutePath) }
            ?.forEach { deleteFile(it.absolutePath) }
    }

    private fun JSONArray.objects(): List<JSONObject> =
        List(length()) { getJSONObject(it) }
}
