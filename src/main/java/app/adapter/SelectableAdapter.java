/*
 * Multi-select adapter base in which selectedPositions holds the adapter positions of chosen rows
 * and is null whenever no selection is in progress. toggleSelection creates the list on the first
 * toggle and passes the adapter to activityAdapter.selectAppItem when that is set. Each bind calls
 * updateMaskVisibility to show or hide the row's mask from that list. closeChoice ends selection
 * across the AppManagerActivity's four adapters, fades its overlay and rebinds the rows that were
 * chosen.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.WoodApplication;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AnimatorCallback;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import app.log.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SelectableAdapter extends BaseListAdapter {
    public boolean selectionEnabled = true;
    /**
     * -1 means not yet measured. updateMaskVisibility sets it once from the first row it binds and
     * keeps it for the adapter's lifetime.
     */
    public int maskHeight = -1;
    public ArrayList selectedPositions;
    public DispatchCallback activityAdapter;


    public SelectableAdapter(ArrayList items) {
        super(items);
    }

    /**
     * Items come out in the order their positions were toggled. The add and remove methods do not
     * shift stored positions, and a null selectedPositions throws NullPointerException here.
     */
    public final ArrayList getSelectedItems() {
        ArrayList selectedItems = new ArrayList();
        Iterator it = selectedPositions.iterator();
        while (it.hasNext()) {
            selectedItems.add(items.get((Integer) it.next()));
        }
        return selectedItems;
    }

    public final void updateMaskVisibility(SelectableViewHolder holder, int position) {
        if (selectionEnabled && selectedPositions != null) {
            if (maskHeight == -1) {
                // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the row reports its natural
                // height; the mask is 10 dp shorter than that.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                WoodApplication woodApplication = WoodApplication.instance;
                maskHeight = holder.itemView.getMeasuredHeight() - WoodUtils.dpToPx(AppUtils.getContext(), 10.0F);
            }

            holder.selectedMask.setMinimumHeight(maskHeight);

            if (selectedPositions.contains(position)) {
                holder.selectedMask.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMask.setVisibility(View.GONE);
            }
        } else if (holder.selectedMask != null) {
            holder.selectedMask.setVisibility(View.GONE);
            holder.selectedMask.setMinimumHeight(0);
        }
    }

    public final void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Needs activityAdapter set with an AppManagerActivity target, and needs selectedPositions
     * non-null.
     */
    public final void closeChoice() {
        DispatchCallback callback = activityAdapter;

        AppManagerActivity activity = (AppManagerActivity) callback.target;

        // 1. 恢复所有适配器的可选择状态
        activity.userAdapter.setSelectionEnabled(true);
        activity.systemAdapter.setSelectionEnabled(true);
        activity.frozenAdapter.setSelectionEnabled(true);
        activity.packageAdapter.setSelectionEnabled(true);

        // 2. 禁用选择模式标志
        activity.selectionMode = false;

        // 3. 执行退出动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.overlayView, "alpha", 1.0f, 0.0f);
        animator.setDuration(660L);
        animator.addListener(new AnimatorCallback(0, callback));
        animator.start();

        // 4. 清理选中项
        ArrayList<Integer> currentSelectedPositions = (ArrayList<Integer>) selectedPositions.clone();
        selectedPositions.clear();
        selectedPositions = null;

        for (Integer position : currentSelectedPositions) {
            if (position >= 0 && position < items.size()) {
                notifyItemChanged(position);
            }
        }
        currentSelectedPositions.clear();
    }

    public static void toggleSelection(SelectableAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Removing the last chosen position leaves an empty list rather than null, so selection
        // stays active until closeChoice.
        if (adapter.selectedPositions == null) {
            adapter.selectedPositions = new ArrayList<>();
            if (adapter.activityAdapter != null) {
                adapter.activityAdapter.selectAppItem(adapter);
            }
        }

        if (!adapter.selectedPositions.contains(position)) {
            // 如果当前项目没有被选中，添加到选中列表中
            adapter.selectedPositions.add(position);
        } else if (position != -1) {
            // 如果当前项目已经被选中，将其从选中列表中移除
            int selectedIndex = adapter.selectedPositions.indexOf(position);
            if (selectedIndex != -1) {
                adapter.selectedPositions.remove(selectedIndex);
            }
            // 通知适配器对应位置的项目发生了变化
            adapter.notifyItemChanged(position);
            DispatchCallback callback = adapter.activityAdapter;
        }

        // 通知适配器对应位置的项目发生了变化
        adapter.notifyItemChanged(position);
    }
}
