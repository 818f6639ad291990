/*
 * Runs UI updates on a looper's thread after worker threads post messages. The kind fixed at
 * construction decides how owner is cast and what a message changes, and it stays the same for the
 * life of the handler. Kinds 3 and 4 copy results that the worker left in fields of the result
 * screen into its views, so those fields must be set before message 1 is sent.
 */
package app.dispatch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result_Combination;

import app.mortgage.listener.MortgageListAdapter;

/**
 * Main-thread handler of work done on worker threads; [kind] decides what its owner is:
 * 2, a loading text whose new text comes as the message object;
 * 3 and 4, the single and combined mortgage result screens, whose calculation is done when
 * message 1 arrives, which closes their progress dialog and shows the totals and the month-by-month lists.
 */
public class DispatchHandler extends Handler {
    public final int kind;
    /**
     * Cast on every message according to kind; an owner of another type throws ClassCastException
     * in handleMessage.
     */
    public final Object owner;

    /**
     * The looper picks the thread on which handleMessage runs.
     */
    public DispatchHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Uses the main looper, so messages are handled on the UI thread, where views may be changed.
     */
    public DispatchHandler(int kind, Object owner) {
        this(owner, Looper.getMainLooper(), kind);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 2:
                ((TextView) owner).setText(String.valueOf(msg.obj));
                break;
            case 3:
                // Any other what value is ignored, so nothing is shown until message 1 arrives.
                if (msg.what == 1) {
                    Activity_Result result = (Activity_Result) owner;
                    // The dialog is closed before the views are filled, so it stays closed even if
                    // filling fails.
                    dismiss(result.progressDialog);
                    // Message 1 comes once TaskRunnable 26 has set both schedules' totals.
                    String loan = new java.text.DecimalFormat("#,###.0").format(result.loanAmount);
                    // The pattern groups by thousands and always keeps one decimal: 1234567 gives
                    // "1,234,567.0". No integer digit is required, so 0.5 gives ".5". The same
                    // text fills the loan fields of both schedules.
                    result.capitalInterestLoanSumText.setText(loan);
                    result.capitalInterestMonthText.setText(String.valueOf(result.loanMonths));
                    result.capitalInterestPaySumText.setText(result.annuityTotal);
                    result.capitalInterestInterestText.setText(result.annuityInterestTotal);
                    result.capitalInterestMonthPayText.setText(result.annuityMonthlyPayment);
                    result.capitalLoanSumText.setText(loan);
                    result.capitalMonthText.setText(String.valueOf(result.loanMonths));
                    result.capitalPaySumText.setText(result.linearTotal);
                    result.capitalInterestText.setText(result.linearInterestTotal);
                    result.capitalFirstMonthPayText.setText(result.linearFirstPayment);
                    result.capitalDeltaMonthPayText.setText(result.linearMonthlyDecrease);
                    // Each list gets its own adapter over the four parallel arrays of one
                    // schedule: labels, principals, interests and payments.
                    result.capitalInterestList.setAdapter(new MortgageListAdapter(result, result.annuityLabels, result.annuityPrincipals, result.annuityInterests, result.annuityPayments));
                    result.capitalList.setAdapter(new MortgageListAdapter(result, result.linearLabels, result.linearPrincipals, result.linearInterests, result.linearPayments));
                }
                break;
            case 4:
                if (msg.what == 1) {
                    Activity_Result_Combination c = (Activity_Result_Combination) owner;
                    dismiss(c.progressDialog);
                    // Message 1 comes once TaskRunnable 27 has set both schedules of both parts.
                    String loan = new java.text.DecimalFormat("#,###.0").format(c.loanAmount);
                    // Formatted once and shared by the month fields of both schedules.
                    String months = String.valueOf(c.loanMonths);
                    c.capitalInterestLoanSumText.setText(loan);
                    c.capitalInterestMonthText.setText(months);
                    c.capitalInterestPaySumText.setText(c.annuityTotal);
                    c.capitalInterestInterestText.setText(c.annuityInterestTotal);
                    // The first-part and second-part totals and interest of the annuity schedule;
                    // the linear rows below fill the same fields for the other schedule.
                    c.capitalInterestHafPaySumText.setText(c.firstAnnuityTotal);
                    c.capitalInterestHafInterestText.setText(c.firstAnnuityInterest);
                    c.capitalInterestCommPaySumText.setText(c.secondAnnuityTotal);
                    c.capitalInterestCommInterestText.setText(c.secondAnnuityInterest);
                    c.capitalLoanSumText.setText(loan);
                    c.capitalMonthText.setText(months);
                    c.capitalPaySumText.setText(c.linearTotal);
                    c.capitalInterestText.setText(c.linearInterestTotal);
                    c.capitalHafPaySumText.setText(c.firstLinearTotal);
                    c.capitalHafInterestText.setText(c.firstLinearInterest);
                    c.capitalCommPaySumText.setText(c.secondLinearTotal);
                    c.capitalCommInterestText.setText(c.secondLinearInterest);
                    c.capitalInterestList.setAdapter(new MortgageListAdapter(c, c.annuityLabels, c.annuityPrincipals, c.annuityInterests, c.annuityPayments));
                    c.capitalList.setAdapter(new MortgageListAdapter(c, c.linearLabels, c.linearPrincipals, c.linearInterests, c.linearPayments));
                }
                break;
            // Kinds other than 2, 3 and 4 drop every message.
            default:
                break;
        }
    }

    private static void dismiss(ProgressDialog dialog) {
        // The owner's progress dialog may be null, and then there is nothing to close.
        if (dialog != null) dialog.dismiss();
    }
}
