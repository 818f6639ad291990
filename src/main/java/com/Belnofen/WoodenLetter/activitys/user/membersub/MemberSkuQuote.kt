/*
 * Reads SkuData prices as BigDecimal and drops null, NaN, infinite or negative values. It locates
 * the lifetime SKU by its code, with fallbacks, and computes savings against it.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import cn.lanrofen.databinding.model.SkuListModel.SkuData
import java.math.BigDecimal

object MemberSkuQuote {
    const val LIFETIME_SKU_CODE = "gw_year_100"

    // Only finite, non-negative prices are usable
    private fun validPrice(value: Double?): BigDecimal? = value
        ?.takeIf { it.isFinite() && it >= 0.0 }
        ?.let(BigDecimal::valueOf)

    fun currentPrice(data: SkuData?): BigDecimal? = validPrice(data?.currentPrice)

    fun originalPrice(data: SkuData?): BigDecimal? = validPrice(data?.originalPrice)

    fun displayPrice(sku: SkuData): BigDecimal? = currentPrice(sku) ?: originalPrice(sku)

    /**
     * Without the code, the highest display price wins, and SKUs lacking a valid price rank as
     * zero.
     */
    fun lifetime(products: List<SkuData>): SkuData? =
        products.firstOrNull { it.skuCode == LIFETIME_SKU_CODE }
            ?: products.maxByOrNull { displayPrice(it) ?: BigDecimal.ZERO }

    fun lifetimePrice(products: List<SkuData>): BigDecimal? {
        val lifetime = products.firstOrNull { it.skuCode == LIFETIME_SKU_CODE }
        // The last fallback takes the first valid price in list order, not the highest one as
        // lifetime() does.
        return currentPrice(lifetime) ?: originalPrice(lifetime) ?: products.mapNotNull(::displayPrice).firstOrNull()
    }

    /**
     * For example, 300 minus 198 gives 102. The result is null when no price is valid.
     */
    fun savings(originalYuan: Int, products: List<SkuData>): BigDecimal? =
        lifetimePrice(products)?.let { BigDecimal.valueOf(originalYuan.toLong()).subtract(it) }
}
