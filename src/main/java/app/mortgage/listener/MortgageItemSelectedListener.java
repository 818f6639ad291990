/*
 * Routes spinner selections into fields of the mortgage calculator activity. One listener class
 * serves several spinners, and the selector passed at construction picks the branch a selected
 * position goes through. Selectors 0-2 store the raw position. Selectors 3-5 turn the position
 * into number text. Selectors 6-8 show one of two layouts and record which one. Every other
 * selector stores position plus one as text and at once calls calculatePayments, while the other
 * branches only leave values in the activity for later use.
 */
package app.mortgage.listener;

import android.view.View;
import android.widget.AdapterView;

import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;

public final class MortgageItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MortGageCalculatorActivity activity;
    /**
     * Fixed for the life of the instance, so each spinner needs its own listener with its own
     * value.
     */
    public final int selector;

    public MortgageItemSelectedListener(MortGageCalculatorActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // The switch has no cases, so clearing a selection leaves every activity field at its last
        // value.
        switch (this.selector) {
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.selector) {
            case 0:
                // Stores the zero-based position unchanged, so position 3 is kept as 3.
                this.activity.commercialStartIndex = i;
                return;
            case 1:
                this.activity.hafRateIndex = i;
                return;
            case 2:
                this.activity.combinationStartMonthIndex = i;
                return;
            case 3:
                // Positions 0-19 stand for 1-20, then 25 and 30
                MortGageCalculatorActivity mortGageCalculatorActivity = this.activity;
                // Worked example: position 4 gives "5", position 20 gives "25", and any position
                // above 20 gives "30".
                if (i < 20) {
                    mortGageCalculatorActivity.commercialTotalText = String.valueOf(i + 1);
                    return;
                } else if (i == 20) {
                    mortGageCalculatorActivity.commercialTotalText = "25";
                    return;
                } else {
                    mortGageCalculatorActivity.commercialTotalText = "30";
                    return;
                }
            case 4:
                // Same position-to-text mapping as selector 3, written to a different field.
                MortGageCalculatorActivity mortGageCalculatorActivity2 = this.activity;
                if (i < 20) {
                    mortGageCalculatorActivity2.hafRateText = String.valueOf(i + 1);
                    return;
                } else if (i == 20) {
                    mortGageCalculatorActivity2.hafRateText = "25";
                    return;
                } else {
                    mortGageCalculatorActivity2.hafRateText = "30";
                    return;
                }
            case 5:
                // Same mapping again; position 19 gives "20", position 21 gives "30".
                MortGageCalculatorActivity mortGageCalculatorActivity3 = this.activity;
                if (i < 20) {
                    mortGageCalculatorActivity3.combinationAreaRateText = String.valueOf(i + 1);
                    return;
                } else if (i == 20) {
                    mortGageCalculatorActivity3.combinationAreaRateText = "25";
                    return;
                } else {
                    mortGageCalculatorActivity3.combinationAreaRateText = "30";
                    return;
                }
            case 6:
                MortGageCalculatorActivity mortGageCalculatorActivity4 = this.activity;
                // Only positions 0 and 1 are handled; any other position returns without touching
                // the layouts or the recorded index.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two
                    // layouts shows after either branch.
                    mortGageCalculatorActivity4.commercialMortgageLayout.setVisibility(8);
                    mortGageCalculatorActivity4.commercialAreaLayout.setVisibility(0);
                    // Records position 1 as the current choice so the activity knows which layout
                    // is active.
                    mortGageCalculatorActivity4.previousTab = 1;
                    return;
                }
                mortGageCalculatorActivity4.commercialAreaLayout.setVisibility(8);
                mortGageCalculatorActivity4.commercialMortgageLayout.setVisibility(0);
                mortGageCalculatorActivity4.previousTab = 0;
                return;
            case 7:
                // Mirrors selector 6 for the other pair of layouts, recording the choice in
                // hafStartIndex instead.
                MortGageCalculatorActivity mortGageCalculatorActivity5 = this.activity;
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    mortGageCalculatorActivity5.hafMortgageLayout.setVisibility(8);
                    mortGageCalculatorActivity5.hafAreaLayout.setVisibility(0);
                    mortGageCalculatorActivity5.hafStartIndex = 1;
                    return;
                }
                mortGageCalculatorActivity5.hafAreaLayout.setVisibility(8);
                mortGageCalculatorActivity5.hafMortgageLayout.setVisibility(0);
                mortGageCalculatorActivity5.hafStartIndex = 0;
                return;
            case 8:
                // Mirrors selector 6 for the combination layouts, recording the choice in
                // combinationStartIndex.
                MortGageCalculatorActivity mortGageCalculatorActivity6 = this.activity;
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    mortGageCalculatorActivity6.combinationMortgageLayout.setVisibility(8);
                    mortGageCalculatorActivity6.combinationAreaLayout.setVisibility(0);
                    mortGageCalculatorActivity6.combinationStartIndex = 1;
                    return;
                }
                mortGageCalculatorActivity6.combinationAreaLayout.setVisibility(8);
                mortGageCalculatorActivity6.combinationMortgageLayout.setVisibility(0);
                mortGageCalculatorActivity6.combinationStartIndex = 0;
                return;
            case 9:
                // Converts the zero-based position to one-based text, e.g. position 0 becomes "1".
                String valueOf = String.valueOf(i + 1);
                MortGageCalculatorActivity mortGageCalculatorActivity7 = this.activity;
                mortGageCalculatorActivity7.commercialDiscountText = valueOf;
                // Unlike the earlier cases, the result is recalculated straight away from the new
                // value.
                mortGageCalculatorActivity7.calculatePayments();
                return;
            case 10:
                String valueOf2 = String.valueOf(i + 1);
                MortGageCalculatorActivity mortGageCalculatorActivity8 = this.activity;
                mortGageCalculatorActivity8.hafDiscountText = valueOf2;
                mortGageCalculatorActivity8.calculatePayments();
                return;
            // Any selector not matched above, negative ones included, falls here and writes the
            // combination discount.
            default:
                String valueOf3 = String.valueOf(i + 1);
                MortGageCalculatorActivity mortGageCalculatorActivity9 = this.activity;
                mortGageCalculatorActivity9.combinationHafDiscountText = valueOf3;
                mortGageCalculatorActivity9.calculatePayments();
                return;
        }
    }
}
