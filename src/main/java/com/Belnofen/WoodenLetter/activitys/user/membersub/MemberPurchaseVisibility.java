/*
 * Returns true only when a member views their own content that has a positive type and a payment
 * status of exactly 3; any null argument gives false.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

/**
 * 付费内容在会员态下是否隐藏购买按钮
 */
public final class MemberPurchaseVisibility {

    public static final MemberPurchaseVisibility INSTANCE = new MemberPurchaseVisibility();

    private MemberPurchaseVisibility() {
    }

    public final boolean shouldHide(boolean isMember, long currentUserId, Long createUserId, Integer contentType, Integer currentPaymentStatus) {
        // Each null check comes before its comparison because the Long and Integer values are
        // unboxed there, and unboxing null would throw.
        return isMember
                && createUserId != null
                && createUserId == currentUserId
                && contentType != null
                && contentType > 0
                && currentPaymentStatus != null
                && currentPaymentStatus == 3;
    }
}
