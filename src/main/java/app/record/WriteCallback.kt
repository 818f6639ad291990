package app.record

/** Receives the probe records one class at a time. */
fun interface WriteCallback {
    fun writeEntries(entry: RecordEntry)
}
