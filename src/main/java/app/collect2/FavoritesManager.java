package app.collect2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the favourite tools that {@link com.Belnofen.WoodenLetter.app.favorites.FavoritesManager}
 * keeps, by tool id or tool name.
 */
public final class FavoritesManager implements CollectRepository {
    private static final FavoritesManager SINGLETON = new FavoritesManager();

    private FavoritesManager() {
    }

    public static FavoritesManager getSingleton() {
        return SINGLETON;
    }

    /** Appends the tools that are not favourites yet, in the given order. */
    public void addItems(List<Integer> toolIds) {
        com.Belnofen.WoodenLetter.app.favorites.FavoritesManager.INSTANCE.addFavorites(toolIds);
    }

    /** Appends the tools with these names that are not favourites yet; unknown names are skipped. */
    public void addNamesIfAbsent(Context context, List<String> names) {
        List<Integer> ids = new ArrayList<>();
        for (String name : names) {
            int id = com.Belnofen.WoodenLetter.app.favorites.FavoritesManager.INSTANCE.findToolIdByName(context, name);
            if (id != -1) ids.add(id);
        }
        addItems(ids);
    }

    @Override
    public List<Integer> getItems() {
        return com.Belnofen.WoodenLetter.app.favorites.FavoritesManager.INSTANCE.getFavoriteTools();
    }

    @Override
    public boolean hasItems() {
        return !getItems().isEmpty();
    }
}
