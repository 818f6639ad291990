/*
 * Bundles several unrelated behaviours behind one class, where the int type and the constructor
 * used decide what the untyped value field holds: an ordered string map saved as JSON pairs, a
 * Glide drawable transition, an ArrayPool for copying streams to files, a ContentInfo, a keyboard
 * controller, a Paint or an ExtendedFloatingActionButton. Each method casts value to the class it
 * expects, so value must already hold that class before the method is called.
 */
package app.codec;

import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class TypedWrapper implements TransitionFactory<Drawable> {
    // Selects which of the merged behaviours this instance performs.
    public final int type;
    /**
     * Shared state for every behaviour; its runtime class must match the cast in whichever method
     * is called.
     */
    public Object value;

    public TypedWrapper(int i) {
        this.type = i;
        // Type 11 nests a type-8 wrapper, which gets an empty LinkedHashMap through the default
        // branch; every other type starts with an empty LinkedHashMap.
        switch (i) {
            case 11:
                this.value = new TypedWrapper(8);
                return;
            default:
                this.value = new LinkedHashMap<>();
                return;
        }
    }

    public TypedWrapper(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    /**
     * value stays null here, which lets build create its cross-fade on the first call.
     */
    public TypedWrapper(int i, boolean z) {
        this.type = i;
    }

    /**
     * Input such as [["a","1"],["b","2"]] becomes entries a→1 then b→2 in that order; a parse
     * failure is swallowed, keeping whatever entries were added before it.
     */
    public TypedWrapper(String str) {
        this.type = 1;
        this.value = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                ((LinkedHashMap) this.value).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable th) {
        }
    }

    public TypedWrapper(View view) {
        this.type = 17;
        this.value = new SoftwareKeyboardControllerCompat(view);
    }

    public TypedWrapper(ContentInfo contentInfo) {
        this.type = 15;
        // Calling getClass dereferences contentInfo, so a null argument throws
        // NullPointerException here rather than at a later accessor.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public final int OooO00o() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedSize();
    }

    public final int OooO0O0() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedSize();
    }

    public final int OooOOO() {
        return ((ContentInfo) this.value).getFlags();
    }

    public final ClipData OooO0OO() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Images served from the memory cache appear at once with no fade; every other source
        // shares one 300 ms cross-fade, created on first use and then reused.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.get();
        }
        if (((DrawableCrossFadeTransition) this.value) == null) {
            this.value = new DrawableCrossFadeTransition(300, false);
        }
        return (DrawableCrossFadeTransition) this.value;
    }

    public final boolean OooO0oO(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool pool = (ArrayPool) this.value;
        // Borrows a 64 KiB buffer from the pool; the finally block returns it on every path,
        // success or failure.
        byte[] buffer = pool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // Copies until read returns -1, writing only the bytes actually read; for example,
                // a 70000-byte stream may be written as 65536 bytes and then 4464.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try lets a flush or close failure return false; the repeat close
            // in finally then has no further effect on an already closed stream.
            outputStream.close();
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
    }

    public final ContentInfo OooOOOO() {
        return (ContentInfo) this.value;
    }

    public final int OooOOOo() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 15:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public final ViewGroup.LayoutParams OooOo0() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        // Square params that use the collapsed size for both width and height.
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    /**
     * With CLEAR mode, anything drawn with this Paint erases the destination pixels to
     * transparent.
     */
    public final void clearXfermode() {
        ((Paint) this.value).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // Serializes the map as a JSON array of [key, value] pairs.
    public final String toJson() {
        // Any failure returns an empty array "[]" rather than partial output.
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                array.put(pair);
            }
            return array.toString();
        } catch (Throwable th) {
            return new JSONArray().toString();
        }
    }
}
