/*
 * Keeps the data payload as an untyped Gson JsonElement, so callers must test whether it is an
 * object, array or primitive before reading it.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

@Keep
public class CurrencyList extends UNIBaseModel {
    public JsonElement data;
}
