/*
 * Binds member list rows: convert casts the holder and item, then bindItemView runs the base
 * binding before setting the row's icon and title.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import base.BaseAdapter
import base.BaseHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.tauth._0oOoooOo
import keys.ViewIdKeys
import org.apache.ftpserver.ssl.impl._0000O000000ooO00OoOo

/**
 * The layout id is xor-masked like the view ids below.
 */
class MemberSubAdapter : BaseAdapter(0x7f0c0268 xor _0oOoooOo._0000O000000ooO000o0o_2) {

	override fun convert(holder: BaseViewHolder, item: Any?) {
		// These casts are unchecked, so any other holder or item type, or a null item, throws.
		bindItemView(holder as BaseHolder, item as MemberItem)
	}

	protected fun bindItemView(holder: BaseHolder, item: MemberItem) {
		// The base binding runs first, so the icon and title set below override anything it wrote
		// to those views.
		super.onBindItem(holder, item)
		// view ids are stored xor-masked with runtime keys
		holder.setImageResource(0x80f6ff18.toInt() xor _0000O000000ooO00OoOo._0OoOO0, item.iconRes)
		holder.setText(0x80f6fa34.toInt() xor ViewIdKeys.titleKey, item.titleRes)
	}
}
