/*
 * Handles clicks on the calculator's action buttons, with the behavior fixed at construction by
 * actionIndex. Index 0 finishes the hosting activity. Index 1 builds a bottom sheet in code that
 * lists the owner fragment's history. Any other index opens an about dialog. Every branch calls
 * requireActivity or requireContext on the owner, so the fragment must be attached when the click
 * arrives. Taps on a history card go to ViewActionListener, and taps on the clear button go to
 * ChipClickListener.
 */
package app.calculator;

import colors.ColorUtils;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.activitys.ViewActionListener;

import java.util.ArrayList;

/**
 * Action click listener for calculator actions.
 *
 * Implements onClick to handle calculator actions like:
 * - Close the screen (requireActivity().finish())
 * - Show history (BottomActionDialog)
 * - Show about info (AlertDialogBuilder)
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are special; every other value, negative ones
     * included, shows the about dialog.
     */
    public final int actionIndex;
    public final CalculatorFragment owner;

    public ActionClickListener(CalculatorFragment calculatorFragment, int index) {
        this.actionIndex = index;
        this.owner = calculatorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionIndex) {
            case 0:
                this.owner.requireActivity().finish();
                return;
            case 1: {
                // The sheet is created first because each card's listener and the clear button's
                // listener receive this same sheet instance.
                BottomActionDialog bottomSheet = new BottomActionDialog(this.owner.requireActivity());
                bottomSheet.setTitleText(this.owner.getString(R.string.calculator_history_title));

                // Outer column that holds either the empty message or the scroll list plus the
                // clear button, padded through owner.dp.
                LinearLayout container = new LinearLayout(this.owner.requireContext());
                container.setOrientation(LinearLayout.VERTICAL);
                container.setPadding(this.owner.dp(16), this.owner.dp(8),
                    this.owner.dp(16), this.owner.dp(16));

                // History is read from the owner at click time. Each element must be an
                // AccessState whose first and second values are Strings, or the casts below throw
                // ClassCastException.
                ArrayList history = this.owner.history;
                // Empty history shows only a centered message, with no scroll view and no clear
                // button.
                if(history.isEmpty()) {
                    TextView emptyText = new TextView(this.owner.requireContext());
                    emptyText.setText(this.owner.getString(R.string.calculator_history_empty));
                    emptyText.setTextSize(14.0f);
                    emptyText.setTextColor(this.owner.resolveThemeColor(android.R.attr.textColorSecondary));
                    emptyText.setGravity(Gravity.CENTER);
                    emptyText.setPadding(0, this.owner.dp(32), 0, this.owner.dp(32));
                    container.addView(emptyText);
                } else {
                    NestedScrollView scrollView = new NestedScrollView(this.owner.requireContext(), null);
                    scrollView.setFillViewport(true);
                    scrollView.setNestedScrollingEnabled(true);

                    LinearLayout content = new LinearLayout(this.owner.requireContext());
                    content.setOrientation(LinearLayout.VERTICAL);

                    // Cards are added in list order. For example, an entry ("2+3", "5") shows
                    // "2+3" small and right-aligned above a bold "= 5".
                    for(Object historyObj : history) {
                        app.outcome.AccessState entry = (app.outcome.AccessState)historyObj;
                        String expression = (String)entry.first();
                        String result = (String)entry.second();

                        LinearLayout entryLayout = new LinearLayout(this.owner.requireContext());
                        entryLayout.setOrientation(LinearLayout.VERTICAL);
                        entryLayout.setPadding(this.owner.dp(12), this.owner.dp(10),
                            this.owner.dp(12), this.owner.dp(10));

                        GradientDrawable background = new GradientDrawable();
                        background.setCornerRadius(this.owner.dp(10));
                        background.setColor(ColorUtils.withAlpha(
                            this.owner.resolveThemeColor(android.R.attr.textColorSecondary), 15));
                        entryLayout.setBackground(background);
                        entryLayout.setClickable(true);
                        entryLayout.setFocusable(true);
                        // Tapping a card passes its result and expression, the sheet and the fixed
                        // value 7 to ViewActionListener.
                        entryLayout.setOnClickListener(
                            new ViewActionListener(this.owner, result, expression, bottomSheet, 7));

                        TextView exprText = new TextView(this.owner.requireContext());
                        exprText.setText(expression);
                        exprText.setTextSize(14.0f);
                        exprText.setTextColor(this.owner.resolveThemeColor(android.R.attr.textColorSecondary));
                        exprText.setGravity(Gravity.END);

                        TextView resultText = new TextView(this.owner.requireContext());
                        resultText.setText("= " + result);
                        resultText.setTextSize(18.0f);
                        resultText.setTypeface(resultText.getTypeface(), Typeface.BOLD);
                        resultText.setTextColor(this.owner.resolveThemeColor(android.R.attr.textColorPrimary));
                        resultText.setGravity(Gravity.END);

                        entryLayout.addView(exprText);
                        entryLayout.addView(resultText);

                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Each card spans the width,
                        // takes its own height and is kept 8dp from the next card by the bottom
                        // margin.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.bottomMargin = this.owner.dp(8);
                        content.addView(entryLayout, params);
                    }

                    scrollView.addView(content);

                    // The scroll area has a fixed height of 280dp, so a long history scrolls
                    // inside it while the clear button below stays put.
                    LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                        -1, this.owner.dp(280));
                    container.addView(scrollView, scrollParams);

                    TextView clearBtn = new TextView(this.owner.requireContext());
                    clearBtn.setText(this.owner.getString(R.string.calculator_history_clear));
                    clearBtn.setTextSize(14.0f);
                    clearBtn.setTextColor(-3857889);
                    clearBtn.setGravity(Gravity.CENTER);
                    clearBtn.setPadding(this.owner.dp(12), this.owner.dp(12),
                        this.owner.dp(12), this.owner.dp(12));
                    clearBtn.setClickable(true);
                    clearBtn.setOnClickListener(new ChipClickListener(this.owner, 0, bottomSheet));

                    LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(-1, -2);
                    clearParams.topMargin = this.owner.dp(8);
                    container.addView(clearBtn, clearParams);
                }

                bottomSheet.addCustomView(container);
                // Dragging is turned off on the sheet's behavior before show(), so drag gestures
                // do not move the sheet.
                bottomSheet.getBehavior().setDraggable(false);
                bottomSheet.show();
                return;
            }
            default: {
                androidx.appcompat.app.AlertDialog.Builder aboutDialog =
                    new androidx.appcompat.app.AlertDialog.Builder(this.owner.requireContext(), 0);
                aboutDialog.setTitle(R.string.calculator_title);
                aboutDialog.setMessage(R.string.calculator_about_text);
                // With a null listener, the OK button only dismisses the dialog.
                aboutDialog.setPositiveButton(android.R.string.ok, null);
                aboutDialog.show();
            }
        }
    }
}
