package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

/** One user entry of a result's "users" list; IdiomResultAdapter shows the first one's name. */
@Keep
public final class UsersBean {
    public String name;
}
