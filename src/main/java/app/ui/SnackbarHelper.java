/*
 * Builds a MessageBar on a parent view and walks its layout to insert a small ProgressBar ahead of
 * the message text. It keeps the bar so setMessageResource can rewrite the message later and
 * dismiss can hide it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import messagebar.MessageBar;

public final class SnackbarHelper {
    public final MessageBar snackbar;
    // 切换Snackbar为带ProgressBar的SnackBar
    
    public final Activity activity;
    
    /**
     * Uses the activity's content view as the parent.
     */
    public SnackbarHelper(BaseActivity activity) {
        this(activity.getContentView(), activity);
    }
    
    @SuppressLint("RestrictedApi")
    public SnackbarHelper(ViewGroup viewGroup, Activity activity) {
        this.activity = activity;
        snackbar = MessageBar.make(viewGroup, "", -2);
       
        // Relies on the bar's view being a SnackbarLayout whose first child is the content layout;
        // any other structure throws ClassCastException here.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.view;
        SnackbarContentLayout snackbarContent = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
        TextView textView = (TextView) snackbarContent.getChildAt(0);

						ProgressBar progressBar = new ProgressBar(activity, null, 0, android.R.style.Widget_Material_ProgressBar_Small);
						// Index 0 places the spinner before the message text.
						snackbarContent.addView(progressBar, 0);
						
						// Layout params exist only after the spinner is added; it is centered
						// vertically with 8 dp on each side, and any exception here is swallowed.
						try {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.leftMargin = WoodUtils.dpToPx(activity, 8);
                            params.rightMargin = WoodUtils.dpToPx(activity, 8);
                            progressBar.setLayoutParams(params);
                        } catch (Exception e) {
                        
                        }
            snackbar.setAnimationMode(0);
    }

    public final void setMessageResource(int res) {
        
        String msg = activity.getString(res);
        // The message view is found through getMessageView rather than by index, so the inserted
        // spinner does not shift it.
        SnackbarContentLayout snackbarContent = 
            (SnackbarContentLayout) ((ViewGroup) snackbar.view).getChildAt(0);
            snackbarContent.getMessageView().setText(msg);
    }
    
    public final void dismiss() {
        // A manual dismiss (Snackbar's event code 3).
        snackbar.dismiss();
    }
}
