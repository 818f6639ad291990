package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.databinding.ItemDailyNoteSkinChoiceBinding

/** One item of the note editor's skin strip: the skin, its view and the loader of its thumbnail. */
class SkinChoice(
    val skin: NoteSkinDescriptor,
    val binding: ItemDailyNoteSkinChoiceBinding,
    val renderer: DailyNoteSkinLoader
)
