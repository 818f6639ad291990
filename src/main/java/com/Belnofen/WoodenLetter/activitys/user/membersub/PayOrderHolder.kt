package com.Belnofen.WoodenLetter.activitys.user.membersub

import com.Belnofen.WoodenLetter.model.AliPayOrderModel

/**
 * Hands the pay step the order of one [OrderResult]: [aliPayInfo] is the Alipay order, null when
 * the request failed or went to another provider.
 */
class PayOrderHolder(val result: OrderResult) {
    val aliPayInfo: AliPayOrderModel.Info?
        get() = result.alipayOrder
}
