package request

/** Listeners waiting on each request key; [REPLIES] is only touched while holding [LOCK]. */
object PendingRequests {
    @JvmField
    val LOCK = Any()

    @JvmField
    val REPLIES = HashMap<String, ArrayList<Any?>>()
}
