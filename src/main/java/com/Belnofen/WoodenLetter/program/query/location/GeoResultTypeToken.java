/*
 * Gives Gson the full generic type BaseShowApiModel<GeoResultModel> at runtime through a TypeToken
 * subclass, which erasure would otherwise lose.
 */
package com.Belnofen.WoodenLetter.program.query.location;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;
import com.Belnofen.WoodenLetter.program.query.location.model.GeoResultModel;
import com.google.gson.reflect.TypeToken;

public final class GeoResultTypeToken extends TypeToken<BaseShowApiModel<GeoResultModel>> {
}
