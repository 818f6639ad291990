/*
 * Save failure tagged with its token, so collectors can tell which save failed.
 */
package com.Belnofen.WoodenLetter.daily

/**
 * 保存失败的结果，带有对应的 token 和失败原因。
 */
data class FailedResult(val token: Long, val error: Exception) : SavedTokenKey {
    override fun toString(): String = "Failed(token=$token, error=$error)"
}
