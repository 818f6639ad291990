package jsonutil

import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetLegacySnapshot
import org.json.JSONObject

/** The legacy presets backup ({present, raw, sha256}) that PresetStore writes. */
object AppUtils {
    /** Throws when the backup's checksum does not match its text. */
    @JvmStatic
    fun parseLegacyBackup(text: String): PresetLegacySnapshot {
        val json = JSONObject(text)
        val snapshot = PresetLegacySnapshot(if (json.getBoolean("present")) json.getString("raw") else null)
        if (json.getString("sha256") != snapshot.fingerprint()) {
            throw IllegalArgumentException("Legacy backup checksum mismatch")
        }
        return snapshot
    }
}
