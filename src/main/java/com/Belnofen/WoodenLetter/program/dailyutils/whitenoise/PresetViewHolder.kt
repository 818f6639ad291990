package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R

/** A saved mix in the presets list (item_sound_preset). */
class PresetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.tv_preset_name)
    val desc: TextView = view.findViewById(R.id.tv_preset_desc)
    val deleteButton: ImageView = view.findViewById(R.id.btn_delete_preset)
}
