/*
 * Long-press-selectable adapter of AppInfo rows in the app_select_item layout. It can start empty
 * or from a given list and grows one app at a time. addAppByPackage looks up a package and appends
 * it, and containsPackage tests for a package name already in the list. getItemCount also shows or
 * hides an optional empty view. Plain clicks are passed to an OnAppClickListener with the adapter,
 * its item list, the item and its position.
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

import java.util.ArrayList;
import java.util.List;

import model.AppInfo;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import app.list.LongPressSelectAdapter;

public class SelectableAppAdapter extends LongPressSelectAdapter<AppInfo, SelectableAppAdapter.SelectableAppViewHolder> {
    private final BaseActivity context;
    private OnAppClickListener listener;
    /**
     * Optional; its visibility follows the item count in getItemCount.
     */
    private View emptyView;

    SelectableAppAdapter(BaseActivity context) {
        super(new ArrayList<>());
        this.context = context;
    }

    SelectableAppAdapter(BaseActivity context, List<AppInfo> appInfo) {
        super(appInfo);
        this.context = context;
    }

    /**
     * If the name is not installed, the exception is logged and packageInfo stays null.
     * createAppInfo then returns null, and addApp appends that null as is.
     */
    public void addAppByPackage(String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppInfo appInfo = AppInfoLoader.createAppInfo(context, pm, packageInfo);
        addApp(appInfo);
    }

    public void addApp(AppInfo appInfo) {
        items.add(appInfo);
        // Only the new last position is reported, so rows already shown are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Linear scan that compares package names with equals. It can tell whether a package is
     * already present before adding it.
     */
    boolean containsPackage(String packageName) {
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableAppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = items.get(position);
        holder.nameView.setText(appInfo.getLabel());
        holder.versionView.setText(appInfo.getVersionName());
        holder.sizeView.setText(String.format("", appInfo.getVersion()));
        holder.iconView.setImageDrawable(items.get(position).getIcon());
    }

    @NonNull
    @Override
    public SelectableAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectableAppViewHolder(LayoutInflater.from(context).inflate(R.layout.app_select_item, parent, false));
    }

    public void setListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // RecyclerView calls this whenever it needs the count, so the empty view follows the list
        // size without a separate notification. With no empty view set, only the count is
        // returned.
        if (emptyView != null) emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        return count;
    }

    /**
     * Receives the adapter, its live item list, the clicked item and that item's adapter position.
     */
    protected interface OnAppClickListener {
        void onAppClick(SelectableAppAdapter adapter, List<AppInfo> items, AppInfo item, int position);
    }

    class SelectableAppViewHolder extends LongPressSelectAdapter.LongPressViewHolder {

        private final TextView nameView;

        private final ImageView iconView;

        private final TextView versionView;

        private final TextView sizeView;

        public SelectableAppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            versionView = itemView.findViewById(R.id.version_name);
            sizeView = itemView.findViewById(R.id.version);
        }

        @Override
        protected void onClickFallback() {
            // With no listener set, a click does nothing, and the base fallback is skipped too.
            if (listener != null) {
                int index = getAdapterPosition();
                listener.onAppClick(SelectableAppAdapter.this, items, items.get(index), index);
                // The base fallback runs only after the listener has handled the click.
                super.onClickFallback();
            }
        }
    }
}
