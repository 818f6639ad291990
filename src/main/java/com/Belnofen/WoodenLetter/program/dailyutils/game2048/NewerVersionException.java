/*
 * IOException raised when a 2048 save comes from a newer version, so callers can catch it apart
 * from other read failures.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import java.io.IOException;

public final class NewerVersionException extends IOException {
    public NewerVersionException() {
        super("2048 save belongs to a newer version");
    }
}
