/*
 * Keeps one x_2 of SwitchSettingsModel, created with the instance, and getResultData returns that
 * same object on every call.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.x_2;

import settings.SwitchSettingsModel;

public final class ResultViewModel extends l0_2 {
    private x_2<SwitchSettingsModel> resultData = new x_2<>();

    public final x_2<SwitchSettingsModel> getResultData() {
        return resultData;
    }
}
