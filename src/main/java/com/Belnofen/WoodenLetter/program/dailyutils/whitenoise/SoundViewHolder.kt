package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.google.android.material.card.MaterialCardView

/** A sound card of the sounds grid (item_sound_card, whose root is the card). */
class SoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val card = view as MaterialCardView
    val name: TextView = view.findViewById(R.id.tv_sound_name)
    val icon: ImageView = view.findViewById(R.id.iv_sound_icon)
    val iconBadge: View = view.findViewById(R.id.layout_sound_icon_badge)
    val toggleButton: ImageView = view.findViewById(R.id.btn_sound_toggle)
    val volumeSeekBar: SeekBar = view.findViewById(R.id.sb_sound_volume)
}
