package camerasupport

/** The constants 1..count of an enum kept as ints (ordinal + 1), in declaration order. */
object IntEnums {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
