package com.Belnofen.WoodenLetter.daily

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.Belnofen.WoodenLetter.R
import app.ui.binding.ChoiceItemBinding

/**
 * A list adapter that displays [Row] items.
 * Rows with a habit show the habit's icon; the others show their own drawable tinted with the accent color.
 *
 * @param layoutInflater A [LayoutInflater] instance for inflating the layouts.
 * @param accentRgb The tint applied to the icons of rows without a habit.
 */
class DailyChoiceAdapter2(
    private val items: ArrayList<Row>,
    private val layoutInflater: LayoutInflater,
    private val accentRgb: Int
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    /**
     * Returns the [Row] item at the specified position.
     */
    override fun getItem(position: Int) = items[position]

    /**
     * Returns the unique item ID, using the position as an ID.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Defines the view type based on the item:
     * - View type 0: rows without a habit.
     * - View type 1: rows with a habit.
     */
    override fun getItemViewType(position: Int): Int {
        // The view type depends only on whether a habit is set, so recycled views are handed back
        // only to rows of the same kind.
        return when (items[position].habit) {
            null -> 0
            else -> 1
        }
    }

    /**
     * Returns the number of distinct view types, which is 2.
     */
    override fun getViewTypeCount(): Int = 2

    /**
     * Inflates or reuses the item view and binds the row's texts and icon.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dataBindingComponent: ChoiceItemBinding

        // Reuse existing view if possible, else inflate a new view
        if (convertView != null) {
            // A recycled view without a binding is not reused; a fresh view is inflated instead.
            val binding = DataBindingUtil.getBinding<ChoiceItemBinding>(convertView)
            if (binding != null) {
                dataBindingComponent = binding
            } else {
                dataBindingComponent = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_daily_new_choice,
                    parent,
                    false
                )
            }
        } else {
            dataBindingComponent = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_daily_new_choice,
                parent,
                false
            )
        }

        // Get the item and bind the view
        val binding = dataBindingComponent
        val uuid = binding.choiceTitle
        val songName = binding.choiceIcon
        val item = items[position]

        val singersInfo = binding.choiceSubtitle
        val name = item.title
        val habit = item.habit

        val displayText = item.subtitle

        // Set text to be displayed
        singersInfo.setText(name)

        // choiceTitle shows the row's subtitle and is hidden when that is empty, while the row's
        // title goes to choiceSubtitle.
        uuid.setText(displayText)
        uuid.setVisibility(if (displayText.isEmpty()) View.GONE else View.VISIBLE)

        // Views are recycled, so a support tint left by a previous row is cleared first; habit
        // rows get no tint from this method.
        songName.setSupportImageTintList(null)

        val normal = accentRgb

        if (habit != null) {
            DailyHabitIcons.bindHabitIcon(songName, habit, normal)
        } else {
            // Rows without a habit, such as those using the default grid icon, get their drawable
            // tinted with accentRgb.
            songName.setImageTintList(ColorStateList.valueOf(normal))
            val icon = item.icon
            songName.setImageResource(icon)
        }

        val root = binding.root
        return root
    }
}
