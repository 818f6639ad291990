/*
 * Drives four unrelated lists from one RecyclerView adapter. Each constructor fixes viewType and
 * stores its arguments in the untyped activity, extra and items fields. Every override then
 * branches on that stored viewType and casts the fields back to the types that constructor took.
 * RecyclerView's own viewType argument is ignored, so an instance only ever creates and binds one
 * kind of holder.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.getWhiteNoiseSounds
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.daily.ItemClickListener
import com.Belnofen.WoodenLetter.daily.DailyActionFunction2
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.VolumeListener
import com.Belnofen.WoodenLetter.program.dailyutils.tran.LangSelectActivity
import com.Belnofen.WoodenLetter.util.DensityUtil
import java.text.DateFormat
import java.util.Date
import app.recycler.holder.TextViewHolder

/**
 * 依 viewType 分流的清單配接器：
 *
 * - 0: 2048 歷史記錄，[activity]=Game2048Activity、[extra]=日期格式、[items]=記錄清單
 * - 1: 白噪音預設組合，[activity]=播放回呼、[extra]=刪除回呼、[items]=預設清單
 * - 2: 白噪音聲音卡片，[activity]=切換回呼、[extra]=音量回呼、[items]=聲音清單
 * - 3: 語言清單，[activity]=顯示名稱陣列、[items]=LangSelectActivity、[extra]=對應值陣列
 */
class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never changes after construction, so creating, counting and binding always agree on the
     * mode.
     */
    val viewType: Int

    /**
     * Typed Any so each constructor can store a different kind of object. Read sites cast it back
     * by viewType, and a mismatch would fail with ClassCastException.
     */
    val activity: Any
    val extra: Any
    /**
     * The only mutable field. In mode 3 it holds the activity, not a list, which is why
     * getItemCount counts the label array in that mode.
     */
    var items: Any

    /**
     * Starts with an empty list, so the adapter shows no rows until items is replaced with
     * presets.
     */
    constructor(
        onPlay: (com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem) -> Unit,
        onDelete: (com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem) -> Unit
    ) : super() {
        this.viewType = 1
        this.items = emptyList<Any>()
        this.activity = onPlay
        this.extra = onDelete
    }

    constructor(
        soundList: List<*>,
        onToggle: com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseSoundLambda,
        onVolume: DailyActionFunction2
    ) : super() {
        this.viewType = 2
        this.items = soundList
        this.activity = onToggle
        this.extra = onVolume
    }

    /**
     * The arguments are stored crosswise: onCreateViewHolder inflates through the activity kept in
     * items, while getItemCount and binding read the labels kept in activity.
     */
    constructor(activity: LangSelectActivity, labels: Array<String>, values: Array<String>) : super() {
        this.viewType = 3
        this.activity = labels
        this.items = activity
        this.extra = values
    }

    constructor(items: List<*>, activity: Game2048Activity, format: DateFormat) : super() {
        this.viewType = 0
        this.items = items
        this.activity = activity
        this.extra = format
    }

    /**
     * Mode 0 colours the divider and share button here rather than in onBindViewHolder, so those
     * colours are applied once per created row, not on every rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val activity = activity as Game2048Activity
                val inflated =
                    activity.layoutInflater.inflate(R.layout.view_game2048_history_row, parent, false)
                activity.applyPalette(inflated, activity.scale)
                val divider = inflated.findViewById<View>(R.id.game2048_record_divider)
                val palette: BoardPalette = activity.palette
                divider.setBackgroundColor(palette.board)
                val share = inflated.findViewById<ImageButton>(R.id.game2048_record_share)
                val palette2: BoardPalette = activity.palette
                share.imageTintList = ColorStateList.valueOf(palette2.accent)
                // Posted to the row's message queue instead of being run at once.
                inflated.post(UiActionRunnable(inflated, 15, activity))
                return HistoryViewHolder(inflated)
            }
            1 -> {
                val inflated =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_sound_preset, parent, false)
                return com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetViewHolder(inflated)
            }
            2 -> {
                val inflated =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_sound_card, parent, false)
                return com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.SoundViewHolder(inflated)
            }
            else -> {
                // Uses the LangSelectActivity as the inflater context instead of parent.context.
                val menu =
                    LayoutInflater.from(items as LangSelectActivity).inflate(R.layout.list_item_simple_text, parent, false)
                return TextViewHolder(menu)
            }
        }
    }

    /**
     * Example: a mode 3 adapter with 5 labels shows 5 rows, whatever the length of the values
     * array in extra.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0, 1, 2 -> (items as List<*>).size
            else -> (activity as Array<*>).size
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        when (viewType) {
            0 -> {
                val holder = viewHolder as HistoryViewHolder
                @Suppress("UNCHECKED_CAST")
                val item = (items as List<RoundEntry>)[position]
                val record = item.record
                val itemView = holder.itemView
                itemView.findViewById<TextView>(R.id.game2048_record_date).text =
                    (extra as DateFormat).format(Date(item.savedAtMillis))
                val score = itemView.findViewById<TextView>(R.id.game2048_record_score)
                val gameActivity = activity as Game2048Activity
                score.text = gameActivity.getNumberFormat().format((record.game.state as GameBoard).score)
                // The board size is first wrapped by game2048_mode_value, then placed with the
                // formatted moves and duration into game2048_record_detail.
                itemView.findViewById<TextView>(R.id.game2048_record_detail).text =
                    gameActivity.getString(
                        R.string.game2048_record_detail,
                        gameActivity.getString(R.string.game2048_mode_value, record.boardSize),
                        gameActivity.getNumberFormat().format(record.moves),
                        com.bumptech.glide.OooO0OO_2.formatRoundDuration(gameActivity, record)
                    )
                // A new ClickDispatcher with code 27 is set on each bind, so a recycled row shares
                // the record it currently displays.
                itemView.findViewById<View>(R.id.game2048_record_share).setOnClickListener(
                    ClickDispatcher(gameActivity, 27, record)
                )
            }
            1 -> {
                val holder =
                    viewHolder as com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetViewHolder
                @Suppress("UNCHECKED_CAST")
                val presets =
                    items as List<com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem>
                val item = presets[position]
                val onPlay = activity as (com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem) -> Unit
                val onDelete = extra as (com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem) -> Unit
                // The palette is resolved and applied to the whole row on every bind.
                com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PaletteResolver.resolve(holder.itemView.context)
                    .applyTo(holder.itemView)
                holder.name.text = item.resolveName(holder.itemView.context)
                val catalog = getWhiteNoiseSounds()
                val names = ArrayList<String>()
                // Looks up each key of soundVolumes in the catalogue by id, in the map's key
                // order, and drops ids that are not found. Example: keys a, b, c where only b is
                // missing give the names of a and c joined by a middle dot.
                for (key in item.soundVolumes.keys) {
                    val name = catalog.firstOrNull { it.id == key }?.name
                    name?.let { names.add(it) }
                }
                // A fixed fallback text is shown when no key matched, which includes the case of
                // an empty soundVolumes.
                holder.desc.text =
                    if (names.isNotEmpty()) names.joinToString(" \u00b7 ") else "\u97f3\u9891\u7ec4\u5408"
                // Both lambdas capture this bind's item, so the row acts on whichever preset it
                // was last bound to.
                holder.itemView.setOnClickListener { onPlay(item) }
                holder.deleteButton.setOnClickListener { onDelete(item) }
            }
            2 -> {
                val holder =
                    viewHolder as com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.SoundViewHolder
                @Suppress("UNCHECKED_CAST")
                val sounds =
                    items as List<com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.CompositionWidgetRequest>
                val item = sounds[position]
                val onToggle =
                    activity as com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseSoundLambda
                val onVolume = extra as DailyActionFunction2
                val iconBadge = holder.iconBadge
                val volumeSeekBar = holder.volumeSeekBar
                val card = holder.card
                val ink =
                    com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PaletteResolver.resolve(holder.itemView.context)
                val well = ink.well
                ink.applyTo(holder.itemView)
                holder.name.text = item.name
                holder.itemView.contentDescription =
                    holder.itemView.context.getString(R.string.wn_toggle_sound, item.name)
                holder.itemView.isSelected = item.isFavorite
                holder.icon.setImageResource(item.iconRes)
                holder.icon.clearColorFilter()
                // The icon tint follows ink.night: gray at night, the day icon colour otherwise.
                val iconColor = if (ink.night) R.color.gray else R.color.wn_sound_icon_day
                holder.icon.imageTintList =
                    ColorStateList.valueOf(holder.itemView.context.getColor(iconColor))
                val toggleButton = holder.toggleButton
                toggleButton.clearColorFilter()
                val accent = ink.accent
                toggleButton.imageTintList = ColorStateList.valueOf(accent)
                // One dp in pixels. It is the stroke width of the favourite badge and of the plain
                // card; favourite cards use 1.5dp instead.
                val dpToPx =
                    DensityUtil.dpToPx(holder.itemView.context, 1.0f)
                // Both branches set the toggle icon, badge, card colour, stroke and seek bar
                // visibility, so a recycled holder keeps nothing from the item it showed before.
                if (item.isFavorite) {
                    toggleButton.setImageResource(R.drawable.ic_baseline_close_24)
                    iconBadge.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(well)
                        setStroke(dpToPx, accent)
                    }
                    card.setCardBackgroundColor(ink.activeTint())
                    card.strokeColor = accent
                    card.strokeWidth =
                        DensityUtil.dpToPx(holder.itemView.context, 1.5f)
                    volumeSeekBar.visibility = View.VISIBLE
                    // Progress is the volume times 100, truncated: 0.355 gives 35.5 and then 35.
                    volumeSeekBar.progress = (item.volume * 100).toInt()
                    volumeSeekBar.progressTintList = ColorStateList.valueOf(accent)
                    volumeSeekBar.thumbTintList = ColorStateList.valueOf(accent)
                } else {
                    toggleButton.setImageResource(R.drawable.ic_add_circle_white_24dp)
                    iconBadge.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(well)
                    }
                    card.setCardBackgroundColor(ink.surfaceTint())
                    card.strokeColor = ink.border
                    card.strokeWidth = dpToPx
                    // Hidden but not reset: the old progress stays, and the listener below is
                    // still attached.
                    volumeSeekBar.visibility = View.GONE
                }
                // Not clickable, so taps on the button reach the row's click listener.
                toggleButton.isClickable = false
                // Row taps go to onToggle through a DispatchClickListener with code 5 and this
                // item.
                holder.itemView.setOnClickListener(
                    com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener(
                        onToggle,
                        5,
                        item
                    )
                )
                // A fresh VolumeListener replaces the old one on each bind, so seek changes are
                // reported for the item now shown.
                volumeSeekBar.setOnSeekBarChangeListener(
                    VolumeListener(
                        item,
                        onVolume
                    )
                )
            }
            else -> {
                val holder = viewHolder as TextViewHolder
                val textView = holder.textView
                @Suppress("UNCHECKED_CAST")
                val names = activity as Array<String>
                textView.text = names[position]
                // ItemClickListener receives this adapter, the view, code 10 and the position as
                // it was at bind time.
                textView.setOnClickListener(
                    ItemClickListener(
                        this,
                        textView,
                        position,
                        10
                    )
                )
            }
        }
    }
}
