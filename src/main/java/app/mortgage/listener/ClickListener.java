/*
 * Handles button clicks on the mortgage calculator screen, with behaviour chosen by the kind fixed
 * at construction. Kinds 0 to 2 open a date picker seeded from the commercial, haf or combination
 * calendar and pass the chosen date to a DateSetListener. Kind 3 resets the current tab's fields
 * to defaults. Any other kind reads the current tab's amount and rate, and either shows a
 * zero-amount alert or starts a result activity with a Bundle of inputs. The activity's currentTab
 * (0, 1 or 2) picks which field group is used, and the submit path reads shared state on the
 * activity that other code fills in: selected indices, start year and month, and selected term
 * text.
 */
package app.mortgage.listener;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result_Combination;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;

// 点击监听器
public final class ClickListener implements View.OnClickListener {
    /**
     * 0 to 2 pick a calendar for the date picker, 3 resets fields, and every other value submits.
     */
    public final int kind;
    /**
     * Shared activity whose public fields and state are read and written directly.
     */
    public final MortGageCalculatorActivity activity;

    public ClickListener(MortGageCalculatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each case ends with a return, so exactly one branch runs per click.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The listener gets the same index (0) and this ClickListener; the picker opens on
                // the date now held in commercialCalendar, and Calendar.MONTH is zero-based, as
                // DatePickerDialog expects.
                DatePickerDialog.OnDateSetListener onDateSetListener = new DateSetListener(0, this);
                MortGageCalculatorActivity activity = this.activity;
                new DatePickerDialog(activity,
                        onDateSetListener,
                        activity.commercialCalendar.get(Calendar.YEAR),
                        activity.commercialCalendar.get(Calendar.MONTH),
                        activity.commercialCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();
                return;
            }
            case 1: {
                DatePickerDialog.OnDateSetListener onDateSetListener = new DateSetListener(1, this);
                MortGageCalculatorActivity activity = this.activity;
                new DatePickerDialog(activity,
                        onDateSetListener,
                        activity.hafCalendar.get(Calendar.YEAR),
                        activity.hafCalendar.get(Calendar.MONTH),
                        activity.hafCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();
                return;
            }
            case 2: {
                DatePickerDialog.OnDateSetListener onDateSetListener = new DateSetListener(2, this);
                MortGageCalculatorActivity activity = this.activity;
                new DatePickerDialog(activity,
                        onDateSetListener,
                        activity.combinationCalendar.get(Calendar.YEAR),
                        activity.combinationCalendar.get(Calendar.MONTH),
                        activity.combinationCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();
                return;
            }
            case 3: {
                MortGageCalculatorActivity activity = this.activity;
                // currentTab selects the group to reset: 0 falls to the commercial block at the
                // end, 1 is haf, 2 is combination, and any other value returns with nothing
                // changed.
                int i = activity.currentTab;
                if (i != 0) {
                    if (i == 1) {
                        activity.haf_Mortgage_EditText.setText("0.00");
                        activity.haf_Price_EditText.setText("0.00");
                        activity.haf_Area_EditText.setText("0.00");
                        activity.haf_SUM_EditText.setText("0.00");
                        activity.haf_FirstPay_EditText.setText("0.00");
                        activity.haf_Pay_EditText.setText("0.00");
                        // Each rate field is reset together with its label, so the text ("3.1")
                        // and the label ("3.100%") agree after a reset.
                        activity.haf_Rate_EditText.setText("3.1");
                        activity.haf_Discount_EditText.setText("1");
                        activity.haf_Rate_TextView.setText("3.100%");
                        // Moves the first-payment spinner to its second entry, with animation.
                        activity.haf_FirstPaySpinner.setSelection(1, true);
                        return;
                    }
                    if (i != 2) {
                        return;
                    }
                    activity.combination_Mortgage_HAF_EditText.setText("0.00");
                    activity.combination_Mortgage_Comm_EditText.setText("0.00");
                    activity.combination_Area_Price_EditText.setText("0.00");
                    activity.combination_Area_Area_EditText.setText("0.00");
                    activity.combination_Area_SUM_EditText.setText("0.00");
                    activity.combination_Area_FirstPay_EditText.setText("0.00");
                    activity.combination_Area_Pay_EditText.setText("0.00");
                    activity.combination_Area_HAF_Pay_EditText.setText("0.00");
                    activity.combination_Area_Comm_EditText.setText("0.00");
                    activity.combination_HAF_Rate_EditText.setText("3.1");
                    activity.combination_HAF_Discount_EditText.setText("1");
                    activity.combination_HAF_Rate_TextView.setText("3.100%");
                    activity.combination_Mortgage_Rate_EditText.setText("4.3");
                    activity.combination_Mortgage_Discount_EditText.setText("1");
                    activity.combination_Mortgage_Rate_TextView.setText("4.300%");
                    activity.combination_Area_FirstPaySpinner.setSelection(1, true);
                    return;
                }
                // currentTab 0: the commercial defaults use rate 4.3 and label "4.300%".
                activity.commercial_Mortgage_EditText.setText("0.00");
                activity.commercial_Price_EditText.setText("0.00");
                activity.commercial_Area_EditText.setText("0.00");
                activity.commercial_SUM_EditText.setText("0.00");
                activity.commercial_FirstPay_EditText.setText("0.00");
                activity.commercial_Pay_EditText.setText("0.00");
                activity.commercial_Rate_EditText.setText("4.3");
                activity.commercial_Discount_EditText.setText("1");
                activity.commercial_Rate_TextView.setText("4.300%");
                activity.commercial_FirstPaySpinner.setSelection(1, true);
                return;
            }
            default: {
                MortGageCalculatorActivity activity = this.activity;
                // The builder is only shown when the amount check fails below.
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                int i = activity.currentTab;
                if (i != 0) {
                    if (i == 1) {
                        // hafStartIndex picks where the amount comes from: 0 reads the loan field,
                        // 1 reads haf_Pay_EditText, and any other value keeps the hafTotalResult
                        // stored earlier.
                        if (activity.hafStartIndex == 0) {
                            activity.hafTotalResult = activity.haf_Mortgage_EditText.getText().toString();
                        }
                        if (activity.hafStartIndex == 1) {
                            activity.hafTotalResult = activity.haf_Pay_EditText.getText().toString();
                        }
                        // Keeps the first five characters of the rate label, for example "3.100%"
                        // becomes "3.100"; the label must be at least five characters long, or
                        // substring throws.
                        activity.hafRateResult = activity.haf_Rate_TextView.getText().toString().substring(0, 5);
                        // Only an amount that parses to exactly 0.0 (for example "0.00") shows the
                        // alert and stops here; any other number goes on to the result screen.
                        if (Double.valueOf(activity.hafTotalResult) == 0.0) {
                            builder.setMessage("贷款金额不能为0");
                            builder.setTitle("提示");
                            builder.setPositiveButton("好的", new DialogDismissListener(1));
                            builder.create().show();
                            return;
                        }
                        // calculationMethod 1 marks the haf tab and 0 the commercial tab, both
                        // sent to Activity_Result; aheadTime is always "0" from here.
                        Intent intent = new Intent();
                        intent.setClass(activity, Activity_Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mortgage", activity.hafTotalResult);
                        bundle.putString("time", activity.hafSelectedText);
                        bundle.putString("rate", activity.hafRateResult);
                        bundle.putString("aheadTime", "0");
                        bundle.putInt("firstYear", activity.hafStartYear);
                        bundle.putInt("firstMonth", activity.hafStartMonth);
                        bundle.putInt("paybackMethod", activity.hafSelectedIndex);
                        bundle.putInt("calculationMethod", 1);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        return;

                    } else if (i == 2) {
                        // combinationStartIndex 0 sums the two loan fields, for example "300000"
                        // and "200000" give String.valueOf(500000.0) = "500000.0" as the total.
                        if (activity.combinationStartIndex == 0) {
                            activity.combinationAreaHafPayText = activity.combination_Mortgage_HAF_EditText.getText().toString();
                            activity.combinationAreaCommPayResult = activity.combination_Mortgage_Comm_EditText.getText().toString();
                            activity.combinationAreaHafPayResult = String.valueOf(Double.valueOf(activity.combinationAreaHafPayText)
                                    + Double.valueOf(activity.combinationAreaCommPayResult));
                        }
                        if (activity.combinationStartIndex == 1) {
                            activity.combinationAreaHafPayText = activity.combination_Area_HAF_Pay_EditText.getText().toString();
                            activity.combinationAreaCommPayResult = activity.combination_Area_Comm_EditText.getText().toString();
                            // Under index 1 the sum is only recomputed when both fields hold text;
                            // otherwise combinationAreaHafPayResult keeps its earlier value.
                            if ((!activity.combinationAreaHafPayText.isEmpty()) && (!activity.combinationAreaCommPayResult.isEmpty())) {
                                activity.combinationAreaHafPayResult = String.valueOf(Double.valueOf(activity.combinationAreaHafPayText)
                                        + Double.valueOf(activity.combinationAreaCommPayResult));
                            }
                        }
                        activity.combinationHafRateResult = activity.combination_HAF_Rate_TextView.getText().toString().substring(0, 5);
                        activity.combinationMortgageRateResult = activity.combination_Mortgage_Rate_TextView.getText().toString().substring(0, 5);
                        // isEmpty is tested first so Double.valueOf is never given empty text;
                        // only the haf part is checked, so a zero commercial part still reaches
                        // the result screen.
                        if (activity.combinationAreaHafPayText.isEmpty() || Double.valueOf(activity.combinationAreaHafPayText) == 0.0) {
                            builder.setMessage("公积金贷款金额不能为0");
                            builder.setTitle("提示");
                            builder.setPositiveButton("好的", new DialogDismissListener(2));
                            builder.create().show();
                            return;
                        }
                        // The combination result gets the total and both parts separately, plus
                        // two rates; unlike the single-loan tabs, no calculationMethod key is
                        // sent.
                        Intent intent = new Intent();
                        intent.setClass(activity, Activity_Result_Combination.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mortgage", activity.combinationAreaHafPayResult);
                        bundle.putString("HAFMortgage", activity.combinationAreaHafPayText);
                        bundle.putString("commMortgage", activity.combinationAreaCommPayResult);
                        bundle.putString("time", activity.combinationSelectedText);
                        bundle.putString("HAFRate", activity.combinationHafRateResult);
                        bundle.putString("commRate", activity.combinationMortgageRateResult);
                        bundle.putString("aheadTime", "0");
                        bundle.putInt("firstYear", activity.combinationStartYear);
                        bundle.putInt("firstMonth", activity.combinationStartMonth);
                        bundle.putInt("paybackMethod", activity.combinationSelectedIndex);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                } else {
                    // commercialSelectedIndex picks the amount source: 0 reads the loan field, 1
                    // reads commercial_Pay_EditText, and any other value keeps the earlier
                    // commercialPayResult.
                    if (activity.commercialSelectedIndex == 0) {
                        activity.commercialPayResult = activity.commercial_Mortgage_EditText.getText().toString();
                    }
                    if (activity.commercialSelectedIndex == 1) {
                        activity.commercialPayResult = activity.commercial_Pay_EditText.getText().toString();
                    }
                    // 使用substring方法获取利率 , 截取前5位数，
                    activity.commercialRateResult = activity.commercial_Rate_TextView.getText().toString().substring(0, 5);
                    if (Double.valueOf(activity.commercialPayResult) == 0.0) {
                        builder.setMessage("贷款金额不能为0");
                        builder.setTitle("提示");
                        builder.setPositiveButton("好的", new DialogDismissListener(0));
                        builder.create().show();
                        return;
                    }
                    // Same keys as the haf submit, with calculationMethod 0.
                    Intent intent = new Intent();
                    intent.setClass(activity, Activity_Result.class);
                    // 还款结果的页面标识
                    Bundle bundle = new Bundle();
                    bundle.putString("mortgage", activity.commercialPayResult);
                    bundle.putString("time", activity.commercialSelectedText);
                    bundle.putString("rate", activity.commercialRateResult);
                    bundle.putString("aheadTime", "0");
                    bundle.putInt("firstYear", activity.commercialStartYear);
                    bundle.putInt("firstMonth", activity.commercialStartMonth);
                    bundle.putInt("paybackMethod", activity.commercialStartIndex);
                    bundle.putInt("calculationMethod", 0);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
