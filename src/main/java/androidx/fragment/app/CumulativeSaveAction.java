package androidx.fragment.app;

import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity;
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxCalculator;
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputDialogForm;

/**
 * Save action of the income tax screen's cumulative dialog: the monthly figures are marked as
 * confirmed year-to-date values, then the edited form is computed once so that invalid figures
 * keep the dialog open.
 */
public final class CumulativeSaveAction implements Runnable {
    public final IncomeTaxActivity activity;
    public final InputDialogForm dialog;
    public final boolean monthly;

    public CumulativeSaveAction(IncomeTaxActivity activity, InputDialogForm dialog, boolean monthly) {
        this.activity = activity;
        this.dialog = dialog;
        this.monthly = monthly;
    }

    @Override
    public void run() {
        if (monthly) {
            activity.formData.putValue("cumulative_confirmed", Boolean.TRUE);
            activity.formData.calcIncomeTax();
        } else {
            IncomeTaxCalculator.calculateAnnualTax(activity.formData.buildAnnualInput());
        }
    }
}
