/*
 * Shares a file or other content from an activity. shareContent checks readiness through
 * isReadyToShare, which may dismiss the progress dialog. A file target with a MIME type becomes a
 * SEND intent with a content URI and goes to launchIntent, while any other target is handed to a
 * background thread. launchIntent starts VIEW intents directly and otherwise turns the matching
 * apps into labels for a UI-thread task. State lives in untyped public fields that callers must
 * fill with the expected types before use.
 */
package com.Belnofen.WoodenLetter.app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.capture.MultiTaskRunnable;
import app.error.CommonUtils;
import app.holder.TaggedHolder;
import app.tool.ToolLabel;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.efficiency.print.ErrorConsumer;
import com.Belnofen.WoodenLetter.program.efficiency.print.FragmentReadyCondition;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShareHelper {
    // NOTE: C'est une classe d'assistance.
    public Object mimeType;
    public Object pendingIntent;
    public Object progressDialog;
    public Object paint;
    public Object tintDrawable;
    public Object flagSupplier;
    public Object activity;
    public Object shareTarget;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public ShareHelper() {
    }

    public void launchIntent(Intent intent) {
        Activity activity = (Activity) this.activity;
        // VIEW intents skip the app list and are started directly.
        if (intent.getAction().equals("android.intent.action.VIEW")) {
            activity.startActivity(intent);
        } else {
            pendingIntent = intent;
            List resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                ArrayList toolLabels = new ArrayList();
                PackageManager packageManager = activity.getPackageManager();
                Iterator iterator = resolveInfoList.iterator();
                while (iterator.hasNext()) {
                    ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
                    ToolLabel toolLabel = new ToolLabel();
                    toolLabel.title = resolveInfo.loadLabel(packageManager);
                    toolLabel.icon = resolveInfo.loadIcon(packageManager);
                    toolLabel.key = resolveInfo.activityInfo.packageName;
                    // Apps from two particular packages are moved to the front, and other apps
                    // keep query order; with apps A, B and one of those in that order, the list
                    // becomes that one, A, B.
                    if(toolLabel.key.equals("com.tencent.mobileqq") || toolLabel.key.equals("com.tencent.mm")) {
                        toolLabels.add(0, toolLabel);
                    }else {
                        toolLabels.add(toolLabel);
                    }
                }
                activity.runOnUiThread(new MultiTaskRunnable(14, this, intent, toolLabels));
            } else {
                // When no app can handle the intent, a different task is posted to the UI thread
                // instead of the label list.
                activity.runOnUiThread(new ActionRunnable(3, this));
            }
        }
    }

    public boolean isReadyToShare() {
        Activity activity = (Activity) this.activity;
        // With no readiness supplier set, sharing is allowed even if the activity is finishing;
        // otherwise the activity must be alive and the supplier must return true.
        boolean isReady = ((FragmentReadyCondition) flagSupplier == null
                || (!activity.isFinishing() && !activity.isDestroyed()
                && ((FragmentReadyCondition) flagSupplier).getAsBoolean()));
        // On refusal, any progress dialog that is set is dismissed.
        if (!isReady) {
            BottomActionDialog shareActionDialog = (BottomActionDialog)progressDialog;
            if (shareActionDialog != null) {
                shareActionDialog.dismiss();
            }
        }
        return isReady;
    }

    public void shareContent() {
        Context context = (Context) (Activity)activity;
        // When not ready, no toast is shown and nothing is shared.
        if (isReadyToShare()) {
            Toast.makeText(context, R.string.sharing, Toast.LENGTH_SHORT).show();
            // Only a File target with a non-null MIME type takes the intent path; a null MIME type
            // sends even a File to the background branch.
            if (((String) mimeType) != null && shareTarget instanceof File) {
                try {
                    File shareFile = (File) shareTarget;
                    Uri uri;
                    // A directory or a missing file throws here and ends in the catch below.
                    if (shareFile.isFile()) {
                        uri =
                                FileProvider.getUriForFile(
                                        (Context) ((Activity)activity),
                                        "com.Belnofen.WoodenLetter.fileprovider",
                                        (File) shareTarget
                                );
                    } else {
                        throw new IllegalStateException("SHARE_FILE_MISSING");
                    }

                    Intent intent = (new Intent("android.intent.action.SEND"))
                            .setType((String) mimeType)
                            .putExtra("android.intent.extra.STREAM", uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The clip data carries the same URI, so the read-permission flag covers it as
                    // well as the stream extra.
                    intent.setClipData(ClipData.newUri(
                            context.getContentResolver(),
                            shareFile.getName(),
                            uri
                    ));
                    launchIntent(intent);
                } catch (Exception e) {
                    // Errors, including a missing file or a path the FileProvider has no mapping
                    // for, go to the error consumer if one is set; otherwise they become a toast.
                    if (((ErrorConsumer)paint) != null) {
                        androidx.recyclerview.widget.o0000O0_2.OooOo0(((ErrorConsumer)paint), e);
                    } else {
                        CommonUtils.showToastResource(context, R.string.error_no_program_found_to_open);
                    }
                }
            } else {
                // Non-file content is shared on a background thread
                TaggedHolder holder = new TaggedHolder(shareTarget);
                holder.secondary = this;
                // The holder pairs the target with this helper and runs on a new thread, so this
                // method returns at once.
                new Thread(new ActionRunnable(2, holder)).start();
            }
        }
    }
}
