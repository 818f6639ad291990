package collect

import android.content.Context
import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.WoodApplication

/**
 * The favourites store of older versions: the ids under "item_0" ... "item_<size-1>" and their
 * count under "size", in the "collect" preferences. FavoritesManager migrates it once.
 */
class CollectPreferences(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val preferences: Any = WoodApplication.appContext.getSharedPreferences("collect", Context.MODE_PRIVATE)

    @JvmField
    val editor: Any = (preferences as SharedPreferences).edit()

    /** The stored ids in their saved order. */
    fun getItems(): ArrayList<Int> {
        val prefs = preferences as SharedPreferences
        val size = prefs.getInt("size", 0)
        return (0 until size).mapTo(ArrayList()) { prefs.getInt("item_$it", 0) }
    }

    companion object {
        @JvmField
        var instance: CollectPreferences? = null
    }
}
