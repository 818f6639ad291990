/*
 * Shows two pages of named colour cards, one from a Chinese colour list and one from a Nippon
 * colour list. A row of swatches filters both lists, and a shared dialog lists a colour's HEX,
 * RGB, CMYK and HSV values for copying or sharing. onViewCreated builds the two RecyclerViews and
 * the pager first, then the swatch row, the tab indicator and the adapters; this order matters
 * because loadColors assigns adapters to views that must already exist. Favourites read from
 * FavoriteHelper put favourite colours first and set each card's heart icon, and the card adapters
 * write favourite changes back to it. Scrolling either list far enough hides the swatch card, and
 * scrolling back shows it again.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import android.app.Activity
import android.graphics.Color
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import toast.ToastUtil
import Oooooo0.ColorTints
import app.adapter.ListPagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.BaseFragment
import cn.lanrofen.view.CircleImageView
import com.Belnofen.WoodenLetter.model.ChineseColorModel
import com.Belnofen.WoodenLetter.model.NipponColorsBean
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import common.CommonUtils
import app.ui.binding.IndicatorPagerBaseBinding
import dimens.resolveColor
import extensions.setVisible
import java.util.Locale
import app.ui.ColorChangeTextView
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.AnimationType
import androidx.transition.AutoTransition
import navigator.PagerIndicator
import navigator.PagerTitleView
import navigator.NavigatorAdapter
import indicators.FillIndicator
import navigator.TabNavigator
import app.ui.util.SheetUtils

private const val ORANGE_COLOR: Int = 0xFFFF8000.toInt()

/**
 * Builds a bottom sheet that lists one colour as HEX, RGB, CMYK and HSV; tapping a row copies that
 * row's value. rgb must be three comma-separated integers such as "255,128,0", otherwise toInt or
 * the indexing throws. hexString must be a form Color.parseColor accepts. When view is given, the
 * positive button shares that view and copy-all moves to the negative button; without a view,
 * copy-all is the positive button.
 */
fun showColorValuesDialog(
    context: Activity,
    hexString: String,
    rgb: String,
    cmyk: String? = null,
    view: View? = null
) {
    val rgbValues = rgb.split(",")
    // Use the given CMYK text, or derive it from the RGB components
    val cmykText = if (!cmyk.isNullOrBlank()) cmyk
    else Cmyk.fromRgb(rgbValues[0].toInt(), rgbValues[1].toInt(), rgbValues[2].toInt()).toString()
    val dialog = BottomActionDialog(context)
    dialog.setTitle(R.string.title_item_select_copy)
    dialog.setIconResource(R.drawable.ic_baseline_circle_24)
    // The header icon is tinted with the parsed colour, so the sheet shows a swatch of the colour
    // it describes.
    val parseColor = Color.parseColor(hexString)
    dialog.iconView.setColorFilter(parseColor)
    val items = arrayListOf(ListItem("HEX", hexString), ListItem("RGB", rgb))
    items.add(ListItem("CMYK", cmykText))
    val hsv = FloatArray(3)
    // RGBToHSV fills in hue in degrees (0 to 360) and saturation and value as fractions from 0 to
    // 1. The hue is printed as a raw float and the other two go through toPercentage, so RGB
    // 255,128,0 gives about 30.1,100.00%,100.00%.
    Color.RGBToHSV(rgbValues[0].toInt(), rgbValues[1].toInt(), rgbValues[2].toInt(), hsv)
    val hsvText = hsv[0].toString() + "," + toPercentage(hsv[1]) + "," + toPercentage(hsv[2])
    items.add(ListItem("HSV", hsvText))
    val infoAdapter = SimpleInfoAdapter()
    infoAdapter.showIcon = false
    infoAdapter.setList(items)
    infoAdapter.setOnItemClickListener { _, _, position ->
        ClipboardUtil.copyText(items[position].info)
        ToastUtil.show(context, R.string.message_copy_success)
    }
    dialog.setRecyclerAdapter(infoAdapter)
    // Copy-all puts the four values on separate lines: the hex string, then rgb(...), cmyk(...)
    // and hsv(...) wrapped around the texts built above.
    if (view == null) {
        dialog.setPositiveButton(R.string.copy_all) { _, _ ->
            ClipboardUtil.copyText("$hexString\nrgb($rgb)\ncmyk($cmykText)\nhsv($hsvText)")
            ToastUtil.show(context, R.string.message_copy_success)
        }
    } else {
        dialog.setPositiveButton(R.string.title_share_color_card) { _, _ ->
            val shareHelper = ShareHelper(context)
            shareHelper.shareTarget = view
            shareHelper.mimeType = null
            shareHelper.shareContent()
        }
        dialog.setNegativeButton(R.string.copy_all) { _, _ ->
            ClipboardUtil.copyText("$hexString\nrgb($rgb)\ncmyk($cmykText)\nhsv($hsvText)")
            ToastUtil.show(context, R.string.message_copy_success)
        }
    }
    dialog.show()
}

/**
 * Formats a 0–1 fraction as a percentage with two decimals, so 0.5f gives "50.00%". String.format
 * uses the default locale, so the decimal separator follows that locale.
 */
fun toPercentage(d: Float): String {
    return "%.2f".format(d * 100) + "%"
}


class ColorHelperFragment : BaseFragment() {
    lateinit var binding: IndicatorPagerBaseBinding
    /**
     * These hold the full lists as loaded, favourites first. filterColors always filters from
     * these, so clearing the filter can restore them.
     */
    private lateinit var nipponColors: List<NipponColorsBean>
    private lateinit var chineseColors: List<ChineseColorModel.ColorsBean>
    /**
     * The two page views are inflated in onViewCreated rather than taken from the binding, and
     * they are handed to the pager there.
     */
    private lateinit var nipponColorsRecyclerView: RecyclerView
    private lateinit var nipponColorsAdapter: NipponColorsAdapter
    private lateinit var chineseColorRecyclerView: RecyclerView
    private lateinit var chineseColorsAdapter: ChineseColorsAdapter

    /**
     * Fills the horizontal swatch row with eight opaque colours. A tap toggles selection of that
     * swatch and redraws the whole row, because both the old and the new selected swatch change
     * size. It then filters with the adapter's filterColor, which becomes 0 once the same swatch
     * is tapped again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun buildFilterRecyclerView() {
        val colorRecyclerView: RecyclerView = requireView().findViewById(R.id.color_recycler_view)
        colorRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        val listOf = listOf(
            Color.RED,
            Color.rgb(255, 128, 0),
            Color.YELLOW,
            Color.GREEN,
            Color.CYAN,
            Color.BLUE,
            Color.MAGENTA,
            0xFFFCFAF2.toInt(),
        )
        val colorItems = buildList {
            listOf.forEach {
                add(ColorItem(it))
            }
        }
        val colorAdapter = ColorAdapter()
        colorAdapter.setList(colorItems)
        colorAdapter.setOnItemClickListener { _, _, i ->
            colorAdapter.select(i)
            colorAdapter.notifyDataSetChanged()
            filterColors(colorAdapter.filterColor)
        }
        colorRecyclerView.adapter = colorAdapter
    }

    /**
     * A colour of 0 means no swatch is selected, and both full lists are restored; every swatch is
     * opaque, so no swatch colour is 0. Otherwise each list is filtered through
     * ColorsHelper.isMatchingColor with a per-swatch percentage, where a higher percentage allows
     * smaller channel differences. Orange at 80 allows 51 per channel, magenta at 40 allows 153,
     * and the rest at 50 allow 127.5.
     */
    private fun filterColors(color: Int) {
        if (color == 0) {
            nipponColorsAdapter.setList(nipponColors)
            chineseColorsAdapter.setList(chineseColors)
        } else {

            val distance = when (color) {
                Color.MAGENTA -> 40
                Color.rgb(255, 128, 0) -> 80
                else -> 50
            }
            val filteredNipponList = buildList {
                nipponColors.forEach {
                    // Nippon colour codes are stored without '#', so one is added before parsing;
                    // Chinese hex values are parsed as they are.
                    if (ColorsHelper.isMatchingColor(color, Color.parseColor("#${it.color}"), distance)) {
                        add(it)
                    }
                }
            }
            nipponColorsAdapter.setList(filteredNipponList)

            val filteredChineseList = buildList {
                chineseColors.forEach { bean: ChineseColorModel.ColorsBean ->
                    if (ColorsHelper.isMatchingColor(color, Color.parseColor(bean.hex), distance)) {
                        add(bean)
                    }
                }
            }
            chineseColorsAdapter.setList(filteredChineseList)
        }
    }

    /**
     * Builds one tab per entry of color_helper_tab_items, and tapping tab i shows pager page i.
     * The array order therefore has to follow the page order set in onViewCreated, where the
     * Chinese list comes first. Titles use the theme colour at 60% alpha when idle and at full
     * strength when selected, and the fill indicator uses it at 20%.
     */
    private fun initIndicator() {
        val tabTitles = requireActivity().resources.getStringArray(
            R.array.color_helper_tab_items
        )
        val finalColor = WoodUtils.getThemeColor(requireContext())
        val commonNavigator = TabNavigator(requireContext())
        commonNavigator.setScrollPivotX(0.65f)
        commonNavigator.setAdapter(object : NavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = FillIndicator(context)
                indicator.setFillColor(WoodUtils.applyAlpha(0.2f, finalColor))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): PagerTitleView {
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.setText(tabTitles[index])
                simplePagerTitleView.setNormalColor(WoodUtils.applyAlpha(0.6f, finalColor))
                simplePagerTitleView.setSelectedColor(finalColor)
                simplePagerTitleView.setOnClickListener {
                    binding.mPager.currentItem = index
                }
                return simplePagerTitleView
            }
        })
        binding.mIndicator.setNavigator(commonNavigator)
        SheetUtils.bindIndicator(binding.mIndicator, binding.mPager)
    }

    /**
     * sortedBy on a Boolean puts false before true, so colours whose key is in the favourite list
     * come first. The sort is stable, so asset order is kept within each group. Nippon colours are
     * keyed by name and Chinese colours by pinyin, the same keys the adapters write when a heart
     * is tapped. The order is fixed at load time, so toggling a favourite does not move a card.
     */
    private fun loadColors() {
        val favorList = FavoriteHelper.getList()

        // Favorites are listed first
        nipponColors = ColorsHelper.getNipponColors(requireContext()).sortedBy {
            !favorList.contains(it.name)
        }
        nipponColorsAdapter = NipponColorsAdapter().apply {
            animationEnable = true
            setAnimationWithDefault(AnimationType.AlphaIn)
            isAnimationFirstOnly = false
            setList(nipponColors)
        }.also {
            nipponColorsRecyclerView.adapter = it
        }

        chineseColors =
            ColorsHelper.getChineseColors(requireContext())!!.colors.sortedBy {
                !favorList.contains(it.pinyin)
            }
        chineseColorsAdapter = ChineseColorsAdapter().apply {
            setList(chineseColors)
            animationEnable = true
            setAnimationWithDefault(AnimationType.AlphaIn)
            isAnimationFirstOnly = false
        }.also {
            chineseColorRecyclerView.adapter = it
        }
        // Each list gets a blank header view at adapter position 0, with its minimum height taken
        // from 72.resolveColor(). The scroll listeners below rely on this header being at position
        // 0.
        chineseColorsAdapter.addHeaderView(View(requireContext()).apply {
            minimumHeight = 72.resolveColor()
        })
        nipponColorsAdapter.addHeaderView(View(requireContext()).apply {
            minimumHeight = 72.resolveColor()
        })
    }

    /**
     * Sets light system bars on the activity window and inflates the data-binding layout with no
     * parent; the fragment attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_color_helper,
            null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both page RecyclerViews are inflated separately and passed to ListPagerAdapter in this
        // order, so page 0 is the Chinese list and page 1 the Nippon list.
        nipponColorsRecyclerView =
            layoutInflater.inflate(R.layout.recycler_view, null) as RecyclerView
        chineseColorRecyclerView =
            layoutInflater.inflate(R.layout.recycler_view, null) as RecyclerView

        binding.mPager.setAdapter(
            ListPagerAdapter(
                arrayListOf(
                    chineseColorRecyclerView,
                    nipponColorsRecyclerView
                )
            )
        )

        chineseColorRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        nipponColorsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // These three calls must run after the views above exist. loadColors sets adapters on both
        // RecyclerViews, and swatch taps call filterColors, which reads the lists that loadColors
        // fills.
        buildFilterRecyclerView()
        initIndicator()
        loadColors()


        // The top icon closes the whole activity, not just this fragment.
        binding.mIconImage.setOnClickListener {
            requireActivity().finish()
        }

        // Hide the filter card when scrolling down, show it again when scrolling up
        chineseColorRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // scrolledDistance adds up dy only in the direction that would flip the state: down
            // while the card is shown, up while it is hidden. The sum is checked before the new dy
            // is added. For example, while the card is shown, dy 15 then 10 sums to 25; on the
            // next scroll 25 > 20 hides the card and resets the sum to 0.
            private var controlsVisible = true
            private var scrolledDistance = 0
            private val HIDE_THRESHOLD = 20

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Position 0 is the blank header, so nothing is counted or toggled while the top
                // of the list is in view.
                if (firstVisibleItemPosition < 1) {
                    return
                }

                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    hideViews()
                    controlsVisible = false
                    scrolledDistance = 0
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    showViews()
                    controlsVisible = true
                    scrolledDistance = 0
                }

                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy
                }
            }
        })
        // Uses the same logic as the Chinese list's listener but keeps its own distance and
        // visibility flag.
        nipponColorsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var controlsVisible = true
            private var scrolledDistance = 0
            private val HIDE_THRESHOLD = 20

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition < 1) {
                    return
                }

                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    hideViews()
                    controlsVisible = false
                    scrolledDistance = 0
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    showViews()
                    controlsVisible = true
                    scrolledDistance = 0
                }

                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy
                }
            }
        })
    }

    /**
     * beginDelayedTransition on the card's parent animates the layout change caused by the
     * visibility switch; showViews below does the same in the other direction.
     */
    private fun hideViews() {
        val parent = binding.colorCard.parent as ViewGroup
        TransitionManager.beginDelayedTransition(parent, AutoTransition())
        binding.colorCard.setVisible(false)
    }

    private fun showViews() {
        val parent = binding.colorCard.parent as ViewGroup
        TransitionManager.beginDelayedTransition(parent, AutoTransition())
        binding.colorCard.setVisible(true)
    }

    /**
     * Binds a Chinese colour to a colour card: the name as title, the pinyin as subtitle, and the
     * hex code upper-cased without '#'. The card is painted in the colour, and on API 28 and up
     * its shadows are tinted with it. Light colours get black text with a white frost at 0.7
     * alpha; dark colours get white text with a black frost at 0.5.
     */
    class ChineseColorsAdapter : BaseQuickAdapter<ChineseColorModel.ColorsBean, ColourCardBaseViewHolder>(
        R.layout.list_item_colour_card
    ) {
        override fun convert(holder: ColourCardBaseViewHolder, item: ChineseColorModel.ColorsBean) {
            holder.titleView.setText(item.name)
            holder.subTitleView.setText(item.pinyin)
            holder.colorTextView.setText(
                item.hex.uppercase(Locale.getDefault()).replace("#", "")
            )
            holder.getView<FrameLayout>(R.id.layout).setClipToOutline(false)
            holder.getView<FrameLayout>(R.id.layout).setOutlineProvider(ViewOutlineProvider.BOUNDS)
            val finalColor = Color.parseColor(item.hex)
            holder.cardView.setCardBackgroundColor(finalColor)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                holder.cardView.setOutlineAmbientShadowColor(finalColor)
                holder.cardView.setOutlineSpotShadowColor(finalColor)
            }

            holder.image.setImageResource(R.drawable.ic_plum_blossom)

            if (WoodUtils.isLightColor(finalColor)) {
                for (v in arrayOf(
                    holder.colorTextView,
                    holder.titleView,
                    holder.subTitleView,
                    holder.colorTextView
                )
                ) {
                    applyBlackText(v)
                }
                holder.cardFrost.setColorFilter(Color.WHITE)
                holder.cardFrost.setAlpha(0.7f)
                holder.split.setBackgroundColor(Color.BLACK)
                holder.image.setColorFilter(WoodUtils.applyAlpha(0.5f, Color.BLACK))
            } else {
                for (v in arrayOf(
                    holder.colorTextView,
                    holder.titleView,
                    holder.subTitleView,
                    holder.colorTextView
                )
                ) {
                    applyWhiteText(v)
                }
                holder.split.setBackgroundColor(Color.WHITE)
                holder.cardFrost.setColorFilter(Color.BLACK)
                holder.cardFrost.setAlpha(0.5f)
                holder.image.setColorFilter(WoodUtils.applyAlpha(0.5f, Color.WHITE))
            }

            // The dialog gets the item's own RGB and CMYK arrays joined with commas, plus
            // holder.layout as the view to share.
            holder.cardView.setOnClickListener {
                val activity: Activity = context as Activity
                val rgb = "${item.rgb[0]},${item.rgb[1]},${item.rgb[2]}"
                val cmyk = "${item.cmyk[0]},${item.cmyk[1]},${item.cmyk[2]},${item.cmyk[3]}"
                showColorValuesDialog(activity, item.hex, rgb, cmyk, holder.layout)
            }

            val shareImageView =
                holder.getView<ImageView>(R.id.share)
            val favorImageView =
                holder.getView<ImageView>(R.id.favorite)

            val luminance = ColorTints.luminance(finalColor)

            shareImageView.setOnClickListener {
                val shareHelper = ShareHelper(holder.itemView.context as Activity)
                shareHelper.shareTarget = holder.cardView
                shareHelper.mimeType = null
                shareHelper.shareContent()
            }

            // Hearts are keyed by pinyin. A tap toggles the stored favourite and swaps the icon at
            // once, showing a toast only when a favourite is added.
            favorImageView.setOnClickListener {
                if (FavoriteHelper.getList().contains(item.pinyin)) {
                    FavoriteHelper.remove(item.pinyin)
                    favorImageView.setImageResource(R.drawable.ic_favorite_border_24)
                } else {
                    FavoriteHelper.add(item.pinyin)
                    favorImageView.setImageResource(R.drawable.ic_favorite_24)
                    CommonUtils.showToastMessage(holder.itemView.context, holder.itemView.context.getString(R.string.add_favorite_ok))
                }
            }

            // Holders are recycled between items, so the icon is set from the stored list on every
            // bind, not left from the previous item.
            if (FavoriteHelper.getList().contains(item.pinyin)) {
                favorImageView.setImageResource(R.drawable.ic_favorite_24)
            } else {
                favorImageView.setImageResource(R.drawable.ic_favorite_border_24)
            }

            // Very light colours (luminance above 0.75) get a 30% tint on the outer card and
            // dark-grey icons. All other colours get a 20% tint and icons in the colour itself.
            val card = holder.getView<MaterialCardView>(R.id.parent_card)
            if (luminance > 0.75) {
                card.setCardBackgroundColor(WoodUtils.applyAlpha(0.3f, finalColor))
                shareImageView.setColorFilter(Color.DKGRAY)
                favorImageView.setColorFilter(Color.DKGRAY)
            } else {
                card.setCardBackgroundColor(WoodUtils.applyAlpha(0.2f, finalColor))
                shareImageView.setColorFilter(finalColor)
                favorImageView.setColorFilter(finalColor)
            }
        }

        override fun createBaseViewHolder(view: View): ColourCardBaseViewHolder {
            return ColourCardBaseViewHolder(view)
        }

        private fun applyBlackText(v: TextView) {
            v.setTextColor(Color.BLACK)
        }

        private fun applyWhiteText(v: TextView) {
            v.setTextColor(Color.WHITE)
        }

    }

    /**
     * Builds the same card as ChineseColorsAdapter for a Nippon colour: cname as title, name as
     * subtitle, and the colour code shown as stored. The code has no '#', so one is added before
     * parsing. The dialog gets RGB taken from the parsed int and a null CMYK, which it then
     * derives with Cmyk.fromRgb. Favourites here are keyed by name.
     */
    class NipponColorsAdapter : BaseQuickAdapter<NipponColorsBean, ColourCardBaseViewHolder>(R.layout.list_item_colour_card) {
        override fun convert(holder: ColourCardBaseViewHolder, item: NipponColorsBean) {
            holder.titleView.setText(item.cname)
            holder.subTitleView.setText(item.name)
            holder.colorTextView.setText(item.color)
            holder.getView<FrameLayout>(R.id.layout).setClipToOutline(false)
            holder.getView<FrameLayout>(R.id.layout).setOutlineProvider(ViewOutlineProvider.BOUNDS)
            val finalColor = Color.parseColor("#" + item.color)
            holder.cardView.setCardBackgroundColor(finalColor)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                holder.cardView.setOutlineAmbientShadowColor(finalColor)
                holder.cardView.setOutlineSpotShadowColor(finalColor)
            }

            holder.image.setImageResource(R.drawable.ic_sakura)
            if (WoodUtils.isLightColor(finalColor)) {
                for (v in arrayOf<TextView>(
                    holder.colorTextView,
                    holder.titleView,
                    holder.subTitleView,
                    holder.colorTextView
                )
                ) {
                    applyBlackText(v)
                }
                holder.cardFrost.setColorFilter(Color.WHITE)
                holder.cardFrost.setAlpha(0.7f)
                holder.split.setBackgroundColor(Color.BLACK)
                holder.image.setColorFilter(WoodUtils.applyAlpha(0.5f, Color.BLACK))
            } else {
                for (v in arrayOf<TextView>(
                    holder.colorTextView,
                    holder.titleView,
                    holder.subTitleView,
                    holder.colorTextView
                )
                ) {
                    applyWhiteText(v)
                }
                holder.split.setBackgroundColor(Color.WHITE)
                holder.cardFrost.setColorFilter(Color.BLACK)
                holder.cardFrost.setAlpha(0.5f)
                holder.image.setColorFilter(WoodUtils.applyAlpha(0.5f, Color.WHITE))
            }

            holder.cardView.setOnClickListener {
                showColorValuesDialog(
                    context as Activity,
                    "#" + item.color,
                    "${Color.red(finalColor)},${Color.green(finalColor)},${Color.blue(finalColor)}",
                    null,
                    holder.layout
                )
            }

            val shareImageView = holder.getView<ImageView>(R.id.share)
            val favorImageView =
                holder.getView<ImageView>(R.id.favorite)

            val luminance = ColorTints.luminance(finalColor)

            shareImageView.setOnClickListener {
                val shareHelper = ShareHelper(holder.itemView.context as Activity)
                shareHelper.shareTarget = holder.cardView
                shareHelper.mimeType = null
                shareHelper.shareContent()
            }

            favorImageView.setOnClickListener {
                if (FavoriteHelper.getList().contains(item.name)) {
                    FavoriteHelper.remove(item.name)
                    favorImageView.setImageResource(R.drawable.ic_favorite_border_24)
                } else {
                    FavoriteHelper.add(item.name)
                    favorImageView.setImageResource(R.drawable.ic_favorite_24)
                    CommonUtils.showToastMessage(holder.itemView.context, holder.itemView.context.getString(R.string.add_favorite_ok))
                }
            }

            if (FavoriteHelper.getList().contains(item.name)) {
                favorImageView.setImageResource(R.drawable.ic_favorite_24)
            } else {
                favorImageView.setImageResource(R.drawable.ic_favorite_border_24)
            }

            val card = holder.getView<MaterialCardView>(R.id.parent_card)
            if (luminance > 0.75) {
                card.setCardBackgroundColor(WoodUtils.applyAlpha(0.3f, finalColor))
                shareImageView.setColorFilter(Color.DKGRAY)
                favorImageView.setColorFilter(Color.DKGRAY)
            } else {
                card.setCardBackgroundColor(WoodUtils.applyAlpha(0.2f, finalColor))
                shareImageView.setColorFilter(finalColor)
                favorImageView.setColorFilter(finalColor)
            }
        }

        override fun createBaseViewHolder(view: View): ColourCardBaseViewHolder {
            return ColourCardBaseViewHolder(view)
        }

        companion object {
            /** A colour card's click: the dialog with the colour's values, as the card's own listener shows it. */
            @JvmStatic
            fun onColorClick(adapter: NipponColorsAdapter, item: NipponColorsBean, position: Int, holder: ColourCardBaseViewHolder, view: View) {
                val color = Color.parseColor("#" + item.color)
                showColorValuesDialog(adapter.context as Activity, "#" + item.color,
                    "${Color.red(color)},${Color.green(color)},${Color.blue(color)}", null, holder.layout)
            }
        }

        private fun applyBlackText(v: TextView) {
            v.setTextColor(Color.BLACK)
        }

        private fun applyWhiteText(v: TextView) {
            v.setTextColor(Color.WHITE)
        }

    }

    /**
     * index is the selected position, or -1 for none. select toggles it: select(2) twice goes to 2
     * and then back to -1, while select(3) after select(2) moves straight to 3. filterColor maps
     * -1 to 0, which filterColors reads as no filter.
     */
    class ColorAdapter() : BaseQuickAdapter<ColorItem, BaseViewHolder>(R.layout.list_item_color_button) {

        private var index: Int = -1


        val filterColor: Int
            get() = if (index == -1) 0 else data[index].color

        fun select(index: Int) {
            this.index = if ((this.index == index)) -1 else index
        }

        /**
         * The selected swatch is drawn at 22.resolveColor() and the others at 18.resolveColor().
         * The caller's notifyDataSetChanged rebinds every swatch, so the previous selection
         * shrinks back.
         */
        override fun convert(helper: BaseViewHolder, item: ColorItem) {
            val color = helper.getView<CircleImageView>(R.id.color)
            color.setImageDrawable(ColorDrawable(item.color))

            val size = 18.resolveColor()
            val sizeSelected = 22.resolveColor()

            val s = if (this.index == helper.getAdapterPosition()) sizeSelected else size

            val layoutParams = color.getLayoutParams()
            layoutParams.height = s
            layoutParams.width = s
            color.setLayoutParams(layoutParams)
        }

    }

    /**
     * Wraps one swatch's ARGB colour int.
     */
    class ColorItem(val color: Int)
}
