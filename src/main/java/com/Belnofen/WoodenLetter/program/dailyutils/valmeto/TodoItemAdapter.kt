package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import adapter.CollectionConsumer
import android.content.res.ColorStateList
import util.withAlpha
import com.Belnofen.WoodenLetter.util.AndroidUtil
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.Belnofen.WoodenLetter.R

class TodoItemAdapter : CollectionConsumer<TodoItem, BaseViewHolder>(
  com.Belnofen.WoodenLetter.R.layout.adapter_tomato_clock
) {
  private var listener: OnStartClickListener? = null
  /**
   * Read once when the adapter is built, so existing rows don't pick up later toolbar color
   * changes.
   */
  private val toolbarColor = ColorUtil.getToolbarColor(AndroidUtil.getAppContext())

  override fun convert(holder: BaseViewHolder, item: TodoItem) {
    holder.setText(com.Belnofen.WoodenLetter.R.id.name, item.name)
    holder.setText(
      R.id.time, item.time + AndroidUtil.getAppContext().getString(com.Belnofen.WoodenLetter.R.string.app_string_common_time_minute)
    )
    holder.getView<MaterialButton>(R.id.start).apply {
      // The background uses the toolbar color at 0.2 alpha, while the text below uses it fully
      // opaque.
      backgroundTintList = ColorStateList.valueOf(toolbarColor.withAlpha(0.2f))
      setTextColor(toolbarColor)
    }.setOnClickListener {
      listener?.onStartClick(holder.absoluteAdapterPosition)
    }
  }

  fun setOnStartClickListener(listener: OnStartClickListener?) {
    this.listener = listener
  }

  interface OnStartClickListener {
    fun onStartClick(position: Int)
  }
}
