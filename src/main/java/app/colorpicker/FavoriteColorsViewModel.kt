package app.colorpicker

import androidx.lifecycle.MutableLiveData
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

// Live list of favorite colors that is persisted on every change.
class FavoriteColorsViewModel : MutableLiveData<MutableList<String>>() {
    /**
     * Returns false when no list has been set yet.
     */
    fun isFavorite(item: String): Boolean {
        val currentFavorites: MutableList<String>? = getValue()
        return currentFavorites != null && currentFavorites.contains(item)
    }

    /**
     * Call this on the main thread, because setValue throws elsewhere. An absent item or a null
     * list still notifies observers and writes storage.
     */
    fun removeFavorite(item: String) {
        val currentFavorites: MutableList<String>? = getValue()
        currentFavorites?.remove(item)
        // Setting the same list again notifies the observers.
        setValue(getValue())
        SettingsStore.getInstance().putList("color_favorites_list_key", getValue())
    }
}
