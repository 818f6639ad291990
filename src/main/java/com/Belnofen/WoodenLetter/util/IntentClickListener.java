/*
 * Dialog click handler that opens or shares a list of content URIs with a given MIME type: mode 0
 * views the first URI, and mode 1 shares all of them through a chooser. The constructors differ
 * only in argument order, which selects the mode, and both paths show a toast when no app can
 * handle the intent. The list must hold at least one URI, since both paths take its first element.
 */
package com.Belnofen.WoodenLetter.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.error.CommonUtils;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntentClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final String mimeType;
    public final ArrayList uris;

    /**
     * The argument order Activity, list, type selects viewing.
     */
    public IntentClickListener(Activity activity, ArrayList arrayList, String str) {
        this.mode = 0;
        this.activity = activity;
        this.uris = arrayList;
        this.mimeType = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW");
                // Only the first URI is opened, even when the list holds several.
                intent.setDataAndType((Uri) kotlin.collections.CollectionsKt.first((List) this.uris), this.mimeType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    CommonUtils.showToastResource(this.activity, R.string.error_no_program_found_to_open);
                }
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                intent2.setType(this.mimeType);
                intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", this.uris);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Activity activity = this.activity;
                // The URIs also go into ClipData because the read grant reaches
                // ClipData URIs, not only the stream extra.
                ClipData newUri = ClipData.newUri(activity.getContentResolver(), "", (Uri) kotlin.collections.CollectionsKt.first((List) this.uris));
                // The first URI already seeds the ClipData, so the rest are added from index 1 on.
                Iterator it = kotlin.collections.CollectionsKt.drop(this.uris, 1).iterator();
                while (it.hasNext()) {
                    newUri.addItem(new ClipData.Item((Uri) it.next()));
                }
                intent2.setClipData(newUri);
                try {
                    // Wrapping the intent in a chooser asks the user to pick a target each time
                    // instead of going to a default app.
                    activity.startActivity(Intent.createChooser(intent2, activity.getString(R.string.label_share)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    CommonUtils.showToastResource(activity, R.string.error_no_program_found_to_open);
                    return;
                }
        }
    }

    /**
     * The argument order Activity, type, list selects sharing.
     */
    public IntentClickListener(Activity activity, String str, ArrayList arrayList) {
        this.mode = 1;
        this.activity = activity;
        this.mimeType = str;
        this.uris = arrayList;
    }
}
