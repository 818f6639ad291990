/*
 * Clears one of the mortgage activity's input fields whenever a touch event reaches the view this
 * listener is attached to. The kind given at construction picks the field, so one class serves
 * nineteen fields (kinds 0 to 17, plus the default).
 */
package app.mortgage.listener;

import android.view.MotionEvent;
import android.view.View;

import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;

// 用于清除EditText中的内容
public final class ClearFieldTouchListener implements View.OnTouchListener {
    /**
     * Activity whose public EditText fields are emptied; it is read on every touch, so the fields
     * must already be set up when touches arrive.
     */
    public final MortGageCalculatorActivity activity;
    /**
     * Field selector: each of 0 to 17 maps to one field, and any other value, including negatives,
     * falls to the default branch.
     */
    public final int kind;

    public ClearFieldTouchListener(MortGageCalculatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Runs for every MotionEvent delivered (down, each move, up), not just the first, so the field
     * is emptied again on each event while the finger is down.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                activity.commercial_Price_EditText.setText("");
                break;
            case 1:
                activity.haf_Price_EditText.setText("");
                break;
            case 2:
                activity.combination_Area_Price_EditText.setText("");
                break;
            case 3:
                activity.commercial_Area_EditText.setText("");
                break;
            case 4:
                activity.haf_Area_EditText.setText("");
                break;
            case 5:
                activity.combination_Area_Area_EditText.setText("");
                break;
            case 6:
                activity.combination_Area_HAF_Pay_EditText.setText("");
                break;
            case 7:
                activity.commercial_Rate_EditText.setText("");
                break;
            case 8:
                activity.haf_Rate_EditText.setText("");
                break;
            case 9:
                activity.combination_HAF_Rate_EditText.setText("");
                break;
            case 10:
                activity.combination_Mortgage_Rate_EditText.setText("");
                break;
            case 11:
                activity.commercial_Mortgage_EditText.setText("");
                break;
            case 12:
                activity.commercial_Discount_EditText.setText("");
                break;
            case 13:
                activity.haf_Discount_EditText.setText("");
                break;
            case 14:
                activity.combination_HAF_Discount_EditText.setText("");
                break;
            case 15:
                activity.combination_Mortgage_Discount_EditText.setText("");
                break;
            case 16:
                activity.haf_Mortgage_EditText.setText("");
                break;
            case 17:
                activity.combination_Mortgage_Comm_EditText.setText("");
                break;
            // Reached for 18 and every value outside 0 to 17.
            default:
                activity.combination_Mortgage_HAF_EditText.setText("");
        }

        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // touch handling, such as taking focus, after the text is cleared.
        return false;
    }
}
