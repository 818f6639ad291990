package com.Belnofen.WoodenLetter.app.favorites;

/** Told when a favourites request fails (title, then the message). */
public interface FavoritesListener {
    void uiError(String title, String message);
}
