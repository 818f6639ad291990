/*
 * Runnable posted to the UI thread by the large-file scan, where the type given at construction
 * picks what it updates. Type 0 runs once after the scan has finished and turns the sorted result
 * list into a selectable list view. Any other type only refreshes the running count of files found
 * so far.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;

public final class FileListUpdater implements Runnable {

    public final int type;
    public final LargeFileScanner scanner;

    public FileListUpdater(LargeFileScanner scanner, int type) {
        this.type = type;
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The activity's selection and the new adapter share the scanner's list object, so
                // a change through one is seen by the other.
                scanner.activity.selectedItems = scanner.largeFiles;
                scanner.activity.fab.show();
                scanner.activity.adapter = new BigFileAdapter(scanner.activity, scanner.activity.selectedItems);
                scanner.activity.adapter.allowCheckClick = true;
                scanner.activity.recyclerView.setLayoutManager(new LinearLayoutManager(scanner.activity));
                scanner.activity.recyclerView.setAdapter(scanner.activity.adapter);
                scanner.activity.loadCard.setVisibility(View.GONE);
                // Selection mode and the check-click flag are set on the adapter before
                // notifyDataSetChanged, so the redraw shows rows in that mode.
                scanner.activity.adapter.selectionMode = true;
                scanner.activity.adapter.notifyDataSetChanged();
                scanner.activity.adapter.multiSelector = new DispatchCallback(23, scanner.activity);
                return;
            default:
                // Posted after each large file is added, so the text shows the list size at the
                // moment this runs.
                scanner.activity.numText.setText(String.valueOf(scanner.largeFiles.size()));
        }
    }
}
