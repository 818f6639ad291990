/*
 * Binds one row of an app list and reacts to taps on it. A tap in the frozen list starts a worker
 * thread that thaws and opens the app through AppActionRunnable. A tap in any other list builds a
 * bottom sheet of seven icon-and-text actions for that app and attaches an AppActionListener
 * holding the activity, app, row position, adapter and dialog. Nothing happens while the adapter
 * has no menuListener, since the activity is reached through it.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import app.adapter.BaseListAdapter;
import app.adapter.IconTextAdapter;
import app.adapter.SelectableViewHolder;
import app.camera.task.AttributeReader;
import app.dispatch.BaseActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppViewHolder extends SelectableViewHolder {
    public final AppListAdapter adapter2;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView versionView;

    /**
     * Looks up the icon, name, size and version views once from the row layout, and keeps the
     * adapter for click handling.
     */
    public AppViewHolder(AppListAdapter appManagerListener, View itemView) {
        super(appManagerListener, itemView);
        this.adapter2 = appManagerListener;
        this.iconView = itemView.findViewById(R.id.appIconIvw);
        this.nameView = itemView.findViewById(R.id.app_name_tvw);
        this.sizeView = itemView.findViewById(R.id.appSizeTvw);
        this.versionView = itemView.findViewById(R.id.app_ver_tvw);
    }

    @Override
    public final void onItemClick() {
        if (this.adapter2.menuListener != null) {
            // pos indexes the adapter's items list, so it must be a valid position when the click
            // arrives.
            int pos = getAdapterPosition();
            AppManagerMenuListener listener = this.adapter2.menuListener;
            List<AppInfo> list = this.adapter2.items;
            AppInfo info = list.get(pos);
            AppManagerActivity activity = listener.activity;
            BaseActivity base = activity.hostActivity;

            // The adapter is compared with equals against the activity's frozenAdapter. The thaw
            // issues shell commands on a new Thread, and the method returns without showing the
            // sheet.
            if (this.adapter2.equals(activity.frozenAdapter)) {
                Thread taskThread = new Thread(new AppActionRunnable(activity, info, 0));
                taskThread.start();

                return;
            }
            // Each addItem pairs a drawable with a string under the icon and text fields. The
            // order of these calls is the order of the rows in the sheet.
            AttributeReader reader = new AttributeReader(22);
            reader.fields = new Object[]{"icon", "text"};
            reader.addItem(R.drawable.ic_open_in_new_light_gray_24dp, R.string.open_app);
            reader.addItem(R.drawable.ic_delete_white_24dp, R.string.uninstall_app);
            reader.addItem(R.drawable.ic_share_black_24dp, R.string.share_app);
            activity.frozenPackages.contains(info.packageName);
            BaseListAdapter userAdapter = activity.userAdapter;

            String packageName = list.get(pos).packageName;
            for (int i = 0; i < userAdapter.items.size(); i++) {
                AppInfo appInfo = (AppInfo) userAdapter.items.get(i);
                if (appInfo.packageName.equals(packageName)) {
                    break;
                }
            }

            reader.addItem(R.drawable.ic_assignment_white_24dp, R.string.app_details);
            reader.addItem(R.drawable.ic_bubble_chart_gray_24dp, R.string.app_info);
            reader.addItem(R.drawable.ic_unarchive_gray_24dp, R.string.extract_apk);
            reader.addItem(R.drawable.ic_near_me_gray_24dp, R.string.extract_icon);
            IconTextAdapter adapter1 = new IconTextAdapter(base, reader.entries);
            adapter1.iconTint = base.getResources().getColor(R.color.gray);
            adapter1.paddingLeft = 16;
            BottomActionDialog dialog = new BottomActionDialog(activity);
            dialog.setRecyclerAdapter(adapter1);
            dialog.setTitleText(list.get(pos).label);
            dialog.setFullHeight();
            dialog.setKeepIconColor(true);
            ImageView view = dialog.getIconView();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The header icon is forced to a 40 dp square, converted to pixels with the dialog's
            // context, before the app's own icon drawable is set.
            layoutParams.height = layoutParams.width = WoodUtils.dpToPx(dialog.getContext(), 40);
            view.setLayoutParams(layoutParams);
            view.setImageDrawable(info.icon);
            dialog.updateIconTint();
            dialog.show();

            // The listener is assigned after show() and receives the row position and this adapter
            // along with the dialog.
            adapter1.listener = new AppActionListener(activity, info, pos, adapter2, dialog);
        }
    }
}
