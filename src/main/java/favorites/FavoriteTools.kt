package favorites

import android.os.Handler
import android.os.Looper
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import java.util.concurrent.CopyOnWriteArrayList

/** The favourite app ids as last read, and the listeners told when a read finds them changed. */
object FavoriteTools {
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    private var ids: Set<Int>? = null

    /**
     * Reads the stored favourites; listeners run only when an earlier read saw other ids, after
     * the caller's step, so that a list that reads them during its rebuild is rebuilt once.
     */
    @JvmStatic
    fun load() {
        val loaded = LinkedHashSet(FavoritesManager.getFavoriteTools())
        val previous = ids
        ids = loaded
        if (previous != null && previous != loaded) {
            Handler(Looper.getMainLooper()).post { listeners.forEach { it() } }
        }
    }

    @JvmStatic
    fun isFavorite(appId: Int): Boolean {
        if (ids == null) load()
        return ids?.contains(appId) == true
    }
}
