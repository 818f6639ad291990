/*
 * Immutable feature row data that MemberFeatureAdapter binds.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

data class MemberFeatureItem(
    val id: String,
    val name: String,
    val draw: Int,
    val summary: String,
    val valueYuan: Int
)
