/*
 * Screen that shows image paths in a three-column grid, lets the user add images from the gallery
 * (request 7) or the camera (request 6), and runs OCR over the whole list. Items can be reordered
 * by dragging. Once an item is processed, tapping it opens the single-image OCR screen. The images
 * list comes from the launching intent and is handed to the adapter, and cameraFile carries the
 * photo path from takePhoto to onActivityResult.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DragSwipeCallback;
import app.theme.ItemMoveCallbackImpl;
import app.ui6.MessageUtils;
import app.util4.AppFileUtils;
import app.util4.ImagePickerUtil;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.model.OCRDataModel;

import picker.ImagePicker;

import java.io.File;
import java.util.ArrayList;

public class OCRBatchActivity extends BaseActivity {
    /**
     * Paths passed in through the "images" extra; the adapter is built from this list and clicks
     * index into it by position.
     */
    private ArrayList<String> images;
    private ArrayList<OCRDataModel.DataDTO> ocrResults;
    /**
     * Grid adapter; runBatchOcr and the pick and camera results use it to track progress and to
     * add new items.
     */
    private OCRSelectAdapter adapter;
    private RecyclerView recyclerView;
    public LinearLayout bottomBar;
    /**
     * Set just before the camera is launched and read back when request 6 returns.
     */
    private File cameraFile;


    private void pickImages() {
        // Request code 7 must match the gallery branch in onActivityResult.
        ImagePickerUtil.pickImageSimple(activity, 7, 10);
    }

    private void takePhoto() {
        // A timestamp file name keeps each capture from overwriting an earlier one in the temp
        // folder.
        cameraFile = new File(AppFileUtils.getTmpPath(System.currentTimeMillis() + ".jpg"));
        ImagePickerUtil.captureImage(activity, cameraFile, 6);
    }

    /**
     * Builds the launch intent; onCreate reads the list back under the same "images" key.
     */
    public static Intent newIntent(Activity activity, ArrayList<String> images) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("images", images);
        intent.setClass(activity, OCRBatchActivity.class);
        return intent;
    }

    private void onStartClicked(View v) {
        // Checks the 20-item cap before any OCR starts; 21 paths would show the limit toast and do
        // nothing.
        if (images.size() > 20) {
            showToastRes(R.string.limit_20_items);
            return;
        }
        runBatchOcr();
    }

    private void setupRecyclerView() {
        adapter = new OCRSelectAdapter(activity, 3, images);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        adapter.setSelectionEnabled(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter forwards a click only for positions up to the last completed one, so
                // this opens only items OCR has already processed.
                activity.startActivity(OCRActivity.createIntent(activity, images.get(position)));
            }
        });

        ItemMoveCallbackImpl callback = new ItemMoveCallbackImpl(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragSwipeCallback(callback));

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void runBatchOcr() {
        // Selection mode makes the items that are not done yet show their in-progress look while
        // the detector runs.
        adapter.setSelectionMode(true);
        Detector.create5(activity)
                .setPaths(images)
                .setListener(new OCRBatchCallback() {
                    @Override
                    public void onItemProcessed(int position, OCRDataModel.DataDTO result) {
                        // Adapter updates are posted to the UI thread because the view is changed
                        // from inside this callback.
                        activity.runOnUiThread(() -> markCompleted(position));
                    }

                    @Override
                    public void onError(int position, String msg) {
                        MessageUtils.showShortToast(activity, msg);
                    }

                    @Override
                    public void onResults(ArrayList<OCRDataModel.DataDTO> results) {
                        // Keeps the full result list once the detector reports it.
                        ocrResults = results;
                    }

                    private void markCompleted(int position) {
                        adapter.setCompletedPosition(position);
                    }


                })
                .start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the selected paths are read from data, so data must be non-null.
        if (data != null && requestCode == 7 && resultCode == RESULT_OK) {
            ArrayList<String> images = (ArrayList<String>) ImagePicker.getSelectedPaths(data);
            // New picks plus items already in the grid must stay at or under 20; e.g. 15 existing
            // plus 6 picked is 21, and the pick is rejected.
            if (images.size() + adapter.getItemCount() > 20) {
                showToastRes(R.string.limit_20_items);
                return;
            }

            adapter.addAll(images);

            // Restarts OCR over the whole list, including items that were already done.
            runBatchOcr();

        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            adapter.add2(cameraFile.getAbsolutePath());
            runBatchOcr();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity.setContentView(R.layout.activity_ocr_batch);
        bottomBar = findViewById(R.id.bottom_bar);
        getWindow().setStatusBarColor(Color.BLACK);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The RecyclerView id comes from the androidx preference library's resources.
        recyclerView = findViewById(androidx.preference.ktx.R.id.recycler_view);

        // Removes the third child of the bottom bar before the buttons are looked up.
        bottomBar.removeViewAt(2);

        View btnPick = findViewById(R.id.pick);
        View btnCamera = findViewById(R.id.camera);
        View btnStart = findViewById(R.id.start);

        btnStart.setAlpha(1);

        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        btnStart.setOnClickListener(v -> onStartClicked(v));

        // Must run before setupRecyclerView, which builds the adapter from this list.
        images = getIntent().getStringArrayListExtra("images");

        setupRecyclerView();
    }
}
