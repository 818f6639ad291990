/*
 * Binds three item types (0, 1 and 2), each registered with its own layout during init. Type 1
 * rows show a Glide-loaded image that launches item.intent. The other types show a collapsible
 * header over either a ChipGroup (type 0) or a nested RecyclerView (type 2) built from
 * item.extras. Collapse state lives in collapseIds and is saved under "collapse-list-id". The tags
 * from addTag, together with selectedTag, decide which ids are visible. chipCache keeps WoodboxApp
 * lookups and is shared with the nested adapters. Clicks reach the listener after
 * FavoriteStore.resolveId.
 */
package com.Belnofen.WoodenLetter.ui.categories

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apps.FavoriteStore
import apps.WoodboxApp
import cn.lanrofen.view.DividerDecoration
import com.Belnofen.WoodenLetter.ui.categoriest.AppCategoryAdapter
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.DisplayUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.yalantis.ucrop.R
import ext.setVisible
import ext.toPx
import sections.AppSection
import app.extras.SharedPrefs
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

class CategoryAdapter(
    private val activity: Activity
) : d6.a_2<ToolItem, BaseViewHolder>() {

    companion object {
        @JvmField
        var closeImageAdKey: String = "close_image_ad_key"

    }

    /**
     * createChip fills this map the first time an id is found in FavoriteStore.getApps(). Type 2
     * rows pass the same map to their AppCategoryAdapter, so they see every app resolved so far.
     */
    private val chipCache: HashMap<Int, WoodboxApp> = HashMap()
    private val tags = ArrayList<AppSection>()
    private var listener: OnChipClickListener? = null
    /**
     * isCollapsed returns false exactly for the ids in this list.
     */
    var collapseIds: ArrayList<String> = ArrayList()
    /**
     * This is compared with AppSection.name; a null or blank value applies no tag filter.
     */
    var selectedTag: String? = null

    /**
     * This block runs before the two colour properties below, because Kotlin initializes in
     * declaration order; addViewTypes reads neither colour.
     */
    init {
        addViewTypes()
    }

    private val defaultColor: Int = ColorUtil.getColor(activity)
    private val iconTintColor: Int = ContextCompat.getColor(activity, 2131099802)

    private fun addViewTypes() {
        Q0(0, 2131493152)
        Q0(1, 2131493138)
        Q0(2, 2131493150)
    }

    override fun U(helper: BaseViewHolder, item: ToolItem) {
        if (item.type == 1) {
            val imageView: ImageView = helper.getView(R.id.image)
            val close: View = helper.getView(2131296675)

            // When subtitle is "gif" the title goes through the o().D0 chain, otherwise through x.
            // In both cases item.title is the source.
            val glide =
                if (item.subtitle == "gif") Glide.with(activity).o().D0(item.title) else Glide.with(
                    activity
                ).x(item.title)

            glide.into(imageView)

            // Launch failures, such as no activity resolving the intent, are swallowed so a tap
            // cannot crash the list.
            imageView.setOnClickListener { v: View? ->
                try {
                    activity.startActivity(
                        item.intent
                    )
                } catch (ignored: Throwable) {
                }
            }
            close.setOnClickListener { view: View ->
                onItemPreviewClick(item)
            }
        } else {
            val arrowImage: ImageView = helper.getView(2131296654)
            val title: TextView = helper.getView(R.id.title)
            val closeView: TextView = helper.getView(2131297658)
            val collapsed = isCollapsed(item.itemId)
            val titleLayout: View = helper.getView(2131297742)
            titleLayout.setOnClickListener { v: View -> toggleCollapse(item, helper) }
            try {
                // An exception here is ignored, so the title keeps whatever text the reused view
                // already held.
                title.setText(item.priority)

            } catch (ignored: Throwable) {
            }
            // When isCollapsed is true, the arrow turns 90 degrees, the count text hides and the
            // chips or list below become visible.
            arrowImage.rotation = (if (collapsed) 90 else 0).toFloat()
            closeView.visibility = if (collapsed) View.GONE else View.VISIBLE
            // The size of item.extras is formatted into the count string.
            closeView.text = activity.getString(2131952046, item.extras.size)
            // Full opacity with a custom theme or when collapsed, otherwise 0.7.
            title.setAlpha(if (ThemeManager.hasCustomTheme() || collapsed) 1f else 0.7f)
            val list = item.extras
            if (item.type == 0) {
                val chipGroup: ChipGroup = helper.getView(2131296657)
                // Views are reused across bindings, so without clearing, chips from earlier items
                // would pile up.
                chipGroup.removeAllViews()
                for (id in list) {
                    chipGroup.addView(createChip(id))
                }
                helper.itemView.setBackgroundColor(ColorUtil.getStatusBarColor(activity))
                chipGroup.visibility = if (collapsed) View.VISIBLE else View.GONE
            } else if (item.type == 2) {
                val recyclerView: RecyclerView = helper.getView(2131297404)
                recyclerView.layoutManager = LinearLayoutManager(
                    activity
                )
                // A fresh nested adapter is made on every bind. It shares tags and chipCache with
                // this adapter.
                val categoryAdapter = AppCategoryAdapter()
                categoryAdapter.sections = (tags)
                categoryAdapter.setAppsById(chipCache)
                var filteredList = list.toList()
                // Ids are kept only if they appear in every section named selectedTag. For
                // example, extras [1,2,3] with section ids [2,3,5] leave [2,3].
                if (!selectedTag.isNullOrBlank()) {
                    for (section in categoryAdapter.sections) {
                        // 只显示在指定标签中
                        if (section.name == selectedTag) {
                            filteredList = filteredList.filter { section.ids.contains(it) }
                        }
                    }
                }
                categoryAdapter.I0(filteredList)
                // The click handlers capture filteredList, so the index points into the filtered
                // ids, not into item.extras.
                categoryAdapter.M0 { adapter, view, index ->
                    onItemClick(
                        filteredList,
                        index
                    )
                }
                categoryAdapter.O0 { a, v, index ->
                    onItemLongClick(
                        filteredList,
                        index
                    )
                }
                recyclerView.adapter = categoryAdapter
                // The RecyclerView is reused across binds, so the divider is added only once to
                // keep dividers from stacking.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        DividerDecoration(
                            activity,
                            RecyclerView.VERTICAL,
                            2131231346,
                            DisplayUtils.dpToPx(activity, 24f)
                        )
                    )
                }
                recyclerView.visibility = if (collapsed) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onItemClick(list: List<Int>, layoutPosition: Int) {
        // The position indexes the captured list directly; a position outside it throws.
        listener?.onChipClick(FavoriteStore.getInstance().resolveId(list[layoutPosition]))
    }

    private fun onItemLongClick(list: List<Int>, layoutPosition: Int): Boolean {
        listener?.onChipLongClick(FavoriteStore.getInstance().resolveId(list[layoutPosition]))
        // This reports the long click as handled even when no listener is set.
        return true
    }

    private fun onItemPreviewClick( item: ToolItem) {
            SharedPrefs.instance.addToList(
                closeImageAdKey,
                item.badge.toString()
            )

        A0(item)
    }

    /**
     * An id missing from collapseIds is added, and a present one is removed. The method then calls
     * q with the holder's position and saves the whole list.
     */
    private fun toggleCollapse(item: ToolItem, helper: BaseViewHolder) {
        if (isCollapsed(item.itemId)) {
            collapseIds.add(item.itemId)
        } else {
            collapseIds.remove(item.itemId)
        }
        q(helper.adapterPosition)
        SharedPrefs.instance.putList("collapse-list-id", collapseIds)
    }

    private fun createChip(id: Int): Chip {
        val chip = Chip(activity)
        // Through setText(Int), the id also serves as the string resource for the label.
        chip.setText(id)
        chip.setEnsureMinTouchTargetSize(false)
        chip.setTextColor(ColorUtil.getSurfaceColor(activity))
        chip.setTextSize(14f)
        // With a tag selected, a chip starts hidden and is shown only if a section named
        // selectedTag lists its id.
        if (!selectedTag.isNullOrBlank()) {
            chip.setVisible(false)
        }
        for (appSection in tags) {
            if (appSection.ids.contains(id)) {
                if (selectedTag != null && selectedTag == appSection.name) {
                    chip.setVisible(true)
                }
                // attaches a badge to the chip once it has been laid out
                chip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    @SuppressLint("UnsafeExperimentalUsageError")
                    override fun onGlobalLayout() {
                        val badge = y6.a_2.c(activity)
                        badge.z(appSection.title)
                        badge.D(10)
                        badge.A(10)
                        y6.d_2.a(badge, chip, null)
                        chip.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
        chip.apply {

            setChipBackgroundColor(ColorStateList.valueOf(ColorUtil.getThemeColor(activity)))
            setOnClickListener { v: View -> onChipClick(id) }
            setOnLongClickListener { onChipLongClick(id) }
        }
        // This tints the app icon with the same colour resource as iconTintColor, and sets its
        // size to 16 and start padding to 8 through toPx.
        val binder: (WoodboxApp) -> Unit = {
            val drawable = ContextCompat.getDrawable(
                b0(),
                it.iconResId
            )
            drawable?.setTint(ContextCompat.getColor(b0(), 2131099802))
            chip.chipIcon = drawable
            chip.chipIconSize = 16.toPx().toFloat()
            chip.chipStartPadding = 8.toPx().toFloat()
        }
        // On a miss, every app is scanned and each match is bound and cached. Ids with no match
        // are never cached, so they are scanned again on every call.
        if (chipCache.containsKey(id)) {
            val woodboxApp = chipCache[id]
            if (woodboxApp != null) {

                binder(woodboxApp)
            }
        } else {
            for (woodboxApp in FavoriteStore.getInstance().getApps()) {
                if (id == woodboxApp.id) {
                    binder(woodboxApp)
                    chipCache[id] = woodboxApp
                }
            }

        }

        return chip
    }

    private fun onChipClick(id: Int) {
        listener?.onChipClick(FavoriteStore.getInstance().resolveId(id))
    }

    private fun onChipLongClick(id: Int): Boolean {
        // This returns false when there is no listener or the listener returns false.
        return listener != null && listener?.onChipLongClick(FavoriteStore.getInstance().resolveId(id)) == true
    }

    /**
     * This returns true when the id is absent from collapseIds, which is the default for new
     * headers.
     */
    private fun isCollapsed(id: String): Boolean {
        return !collapseIds.contains(id)
    }

    fun addTag(appSection: AppSection) {
        tags.add(appSection)
    }

    fun setListenerValue(listener: OnChipClickListener?) {
        this.listener = listener
    }

    interface OnChipClickListener {
        fun onChipLongClick(id: Int): Boolean

        fun onChipClick(id: Int)
    }
}
