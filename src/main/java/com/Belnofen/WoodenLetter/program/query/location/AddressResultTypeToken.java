/*
 * Subclasses Gson's TypeToken with a concrete argument so Gson can recover
 * BaseShowApiModel<AddressResultModel> at runtime despite generic erasure.
 */
package com.Belnofen.WoodenLetter.program.query.location;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;
import com.Belnofen.WoodenLetter.program.query.location.model.AddressResultModel;
import com.google.gson.reflect.TypeToken;

public final class AddressResultTypeToken
        extends TypeToken<BaseShowApiModel<AddressResultModel>> {
}
