package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BingWallpaperAdapter(layoutResId: Int, data: MutableList<BingWallpaperDataModel.WallpaperData.Info>?)
    : BaseQuickAdapter<BingWallpaperDataModel.WallpaperData.Info, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BingWallpaperDataModel.WallpaperData.Info) {
        holder.setText(R.id.sub_title, item.title)
        val backgroundImage = holder.getView<ImageView>(R.id.wallpaper)
        // The item url is used as a path on cn.bing.com, and DiskCacheStrategy.DATA keeps the
        // downloaded source bytes on disk rather than resized results.
        Glide.with(context)
                .load("https://cn.bing.com/${item.url}")
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(backgroundImage)
        holder.setText(R.id.summary, item.copyright)
    }
}
