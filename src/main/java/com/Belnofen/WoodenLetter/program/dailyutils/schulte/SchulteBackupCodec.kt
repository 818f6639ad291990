/*
 * Converts Schulte backups to and from JSON with Gson. serializeBackup caps the output at 10000
 * records and 4 MiB. parseBackup applies the same caps, then checks each record's fields on the
 * raw JSON tree before mapping it with Gson, so no record is built from unchecked values.
 * getRequiredLong is the shared integer check used for the numeric fields.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object SchulteBackupCodec {
    val gson = Gson()

    /**
     * Accepts only a present JSON number that is an exact integer in Long range: 5 and 5.0 pass,
     * since longValueExact allows a zero fraction, but 5.5, 1e20 and the string "5" are rejected.
     */
    private fun getRequiredLong(json: JsonObject, field: String): Long {
        val element = json.get(field)
        if (element == null || !element.isJsonPrimitive || !element.asJsonPrimitive.isNumber) {
            throw IllegalArgumentException("缺少有效字段：" + field)
        }
        try {
            return element.asBigDecimal.longValueExact()
        } catch (e: ArithmeticException) {
            throw IllegalArgumentException("整数字段无效：" + field)
        }
    }

    fun serializeBackup(records: List<SchulteRecord>, settings: SchulteSettings): String {
        // The count is checked before encoding, so no JSON is built for an oversized list.
        if (records.size > 10000) {
            throw IllegalArgumentException("记录过多，单次备份最多10000条")
        }
        val backup = SchulteBackup(records, settings)
        val json = gson.toJson(backup)
        if (json.toByteArray(Charsets.UTF_8).size > 4194304) {
            throw IllegalArgumentException("备份文件超过4MB")
        }
        return json
    }

    fun parseBackup(raw: String): SchulteBackup {
        if (raw.toByteArray(Charsets.UTF_8).size > 4194304) {
            throw IllegalArgumentException("备份文件过大（最多 4 MB）")
        }
        // Malformed JSON makes JsonParser throw its own syntax exception, which propagates
        // unchanged.
        val parsed = JsonParser.parseString(raw)
        if (!parsed.isJsonObject) throw IllegalArgumentException("不是舒尔特备份文件")
        val root = parsed.asJsonObject
        // Only schema version 1 is accepted; because getRequiredLong allows a zero fraction, 1.0
        // also passes.
        if (getRequiredLong(root, "schemaVersion") != 1L) {
            throw IllegalArgumentException("不支持此备份版本")
        }
        val recordsJson = root.get("records")
        // A missing, non-array or over-10000 records value is rejected before any item is read.
        if (!(recordsJson != null && recordsJson.isJsonArray) || recordsJson.asJsonArray.size() > 10000) {
            throw IllegalArgumentException("记录列表无效")
        }
        val records = recordsJson.asJsonArray.map { item ->
            if (!item.isJsonObject) throw IllegalArgumentException("记录格式无效")
            val recordObject = item.asJsonObject
            // Range is checked on the raw value before narrowing to Int
            val dimensionValue = getRequiredLong(recordObject, "gridDimension")
            if (dimensionValue !in 3L..7L) throw IllegalArgumentException("记录难度无效")
            val dimension = dimensionValue.toInt()
            if (dimension !in 3..7) throw IllegalArgumentException("记录难度无效")
            val recordId = recordObject.get("id")
            // The id must be a JSON string of 1 to 100 characters, where length counts UTF-16
            // units.
            if (recordId == null || !recordId.isJsonPrimitive || !recordId.asJsonPrimitive.isString || recordId.asString.length !in 1..100) throw IllegalArgumentException("记录 ID 无效")
            val modeKey = recordObject.get("modeKey")
            // modeKey must equal key() of some GameMode value.
            if (modeKey == null || !modeKey.isJsonPrimitive || !modeKey.asJsonPrimitive.isString || GameMode.values().none { mode -> mode.key() == modeKey.asString }) throw IllegalArgumentException("记录模式无效")
            if (getRequiredLong(recordObject, "timestamp") < 0L) throw IllegalArgumentException("记录时间无效")
            // 604800000 ms is seven days, which is also the cap for avgReactionTimeMs.
            if (getRequiredLong(recordObject, "timeMillis") !in 0L..604_800_000L) throw IllegalArgumentException("记录时间无效")
            val totalCount = getRequiredLong(recordObject, "totalCount")
            // totalCount must cover the whole grid: dimension 5 requires 25, and correctCount must
            // then lie in 0..25.
            val squareCount = (dimension * dimension).toLong()
            if (totalCount != squareCount) throw IllegalArgumentException("记录数量无效")
            val correctCount = getRequiredLong(recordObject, "correctCount")
            if (correctCount !in 0L..squareCount) throw IllegalArgumentException("记录分数无效")
            if (getRequiredLong(recordObject, "errorCount") !in 0L..1_000_000L) throw IllegalArgumentException("记录分数无效")
            val completed = recordObject.get("isCompleted")
            if (completed == null || !completed.isJsonPrimitive || !completed.asJsonPrimitive.isBoolean) throw IllegalArgumentException("记录状态无效")
            // avgReactionTimeMs is optional, but if the key exists, even as JSON null, it must
            // pass getRequiredLong and the range check.
            if (recordObject.has("avgReactionTimeMs")) require(getRequiredLong(recordObject, "avgReactionTimeMs") in 0L..604_800_000L)
            // Gson maps the record only after the raw checks, so the typed fields read below are
            // already constrained.
            val record = gson.fromJson(recordObject, SchulteRecord::class.java)
            // A completed record must have a full score, for example 25 of 25 on a 5×5 grid.
            if (record.isCompleted && record.correctCount != record.totalCount) throw IllegalArgumentException("完成状态与分数不一致")
            val numbers = recordObject.get("numbers")
            // numbers may be absent or null; otherwise it needs exactly dimension² integers, each
            // in 1..dimension², and isSequenceComplete on the mapped record then decides.
            if (numbers != null && !numbers.isJsonNull) {
                if (!numbers.isJsonArray || numbers.asJsonArray.size() != dimension * dimension) throw IllegalArgumentException("网格数据无效")
                require(numbers.asJsonArray.all { value -> value.isJsonPrimitive && value.asJsonPrimitive.isNumber && value.asBigDecimal.longValueExact() in 1L..(dimension * dimension).toLong() })
                if (!record.isSequenceComplete()) throw IllegalArgumentException("网格排列无效")
            }
            // timeLimitMillis is optional and nullable; a present value must be between 30 s and
            // 10 min.
            if (recordObject.has("timeLimitMillis") && !recordObject.get("timeLimitMillis").isJsonNull) {
                require(getRequiredLong(recordObject, "timeLimitMillis") in 30_000L..600_000L)
            }
            val endReason = record.endReason
            // endReason may be null; otherwise it must be one of the three listed strings.
            if (endReason != null && endReason !in listOf("completed", "timeout", "abandoned")) throw IllegalArgumentException("结束原因无效")
            record
        }
        // Ids must be unique across the whole backup; this runs only after every record has passed
        // its own checks.
        if (records.map { it.id }.toSet().size != records.size) throw IllegalArgumentException("备份含重复记录 ID")
        val settingsJson = root.get("settings")
        if (settingsJson == null || !settingsJson.isJsonObject) throw IllegalArgumentException("训练偏好无效")
        val settingsObject = settingsJson.asJsonObject
        // The default grid size uses the same 3 to 7 range as the record dimensions.
        require(getRequiredLong(settingsObject, "defaultDimension") in 3L..7L)
        // enableVibration may be absent; when present both flags must be booleans
        listOf("enableSound", "enableVibration").forEach { key ->
            val value = settingsObject.get(key)
            if ((!(key == "enableVibration" && value == null)) && (value == null || !value.isJsonPrimitive || !value.asJsonPrimitive.isBoolean)) {
                throw IllegalArgumentException("训练偏好无效")
            }
        }
        // Settings fields other than the three checked above go to Gson without extra validation.
        val settings = gson.fromJson(settingsObject, SchulteSettings::class.java)
        return SchulteBackup(records, settings)
    }
}
