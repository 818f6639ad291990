/*
 * IOException that carries a PrintError code and uses that enum constant's name as its message.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import java.io.IOException;

public final class PrintException extends IOException {
    private final PrintError code;

    public PrintException(PrintError code) {
        super(code.name());
        this.code = code;
    }

    public final PrintError getCode() {
        return this.code;
    }
}
