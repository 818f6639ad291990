package openconfig

/** Integer settings of the open SDK by name; a name that is not set reads 0 (the caller's default). */
class OpenConfig(private val values: Map<String, Int> = emptyMap()) {
    fun getInt(key: String): Int = values[key] ?: 0
}
