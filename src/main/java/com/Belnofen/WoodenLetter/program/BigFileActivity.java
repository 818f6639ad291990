/*
 * Scans external storage for files of at least 30 MB and lists them largest first, so the user can
 * select some and delete them. onCreate creates the ScanHandler and starts a ScanThread, which
 * walks the directory tree recursively. The thread sends each directory path to the handler for
 * the status text and posts the running count to the UI thread. When the walk ends, the sorted
 * list goes to showFiles on the UI thread, which builds the selectable adapter and reveals the
 * delete button. Selection changes keep the toolbar title and the select-all/cancel menu in step,
 * and the button asks for confirmation before passing the selected files to a FileDeleteTask with
 * a progress dialog.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ResultAdapter;
import com.Belnofen.WoodenLetter.adapter.SelectableAdapter;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.ui.dialog.ProgressDialog2;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BigFileActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private FloatingActionButton fab;
    /**
     * Holds this activity, set in onCreate, so inner classes and lambdas can reach it.
     */
    BigFileActivity context;
    private ArrayList<File> files;
    BigFileAdapter adapter;
    private ScanHandler scanHandler;
    TextView scanText;

    /**
     * Called on the UI thread once the scan ends. It replaces the adapter with one over the given
     * list, hides the progress bar and scan text, and installs a listener whose three callbacks
     * rewrite the title with the current selected count, or the plain title when selection mode
     * ends.
     */
    public void showFiles(ArrayList<File> files) {

        this.files = files;
        fab.show();
        adapter = new BigFileAdapter(this.files);
        adapter.setSelectable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        scanText.setVisibility(View.GONE);
        adapter.setSelectionEnabled(true);
        adapter.setOnSelectListener(
                new SelectableAdapter.OnSelectListener() {
                    @Override
                    public void onItemSelected(SelectableAdapter adapter, int position) {
                        toolbar.setTitle(
                                context.getString(R.string.大文件清理)
                                        + String.format(" ( %d )", BigFileActivity.this.adapter.getSelectedCount()));
                    }

                    @Override
                    public void onItemDeselected(SelectableAdapter adapter, int position) {
                        toolbar.setTitle(
                                context.getString(R.string.大文件清理)
                                        + String.format(" ( %d )", BigFileActivity.this.adapter.getSelectedCount()));
                    }

                    @Override
                    public void onSelectionModeChanged(SelectableAdapter adapter, boolean selectionMode) {
                        if (selectionMode) {
                            toolbar.setTitle(
                                    context.getString(R.string.大文件清理)
                                            + String.format(" ( %d )", BigFileActivity.this.adapter.getSelectedCount()));
                        } else {
                            toolbar.setTitle(R.string.大文件清理);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_big_file_cleaner);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        scanText = findViewById(R.id.scanTvw);
        // setLetterSpacing exists only from API 21 on, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scanText.setLetterSpacing(0.2f);
        }
        progressBar = findViewById(R.id.progress_bar);
        ConstraintLayout holder = (ConstraintLayout) scanText.getParent();

        recyclerView = findViewById(R.id.recycler_view);
        fab = findViewById(R.id.fab);
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Scrolling down hides the delete button and scrolling up brings it back;
                        // a dy of 0 changes nothing.
                        if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
                            fab.hide();
                        } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
                            fab.show();
                        }
                    }
                });
    }

    /**
     * Shows the progress bar and scanning text, then walks the storage on a new thread so the UI
     * stays responsive. scanHandler must exist before this is called.
     */
    public void startScan() {
        progressBar.setVisibility(View.VISIBLE);
        scanText.setText(R.string.scanning);
        new ScanThread().start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // fab must already have been found by initUI before this line, and it stays hidden until
        // showFiles shows it.
        fab.hide();
        fab.setOnClickListener(
                view -> {
                    // The adapter is null until the first scan finishes, so a tap before then does
                    // nothing.
                    if (adapter == null) {
                        return;
                    }
                    // When the adapter reports no items, a snackbar says there is nothing to clean
                    // and no dialog opens.
                    if (!adapter.hasItems()) {
                        context.snackBar(R.string.not_file_clean);
                        return;
                    }
                    AlertDialog.Builder b = new AlertDialog.Builder(context);
                    b.setTitle(R.string.warning);
                    b.setMessage(R.string.clear_big_files_warning_message);
                    b.setPositiveButton(
                            android.R.string.ok,
                            (p1, p2) -> {
                                ProgressDialog2 progressDialog =
                                        new ProgressDialog2(context);
                                progressDialog.setMessageText(R.string.deleting);
                                progressDialog.setMaxProgress(adapter.getSelectedCount());
                                progressDialog.showDialog();

                                // Inside the lambda, this is the activity itself, since lambdas do
                                // not rebind this. The task receives it together with the dialog,
                                // whose maximum is the selected count.
                                FileDeleteTask task = new FileDeleteTask(this, progressDialog);

                                // The selected items go in as one List inside the argument array.
                                task.execute(new List[]{adapter.getSelectedItems()});
                            });
                    b.setNegativeButton(android.R.string.cancel, null);
                    b.show();
                });
        // The handler is built here on the main thread, so its messages are handled there. It has
        // to exist before startScan, because scanDirectory sends to it at once.
        scanHandler = new ScanHandler();
        startScan();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.big_file, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode the back key only clears the selection and refreshes the menu, instead
        // of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter != null && adapter.isSelectionMode()) {

            adapter.clearSelection();
            invalidateOptionsMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (adapter != null) {
            // Items are told apart by title: select-all selects every item, and any other item,
            // such as cancel, clears the selection. Before the scan ends the adapter is null and
            // only the menu is refreshed.
            if (item.getTitle().equals(context.getString(R.string.select_all))) {
                adapter.selectAll();
            } else {
                adapter.clearSelection();
            }
        }
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Until the adapter exists, the menu keeps its inflated visibility and the title is left
        // alone.
        if (adapter != null) {

            // In selection mode the title shows the selected count.
            if (adapter.isSelectionMode()) {
                menu.findItem(R.id.action_cancel).setVisible(true);
                menu.findItem(R.id.action_select_all).setVisible(false);
                toolbar.setTitle(
                        context.getString(R.string.大文件清理)
                                + String.format(" ( %d )", adapter.getSelectedCount()));
            } else {
                menu.findItem(R.id.action_select_all).setVisible(true);
                menu.findItem(R.id.action_cancel).setVisible(false);
                toolbar.setTitle(R.string.大文件清理);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Binds each found file to a row showing its name, relative folder, rounded size and unit,
     * with selection applied through bindSelection.
     */
    class BigFileAdapter extends SelectableAdapter<File, BigFileAdapter.FileViewHolder> {
        private String rootLabel;
        private int accentColor;
        /**
         * Initialized from the activity's resources when the adapter is constructed; used for the
         * divider of odd rows.
         */
        private int stripeColor = getResources().getColor(R.color.slightly_gray);

        class FileViewHolder extends ItemViewHolder {
            TextView nameView;
            TextView pathView;
            TextView sizeView;
            TextView unitView;
            CardView unitCard;
            TextView detailsButton;

            FileViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.primaryTvw);
                pathView = view.findViewById(R.id.second_tvw);
                sizeView = view.findViewById(R.id.icTvw);
                unitView = view.findViewById(R.id.unitTvw);
                unitCard = view.findViewById(R.id.unitCvw);
                detailsButton = view.findViewById(R.id.showDetailsTvw);
            }
        }

        public BigFileAdapter(List<File> files) {
            super(files);
            rootLabel = BigFileActivity.this.getString(R.string.from_sdcard_root);
            accentColor = ColorUtil.getColorAccent(context);
        }

        @Override
        public void onBindViewHolder(BigFileAdapter.FileViewHolder holder, int position) {
            File item = data.get(position);
            holder.nameView.setText(item.getName());
            // An empty relative path shows rootLabel instead of a blank line.
            String p = FileUtil.getRelativePath(item.getParent());
            holder.pathView.setText(p.isEmpty() ? rootLabel : p);
            String size = FileUtil.formatFileSize(item.length());
            // Split the formatted size into number and unit, with or without a space between them.
            String[] divide = new String[2];
            if (size.contains(" ")) {
                divide = size.split(" ");
            } else {
                // Without a space, the last run of capital letters is taken as the unit and
                // removed from the text for the number: "35.27MB" gives "MB" and "35.27".
                Matcher m = Pattern.compile("([A-Z]+)").matcher(size);
                while (m.find()) {
                    divide[1] = m.group();
                    divide[0] = size.replace(divide[1], "");
                }
            }
            holder.unitView.setText(divide[1]);
            // The number is rounded half-up to one decimal, so 35.27 becomes 35.3 and 35.25 also
            // becomes 35.3. A number part BigDecimal cannot parse throws NumberFormatException.
            double v = new BigDecimal(divide[0]).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.sizeView.setText(String.valueOf(v));
            holder.unitCard.setCardBackgroundColor(
                    divide[1].equals("GB") ? context.getResources().getColor(R.color.light_red) : accentColor);
            // Odd positions get the stripe color and even ones get -1, which as an ARGB int is
            // opaque white, giving alternating dividers.
            if ((position & 1) == 1) {
                holder.divider.setBackgroundColor(stripeColor);
            } else {
                holder.divider.setBackgroundColor(-1);
            }
            super.bindSelection(holder, position);
        }

        @Override
        public BigFileActivity.BigFileAdapter.FileViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            FileViewHolder holder =
                    new FileViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.list_item_multi_big_file, parent, false));

            // The listener is set once per holder, so it looks up the file at click time through
            // getAdapterPosition rather than capturing a position at creation.
            holder.detailsButton.setOnClickListener(
                    v -> {
                        BaseDialog dialog = new BaseDialog(context);
                        dialog.setContentLayout(R.layout.big_file_details);
                        dialog.setDialogTitle(R.string.file_details);
                        dialog.setDialogIcon(R.drawable.ic_assignment_white_24dp);
                        dialog.show();
                        ContentLoadingProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
                        progressBar.show();
                        RecyclerView details = dialog.findViewById(R.id.recycler_view);
                        ResultAdapter.Builder b = new ResultAdapter.Builder(context);
                        File file = data.get(holder.getAdapterPosition());
                        b.addItem(R.string.file_name, file.getName());
                        b.addItem(R.string.file_path, file.getAbsolutePath());
                        ResultAdapter resultAdapter =
                                new ResultAdapter(context, b, R.layout.list_item_name_value_wrap);
                        resultAdapter.setCopyable(true);
                        details.setLayoutManager(new LinearLayoutManager(context));
                        details.setAdapter(resultAdapter);

                        // The MD5 of a big file is computed off the UI thread.
                        new Thread(
                                () -> {
                                    String md5 = FileUtil.getFileMd5(file);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("key", "MD5");
                                    map.put("value", md5);
                                    // The MD5 row is added and the spinner hidden on the UI
                                    // thread, after the name and path rows are already shown.
                                    context.runOnUiThread(
                                            () -> {
                                                resultAdapter.add(map);
                                                progressBar.hide();
                                            });
                                })
                                .start();
                    });
            return holder;
        }
    }

    /**
     * Background walk of external storage that collects big files into foundFiles, which run
     * creates fresh on each start.
     */
    class ScanThread extends Thread {

        ArrayList<File> foundFiles;

        /**
         * Works depth-first: it reports the directory path first, then adds each big file and
         * recurses into every entry that is not a file.
         */
        void scanDirectory(File dir) {

            Message msg = new Message();
            msg.obj = dir.getAbsolutePath();
            scanHandler.sendMessage(msg);
            File[] files = dir.listFiles();
            // listFiles gives null for unreadable folders or for entries that are not directories,
            // so those are treated as empty.
            files = files == null ? new File[0] : files;
            for (File file : files) {
                if (file.isFile()) {

                    // Files of at least 30 MB count as big files.
                    if (file.length() >= 30 * 1024 * 1024) {
                        foundFiles.add(file);
                        // The count update is posted to the UI thread, which reads
                        // foundFiles.size() when it runs.
                        context.runOnUiThread(
                                () ->
                                        scanText.setText(context.getString(R.string.scanned, foundFiles.size())));
                    }
                } else {
                    scanDirectory(file);
                }
            }
        }

        @Override
        public void run() {
            foundFiles = new ArrayList<>();
            scanDirectory(Environment.getExternalStorageDirectory());
            // Comparing f2 to f1 sorts by length in descending order, so a 2 GB file comes before
            // a 40 MB one.
            Collections.sort(
                    foundFiles, (f1, f2) -> Long.compare(f2.length(), f1.length()));

            context.runOnUiThread(() -> showFiles(foundFiles));
            // With no Runnable target, Thread.run does nothing here.
            super.run();
        }
    }

    /**
     * Shows each directory path sent by scanDirectory in scanText; it runs on the thread where
     * onCreate created it.
     */
    private class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            scanText.setText(msg.obj.toString());
            super.handleMessage(msg);
        }
    }
}
