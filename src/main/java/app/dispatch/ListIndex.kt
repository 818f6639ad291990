package app.dispatch

/** The element [n] places from the end of [list]: 1 is the last one. */
fun elementFromEnd(n: Int, list: List<*>): Any? = list[list.size - n]
