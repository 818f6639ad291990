package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

import java.util.List;

/** Reply of the decisions backup request: the decisions saved in the cloud. */
@Keep
public class DecisionData extends UNIBaseModel {
    public List<Decisions> data;
}
