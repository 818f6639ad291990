/*
 * Binds each payment-provider row of a choice list by casting the item to ProviderBean and setting
 * its name as title text and its icon image.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import com.Belnofen.WoodenLetter.R

import adapter.choice.BaseChoiceAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class MemberSubProvidersAdapter(layoutResId: Int) : BaseChoiceAdapter(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as ProviderBean
        holder.setText(R.id.title, bean.name)
        holder.setImageResource(R.id.icon, bean.icon)
    }
}
