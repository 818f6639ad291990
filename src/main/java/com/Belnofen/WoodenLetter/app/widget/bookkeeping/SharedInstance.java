/*
 * Exposes one eagerly created shared instance of this SingletonBase subclass as INSTANCE.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import util.SingletonBase;

public final class SharedInstance extends SingletonBase {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
