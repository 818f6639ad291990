package com.Belnofen.WoodenLetter.program.imageutils.colorpicker

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.withAlpha
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.google.android.material.snackbar.Snackbar
import app.payment.AlipayCashier.Companion.requireAppCompatActivity
import dialogs.ColorDialogs
import java.util.Locale

/**
 * Shows the favorite colors held in the shared view model. A swipe removes an entry, with undo.
 */
class ColorListFragment : Fragment(R.layout.layout_picker_color_list) {

    private lateinit var colorList: MutableList<ColorItem>

    private lateinit var adapter: ColorItemAdapter

    /**
     * Resolved against the activity, so every access returns the same instance that the other tabs
     * share.
     */
    private val viewModel: ColorPickerViewModel
        get() = ViewModelProvider(requireActivity()).get(ColorPickerViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(requireAppCompatActivity(this))
        adapter = ColorItemAdapter(R.layout.layout_color_item)
        // The whole list is rebuilt on every change, including after removeFavorite.
        viewModel.picker.observe(viewLifecycleOwner) {
            loadColors()
        }
        val swipeHelper = BaseDraggableModule(adapter)
        swipeHelper.setOnItemSwipeListener(object : OnItemSwipeListener {
            private var item: ColorItem? = null
            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // Saved at swipe start so undo can put the same row back.
                item = colorList[position]
            }

            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // Each swipe gets its own flag, so undoing one swipe never cancels another.
                var isRedo = false
                val value = viewModel.picker.value
                value?.let {
                    // Adapter positions match picker indexes because loadColors builds rows in the
                    // same order.
                    val colorHexString = it[position]
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(view, R.string.cleared_of_favorite, Snackbar.LENGTH_LONG)
                        .addCallback(object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                                super.onDismissed(transientBottomBar, event)
                                // The favorite is only removed once the undo chance has passed
                                if (!isRedo) {
                                    viewModel.picker.removeFavorite(colorHexString)
                                }
                            }
                        })
                        .setAction(R.string.revoke) {
                            isRedo = true
                            item?.let {
                                // Puts the row back at the position it was swiped from. The
                                // favorite was never removed from the view model.
                                adapter.addData(position, it)
                            }
                        }
                        .setDuration(0)
                        .show()
                }
            }

            override fun clearView(viewHolder: RecyclerView.ViewHolder?, position: Int) {}

            override fun onItemSwipeMoving(
                canvas: Canvas?,
                viewHolder: RecyclerView.ViewHolder?,
                x: Float,
                y: Float,
                isActive: Boolean
            ) {

            }
        })
        swipeHelper.isSwipeEnabled = true
        ItemTouchHelper(DragAndSwipeCallback(swipeHelper)).apply { attachToRecyclerView(recyclerView) }
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(
                position
            )
        }
    }

    private fun onItemClick(position: Int) {
        val colorItem = colorList[position]
        // callingActivity is non-null only when this screen was started for a result. A tap then
        // returns the color, and otherwise it opens a detail dialog.
        if (requireActivity().callingActivity != null) {
            Intent().apply {
                putExtra("pick_color_result", "#${colorItem.title}")
                requireActivity().setResult(Activity.RESULT_OK, this)
                requireActivity().finish()
            }
        } else {
            ColorDialogs.showColorDetail(
                requireActivity(),
                "#${colorItem.title}",
                "${Color.red(colorItem.backgroundColor)},${
                    Color.green(
                        colorItem.backgroundColor
                    )
                },${
                    Color.blue(
                        colorItem.backgroundColor
                    )
                }"
            )
        }
    }

    fun loadColors() {
        // A new list replaces the old one, so positions always refer to the latest load.
        colorList = ArrayList<ColorItem>()
        viewModel.picker.value?.forEach {
            val color = it.toInt()
            val foregroundColor = TextColorHelper.textColorFor(color)
            // Locale.ROOT keeps the hex uppercase the same in every locale.
            val title = color.toHexString().uppercase(Locale.ROOT)
            // For example, pure red gives "RGB 255 0 0".
            val summary = "RGB ${Color.red(color)} ${Color.green(color)} ${Color.blue(color)}"
            // The summary uses the title's foreground color at 70% alpha.
            val summaryColor = foregroundColor.withAlpha(0.7f)
            val colorItem =
                ColorItem(
                    title = title,
                    summary = summary,
                    backgroundColor = color,
                    titleColor = foregroundColor,
                    summaryColor = summaryColor
                )
            colorList.add(colorItem)
        }
        adapter.setList(colorList)
    }
}
