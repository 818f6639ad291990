package lists

object ListUtils {
    /**
     * The ids of [ordered] in their order, then the ids of [current] that [ordered] leaves out, in
     * theirs: the order a partial reordering gives the whole list. Duplicates keep their first
     * place.
     */
    @JvmStatic
    fun merge(current: List<Int>, ordered: List<Int>): ArrayList<Int> =
        ArrayList(LinkedHashSet(ordered + current.filter { it !in ordered }))
}
