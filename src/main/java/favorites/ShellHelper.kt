/*
 * Links favorites with cached home tiles. init installs a save listener on FavoritesManager once.
 * reset empties the tile caches and notifies registered listeners. mergeFavorites combines the
 * stored and new favorites and saves the result.
 */
package favorites

import android.os.Handler
import android.os.Looper
import app.home.tiles.TileCaches
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.ui.shell.ShellClickAction
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier
import lists.ListUtils
import java.util.concurrent.CopyOnWriteArrayList

object ShellHelper {

    val listeners = CopyOnWriteArrayList<ShellClickAction>()
    @Volatile var initialized = false
    val lock = Any()
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Double-checked locking: the volatile flag lets later calls skip the lock, and the second
     * check inside stops concurrent callers from installing the listener twice.
     */
    fun init() {
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            FavoritesManager.saveListener = ShellTaskSupplier(9)
            initialized = true
        }
    }

    fun isFavorite(id: Int): Boolean = FavoritesManager.getFavoriteTools().contains(id)

    fun reset() {
        val holder = TileCaches.holder
        synchronized(holder) {
            holder.value = null
        }
        TileCaches.tileCache.clear()
        TileCaches.groupCache.clear()
        TileCaches.iconCache.clear()
        TileCaches.searchCache.clear()
        // Every listener is dispatched even if an earlier one throws, and CopyOnWriteArrayList
        // lets listeners register during this loop without error.
        for (listener in listeners) {
            try {
                listener.dispatch()
            } catch (_: Exception) {
            }
        }
    }

    fun mergeFavorites(newFavorites: ArrayList<Int>): Boolean {
        init()
        val manager = FavoritesManager
        synchronized(manager) {
            var current: ArrayList<Int>? = null
            // If the read fails, current stays null and the method returns false without saving.
            try {
                current = manager.getFavoriteTools()
            } catch (_: Exception) {
            }
            if (current != null) {
                val merged = ListUtils.merge(current, newFavorites)
                // Unchanged lists count as success without saving again
                return current == merged || manager.saveFavorites(merged)
            }
            return false
        }
    }
}
