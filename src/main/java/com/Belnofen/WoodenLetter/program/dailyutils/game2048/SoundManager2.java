/*
 * RecyclerView view holder that only wraps the given item view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SoundManager2 extends RecyclerView.ViewHolder {

  public SoundManager2(View view) {
    super(view);
  }
}
