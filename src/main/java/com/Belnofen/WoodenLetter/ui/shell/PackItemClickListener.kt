/*
 * Handles clicks on a pack card, but only while the registry's "packs" scope equals this
 * listener's packKey; otherwise the host just refreshes its cards. Action 0 pops up an edit/delete
 * menu anchored on the clicked view. Any other action builds a bottom sheet that shows the pack
 * title and subtitle, one row per listed tool and an edit button. It then hooks up an insets
 * listener and a layout listener that share one height holder, and shows the sheet.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.daily.ClickListener
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.google.android.material.button.MaterialButton
import androidx.core.view.ViewCompat
import app.home.tiles.Pack2
import app.home.tiles.PackRepository
import app.home.tiles.ToolCatalog
import app.tools.registry.AppInfoLoader as ToolSummaryRepository

internal class PackItemClickListener(private val packKey: String, private val host: PackCardsPanel, private val pack: Pack2, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (FeatureScopeRegistry.instance.resolveScope("packs") == packKey) {
                    // An anchor view is required here; a null view throws.
                    val anchor = v!!
                    val card = host.container
                    val menu = PopupMenu(card.context, anchor)
                    menu.menu.add(card.context.getString(R.string.dd_edit))
                        .setOnMenuItemClickListener(PackMenuItemClickListener(host, pack, 0))
                    menu.menu.add(card.context.getString(R.string.dd_delete))
                        .setOnMenuItemClickListener(PackMenuItemClickListener(host, pack, 1))
                    menu.show()
                } else host.refreshCards()
            }

            else -> {
                if (FeatureScopeRegistry.instance.resolveScope("packs") == packKey) {
                    val ctx = host.container.context
                    val root = LayoutInflater.from(ctx).inflate(R.layout.dialog_affair_pack, null)
                    root.findViewById<TextView>(R.id.tv_dialog_pack_title).text = pack.packName
                    root.findViewById<TextView>(R.id.tv_dialog_pack_subtitle).text = PackRepository.buildSubtitle(ctx, pack.toolIds)
                    root.findViewById<ImageView>(R.id.iv_dialog_pack_icon).visibility = View.GONE

                    val container = root.findViewById<LinearLayout>(R.id.container_pack_items)
                    val dialog = BottomSheetEditDialog(host.fragment.requireActivity())
                    dialog.setContentView(root)

                    // Ids that are not numeric or have no summary are kept. A numeric id is
                    // dropped only when its summary resolves and its name is not a listed tool.
                    val listedIds = pack.toolIds.filter { id ->
                        val summary = id.toIntOrNull()?.let { ToolSummaryRepository.findToolInfo(it) }
                        summary == null || ToolCatalog.isListedTool(summary.nameRes)
                    }
                    // Rows are built from the filtered list, so the index used for the divider
                    // check matches the rows actually added.
                    listedIds.forEachIndexed { index, toolId ->
                        val tool = PackRepository.findTool(toolId)
                        val summary = toolId.toIntOrNull()?.let { ToolSummaryRepository.findToolInfo(it) }
                        LayoutInflater.from(ctx).inflate(R.layout.item_pack_tool, container, false).also { item ->
                            item.findViewById<TextView>(R.id.tv_item_name).text = tool?.name ?: summary?.name ?: ctx.getString(R.string.dd_unknown_tool, toolId)
                            // A missing tool reads as unavailable, a routed tool shows the VIP
                            // label, and any other tool shows the open label.
                            item.findViewById<TextView>(R.id.tv_item_intro).text = when {
                                tool == null -> ctx.getString(R.string.dd_pack_unavailable)
                                tool.isRouted -> ctx.getString(R.string.dd_vip)
                                else -> ctx.getString(R.string.dd_open)
                            }
                            // With no summary, the icon is made INVISIBLE rather than GONE, so the
                            // row keeps its icon space and stays aligned with the other rows.
                            summary?.let { item.findViewById<ImageView>(R.id.iv_item_icon).setImageResource(it.iconRes) } ?: run {
                                item.findViewById<ImageView>(R.id.iv_item_icon).visibility = View.INVISIBLE
                            }
                            // Only the final row hides its divider.
                            if (index == listedIds.lastIndex) {
                                item.findViewById<View>(R.id.v_item_divider).visibility = View.GONE
                            }
                            item.setOnClickListener(ClickListener(14, tool, host, dialog))
                            container.addView(item)
                        }
                    }

                    // The edit button is appended after all tool rows, so it always ends the list.
                    MaterialButton(ctx, null).apply {
                        text = context.getString(R.string.dd_pack_edit)
                        // This is 48dp minimum height; the margins below are 24dp on both sides
                        // and 12dp on top.
                        minHeight = host.dpToPx(0x30)
                        setOnClickListener(ClickListener(15, dialog, host, pack))
                        // The -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        container.addView(this, LinearLayout.LayoutParams(-1, -2).apply {
                            marginStart = host.dpToPx(0x18)
                            marginEnd = host.dpToPx(0x18)
                            topMargin = host.dpToPx(0xc)
                        })
                    }

                    // One IntRef is shared by the insets and layout listeners, so a height one of
                    // them records is visible to the other.
                    val targetHeight = kotlin.jvm.internal.Ref.IntRef()
                    ViewCompat.setOnApplyWindowInsetsListener(root, PackDialogViewCallback(root, container, dialog, host, targetHeight))
                    root.addOnLayoutChangeListener(PackDialogLayoutChangeListener(root, container, dialog, host, targetHeight))

                    dialog.show()
                    // Insets are requested after show so the listener runs once the sheet's view
                    // is attached.
                    ViewCompat.requestApplyInsets(root)
                } else {
                    host.refreshCards()
                }
            }
        }
    }
}
