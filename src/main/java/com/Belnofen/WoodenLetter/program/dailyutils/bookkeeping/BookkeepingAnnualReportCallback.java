/*
 * Handles two entry points for the annual report activity: a menu click that opens a year picker
 * dialog, and the result of a document request that starts an export. Export parameters are stored
 * on the activity before the request. The result handler reads them, clears them, then exports in
 * a coroutine tied to the activity's lifecycle.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.NumberPicker;

import androidx.activity.result.ActivityResultCallback;

import com.Belnofen.WoodenLetter.DialogClickListener;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;

import menu.MenuItemClickListener;
import app.dispatch.DialogCallback;

public final class BookkeepingAnnualReportCallback implements MenuItemClickListener, ActivityResultCallback<Uri> {
    public final BookkeepingAnnualReportActivity activity;

    public BookkeepingAnnualReportCallback(BookkeepingAnnualReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final BookkeepingAnnualReportActivity activity = this.activity;
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        // Years are limited to 1..9998, and because the wheel does not wrap, scrolling past either
        // end stops there instead of jumping to the other end.
        picker.setMaxValue(9998);
        picker.setValue(activity.getYear());
        picker.setWrapSelectorWheel(false);
        picker.setTag("bk_annual_year_value");
        DialogCallback dialog = activity.getConfirmDialog();
        // Any dialog the activity still tracks is closed first, so the dialog shown below becomes
        // the only one tracked.
        if (dialog != null) {
            dialog.dismiss();
        }
        AppDialogBuilder builder = new AppDialogBuilder(activity);
        builder.setTitle(R.string.bkp_year_select);
        builder.setView(picker);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(activity, 6, picker));
        activity.setConfirmDialog(builder.show());
        return true;
    }

    @Override
    public void onActivityResult(Uri uri) {
        final BookkeepingAnnualReportActivity activity = this.activity;
        // A null uri clears all pending export state, so a later result cannot reuse it.
        if (uri == null) {
            activity.setExportYear(0);
            activity.setExportScope(null);
            activity.setExportReport(null);
        } else {
            int pendingExport = activity.getExportYear();
            // Without a nonzero pending year and a non-null scope, the uri is ignored.
            if (pendingExport != 0 && activity.getExportScope() != null) {
                // 先取出待导出的数据,再清空临时状态
                final String localName = activity.getExportScope();
                final AnnualReport localSnapshot = activity.getExportReport();
                final int localType = activity.getExportCategoryType();

                // The pending state is cleared before the launch, and the coroutine sees only the
                // locals, so a second result arriving meanwhile finds no pending export and is
                // ignored.
                activity.setExportYear(0);
                activity.setExportScope(null);
                activity.setExportReport(null);

                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ExportAnnualReportContinuationKt.exportAnnualReport(activity, localName, localSnapshot, pendingExport, localType, uri, continuation));
            }
        }
    }
}
