/*
 * Receives either a list of paths on success or the error that stopped the operation.
 */
package com.Belnofen.WoodenLetter.util;

import java.util.ArrayList;

public interface ResultCallback {
    void onSuccess(ArrayList paths);
    void onError(Throwable error);
}
