/*
 * ViewModel that, when created, loads the saved favourite colour list from SettingsStore under
 * "color_favorites_list_key" into favorites, with an empty list when none is stored.
 */
package app.colorpicker;

import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

import java.util.ArrayList;

public final class ColorFavoritesViewModel extends androidx.lifecycle.ViewModel {
   public final FavoriteColorsViewModel favorites;

   public ColorFavoritesViewModel() {
      FavoriteColorsViewModel favoriteColors = new FavoriteColorsViewModel();
      favoriteColors.setValue(SettingsStore.getInstance().getList("color_favorites_list_key", new ArrayList()));
      this.favorites = favoriteColors;
   }
}
