package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.NumberPicker;

import androidx.activity.result.ActivityResultCallback;

import com.Belnofen.WoodenLetter.IndexedClickListener;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;

import menu.MenuItemClickListener;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;

public final class BookkeepingAnnualReportCallback implements MenuItemClickListener, ActivityResultCallback {
    public final BookkeepingAnnualReportActivity activity;

    public BookkeepingAnnualReportCallback(BookkeepingAnnualReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final BookkeepingAnnualReportActivity activity = this.activity;
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(9998);
        picker.setValue(activity.reportYear);
        picker.setWrapSelectorWheel(false);
        picker.setTag("bk_annual_year_value");
        AppDialog dialog = activity.yearDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AppDialogBuilder builder = new AppDialogBuilder(activity);
        builder.setTitle(R.string.bkp_year_select);
        builder.setView(picker);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(android.R.string.ok, new IndexedClickListener(activity, 6, picker));
        AppDialog d = builder.show();
        activity.yearDialog = d;
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        final BookkeepingAnnualReportActivity activity = this.activity;
        if (uri == null) {
            activity.pendingExportType = 0;
            activity.pendingExportName = null;
            activity.pendingExportReport = null;
        } else {
            int pendingExport = activity.pendingExportType;
            if (pendingExport != 0 && activity.loadedReport != null) {
                // 先取出待导出的数据,再清空临时状态
                final String localName = activity.pendingExportName;
                final AnnualReportSnapshot localSnapshot = activity.pendingExportReport;
                final int localYear = activity.pendingExportYear;

                activity.pendingExportType = 0;
                activity.pendingExportName = null;
                activity.pendingExportReport = null;

                kotlinx.coroutines.o0OO00O_2.OooOOO0(androidx.lifecycle.o000O00_2.OooO0o0(activity), null, 0, new ExportAnnualReportContinuation(activity, localName, localSnapshot, pendingExport, localYear, uri, null), 3);
            }
        }
    }
}
