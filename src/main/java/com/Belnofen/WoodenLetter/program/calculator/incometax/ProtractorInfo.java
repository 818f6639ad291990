/*
 * An IllegalArgumentException whose message is the field name, and which also records that name
 * and a required flag.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

public final class ProtractorInfo extends IllegalArgumentException {
    final String field;
    final boolean required;

    public ProtractorInfo(String field, boolean required) {
        super(field);
        this.field = field;
        this.required = required;
    }
}
