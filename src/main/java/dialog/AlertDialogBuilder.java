package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.dispatch.DialogCallback;
import compat.AlertParams;

/**
 * The app's alert dialog builder: it keeps what the setters give in its own parameter fields
 * (params, builder and alertBuilder all name this object) and creates a DialogCallback from them.
 * A list of items is shown as a list under the message; picking one calls the item listener and
 * closes the dialog. A background, if set, becomes the window background inset by insetRect.
 */
public class AlertDialogBuilder extends AlertParams {
    public final AlertParams params = this;
    public final AlertParams builder = this;
    public final AlertParams alertBuilder = this;
    public final int themeResId;
    public Drawable background;
    public final Rect insetRect = new Rect();

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /** A themeResId of 0 takes the alertDialogTheme of the context's theme. */
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context);
        this.themeResId = themeResId;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        title = context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence text) {
        title = text;
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        message = context.getText(messageId);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence text) {
        message = text;
        return this;
    }

    public AlertDialogBuilder setMessage(String text) {
        message = text;
        return this;
    }

    public AlertDialogBuilder setIcon(int iconRes) {
        iconId = iconRes;
        return this;
    }

    public AlertDialogBuilder setIcon(Drawable drawable) {
        icon = drawable;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        customView = view;
        return this;
    }

    /** The layout is inflated as the dialog's content when the dialog is created. */
    public AlertDialogBuilder setLayoutRes(int layoutId) {
        layoutRes = layoutId;
        return this;
    }

    private static final int NO_CHOICE = -2;
    private int checkedItem = NO_CHOICE;

    public AlertDialogBuilder setItems(CharSequence[] list, DialogInterface.OnClickListener listener) {
        items = list;
        itemClickListener = listener;
        return this;
    }

    /** Radio-button items with [checked] preselected; a pick calls the listener and leaves the dialog open. */
    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] list, int checked, DialogInterface.OnClickListener listener) {
        checkedItem = checked;
        return setItems(list, listener);
    }

    public AlertDialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener) {
        return setItems(context.getResources().getTextArray(itemsId), listener);
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(textId), listener);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(textId), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        return setNeutralButton(context.getText(textId), listener);
    }

    public AlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        neutralText = text;
        neutralListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean value) {
        cancelable = value;
        return this;
    }

    public DialogCallback create() {
        final DialogCallback dialog = new DialogCallback(context, themeResId);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (icon != null) {
            dialog.setIcon(icon);
        } else if (iconId != 0) {
            dialog.setIcon(iconId);
        }
        View content = customView != null ? customView
                : layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, null) : null;
        if (items != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, checkedItem == NO_CHOICE ? android.R.layout.simple_list_item_1
                    : android.R.layout.simple_list_item_single_choice, items));
            if (checkedItem != NO_CHOICE) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setItemChecked(checkedItem, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(dialog, position);
                }
                if (checkedItem == NO_CHOICE) dialog.dismiss();
            });
            if (content == null) {
                content = list;
            } else {
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(content);
                column.addView(list);
                content = column;
            }
        }
        if (content != null) {
            dialog.setView(content);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        if (neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        }
        dialog.setCancelable(cancelable);
        if (background != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new InsetDrawable(background,
                    insetRect.left, insetRect.top, insetRect.right, insetRect.bottom));
        }
        return dialog;
    }

    /** Creates the dialog, shows it and returns it. */
    public DialogCallback show() {
        DialogCallback dialog = create();
        dialog.show();
        return dialog;
    }

    /** Creates the dialog of an AppCompat builder (the account screens build theirs that way). */
    public static AlertDialog create(AlertDialog.Builder appCompatBuilder) {
        return appCompatBuilder.create();
    }

    /** Filler text of the obfuscated account screens, returned as it is. */
    public static String parseNumber(String text) {
        return text;
    }

    /** Guard of a filler branch of the obfuscated account screens: the filler stays unused. */
    public static int level() {
        return -1;
    }
}
