/*
 * Grid adapter that shows each image in one of three states, based on a completed position and a
 * selection-mode flag. Items at or before completedPosition show as done and can be clicked. In
 * selection mode, the rest show as pending, and outside it they show the remove button and check
 * icon.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import app.adapter3.FolderAdapter;
import app.util4.DebugLog;

class OCRSelectAdapter extends FolderAdapter {

    /**
     * -1 means no item is done yet; every item at this index or below counts as completed.
     */
    private int completedPosition = -1;
    private OnItemClickListener clickListener;
    private boolean selectionMode;

    public OCRSelectAdapter(BaseActivity context, int spanCount, ArrayList<String> data) {
        super(context, spanCount, data);
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_image_select_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.getInfoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position, not the bound position, so the check
                // stays right after items move; taps on items that are not done are ignored.
                if (clickListener != null && completedPosition >= holder.getAdapterPosition()) {
                    clickListener.onItemClick(holder.getAdapterPosition());
                    DebugLog.log(holder.getAdapterPosition() + "");
                }
            }
        });

        // Done state: info and menu are shown, and the remove button and check icon are hidden.
        if (completedPosition >= position) {
            holder.getRemoveButton().setVisibility(View.GONE);
            holder.getCheckIcon().setVisibility(View.GONE);
            holder.getInfoView().setVisibility(View.VISIBLE);
            holder.getMenuButton().setVisibility(View.VISIBLE);
        } else {
            if (selectionMode) {
                holder.getRemoveButton().setVisibility(View.GONE);
                holder.getCheckIcon().setVisibility(View.GONE);
                holder.getInfoView().setVisibility(View.VISIBLE);
                holder.getMenuButton().setVisibility(View.GONE);
                holder.getMoreButton().setVisibility(View.VISIBLE);

                // The early return skips the final line, so the more button stays visible only for
                // pending items in selection mode.
                return;
            }

            holder.getRemoveButton().setVisibility(View.VISIBLE);
            holder.getCheckIcon().setVisibility(View.VISIBLE);
            holder.getInfoView().setVisibility(View.GONE);
            holder.getMenuButton().setVisibility(View.GONE);
        }


        // Hidden for done items and for items in normal editing mode.
        holder.getMoreButton().setVisibility(View.GONE);

    }

    public void setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        // Rebinds every item, since one new value can change the state of all earlier positions.
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
