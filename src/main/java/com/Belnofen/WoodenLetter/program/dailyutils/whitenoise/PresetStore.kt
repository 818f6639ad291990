/*
 * Converts white-noise presets from a SharedPreferences string into a JSON document and keeps it
 * bound, through a source hash, to a backup of that original string. loadPresets returns the
 * stored document once its hash matches the backup. Otherwise it builds the document from the
 * legacy data, writes the backup once, and saves the result through savePresets. savePresets
 * checks the hash again before every write and reads each write back to confirm it. The list edits
 * run a load-modify-save under a lock on the data manager's store. A companion keeps one shared
 * instance built from the application context.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.util.AtomicFile
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory
import jsonutil.AppUtils
import jsonutil.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import storage.ConfigFields
import app.tools2.ToolsHelper
import java.io.IOException

class PresetStore
{
    // Typed Any: loadPresets and savePresets cast it to ConfigFields, while the list edits and
    // prefs cast it to WhitenoiseDataManager.
    val fileStore: Any

    // Gives the starting presets when no legacy string exists; it is cast to CacheFactory only in
    // loadPresets.
    val presetSupplier: Any

    constructor(
        fileStore: ConfigFields,
        supplier: CacheFactory,
    )
    {
        this.fileStore = fileStore
        this.presetSupplier = supplier
    }

    constructor(context: Context)
    {
        PresetStore2.load.accept2(context)
        this.fileStore = WhitenoiseDataManager.openStore(context)
        this.presetSupplier = CacheFactory(20)
    }

    fun loadPresets(): PresetStore2
    {
        @Suppress("UNCHECKED_CAST")
        val cfg = fileStore as ConfigFields
        // cfg.file holds the backup of the legacy source, and cfg.legacyFile holds the converted
        // document.
        val file = cfg.file as AtomicFile
        val legacyText = ConfigFields.readText(cfg.legacyFile as AtomicFile)
        val legacy = legacyText?.let { JsonUtils.parsePresetStore(it) }
        val primaryText = ConfigFields.readText(file)
        // A converted document whose backup is gone can't be checked, so loading stops rather than
        // rebuilding from prefs.
        if (legacy != null && primaryText == null)
        {
            throw IOException("Legacy backup missing; document retained")
        }
        // 备份文件存在时从备份读取旧版预设，否则读取 SharedPreferences 中的原始数据
        val legacySnapshot = primaryText?.let { AppUtils.parseLegacyBackup(it) }
            ?: PresetLegacySnapshot(
                (cfg.context as Context)
                    .getSharedPreferences("whitenoise_prefs", Context.MODE_PRIVATE)
                    .getString("key_presets", null)
            )
        val raw: String? = legacySnapshot.raw
        if (legacy != null)
        {
            val hash = (legacy.content as JSONObject)
                .getString("legacySourceHash")
            // The stored document is returned only if it was built from the source the backup
            // records; a changed backup gives a different fingerprint and throws.
            if (hash != legacySnapshot.fingerprint())
            {
                throw IllegalArgumentException("Preset source checksum mismatch")
            }
            return legacy
        }
        @Suppress("UNCHECKED_CAST")
        val legacyPresets = (presetSupplier as CacheFactory).invoke() as List<PresetItem>
        val root = JSONObject()
            .put("schemaVersion", 1)
            .put("legacySourceHash", legacySnapshot.fingerprint())
        val presets = JSONArray()
        if (raw != null)
        {
            val array = try
            {
                JsonUtils.parseAny(raw) as? JSONArray
            }
            catch (e: Throwable)
            {
                null
            }
            // Raw text that fails to parse, or is not an array, is kept whole under
            // unresolvedLegacy.
            if (array == null)
            {
                root.put("unresolvedLegacy", raw)
            }
            else
            {
                for (index in 0 until array.length())
                {
                    val entry = array.optJSONObject(index)
                    val item = JsonUtils.parsePresetItem(entry, true)
                    // Entries that parsePresetItem rejects are stored as their original value
                    // under unresolvedLegacyEntry.
                    if (item == null)
                    {
                        presets.put(
                            JSONObject().put("unresolvedLegacyEntry", array.get(index))
                        )
                        continue
                    }
                    // The copy loses every accepted alias of the known fields and then gets the
                    // canonical fields, so extra keys survive; an entry with a name alias and one
                    // unknown key ends with the canonical name and that key.
                    val payload = JSONObject(entry!!.toString())
                    (PresetStore2.idKeys + PresetStore2.nameKeys + PresetStore2.soundVolumesKeys +
                            PresetStore2.createdAtKeys + PresetStore2.isFavoriteKeys +
                            PresetStore2.nameResKeys).forEach(payload::remove)
                    val canonical = JsonUtils.toJson(item)
                    canonical.keys().forEach { key -> payload.put(key, canonical.get(key)) }
                    presets.put(payload)
                }
            }
        }
        else
        {
            // With no legacy string, the supplier's list becomes the starting presets.
            legacyPresets.forEach { item -> presets.put(JsonUtils.toJson(item)) }
        }
        val converted = root
            .put("presets", presets)
            .toString()
        val storage = JsonUtils.parsePresetStore(converted)
        // The backup is written only on first conversion and read back before the document is
        // saved, because savePresets refuses to run without it; present tells a missing pref apart
        // from any stored value.
        if (primaryText == null)
        {
            val payload = JSONObject()
                .put("present", raw != null)
                .put(
                    "raw",
                    if (raw == null) JSONObject.NULL else raw
                )
                .put("sha256", legacySnapshot.fingerprint())
                .toString()
            cfg.writeText(file, payload)
            if (ConfigFields.readText(file) != payload)
            {
                throw IOException("Legacy backup verification failed")
            }
        }
        savePresets(storage)
        return storage
    }

    fun savePresets(
        value: PresetStore2,
    )
    {
        val raw = value.toString()
        // 解析一次，用于读取来源哈希
        val canonicalStore = JsonUtils.parsePresetStore(raw)
        @Suppress("UNCHECKED_CAST")
        val cfg = fileStore as ConfigFields
        val legacyFile = cfg.legacyFile as AtomicFile
        // A save goes ahead only when the backup exists and its fingerprint equals the document's
        // legacySourceHash; otherwise nothing is written.
        val storage = ConfigFields.readText(cfg.file as AtomicFile)
            ?: throw IOException("Legacy backup missing")
        val snapshot = AppUtils.parseLegacyBackup(storage)
        val hash = (canonicalStore.content as JSONObject)
            .getString("legacySourceHash")
        if (hash != snapshot.fingerprint())
        {
            throw IllegalArgumentException("Preset source checksum mismatch")
        }
        cfg.writeText(legacyFile, raw)
        // The read-back must match the written text exactly, or the save throws.
        if (ConfigFields.readText(legacyFile) != raw)
        {
            throw IOException("Preset write verification failed")
        }
    }

    fun removePreset(
        presetId: String,
    )
    {
        @Suppress("UNCHECKED_CAST")
        val manager = fileStore as WhitenoiseDataManager
        val store = manager.store
        // Locking on the store stops concurrent edits from interleaving their load and save and
        // losing a change.
        synchronized(store) {
            val snapshot: PresetStore2 = store.loadPresets()
            val index = snapshot.findPresetIndex(presetId)
            val retained = JSONArray()
            // Copies every entry except the one at the found index, keeping order and any
            // unresolved entries.
            for (entry in 0 until snapshot.getPresets().length())
            {
                if (entry != index)
                {
                    retained.put(snapshot.getPresets().get(entry))
                }
            }
            store.savePresets(snapshot.savePresets(retained))
        }
    }

    /** The screen's presets: the stored document's presets whose ids are unique. */
    fun getPresets(): List<PresetItem>
    {
        val store = (fileStore as WhitenoiseDataManager).store
        synchronized(store) { return store.loadPresets().getUniquePresets() }
    }

    /** Stores the preset first in the list, over one with the same id. */
    fun savePreset(preset: PresetItem)
    {
        val store = (fileStore as WhitenoiseDataManager).store
        synchronized(store) { store.savePresets(store.loadPresets().savePreset(preset)) }
    }

    fun deletePreset(preset: PresetItem) = removePreset(preset.id)

    /** The white-noise settings, read from the context the store's files belong to. */
    val prefs: Any
        get() = PrefsHolder(
            PresetStore2(((fileStore as WhitenoiseDataManager).store.fileStore as ConfigFields).context as Context, 0).content
        )

    companion object
    {
        val cache = ToolsHelper<PresetStore>(8)

        /** The shared store, built once from the application context. */
        @JvmStatic
        fun getInstance(context: Context): PresetStore =
            instance ?: synchronized(this) {
                instance ?: PresetStore(context.applicationContext).also { instance = it }
            }

        /** Builds the shared store ahead of its first use. */
        @JvmStatic
        fun init(context: Context) {
            getInstance(context)
        }

        @Volatile
        var instance: PresetStore? = null
    }
}
