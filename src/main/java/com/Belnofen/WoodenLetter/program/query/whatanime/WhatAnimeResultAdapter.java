package com.Belnofen.WoodenLetter.program.query.whatanime;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel;
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter2.ItemAdapter;

/**
 * Binds one search result: a nested info list, the native and romaji titles, and the cover image.
 */
public final class WhatAnimeResultAdapter extends ItemAdapter {
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        WhatAnimeResultModel.ResultBean item2 = (WhatAnimeResultModel.ResultBean) item;
        // A null item leaves the holder showing whatever it was last bound to.
        if (item2 != null) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
            // A new layout manager and adapter are built on every bind, so the nested list always
            // matches the current item.
            // The row's own context: the fragment hands recycler_view2 another adapter once results
            // come, and the served adapter then no longer reaches a context of its own.
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            ItemAdapter adapter = new ResultItemAdapter(7);
            adapter.setList(AnimeInfoUtils.buildInfoItems(item2));
            recyclerView.setAdapter(adapter);
            // Only the item is null-checked; anilist and its title must be present too.
            holder.setText(R.id.title, item2.anilist.title.nativeX);
            holder.setText(R.id.subtitle, item2.anilist.title.romaji);
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            Glide.with(holder.itemView.getContext()).load(item2.image).into(imageView);
        }
    }

    public WhatAnimeResultAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
