package com.Belnofen.WoodenLetter.services.accountstorage

/**
 * 原始账号缓存
 * @property profile 缓存的 JSON 字符串
 * @property version 用户版本号
 */
data class RawAccountCache(
    val profile: String?,
    val version: Int?
)
