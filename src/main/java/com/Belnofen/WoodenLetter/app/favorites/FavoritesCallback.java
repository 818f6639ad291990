package com.Belnofen.WoodenLetter.app.favorites;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface FavoritesCallback {
}
