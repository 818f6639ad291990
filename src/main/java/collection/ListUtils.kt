package collection

object ListUtils {
    /** The [n]-th element counted from the end: 1 is the last. */
    @JvmStatic
    fun <T> getFromEnd(n: Int, list: List<T>): T = list[list.size - n]
}
