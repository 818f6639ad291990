package com.Belnofen.WoodenLetter.daily

/** Membership of the signed-in user; UNKNOWN until the account state has been read. */
enum class MemberType {
    UNKNOWN,
    FREE,
    MEMBER
}
