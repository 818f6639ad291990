package com.Belnofen.WoodenLetter.services.account

/** Outside accounts that can be linked to an account; their names are the ones its bind list holds. */
enum class BindType {
    AUTH,
    WECHAT,
}
