package com.Belnofen.WoodenLetter.program.calculator.incometax;

/**
 * An amount of the tax form that is missing (missing = true) or not a valid amount.
 */
public final class InputException extends IllegalArgumentException {
    public final String key;
    public final boolean missing;

    public InputException(String key, boolean missing) {
        super(missing ? "请填写" + key : key + "金额无效");
        this.key = key;
        this.missing = missing;
    }
}
