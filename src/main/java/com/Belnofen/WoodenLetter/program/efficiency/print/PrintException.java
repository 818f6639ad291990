package com.Belnofen.WoodenLetter.program.efficiency.print;

import java.io.IOException;

public final class PrintException extends IOException {
    private final SeekBarListener code;

    public PrintException(SeekBarListener code) {
        // The exception message is exactly code.name(), and getCode returns the same object.
        super(code.name());
        this.code = code;
    }

    public final SeekBarListener getCode() {
        return this.code;
    }
}
