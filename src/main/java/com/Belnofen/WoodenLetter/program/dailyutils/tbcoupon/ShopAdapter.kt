/*
 * Binds each shop entry into list_item_shop: the title, an optional category tag, a price line
 * after the coupon, the coupon button, a Glide-loaded image and tinted tag backgrounds. Row clicks
 * go to the CallbackDispatcher set in init, and button clicks go to a ChipClickListener built on
 * each bind. The class also declares the library's LoadMoreModule, and both fragments set up
 * paging through its loadMoreModule.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adapter2.ItemAdapter
import app.calculator.ChipClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import daily.coupon.ui.IconSizeTask
import app.error.CommonUtils
import java.math.BigDecimal
import java.math.RoundingMode
import com.chad.library.adapter.base.module.LoadMoreModule as LoadMoreAdapter
import urls.UrlHelper

class ShopAdapter(private val activity: FragmentActivity) : ItemAdapter(R.layout.list_item_shop, null), LoadMoreAdapter {

    private val tmallRed = activity.getColor(R.color.tmall_red)

    init {
        setOnItemClickListener(CallbackDispatcher(this, 25, activity))
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a ShopListBean throws ClassCastException here.
        val bean = item as Result.DataBean.ShopListBean

        holder.setText(R.id.name, bean.title)
        val categoryView = holder.getView<TextView>(R.id.category_name)
        // Both branches reset text and visibility, since a recycled row would otherwise keep the
        // previous shop's category.
        if (bean.categoryName != null) {
            categoryView.text = bean.categoryName
            categoryView.visibility = View.VISIBLE
        } else {
            categoryView.text = ""
            categoryView.visibility = View.GONE
        }
        // the coupon is treated as invalid when the price or the coupon amount is not positive
        val price = bean.price
        // compareTo ignores scale, so a price of "0.00" counts as not positive and marks the
        // coupon invalid.
        var invalidCoupon = price != null && BigDecimal(price).compareTo(BigDecimal(0)) <= 0
        val couponAmount = bean.couponAmount
        if (couponAmount != null) {
            try {
                if (couponAmount.toFloat() <= 0f) {
                    invalidCoupon = true
                }
            } catch (e: Throwable) {
                // An unparsable coupon amount is only logged and leaves invalidCoupon as it was.
                CommonUtils.logError(e)
            }
        }
        if (invalidCoupon || price == null) {
            holder.setGone(R.id.info, true)
        } else {
            holder.setGone(R.id.info, false)
            val priceBigDecimal = BigDecimal(price)
                .setScale(2, RoundingMode.HALF_UP)
            // Example: price "19.9" rounds to 19.90 and coupon "5" gives 14.90; an unparsable
            // coupon subtracts 0.
            val priceAfterCouponBigDecimal = priceBigDecimal
                .subtract(bean.couponAmount?.toBigDecimalOrNull() ?: BigDecimal(0))
            val priceAfterCoupon = priceAfterCouponBigDecimal
                .toString()
            // A coupon at least as large as the price, such as 10.00 minus 10, hides the line.
            if ((priceAfterCouponBigDecimal).compareTo(BigDecimal(0)) <= 0) {
                holder.setGone(R.id.info, true)
            } else if (bean.price != null) {
                val priceText = activity.getString(
                    R.string.shop_price_result,
                    priceAfterCoupon
                )
                val reduceText = StringBuilder().run {
                    // Only the exact string "0" counts as no reduction; the receiver of run is
                    // unused.
                    if (bean.reduce == null || bean.reduce == "0") ""
                    else "（${activity.getString(R.string.tb_reduce, bean.reduce)}）"
                }
                holder.setText(R.id.info, priceText + reduceText)
            }
        }
        holder.getView<Button>(R.id.go).apply {
            text = context.getString(R.string.get_conpon, bean.couponAmount)
            setOnClickListener(ChipClickListener(this@ShopAdapter, 17, holder))
            if (invalidCoupon) {
                // Overwrites the amount set above, so an invalid coupon shows "?" instead.
                text = context.getString(R.string.get_conpon, "?")
            }
        }

        val image = holder.getView<ImageView>(R.id.image)
        val isTmall = holder.getView<TextView>(R.id.is_tmall)
        // Same view as categoryView, fetched again for its background.
        val categoryBg = holder.getView<TextView>(R.id.category_name)
        (Glide.with(image)
            .load(bean.imageUrl?.let { UrlHelper.normalizeUrl(it) })
                as RequestBuilder<*>).into(image)

        image.post(IconSizeTask(image, 1))

        // set background
        val iconResTag = context.getDrawable(R.drawable.ic_tag)
        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from ic_tag.
        iconResTag?.apply {
            mutate()
            isTmall.setTextColor(tmallRed)
            setTint(WoodUtils.applyAlpha(0.05f, tmallRed))
        }
        isTmall.background = iconResTag
        val tagR = context.getDrawable(R.drawable.ic_tag)
        tagR?.apply {
            mutate()
            setTint(WoodUtils.applyAlpha(0.3f, WoodUtils.getChipColor(context)))
        }
        categoryBg.background = tagR
    }
}
