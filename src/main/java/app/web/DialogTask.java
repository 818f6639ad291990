/*
 * Shows the controller's dialog for mode 0 and dismisses it for any other mode. Showing creates a
 * non-cancelable ActionHolder once, shows it only if it is not already visible, and schedules
 * message 1 on the controller's handler 10 seconds later. Dismissing first removes that pending
 * message and then closes the dialog. Failures in either path are caught and passed to
 * AppUtils.stackTraceToString.
 */
package app.web;

import app.log.AppUtils;

import android.app.Dialog;

public final class DialogTask implements Runnable {
    public final int mode ;
    public final DialogController controller;
    public DialogTask(DialogController controller, int mode) {
        this.mode = mode;this.controller=controller;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                if (controller.dialog == null) {controller.dialog = new ActionHolder(controller,controller.activity);controller.dialog.setCancelable(false);}
                try {
                    if (!controller.dialog.isShowing()) { controller.dialog.show(); controller.handler.sendEmptyMessageDelayed(1, 10000L);}
                } catch (Exception ex) {
                    AppUtils.stackTraceToString(ex);
                }
                break;
            default:
                Dialog dialog = controller.dialog;
                if (dialog != null && dialog.isShowing()) {try {controller.handler.removeMessages(1);controller.dialog.dismiss();} catch (Exception ex) {AppUtils.stackTraceToString(ex);}}
                break;
        }
    }

}
