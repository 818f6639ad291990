package app.record

/** Which probes of one class ran: the class id, its name and one flag per probe. */
class RecordEntry(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val flags: BooleanArray,
) {
    /** Throws IllegalStateException unless the entry is for the same class with as many probes. */
    fun assertCompatible(probeCount: Int, id: Long, name: String) {
        check(this.id == id) { "Different ids (${java.lang.Long.toHexString(this.id)} and ${java.lang.Long.toHexString(id)})." }
        check(this.name == name) { "Different class names ${this.name} and $name for id ${java.lang.Long.toHexString(id)}." }
        check(flags.size == probeCount) { "Incompatible execution data for class $name with id ${java.lang.Long.toHexString(id)}." }
    }
}
