/*
 * Bundles one note skin with its item view binding and its renderer so the three travel together.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.databinding.ItemDailyNoteSkinChoiceBinding

data class SkinChoice(
    val skin: NoteSkinDescriptor,
    val binding: ItemDailyNoteSkinChoiceBinding,
    val renderer: DailyNoteSkinLoader,
)
