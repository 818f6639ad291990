/*
 * Gives Gson the full generic type BaseShowApiModel<DistanceModel> at runtime through a TypeToken
 * subclass, which erasure would otherwise lose.
 */
package com.Belnofen.WoodenLetter.program.query.location;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;
import com.Belnofen.WoodenLetter.program.query.location.model.DistanceModel;
import com.google.gson.reflect.TypeToken;

public final class DistanceResultTypeToken extends TypeToken<BaseShowApiModel<DistanceModel>> {
}
