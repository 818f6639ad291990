/*
 * Array adapter with two set-ups chosen by constructor. The activity constructor (modes 0 to 3)
 * shows objects in the closed spinner with R.layout.mortgage_spinner, while each dropdown row
 * shows data[position], so the closed and open lists can carry different texts. The
 * AlertDialogBuilder constructor fixes mode 4, where getView marks rows checked in the dialog's
 * ListView from the builder's checkedItems. owner and data are typed Object so either pair fits,
 * and each mode casts them back.
 */
package app.mortgage.listener;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import android.widget.ListView;

import dialog.AlertDialogBuilder;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;

public final class SpinnerAdapter extends ArrayAdapter {
    /**
     * MortGageCalculatorActivity in modes 0 to 3 and AlertDialogBuilder in mode 4.
     */
    public final Object owner;
    /**
     * A String[] in modes 0 to 3, indexed by dropdown position, so it must be at least as long as
     * objects; a ListView in mode 4.
     */
    public final Object data;
    /**
     * 0 to 3 give custom dropdown rows, and 4 restores check marks.
     */
    public final int mode;

    /**
     * The activity is passed twice: as context for the superclass and as owner for inflating
     * dropdown rows.
     */
    public SpinnerAdapter(MortGageCalculatorActivity owner, MortGageCalculatorActivity context, String[] objects, String[] data, int mode) {
        super(context, R.layout.mortgage_spinner, objects);
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            // A new row is inflated on each call, with convertView ignored; the null parent means
            // the item layout's root layout parameters are not applied.
            case 0: {
                Activity activity = (MortGageCalculatorActivity) owner;
                activity.getLayoutInflater();
                View view = LayoutInflater.from(activity).inflate(R.layout.mort_gage_spinner_item, null);
                ((TextView) view.findViewById(R.id.Spinner_Item_TextView)).setText(((String[]) data)[position]);
                return view;
            }
            case 1: {
                Activity activity = (MortGageCalculatorActivity) owner;
                activity.getLayoutInflater();
                View view = LayoutInflater.from(activity).inflate(R.layout.mort_gage_spinner_item, null);
                ((TextView) view.findViewById(R.id.Spinner_Item_TextView)).setText(((String[]) data)[position]);
                return view;
            }
            case 2: {
                Activity activity = (MortGageCalculatorActivity) owner;
                activity.getLayoutInflater();
                View view = LayoutInflater.from(activity).inflate(R.layout.mort_gage_spinner_item, null);
                ((TextView) view.findViewById(R.id.Spinner_Item_TextView)).setText(((String[]) data)[position]);
                return view;
            }
            case 3: {
                Activity activity = (MortGageCalculatorActivity) owner;
                activity.getLayoutInflater();
                View view = LayoutInflater.from(activity).inflate(R.layout.mort_gage_spinner_item, null);
                ((TextView) view.findViewById(R.id.Spinner_Item_TextView)).setText(((String[]) data)[position]);
                return view;
            }
            // Mode 4 uses the ArrayAdapter's own dropdown view.
            default: {
                return super.getDropDownView(position, convertView, parent);
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 4: {
                View view = super.getView(position, convertView, parent);
                boolean[] checkedItems = ((AlertDialogBuilder) owner).checkedItems;
                // checkedItems may be null; when present it is indexed by position, so it needs an
                // entry for every item.
                if (checkedItems != null && checkedItems[position]) {
                    ((ListView) data).setItemChecked(position, true);
                }
                return view;
            }
            default: {
                return super.getView(position, convertView, parent);
            }
        }
    }

    /**
     * Rows use the given resource and android.R.id.text1 for the text; mode is always 4 here.
     */
    public SpinnerAdapter(AlertDialogBuilder owner, ContextThemeWrapper context, int resource, CharSequence[] objects, ListView data) {
        super(context, resource, android.R.id.text1, objects);
        this.mode = 4;
        this.owner = owner;
        this.data = data;
    }
}
