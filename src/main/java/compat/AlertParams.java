package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What an alert dialog builder collects before it creates the dialog: texts, icon, content and
 * buttons. Null (or 0) leaves a part out.
 */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public int iconId;
    public View customView;
    public int layoutRes;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public boolean[] checkedItems;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
