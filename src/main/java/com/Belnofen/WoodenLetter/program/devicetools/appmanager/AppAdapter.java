/*
 * Lists installed apps in a RecyclerView on top of TouchSelectAdapter, with an optional
 * empty-state view and click listener. Items arrive in bulk when AppLoader's InstalledScanThread
 * calls setItems, or one at a time through addPackage and addItem. Those build an entry with
 * AppLoader.buildAppInfo and announce a single insertion. Because buildAppInfo stores other values
 * than the field names suggest, binding and containsPackage read the fields by what they actually
 * hold. The empty view's visibility is updated whenever the item count is queried.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.TouchSelectAdapter;
import app.pkg.AppInfo;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends TouchSelectAdapter<AppInfo, AppAdapter.AppViewHolder> {
    private final BaseActivity activity;
    private OnItemClickListener itemClickListener;
    private View emptyView;

    /**
     * Empty-list form, for a loader that fills items later. The second constructor passes the
     * caller's list to the base instead.
     */
    AppAdapter(BaseActivity c) {
        super(new ArrayList<>());
        this.activity = c;
    }

    AppAdapter(BaseActivity c, List<AppInfo> list) {
        super(list);
        this.activity = c;
    }

    public void addPackage(String packageName) {
        final PackageManager packageManager = activity.getPackageManager();
        PackageInfo appInfo = null;
        try {
            appInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppInfo info = AppLoader.buildAppInfo(activity, packageManager, appInfo);
        addItem(info);
    }

    public void addItem(AppInfo info) {
        items.add(info);
        // Only the appended slot is announced, so existing rows keep their bound views.
        notifyItemInserted(items.size() - 1);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    boolean containsPackage(String packageName) {
        for (int i = 0; i < items.size(); i++) {
            AppInfo info = items.get(i);
            // apkPath holds the package name, since buildAppInfo stores
            // packageArchiveInfo.packageName there. This is therefore a linear package-name match.
            if (info.getApkPath().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull AppAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = items.get(position);
        holder.nameView.setText(info.getAppName());
        // sourceView gets the formatted file size and versionView the version, because
        // buildAppInfo stores them in versionName and packageName; a version "1.2" shows as "V
        // 1.2".
        holder.sourceView.setText(info.getVersionName());
        holder.versionView.setText(String.format("V %s", info.getPackageName()));
        holder.iconView.setImageDrawable(items.get(position).getIcon());
    }

    @NonNull
    @Override
    public AppAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_apps, parent, false));
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int i = super.getItemCount();
        View view = emptyView;
        // RecyclerView asks for the count during layout, so the empty view becomes visible exactly
        // when the count is 0, for example after setItems with an empty list.
        if (view != null)
            view.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        return i;
    }

    protected interface OnItemClickListener {
        void onItemClick(AppAdapter adapter, List<AppInfo> appInfos, AppInfo info, int item);
    }

    class AppViewHolder extends TouchViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView sourceView;
        private final TextView versionView;

        public AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon);
            nameView = view.findViewById(R.id.app_name);
            sourceView = view.findViewById(R.id.source);
            versionView = view.findViewById(R.id.pkg_name);
        }

        @Override
        protected void onNormalClick() {
            if (itemClickListener != null) {
                int i = getAdapterPosition();
                // Taps are ignored while the holder has no adapter position, for example during a
                // removal.
                if (i == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClickListener.onItemClick(AppAdapter.this, items, items.get(i), i);
                // The base click handling runs after the listener, and only when a listener is
                // set.
                super.onNormalClick();
            }
        }
    }
}
