/*
 * Drives a cursor load of device media for MatisseActivity. onCreateLoader builds a
 * MediaCursorLoader whose query depends on the media kinds that MediaSpecHolder.INSTANCE allows.
 * onLoadFinished hands the cursor to the activity's OoooO00.swapCursor and posts follow-up work to
 * the main thread, and onLoaderReset swaps in null. Each callback first resolves contextRef as a
 * WeakReference to a Context and does nothing once it is cleared.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;

import loader.BaseLoader;
import loadercallback.LoaderCallback;
import medialoader.MediaCursorLoader;
import spec.MediaSpec;
import spec.MediaSpecHolder;
import task.ActionRunnable;

//媒体加载回调类
public final class MediaLoaderCallbacks implements LoaderCallback {

    //持有MatisseActivity引用
    public KeyEvent.Callback activity;

    // 上下文的弱引用
    public Object contextRef;

    // 标记加载结果是否已处理
    public boolean finished;

    // 加载器实例
    public Object loader;

    // 加载器ID
    public int loaderId;

    @Override
    public void onLoaderReset() {
        // If the context has been collected, the old cursor is left in place.
        Context context = (Context) ((WeakReference) this.contextRef).get();
        if (context == null) {
            return;
        }
        //适配器清空游标对象，清除原数据
        ((MatisseActivity) this.activity).OoooO00.swapCursor(null);
    }

    /**
     * 回调，当数据加载完成时调用
     * 从加载器获取到的 Cursor 对象被设置到适配器中
     */
    @Override
    public void onLoadFinished(Object obj) {
        Cursor it = (Cursor) obj;

        // finished is reset only in onCreateLoader, so only the first delivery after each creation
        // is handled. That delivery swaps in the cursor and posts ActionRunnable mode 1 with it to
        // the main looper.
        Context context = (Context) ((WeakReference) this.contextRef).get();

        //判断上下文不空且加载结果未处理过
        if (context != null && !this.finished) {
            //加载完成标志
            this.finished = true;
            final MatisseActivity activity = (MatisseActivity) this.activity;
            //适配器持有游标然后更新
            activity.OoooO00.swapCursor(it);
            //获取主线程实例
            Looper mainLooper = Looper.getMainLooper();
            //发送runnable 实例
            new Handler(mainLooper).post(new ActionRunnable(activity, 1, it));
        }
    }

    //创建加载器
    @Override
    public BaseLoader onCreateLoader(Bundle bundle) {
        Context context = (Context) ((WeakReference) this.contextRef).get();
        //判断上下文存在
        if (context == null) {
            // Returning null creates no loader and leaves finished at its previous value.
            return null;
        }
        //加载完成标志重置
        this.finished = false;
        Uri contentUri = MediaCursorLoader.QUERY_URI;
        MediaSpec spec = MediaSpecHolder.INSTANCE;
        //根据类型选择加载
        String selection = null;
        String[] selectionArgs = null;
        // The first matching check wins: GIF-only is tested before images-only and videos-only,
        // and the last branch asks for either of two media types.
        if (spec.showsOnlyGif()) {
            //仅GIF
            String str = MediaCursorLoader.groupByBucket() ? "media_type=? AND _size>0 AND mime_type=?) GROUP BY (bucket_id" : "media_type=? AND _size>0 AND mime_type=?";
            // When groupByBucket() is true, each selection closes a parenthesis and appends GROUP
            // BY (bucket_id. The text balances only when the query wraps the selection in its own
            // parentheses, and the grouped projection is chosen to match.
            selection = str;
            // Matches media_type 1 with MIME type image/gif; every branch also requires _size>0.
            selectionArgs = new String[]{String.valueOf(1), "image/gif"};
        } else if (spec.showsOnlyImages()) {
            //仅图片
            String selection2 = MediaCursorLoader.groupByBucket() ? "media_type=? AND _size>0) GROUP BY (bucket_id" : "media_type=? AND _size>0";
            selection = selection2;
            selectionArgs = new String[]{String.valueOf(1)};
        } else if (spec.showsOnlyVideos()) {
            //视频加载
            String selection3 = MediaCursorLoader.groupByBucket() ? "media_type=? AND _size>0) GROUP BY (bucket_id" : "media_type=? AND _size>0";
            selection = selection3;
            // Images-only and videos-only share the same selection text and differ only in the
            // argument, 1 or 3.
            selectionArgs = new String[]{String.valueOf(3)};
        } else {
            String selection4 = MediaCursorLoader.groupByBucket() ? "(media_type=? OR media_type=?) AND _size>0) GROUP BY (bucket_id" : "(media_type=? OR media_type=?) AND _size>0";
            selection = selection4;
            selectionArgs = MediaCursorLoader.ALL_MEDIA_SELECTION_ARGS;

        }
        /**
         * 创建好Cursor加载器返回
         */
        return new MediaCursorLoader(context, contentUri, MediaCursorLoader.groupByBucket() ?
                MediaCursorLoader.GROUPED_PROJECTION : MediaCursorLoader.PROJECTION, selection, selectionArgs);
    }
}
