package app.home.tiles

import android.content.Context
import android.util.AtomicFile
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException

/**
 * The custom tool packs, one file per account scope (files/packs/<scope>.json). The file holds
 * {"rows": {packId: row}}; a row has the pack's fields, its place in the list ("order"), a
 * "dirty" flag while a change is not synced yet and a "deleted" flag for a removed pack, which
 * stays as a row so that the removal can be synced. Callers lock on this object around
 * read-change-write sequences.
 */
object PackRepository {
    private const val ROWS = "rows"

    private fun packFile(scope: String): File =
        File(File(WoodApplication.appContext.filesDir, "packs"), "$scope.json")

    /** The whole stored document of the scope; an absent file gives no rows. */
    fun loadRows(scope: String): JSONObject {
        val file = AtomicFile(packFile(scope))
        val text = try {
            file.openRead().bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            return JSONObject().put(ROWS, JSONObject())
        }
        return JSONObject(text).also { if (!it.has(ROWS)) it.put(ROWS, JSONObject()) }
    }

    private fun writeRows(scope: String, document: JSONObject) {
        val target = packFile(scope)
        target.parentFile?.mkdirs()
        val file = AtomicFile(target)
        val out = file.startWrite()
        try {
            out.write(document.toString().toByteArray())
            file.finishWrite(out)
        } catch (e: Exception) {
            file.failWrite(out)
            throw e
        }
    }

    private fun JSONObject.toPack(): Pack2 {
        val ids = getJSONArray("toolIds")
        return Pack2(
            getString("id"),
            getString("name"),
            List(ids.length()) { ids.getString(it) },
            getLong("createdAt"),
            getLong("updatedAt"),
        )
    }

    private fun Pack2.toRow(order: Int, dirty: Boolean): JSONObject = JSONObject()
        .put("id", packId)
        .put("name", packName)
        .put("toolIds", JSONArray(toolIds))
        .put("createdAt", createdAt)
        .put("updatedAt", updatedAt)
        .put("order", order)
        .put("dirty", dirty)
        .put("deleted", false)

    /** The scope's packs in list order, removed ones left out. */
    @JvmOverloads
    fun loadPacks(scope: String = FeatureScopeRegistry.resolveScope("packs")): List<Pack2> {
        val rows = loadRows(scope).getJSONObject(ROWS)
        return rows.keys().asSequence()
            .map { rows.getJSONObject(it) }
            .filterNot { it.optBoolean("deleted") }
            .sortedBy { it.optInt("order") }
            .map { it.toPack() }
            .toList()
    }

    fun packsFor(scope: String): List<Pack2> = loadPacks(scope)

    fun getList(scope: String): List<Pack2> = loadPacks(scope)

    fun saveList(scope: String, packs: List<Pack2>) = savePacks(scope, packs)

    /**
     * Stores [packs] as the scope's list, in this order. Packs whose content changed, new packs
     * and packs left out of the list (stored as removed) are marked dirty.
     */
    fun savePacks(scope: String, packs: List<Pack2>) {
        val document = loadRows(scope)
        val rows = document.getJSONObject(ROWS)
        val kept = HashSet<String>()
        packs.forEachIndexed { index, pack ->
            kept.add(pack.packId)
            val old = rows.optJSONObject(pack.packId)
            val unchanged = old != null && !old.optBoolean("deleted") && old.toPack() == pack
            rows.put(pack.packId, pack.toRow(index, !unchanged || old!!.optBoolean("dirty")))
        }
        for (id in rows.keys().asSequence().toList()) {
            if (id in kept) continue
            val row = rows.getJSONObject(id)
            if (!row.optBoolean("deleted")) row.put("deleted", true).put("dirty", true)
        }
        writeRows(scope, document)
    }

    /** The tool with this id, or null when there is none. */
    fun findTool(id: Int): Tool? {
        val entry = FavoritesManager.getAppList().lastOrNull { it.favoriteId == id } ?: return null
        return Tool(WoodApplication.appContext.getString(entry.groupId), entry.position, entry.groupId)
    }

    fun findTool(id: String): Tool? = id.toIntOrNull()?.let { findTool(it) }

    /** Every tool that the tool lists show. */
    fun allTools(): List<Tool> = FavoritesManager.getAppList()
        .filter { ToolCatalog.isListedTool(it.groupId) }
        .mapNotNull { findTool(it.favoriteId) }

    /** The names of the pack's known tools, joined by "、". */
    fun subtitleFor(context: Context, toolIds: List<String>): String =
        toolIds.mapNotNull { id -> id.toIntOrNull()?.let { FavoritesManager.getToolTitle(context, it) } }
            .joinToString("、")

    fun buildSubtitle(context: Context, toolIds: List<String>): String = subtitleFor(context, toolIds)

    /** The length of a pack name in characters (a surrogate pair counts once). */
    fun nameLength(name: String): Int = name.codePointCount(0, name.length)

    /** A pack name is valid when, trimmed, it holds 1 to 12 characters. */
    fun isValidName(name: String): Boolean = name.trim().let { it.isNotEmpty() && nameLength(it) <= 12 }

    /**
     * How well [name] matches [query], ignoring case: 3 for the same text, 2 when the name starts
     * with the query, 1 when it contains it, 0 for no match.
     */
    @Suppress("UNUSED_PARAMETER")
    fun matchIndex(context: Context, name: String, query: String): Int = when {
        query.isEmpty() -> 0
        name.equals(query, ignoreCase = true) -> 3
        name.startsWith(query, ignoreCase = true) -> 2
        name.contains(query, ignoreCase = true) -> 1
        else -> 0
    }
}
