package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import java.util.List;

/** Reply of the payment-providers request: the ids of the providers that can take an order. */
@Keep
public class ProductProvidersModel extends UNIBaseModel {
    public List<String> data;
}
