/*
 * Subclass of android.os.Binder that adds no members of its own.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import android.os.Binder;

public final class LocalBinder extends Binder {
}
