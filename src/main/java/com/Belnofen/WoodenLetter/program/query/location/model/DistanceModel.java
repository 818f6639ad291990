/*
 * Carries one nullable integer distance from a response body; Gson fills the public field by name.
 */
package com.Belnofen.WoodenLetter.program.query.location.model;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;

@Keep
public class DistanceModel extends BaseShowApiModel.BaseShowApiResBody {

    public Integer distance;

}
