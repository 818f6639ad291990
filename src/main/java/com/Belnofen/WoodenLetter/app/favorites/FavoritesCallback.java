package com.Belnofen.WoodenLetter.app.favorites;

/** Told when a favourites request fails (title, then the message). */
public interface FavoritesCallback {
    void uiError(String title, String message);
}
