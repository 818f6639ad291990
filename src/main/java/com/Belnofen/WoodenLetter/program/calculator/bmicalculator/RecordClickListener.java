/*
 * Click handler that asks a BmiCalculatorFragment to save the WeightRecord it was built with; the
 * kind is stored, but both switch branches make the same saveRecord call, so every kind behaves
 * alike.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.view.View;

public final class RecordClickListener implements View.OnClickListener {
    public final int kind;
    public final WeightRecord record;
    public final BmiCalculatorFragment fragment;

    public RecordClickListener(BmiCalculatorFragment bmiCalculatorFragment, WeightRecord weightRecord, int kind) {
        this.kind = kind;
        fragment = bmiCalculatorFragment;
        record   = weightRecord;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.saveRecord(record);
                break;
            default:
                fragment.saveRecord(record);
                break;
        }
    }
}
