package app.home.tiles

import java.util.concurrent.ConcurrentHashMap

/**
 * Tool-library values derived from the favourites; ShellHelper.reset drops them after a
 * favourites change so they are built again.
 */
object TileCaches {
    class Holder {
        @JvmField
        var value: Any? = null
    }

    val holder = Holder()
    val tileCache = ConcurrentHashMap<Any, Any>()
    val groupCache = ConcurrentHashMap<Any, Any>()
    val iconCache = ConcurrentHashMap<Any, Any>()
    val searchCache = ConcurrentHashMap<Any, Any>()
}
