/*
 * Builds, at class load, a table from SyncErrorType ordinals to the numbers 1 to 8; any ordinal
 * not set stays 0. It is built the same way as the status table but covers a different set of
 * ordinals.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.Belnofen.WoodenLetter.services.sync.SyncErrorType;

public abstract class SyncTypeSwitchMap {
    public static final int[] $SwitchMap$com$One$WoodenLetter$services$sync$SyncErrorType;

    static {
        // There is one slot per enum constant, and the highest index written is 12, so
        // SyncErrorType needs at least 13 constants. Only NoSuchFieldError is caught, so a smaller
        // enum fails initialization.
        int[] mapping = new int[SyncErrorType.values().length];
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[11] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[12] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncErrorType type = SyncErrorType.LOGIN;
            mapping[9] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Entries are filled in case-number order, so reading the blocks top to bottom gives cases
        // 1 through 8.
        $SwitchMap$com$One$WoodenLetter$services$sync$SyncErrorType = mapping;
    }
}
