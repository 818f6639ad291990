package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.Belnofen.WoodenLetter.R

/** Labels of member features: the text followed by the member star. */
object MemberBadge {
    /** [text] and a member star [sizeDp] dp wide, tinted like the other member stars. */
    fun withStar(context: Context, text: String, sizeDp: Int): CharSequence {
        val star = context.getDrawable(R.drawable.ic_member_star_shine_24)?.mutate() ?: return text
        val size = (sizeDp * context.resources.displayMetrics.density + 0.5f).toInt()
        star.setBounds(0, 0, size, size)
        star.setTint(context.getColor(R.color.vip_yellow))
        return SpannableStringBuilder(text).append(" ").append("*", ImageSpan(star), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
