/*
 * Builds, once at class load, a lookup table from SyncErrorType ordinals to the numbers 1 to 13;
 * any ordinal not set keeps 0.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.Belnofen.WoodenLetter.services.sync.SyncErrorType;

public abstract class SyncStatusSwitchMap {
    public static final int[] $SwitchMap$com$One$WoodenLetter$services$sync$SyncErrorType;

    static {
        // The table has one slot per enum constant, so every index written below must be smaller
        // than the number of SyncErrorType constants; writing index 15 needs at least 16.
        int[] mapping = new int[SyncErrorType.values().length];
        // Each entry sits in its own try block that catches only NoSuchFieldError, so a missing
        // enum constant leaves only that slot at 0 while the rest still fill in. An out-of-range
        // index is not caught and would fail class initialization.
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[7] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[9] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[8] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[10] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[2] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[4] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[11] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[14] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[15] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[13] = 13;
        } catch (NoSuchFieldError e) {
        }
        // The array is published only after every entry has been attempted.
        $SwitchMap$com$One$WoodenLetter$services$sync$SyncErrorType = mapping;
    }
}
