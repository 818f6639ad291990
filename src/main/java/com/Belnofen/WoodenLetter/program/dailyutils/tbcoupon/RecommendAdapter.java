/*
 * Binds one recommended entry from the coupon response into a list row. The item is cast to
 * Result.DataBean.RecommendBean, and Glide loads its icon URL into the icon view. Its title fills
 * the title text, and the chevron is shown.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon;

import android.widget.ImageView;

import com.Belnofen.WoodenLetter.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter2.ItemAdapter;

import daily.coupon.ui.IconSizeTask;

import module.AdapterModule;

public final class RecommendAdapter extends ItemAdapter implements AdapterModule {
    public RecommendAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Result.DataBean.RecommendBean recommendBean = (Result.DataBean.RecommendBean) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.icon);
        // Queued with post so IconSizeTask runs after the current binding pass rather than inside
        // it.
        imageView.post(new IconSizeTask(imageView, 0));
        Glide.with(getContext()).load(recommendBean != null ? recommendBean.getIcon() : null).into(imageView);
        baseViewHolder.setText(R.id.title, recommendBean != null ? recommendBean.getTitle() : null);
        baseViewHolder.setVisible(R.id.chevron_right_ivw, true);
    }
}
