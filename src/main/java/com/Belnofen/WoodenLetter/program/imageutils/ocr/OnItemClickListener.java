/*
 * Callback that receives the adapter position of a tapped grid item.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

public interface OnItemClickListener {
    /** 在某个位置触发点击事件 */
    void onItemClick(int position);
}
