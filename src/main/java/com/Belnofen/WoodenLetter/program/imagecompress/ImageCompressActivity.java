/*
 * Lets the user pick images from the album, shows one picked image beside a processed copy with
 * both file sizes, and moves that copy into a save directory on request. The choose button starts
 * the pick, and the result comes back through onActivityResult. If more than one path comes back,
 * all of them go to CompressTask instead of the preview. The compressedFile field is shared
 * between the result handler and the save button. It holds the latest output until it is moved or
 * replaced, and null means there is nothing to save.
 */
package com.Belnofen.WoodenLetter.program.imagecompress;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.bumptech.glide.Glide;
import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImageCompressActivity extends BaseActivity {
    private File selectedFile;
    /**
     * Output of the last single-image run; set to null after a failed run or a successful save, so
     * the save button then refuses to act.
     */
    private File compressedFile;
    private ImageView sourceImageView;
    private ImageView compressedImageView;
    private TextView sourceInfoView;
    private TextView compressedInfoView;

    private void compressImages(List<String> paths) {
        // toArray(new String[0]) builds an array sized to the list and passes it as the task's
        // varargs.
        new CompressTask(activity).execute(paths.toArray(new String[0]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null intent skips all handling but still reaches super.
        if (resultCode == RESULT_OK && data != null) {
            List<String> pathList = c.h.a.a_2.a(data);
            // Several paths go to the batch task and return early, so the preview views keep
            // showing the previous single image.
            if (pathList.size() > 1) {
                compressImages(pathList);
                return;
            }
            selectedFile = new File(pathList.get(0));
            // The threshold is 512,000 bytes. The toast is only a hint: a 300 KB file shows the
            // message and is still processed.
            if (selectedFile.length() < 1024 * 500) {
                Toast.makeText(activity, R.string.compress_min_image, Toast.LENGTH_SHORT).show();
            }
            sourceInfoView.setVisibility(View.VISIBLE);
            sourceInfoView.setText(Formatter.formatFileSize(activity, selectedFile.length()));
            Glide.with(activity)
                    .load(selectedFile.getAbsolutePath())
                    .into(sourceImageView);
            // The previous output is removed before the field is replaced, so earlier results do
            // not pile up. After a save the field is null and nothing is deleted.
            if (compressedFile != null && compressedFile.exists()) {
                compressedFile.delete();
            }
            try {
                compressedFile = new d.a.a.a_2(this).b(selectedFile);
                compressedInfoView.setVisibility(View.VISIBLE);
                compressedInfoView.setText(Formatter.formatFileSize(activity, compressedFile.length()));
                Glide.with(activity)
                        .load(compressedFile)
                        .into(compressedImageView);
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing the field makes the save button report that no image is chosen, instead
                // of moving an old file.
                compressedFile = null;
                compressedInfoView.setVisibility(View.GONE);
                compressedImageView.setImageDrawable(null);
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_compress);
        PerfectButton image_choose_button = findViewById(R.id.choose_btn);
        PerfectButton image_save_button = findViewById(R.id.save_btn);
        sourceImageView = findViewById(R.id.ivw);
        compressedImageView = findViewById(R.id.compressed_ivw);
        sourceInfoView = findViewById(R.id.src_info_tvw);
        compressedInfoView = findViewById(R.id.compressed_info_tvw);
        image_choose_button.setOnClickListener(v -> ChooseUtils.fromAlbum(activity, 1, 20));
        image_save_button.setOnClickListener(v -> {
            if (compressedFile != null) {
                // The target keeps the output's file name inside the "compress" save directory.
                File save_file = new File(FileUtil.getSaveDir("compress") + "/" + compressedFile.getName());
                try {
                    // After the move the source no longer exists, so the field is cleared; a
                    // second press then reaches the else branch.
                    FileUtils.moveFile(compressedFile, save_file);
                    compressedFile = null;
                    FileUtil.scanFile(save_file);
                    // A duration of 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(activity, activity.getString(R.string.saved_in,
                            FileUtil.getDisplayPath(save_file.getAbsolutePath())), 1).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, R.string.please_choose_image_first, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
