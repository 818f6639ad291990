/*
 * Shows APK files found by AppLoader's storage scan in a RecyclerView, on top of
 * TouchSelectAdapter, whose items list it reads by position. The list starts empty and is filled
 * when the scan hands its results to the attached adapter through setItems. Each row binds the
 * name, icon and two text fields from the scanned AppInfo. A tap copies the entry into the
 * appmanager package's own AppInfo, mapping the fields back to their meanings, and hands it to the
 * activity's showAppInfo.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter3.TouchSelectAdapter;
import app.pkg.AppInfo;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;

public class ApkAdapter extends TouchSelectAdapter<AppInfo, ApkAdapter.ApkViewHolder> {
    private final AppManagerActivity activity;

    /**
     * Starts empty because the APK scan runs on a background thread and delivers its list later on
     * the UI thread.
     */
    ApkAdapter(AppManagerActivity a) {
        super(new ArrayList<>());
        this.activity = a;
    }

    void registerHolder(ApkViewHolder apkViewHolder) {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull ApkViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = items.get(position);
        holder.nameView.setText(info.getAppName());
        holder.iconView.setImageDrawable(info.getIcon());
        // versionView receives the scanned file path, which ApkScanThread stores in dataDir.
        // detailView receives the version name, which buildAppInfo stores in packageName.
        holder.versionView.setText(info.getDataDir());
        holder.detailView.setText(info.getPackageName());
    }

    @NonNull
    @Override
    public ApkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApkViewHolder(activity.getLayoutInflater().inflate(R.layout.list_apk, parent, false));
    }


    protected class ApkViewHolder extends TouchSelectAdapter.TouchViewHolder {
        private final TextView nameView;
        private final TextView detailView;
        private final ImageView iconView;
        private final TextView versionView;

        public ApkViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.app_name);
            detailView = view.findViewById(R.id.pkg_name);
            iconView = view.findViewById(androidx.media.R.id.icon);
            versionView = view.findViewById(R.id.version);
            registerHolder(this);
        }

        @Override
        protected void onNormalClick() {
            // getAdapterPosition is negative (NO_POSITION) while the holder is detached or the
            // data is changing, so such taps are dropped instead of indexing items with -1.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            AppInfo apk = items.get(position);
            // The scan's fields hold other values than their names (see AppLoader.buildAppInfo):
            // the row's details are read back under their meanings.
            com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo info = new com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo();
            info.label = apk.getAppName();
            info.icon = apk.getIcon();
            info.packageName = apk.getApkPath();
            info.versionName = apk.getPackageName();
            // Per buildAppInfo, installTime carries the file size in bytes and updateTime the
            // first-install timestamp. The scanned path from dataDir becomes sizeText.
            info.size = apk.getInstallTime();
            info.installTime = apk.getUpdateTime();
            info.sizeText = apk.getDataDir();
            activity.showAppInfo(info, "APK");
        }
    }
}
