/*
 * Lets the user pick one image, compresses it into a new file and shows the original and
 * compressed images with their sizes; a save button moves the compressed file into a "compress"
 * storage subdirectory and requests a media scan. The picker callback and the save button share
 * state through the two File fields: picking sets sourceFile and replaces compressedFile, and
 * saving consumes compressedFile.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.StorageUtils;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.bumptech.glide.Glide;
import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import media.compress.core.ImageCompressor;
import media.picker.result.PickResult;

public class ImageCompressActivity extends BaseActivity {
    private File sourceFile;
    /**
     * Null means there is nothing to save, either before the first pick, after a failed
     * compression or after a successful save.
     */
    private File compressedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_compress);
        PerfectButton choose_btn=findViewById(R.id.choose_btn);
        PerfectButton save_btn=findViewById(R.id.save_btn);
        ImageView ivw=findViewById(R.id.ivw);
        ImageView compressed_ivw=findViewById(R.id.compressed_ivw);
        TextView src_info_tvw=findViewById(R.id.src_info_tvw);
        TextView compressed_info_tvw=findViewById(R.id.compressed_info_tvw);
        // Requests one image, and the callback acts only on RESULT_OK with non-null data; only the
        // first returned path is used.
        choose_btn.setOnClickListener(v -> ChooseUtils.chooseImage(activity, 1, (requestCode, resultCode, data) -> {
            if (resultCode==RESULT_OK && data!=null){
                List<String> list= PickResult.obtainPaths(data);
                sourceFile =new File(list.get(0));
                // 512000 bytes is 500 KiB; a smaller image only triggers a warning toast, and
                // compression still runs.
                if (sourceFile.length()<512000) Toast.makeText(activity,R.string.compress_min_image,Toast.LENGTH_SHORT).show();
                src_info_tvw.setVisibility(View.VISIBLE);
                src_info_tvw.setText(Formatter.formatFileSize(activity,sourceFile.length()));
                Glide.with(activity).load(sourceFile.getAbsolutePath()).into(ivw);
                // Only the latest result is referenced, so the previous compressed file is removed
                // before it is replaced. After a save has moved it away, the reference is cleared
                // and nothing is deleted.
                if (compressedFile!=null&&compressedFile.exists()){
                    compressedFile.delete();
                }
                try {
                    compressedFile=new ImageCompressor(this).compressToFile(sourceFile);
                    compressed_info_tvw.setVisibility(View.VISIBLE);
                    compressed_info_tvw.setText(Formatter.formatFileSize(activity,compressedFile.length()));
                    Glide.with(activity).load(compressedFile).into(compressed_ivw);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The old file was already deleted above, so clearing the reference keeps save
                    // from trying to move a file that no longer exists.
                    compressedFile=null;
                    compressed_info_tvw.setVisibility(View.GONE);
                    compressed_ivw.setImageDrawable(null);
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }));
        save_btn.setOnClickListener(v -> {
            if (compressedFile!=null){
                // The compressor's file name is kept, so a result named x.jpg lands at the
                // compress subdirectory plus "/x.jpg".
                File file=new File(StorageUtils.getSubDirectory("compress")+"/"+compressedFile.getName());
                try {
                    FileUtils.moveFile(compressedFile,file);
                    // The file has left its old path, so a second tap on save shows the
                    // choose-first message.
                    compressedFile=null;
                    StorageUtils.notifyMediaScan(file);
                    Toast.makeText(activity, activity.getString(R.string.saved_in, StorageUtils.formatPath(file.getAbsolutePath())),Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // compressedFile is kept on a failed move, so the user can tap save again.
                    e.printStackTrace();
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(activity, R.string.please_choose_image_first,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
