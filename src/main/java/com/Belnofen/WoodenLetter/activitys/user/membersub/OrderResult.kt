/*
 * Holds the outcome of ordering with one payment provider: success means no error was recorded,
 * and the matching order info field is set.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import androidx.annotation.Keep
import com.Belnofen.WoodenLetter.model.AliPayOrderModel
import com.Belnofen.WoodenLetter.model.WechatOrderModel

@Keep
class OrderResult(val providerId: String) {
    var error: Throwable? = null
    val isSuccess: Boolean get() = error == null
    var alipayOrder: AliPayOrderModel.Info? = null
    var wechatOrder: WechatOrderModel.Info? = null
}
