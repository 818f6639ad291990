package com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * Stores a spinner's choice in the fields that the calculate button and the editors read. kind:
 * 0 to 2 payback method, 3 to 5 term, 6 to 8 calculation method (by amount or by price and area),
 * 9 to 11 down-payment share, each for the commercial, HAF and combination page in turn.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final MortGageCalculatorActivity activity;
    public final int kind;

    public SpinnerSelectListener(MortGageCalculatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MortGageCalculatorActivity a = activity;
        String text = String.valueOf(parent.getItemAtPosition(position));
        // A term item reads like "20年(240期)": its years go on as "20".
        String years = text.indexOf('年') > 0 ? text.substring(0, text.indexOf('年')) : text;
        // A share item n成 is stored as n tenths.
        String tenths = String.valueOf(position + 1);
        switch (kind) {
            case 0: a.commercialStartIndex = position; break;
            case 1: a.hafSelectedIndex = position; break;
            case 2: a.combinationSelectedIndex = position; break;
            case 3: a.commercialSelectedText = years; break;
            case 4: a.hafSelectedText = years; break;
            case 5: a.combinationSelectedText = years; break;
            case 6:
                a.commercialSelectedIndex = position;
                showMethod(a.commercial_Dynamic_Mortgage_Layout, a.commercial_Dynamic_Area_Layout, position);
                break;
            case 7:
                a.hafStartIndex = position;
                showMethod(a.haf_Dynamic_Mortgage_Layout, a.haf_Dynamic_Area_Layout, position);
                break;
            case 8:
                a.combinationStartIndex = position;
                showMethod(a.combination_Dynamic_Mortgage_Layout, a.combination_Dynamic_Area_Layout, position);
                break;
            case 9: a.commercialFirstPayRatio = tenths; break;
            case 10: a.hafFirstPayRatio = tenths; break;
            default: a.combinationFirstPayRatio = tenths; break;
        }
    }

    /** Method 0 asks for the loan amount, method 1 for price and area. */
    private static void showMethod(LinearLayout byAmount, LinearLayout byArea, int method) {
        if (byAmount != null) byAmount.setVisibility(method == 0 ? View.VISIBLE : View.GONE);
        if (byArea != null) byArea.setVisibility(method == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
