// Stand-in for the Matisse library's MatisseActivity (com.zhihu.matisse, not served here): opens the
// system picker for images and videos (several may be picked), copies each pick into the cache so
// that it has a file path, and returns the uris ("extra_result_selection") and the paths
// ("extra_result_selection_path"), as the app's callers read them. The public fields are the state
// that the app's own album and preview callbacks read and write.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.CursorAdapter;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    private static final int REQUEST_PICK = 1;

    /** The picked items and their kind (0 none, as the app's preview callback sets it). */
    public static class Selection {
        public int collectionType;
        public final Set<Object> items = new LinkedHashSet<>();
    }

    /** Whether the original (uncompressed) files were asked for. */
    public boolean OoooOOo;
    /** The current selection. */
    public final Selection Oooo0oO = new Selection();
    /** The album list, fed a cursor by the app's album loader callbacks. */
    public CursorAdapter OoooO00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OoooO00 = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
                new String[]{MediaStore.MediaColumns.BUCKET_DISPLAY_NAME}, new int[]{android.R.id.text1}, 0);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"})
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    /** Shows how many items are selected. */
    public void OooOo00() {
        setTitle(String.valueOf(Oooo0oO.items.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            Oooo0oO.items.add(uri);
            paths.add(copyToCache(uri));
        }
        Intent result = new Intent()
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                .putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, OoooOOo);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /** The file behind a file uri, else a copy of the content in the cache; null if unreadable. */
    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "picked";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // keep the default name
        }
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
