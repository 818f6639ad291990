/*
 * Long-press-selectable adapter that binds each AppInfo's label, icon, APK path and version into
 * the app_item layout. A plain click shares the tapped app as an APK through the owning
 * AppManagerActivity. Subclasses hook their own listeners into each new holder through
 * bindItemViews.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;

import model.AppInfo;

import app.list.LongPressSelectAdapter;

public class BaseAppAdapter extends LongPressSelectAdapter<AppInfo, BaseAppAdapter.AppViewHolder> {
    private final AppManagerActivity activity;

    BaseAppAdapter(AppManagerActivity activity) {
        super(new ArrayList<>());
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = items.get(position);
        holder.nameView.setText(appInfo.getLabel());
        holder.iconView.setImageDrawable(appInfo.getIcon());
        // The view with id size shows the APK path, not a size.
        holder.sizeView.setText(appInfo.getApkPath());
        holder.versionView.setText(appInfo.getVersion());
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(activity.getLayoutInflater().inflate(R.layout.app_item, parent, false));
    }

    // subclasses attach their item listeners here
    void bindItemViews(AppViewHolder viewHolder) {
        // The base version throws a NullPointerException. AppViewHolder's constructor calls it, so
        // every subclass that creates holders must override it.
        throw null;
    }

    protected class AppViewHolder extends LongPressSelectAdapter.LongPressViewHolder {

        private final TextView nameView;

        private final ImageView iconView;

        private final TextView versionView;

        private final TextView sizeView;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            versionView = itemView.findViewById(R.id.version);
            iconView = itemView.findViewById(androidx.media.R.id.icon);
            sizeView = itemView.findViewById(R.id.size);
            // Called after the four views are looked up, so an override can use them.
            bindItemViews(this);
        }

        @Override
        protected void onClickFallback() {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or the data
            // is being rebuilt, so such clicks are ignored.
            if (position < 0) {
                return;
            }
            activity.shareApp(items.get(position), "APK");
        }
    }
}
