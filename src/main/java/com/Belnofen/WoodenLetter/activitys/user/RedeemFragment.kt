package com.Belnofen.WoodenLetter.activitys.user

/** The redeem screen, under the names its click dispatcher and redeem step use. */
typealias RedeemFragment = RedeemMemberFragment
typealias TransitionFragment = RedeemMemberFragment
