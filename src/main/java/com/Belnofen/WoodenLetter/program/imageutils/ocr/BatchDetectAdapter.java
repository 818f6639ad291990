/*
 * Binds a grid of images for batch detection, reusing ImageGridAdapter's image binding and adding
 * a status overlay to each item. Each bind picks one of three states from completedCount and
 * running: done, in progress, or waiting. The state is read only during binding, so changes to
 * those fields show after a rebind.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageGridAdapter;
import app.adapter.PreviewHolder;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ActionClickListener;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;

import java.util.ArrayList;

public final class BatchDetectAdapter extends ImageGridAdapter {
    public int completedCount;
    public boolean running;
    public DispatchCallback callback;

    @Override
    public final void bindImage(PreviewHolder holder, int idx) {
        super.bindImage(holder, idx);
        View pb = holder.getProgressBar();
        View iv_ok = holder.getOkView();
        View vv_new = holder.getRippleView();
        View showView = holder.getCloseView();
        View okView = holder.getLoadingView();
        // The view from getLoadingView gets ActionClickListener mode 2 with the holder; it is
        // visible in the done and in-progress states and hidden while waiting.
        okView.setOnClickListener(new ActionClickListener(this, 2,holder));
        // Positions 0 through completedCount count as done, so with completedCount 2 items 0, 1
        // and 2 show the ok mark. Otherwise running selects the progress bar, and only when both
        // fail are the ripple and close views shown.
        if (this.completedCount >= idx) {
            //已完成
            vv_new.setVisibility(View.GONE);
            showView.setVisibility(View.GONE);
            okView.setVisibility(View.VISIBLE);
            iv_ok.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
        } else if (this.running) {
            //加载中
            vv_new.setVisibility(View.GONE);
            showView.setVisibility(View.GONE);
            okView.setVisibility(View.VISIBLE);
            iv_ok.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        } else {
            //准备
            vv_new.setVisibility(View.VISIBLE);
            showView.setVisibility(View.VISIBLE);
            okView.setVisibility(View.GONE);
            iv_ok.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
        }
    }

    //创建Holder
    @Override
    public final PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the batch-detect item layout without attaching it, leaving attachment to the
        // RecyclerView.
        return new PreviewHolder(this,
        LayoutInflater.from(super.context).inflate(R.layout.list_item_ocr_batch_detect, parent, false));
    }

    //显示图片
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindImage((PreviewHolder) holder, position);
    }

    public BatchDetectAdapter(ArrayList images) {
        super(images);
    }
}
