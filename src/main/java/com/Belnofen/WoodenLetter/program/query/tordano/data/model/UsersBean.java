package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

/** One user entry of a result's "users" list; the app reads none of its fields. */
@Keep
public final class UsersBean {
}
