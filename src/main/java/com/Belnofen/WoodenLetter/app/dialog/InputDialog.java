/*
 * A bottom dialog with one text field that hands non-blank input to an OnTextSubmitListener and
 * then closes. The constructor inflates dialog_input and finds the field, its TextInputLayout and
 * the container; showInput stores the callback and labels the positive button, and onClick checks
 * and submits the text. A message line is added only when first asked for, and show also stretches
 * the dialog to full height and queues an ActionRunnable.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.DialogClickListener;
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;
import com.google.android.material.textfield.TextInputLayout;

public final class InputDialog extends BottomActionDialog implements View.OnClickListener {

    public final Activity hostActivity;

    public TextView messageView;
 public final TextInputLayout inputLayout;
    public final LinearLayout container;
   public final EditText editText;
    /**
     * Set by showInput and read by onClick for non-blank input.
     */
    public OnTextSubmitListener callback;

    public InputDialog(Activity activity) {
        super(activity);
        this.hostActivity = activity;
        inflateCustomView(R.layout.dialog_input);
        editText = contentView.findViewById(R.id.edit_text);
        setTitleView(contentView.findViewById(R.id.title));
        inputLayout = contentView.findViewById(R.id.input_ly);
        container = contentView.findViewById(R.id.linear_layout);
    }

    @Override
    public final TextView getMessageView() {
        if (messageView == null) {
            createMessageView();
        }
        return messageView;
    }

    @Override
    public final void setMessage(@NonNull String message) {
        if (messageView == null) {
            createMessageView();
        }
        messageView.setText(message);
    }

    /**
     * Builds the message line and appends it to the end of the container; getMessageView and
     * setMessage call it only while messageView is null, so through them it is added once.
     */
    public final void createMessageView() {
        final Context context = hostActivity;
        messageView = new TextView(context);
        messageView.setTextColor(context.getColor(R.color.light_black));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.message_text_size));
        messageView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.view_general_size), 0, 0);

        container.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final String getInput() {
        return editText.getText().toString();
    }

    public final void setInput(String input) {
        editText.setText(input);
        // Moves the cursor to the end of the new text, for example position 3 after abc.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Sets the dialog title, going straight to the superclass method.
     */
    public final void setTextRes(@StringRes int hint) {
        super.setTitleRes(hint);
    }

    public final void setHintRes(@StringRes int hint) {
        inputLayout.setHint(hostActivity.getString(hint));
    }

    /**
     * Does not show the dialog; it stores the callback and sets the positive button's label from
     * resId.
     */
    public final void showInput(@StringRes int resId, OnTextSubmitListener callback) {
        String text = getContext().getString(resId);
        this.callback = callback;
        setPositiveButton(text, new DialogClickListener(1, this));
    }

    public final void applyTitle(String title) {
        super.setTitleText(title);
    }

    public final void showDialog() {
        // Calls the superclass show directly, so this class's show, with its full height and
        // delayed runnable, is skipped.
        InputDialog.super.show();
    }

    @Override
    public final void onClick(View v) {
        String input = getInput();
        // Whitespace-only input such as three spaces only shows a toast and keeps the dialog open;
        // other input is passed on untrimmed.
        if (input.trim().isEmpty()) {
            Toast.makeText(hostActivity, R.string.message_enter_content_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        callback.onTextSubmit(getInput());
        dismiss();
    }

    @Override
    public final void show() {
        super.show();
        setFullHeight();
        // The runnable is posted to the content view's queue to run 10 ms later.
        contentView.postDelayed(new ActionRunnable(1, this),
                10L);
    }

    @Override
    public final BottomActionDialog setTitleText(String title) {
        throw null;
    }

    @Override
    public final BottomActionDialog setTitleRes(int textRes) {
        throw null;
    }
}
