/*
 * Scans external storage on a background thread for files of 30 MB or more and lists them largest
 * first so the user can select some and delete them. ScanThread walks the directory tree, sending
 * each visited path to ScanHandler and each new match count through runOnUiThread to update
 * scanText. When the walk ends, it sorts the results and calls loadFiles on the UI thread, which
 * builds the selectable FileAdapter. The menu, back key and toolbar title all follow the adapter's
 * select mode, and stay unchanged while the adapter is still null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils;

import android.graphics.Color;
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.NameValueAdapter;
import com.Belnofen.WoodenLetter.adapter.SelectableAdapter;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.view.dialog.CustomDialog;
import com.Belnofen.WoodenLetter.view.dialog.ProgressDialog;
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
    /**
     * Set to this in onCreate so inner classes and lambdas can reach the activity through a plain
     * field.
     */
    BigFileActivity activity;
    private FloatingActionButton fab;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Holds the sorted scan result, and the adapter is built on this same list.
     */
    private ArrayList<File> files;
    TextView scanText;
    FileAdapter adapter;
    private ScanHandler handler;

    /**
     * Runs on the UI thread once the scan has finished and sorted its files; it replaces any
     * previous adapter, hides the scan progress views, and ties the toolbar title to the selection
     * count, so with 3 rows selected the title reads as the title string followed by " ( 3 )".
     */
    public void loadFiles(ArrayList<File> files) {
        this.files = files;
        fab.d();
        adapter = new FileAdapter(this.files);
        adapter.setSelectable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        scanText.setVisibility(View.GONE);
        adapter.setCheckable(true);
        adapter.setOnItemActionListener(new SelectableAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(SelectableAdapter adapter, int position) {
                toolbar.setTitle(activity.getString(R.string.大文件清理) +
                        String.format(" ( %d )", BigFileActivity.this.adapter.getSelectedCount()));
            }

            @Override
            public void onItemUnselected(SelectableAdapter adapter, int position) {
                toolbar.setTitle(activity.getString(R.string.大文件清理) +
                        String.format(" ( %d )", BigFileActivity.this.adapter.getSelectedCount()));
            }

            @Override
            public void onSelectModeChanged(SelectableAdapter adapter, boolean selectMode) {
                if (selectMode) {
                    toolbar.setTitle(activity.getString(R.string.大文件清理) +
                            String.format(" ( %d )", BigFileActivity.this.adapter.getSelectedCount()));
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            scanText.setLetterSpacing(0.2f);
        progressBar = findViewById(R.id.progress_bar);
        ConstraintLayout headerLayout = (ConstraintLayout) scanText.getParent();
        recyclerView = findViewById(R.id.recycler_view);
        fab = findViewById(R.id.fab);
        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list scrolled down and a negative dy means it scrolled
                // up; checking the current visibility first stops the same call from repeating on
                // every scroll event in the same direction.
                if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
                    fab.b();
                } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
                    fab.d();
                }
            }
        });
    }

    /**
     * Created with no Looper argument on the main thread in onCreate, so handleMessage runs on the
     * main thread and may touch scanText even though the messages come from ScanThread.
     */
    private class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            scanText.setText(msg.obj.toString());
            super.handleMessage(msg);
        }
    }

    /**
     * Shows the progress views, then starts a fresh ScanThread that ends by handing its results to
     * loadFiles.
     */
    public void startScan() {
        progressBar.setVisibility(View.VISIBLE);
        scanText.setText(R.string.scanning);
        ScanThread thread = new ScanThread();
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        fab.b();
        fab.setOnClickListener(view -> {
            // The adapter stays null until the first scan finishes, so taps before that do
            // nothing.
            if (adapter == null) return;
            if (!adapter.hasSelected()) {
                activity.snackBar(R.string.not_file_clean);
                return;
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.b(R.string.warning);
            builder.a(R.string.clear_big_files_warning_message);
            // The progress dialog's maximum equals the number of selected files, for example 4,
            // and the same selected items are handed to DeleteFilesTask.
            builder.d(android.R.string.ok, (dialog, which) -> {
                ProgressDialog dialog1 = new ProgressDialog(activity);
                dialog1.setMessageResource(R.string.deleting);
                dialog1.setMaxProgress(adapter.getSelectedCount());
                dialog1.showDialog();
                DeleteFilesTask deleteTask =
                        new DeleteFilesTask(this, dialog1);
                deleteTask.execute(adapter.getSelectedItems());
            });
            builder.b(android.R.string.cancel, null);
            builder.c();
        });
        // Must be assigned before startScan, because scanDirectory sends its first message as soon
        // as the thread runs.
        handler = new ScanHandler();
        startScan();
    }

    class ScanThread extends Thread {
        ArrayList<File> files;

        /**
         * Recursive depth-first walk that posts one message per directory visited, so scanText
         * shows the directory being searched and is briefly replaced by the match count after each
         * hit.
         */
        void scanDirectory(File directory) {
            final Message message = new Message();
            message.obj = directory.getAbsolutePath();
            handler.sendMessage(message);
            File[] list = directory.listFiles();
            // listFiles returns null when a directory cannot be listed, so an empty array lets the
            // walk skip it and go on.
            if (list == null) list = new File[0];
            for (File file : list) {
                if (file.isFile()) {
                    // only files of at least 30 MB are collected
                    if (file.length() < 31457280L) continue;
                    // The check is strict, so a file of exactly 31457280 bytes is kept.
                    files.add(file);
                    activity.runOnUiThread(() -> scanText.setText(
                            activity.getString(R.string.scanned,
                                    files.size())));
                } else
                    scanDirectory(file);
            }
        }

        @Override
        public void run() {
            files = new ArrayList<>();
            scanDirectory(Environment.getExternalStorageDirectory());
            // Sorts in descending order of size because second is compared with first, so a 2 GB
            // file comes before a 40 MB one.
            Collections.sort(files, (first, second) -> Long.compare(second.length(), first.length()));
            // The list is handed to the UI thread only after sorting, so the adapter never sees
            // the list in scan order.
            activity.runOnUiThread(() -> loadFiles(files));
            super.run();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.big_file, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (adapter != null) {
            // The chosen item is identified by its title text: the select_all title selects every
            // row, and any other item cancels the selection.
            if (item.getTitle().equals(activity.getString(R.string.select_all)))
                adapter.selectAll();
            else
                adapter.cancelSelect();
        }
        // Forces onPrepareOptionsMenu to run again, which swaps the visible item and updates the
        // title to match the new mode.
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While rows are selected, Back leaves select mode instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter != null && adapter.isSelectMode()) {
            adapter.cancelSelect();
            invalidateOptionsMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before the scan completes the adapter is null, so the menu keeps its inflated state.
        if (adapter != null) {
            if (adapter.isSelectMode()) {
                menu.findItem(R.id.action_cancel).setVisible(true);
                menu.findItem(R.id.action_select_all).setVisible(false);
                toolbar.setTitle(activity.getString(R.string.大文件清理) +
                        String.format(" ( %d )", adapter.getSelectedCount()));
            } else {
                menu.findItem(R.id.action_select_all).setVisible(true);
                menu.findItem(R.id.action_cancel).setVisible(false);
                toolbar.setTitle(R.string.大文件清理);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }


    class FileAdapter extends SelectableAdapter<File, FileAdapter.FileViewHolder> {
        private int grayColor;
        private String fromSdcardRootText;
        private int accentColor;


        /**
         * Colors and the root label are resolved once here rather than on every bind.
         */
        public FileAdapter(List<File> data) {
            super(data);
            grayColor = getResources().getColor(R.color.slightly_gray);
            fromSdcardRootText = getString(R.string.from_sdcard_root);
            accentColor = ColorUtil.getColorAccent(activity);
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            File file = data.get(position);
            holder.primaryText.setText(file.getName());
            // An empty relative path means the file sits directly in the storage root, so the
            // from_sdcard_root label is shown instead.
            String path = FileUtil.getRelativePath(file.getParent());
            holder.secondText.setText(path.isEmpty() ? fromSdcardRootText : path);
            String sizeString = FileUtil.formatSize(file.length());
            String[] split = new String[2];
            // The formatted size is split into a number and a unit: "1.23 GB" splits on the space
            // into "1.23" and "GB", while text such as "512MB" goes to the regex branch below.
            if (sizeString.contains(" ")) {
                split = sizeString.split(" ");
            } else {
                // The upper-case run is taken as the unit and removed from the text to leave the
                // number, so "512MB" gives "MB" and "512".
                Matcher matcher = Pattern.compile("([A-Z]+)").matcher(sizeString);
                while (matcher.find()) {
                    split[1] = matcher.group();
                    split[0] = sizeString.replace(split[1], "");
                }
            }
            holder.unitText.setText(split[1]);
            BigDecimal bigDecimal = new BigDecimal(split[0]);
            // Rounds half up to one decimal place, so "1.25" is shown as 1.3 and "512" as 512.0.
            double scle = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.iconText.setText(String.valueOf(scle));
            // 不同大小 ,不同颜色
            if (split[1].equals("GB"))
                holder.unitCard.setCardBackgroundColor(activity.getResources().getColor(R.color.light_red));
            else
                holder.unitCard.setCardBackgroundColor(accentColor);
            // Odd positions get the gray background and even ones white, so rows 0, 2, 4 are white
            // and rows 1, 3, 5 are gray.
            if ((position & 1) == 1) {

                holder.itemView.setBackgroundColor(grayColor);
            } else {

                holder.itemView.setBackgroundColor(Color.WHITE);
            }
            super.bindSelectState(holder, position);
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final FileViewHolder holder = new FileViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_multi_big_file, parent, false));
            // The details dialog shows the name and path at once, while the MD5 is computed on a
            // separate thread and added as a row when ready, so the dialog opens without waiting
            // for a large file to be read.
            holder.showDetailsText.setOnClickListener(view -> {
                CustomDialog dialog = new CustomDialog(activity);
                dialog.setContentLayout(R.layout.big_file_details);
                dialog.setTitleResource(R.string.file_details);
                dialog.setTitleIcon(R.drawable.ic_assignment_white_24dp);
                dialog.show();
                ContentLoadingProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
                progressBar.b();
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                NameValueAdapter.NameValueData data = new NameValueAdapter.NameValueData(activity);
                File file = FileAdapter.this.data.get(holder.f());
                data.add(R.string.file_name, file.getName());
                data.add(R.string.file_path, file.getAbsolutePath());
                NameValueAdapter adapter = new NameValueAdapter(activity,data,R.layout.list_item_name_value_wrap);
                adapter.setCopyable(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
                new Thread(()->{
                    String md5 = FileUtil.getMd5(file);
                    HashMap<String,String> map=new HashMap<>();
                    map.put("key","MD5");
                    map.put("value",md5);
                    // Adding the row must happen on the UI thread because the adapter is bound to
                    // a RecyclerView.
                    activity.runOnUiThread(()->{
                        adapter.add(map);
                        progressBar.a();
                    });
                }).start();
            });
            return holder;
        }

        class FileViewHolder extends SelectableAdapter.BaseViewHolder {
            TextView primaryText, secondText, iconText, unitText, showDetailsText;
            CardView unitCard;

            FileViewHolder(View itemView) {
                super(itemView);
                primaryText = itemView.findViewById(R.id.primaryTvw);
                secondText = itemView.findViewById(R.id.second_tvw);
                iconText = itemView.findViewById(R.id.icTvw);
                unitText = itemView.findViewById(R.id.unitTvw);
                unitCard = itemView.findViewById(R.id.unitCvw);
                showDetailsText = itemView.findViewById(R.id.showDetailsTvw);
            }
        }
    }

}
