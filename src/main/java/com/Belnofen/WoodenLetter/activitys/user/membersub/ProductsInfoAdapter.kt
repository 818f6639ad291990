/*
 * Draws each member SKU as a selectable price card and highlights the card at the stored selected
 * position. select stores a position and rebinds all rows, and convert compares each row's adapter
 * position with it to pick the fill, stroke and text colours. Both prices come from MemberSkuQuote
 * and go through the same number formatting. The accent colour and corner radius are re-read from
 * the context on every access.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import app.adapter2.ItemAdapter
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanrofen.databinding.model.SkuListModel
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import display.resolveColor
import java.math.BigDecimal
import java.math.BigInteger

class ProductsInfoAdapter : ItemAdapter(R.layout.list_products_card, null) {

    /**
     * Starts at 0, so the first card is drawn selected until select is called. A value outside the
     * data range leaves no card selected.
     */
    private var selectIndex = 0

    private val color
        get() = with(WoodUtils) { context.getAccentColor() }

    private val radius
        get() = context.resources.getDimension(R.dimen.radius)

    /**
     * Rebinds every row rather than only two, so the previously selected card loses its highlight
     * in the same pass.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun select(selectIndex: Int) {
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, element: Any) {
        val item = element as SkuListModel.SkuData
        val index = holder.adapterPosition
        val isSelected = selectIndex == index
        holder.setText(R.id.short_description, item.skuTag)
        holder.setVisible(R.id.short_description, !item.skuTag.isNullOrBlank())
        val card = holder.getView<MaterialCardView>(R.id.card)
        card.background = GradientDrawable().apply {
            setColor(
                if (isSelected)
                    WoodUtils.withAlpha(0.05F, this@ProductsInfoAdapter.color)
                else
                    context.getColor(R.color.windowForeground)
            )
            // The top-left corner stays square while the tag label is shown above it
            val shortDescVisible = !item.skuTag.isNullOrBlank()
            val tl = if (shortDescVisible) 0F else radius
            // The eight values are x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the first pair changes with the tag.
            cornerRadii = floatArrayOf(tl, tl, radius, radius, radius, radius, radius, radius)
            if (isSelected)
                setStroke(resolveColor(2), WoodUtils.withAlpha(0.5F, this@ProductsInfoAdapter.color))
            else
                setStroke(0, 0)
        }
        val text = if (isSelected) color else context.getColor(R.color.black)
        val price = MemberSkuQuote.displayPrice(item)
        val originalPrice = MemberSkuQuote.originalPrice(item)
        holder.getView<TextView>(R.id.price).apply {
            setTextColor(text)
            val icon = context.getDrawable(R.drawable.ic_cny_20)?.apply {
                setTint(text)
                mutate()
            }
            val padding = resolveColor(1)
            if (icon != null)
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            compoundDrawablePadding = padding
        }.text = price?.let {
            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
        }?.toPlainString()
            ?: context.getString(R.string.member_benefit_price_pending)
        holder.setTextColor(R.id.subject, text)
        holder.setText(R.id.subject, item.skuName)
        holder.getView<TextView>(R.id.original_price).apply {
            setTextColor(text)
            val icon = context.getDrawable(R.drawable.ic_cny_small)?.apply {
                setTint(text)
                mutate()
            }
            val padding = resolveColor(1)
            if (icon != null)
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            compoundDrawablePadding = padding
        }.text = originalPrice?.let {
            if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
        }?.toPlainString() ?: ""
        // compareTo ignores scale, so 20.0 and 20.00 count as equal and the original price stays
        // hidden. It shows only when both prices exist and differ in value.
        holder.setVisible(
            R.id.original_price,
            originalPrice != null && price != null && originalPrice.compareTo(price) != 0
        )
        (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            .rightMargin = if (index == data.size - 1) resolveColor(24)
        else resolveColor(0)
        holder.getView<TextView>(R.id.original_price)
            .paintFlags = holder.getView<TextView>(R.id.original_price)
            .paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
