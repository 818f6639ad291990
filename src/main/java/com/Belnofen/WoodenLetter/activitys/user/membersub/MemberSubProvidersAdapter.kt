package com.Belnofen.WoodenLetter.activitys.user.membersub

import com.Belnofen.WoodenLetter.R

import adapter.choice.BaseChoiceAdapter
import adapter.choice.CheckableViewHolder

internal class MemberSubProvidersAdapter(layoutResId: Int) : BaseChoiceAdapter<ProviderBean>(layoutResId) {
    override fun convert(holder: CheckableViewHolder, bean: ProviderBean?) {
        // A null bean throws here, so the list must hold no nulls.
        holder.setText(R.id.title, bean!!.name)
        holder.setImageResource(R.id.icon, bean.icon)
    }
}
