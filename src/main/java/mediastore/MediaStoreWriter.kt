package mediastore

/** Names of the files written to the media store. */
object MediaStoreWriter {
    private val INVALID = Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]")

    /** The name with each character that a file name can't hold replaced by an underscore. */
    @JvmStatic
    fun sanitizeName(name: String): String = name.replace(INVALID, "_").trim()
}
