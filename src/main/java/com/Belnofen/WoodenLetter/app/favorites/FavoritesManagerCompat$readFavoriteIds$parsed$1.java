package com.Belnofen.WoodenLetter.app.favorites;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token for reading the stored list of favorite ids.
 */
public final class FavoritesManagerCompat$readFavoriteIds$parsed$1 extends TypeToken<ArrayList<Integer>> {}
