/*
 * Receives a loaded bitmap from the image loader and applies it to the editor's ImageView in one
 * of two ways chosen by mode. Mode 0 shows the bitmap, sizes the owner's corner seek bar from it,
 * and then releases the owner's current bitmap. Any other mode makes the loaded bitmap the owner's
 * current one.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imageeditor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import imageload.ImageTarget;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

// 位图加载回调(继承ImageTarget)
public final class BitmapLoadCallback extends ImageTarget {

    // 加载模式（0: 显示位图并更新滑动条范围；其他: 作为当前位图显示）
    public final int mode;

    // 图片视图引用
    public final ImageView imageView;

    // 所属的图片编辑器
    public final ImageEditorFragment owner;

    // 构造函数(图片加载模式)
    public BitmapLoadCallback(ImageView imageView, ImageEditorFragment owner, int mode) {
        super(imageView);
        this.mode = mode;
        this.imageView = imageView;
        this.owner = owner;
    }

    // 重写: 当位图加载成功时
    @Override
    public final void onBitmapLoaded(Object obj) {
        // Only mode 0 takes the first branch; every other value, including negative ones, falls to
        // default.
        switch (mode) {

            // 显示位图并更新滑动条
            case 0:
                Bitmap it = (Bitmap)obj;
                imageView.setImageBitmap(it);

                // 获取到图片的宽度
                int width = it != null ? it.getWidth() : 0;
                if (it != null) {

                    // 设置滑动条的最大值为图片宽度的一半
                    DiscreteSeekBar discreteSeekBar = owner.getCornerSeekBar();
                    if (discreteSeekBar != null) {
                        // The corner range is half the width, so an 800-pixel-wide bitmap gives a
                        // maximum of 400; a null bitmap leaves the bar untouched.
                        discreteSeekBar.setMax(width / 2);
                    }
                }

                // 释放当前位图
                Bitmap currentBitmap = owner.getCurrentBitmap();
                if (currentBitmap != null) {
                    // Recycling and clearing happen only for a bitmap not yet recycled; an already
                    // recycled one stays referenced by the owner.
                    if (!currentBitmap.isRecycled()) {
                        Bitmap currentBitmap2 = owner.getCurrentBitmap();
                        if (currentBitmap2 != null) {
                            currentBitmap2.recycle();
                        }

                        // 清空当前位图引用
                        owner.setCurrentBitmap(null);
                    }
                }
                break;

            // 其他模式
            default:
                // 保存为当前位图并显示
                Bitmap bitmap = (Bitmap)obj;
                // The owner keeps this bitmap, so a later mode 0 load on the same owner recycles
                // it.
                owner.setCurrentBitmap(bitmap);
                imageView.setImageBitmap(bitmap);
                break;
        }
    }
}
