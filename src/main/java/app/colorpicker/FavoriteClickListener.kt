/*
 * One click handler serves several picker buttons, chosen by mode. Modes 0 and 1 step the
 * pointer's y by -1 and +1, while mode 3 and any other mode step x by -1 and +1; each step then
 * refreshes the sampled color. Mode 2 toggles the selected color in the favorites list, swapping
 * the chip icon and showing a toast.
 */
package app.colorpicker

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import toast.ToastHelper

class FavoriteClickListener(val host: PixelColorPickerFragment, val mode: Int) : View.OnClickListener
{
	override fun onClick(view: View)
	{
		when (mode)
		{
			0 ->
			{
				host.setPointerY(host.pointerY - 1)
				host.updatePixelColor()
			}
			1 ->
			{
				host.setPointerY(host.pointerY + 1)
				host.updatePixelColor()
			}
			2 ->
			{
				// Favorites are keyed by the color's decimal Int text, so opaque white
				// (0xFFFFFFFF) is stored as "-1".
				val color: String = host.selectedColor.toString()
				if (host.viewModel.favorites.isFavorite(color))
				{
					host.viewModel.favorites.removeFavorite(color)
					host.binding.colorChip.setChipIconResource(R.drawable.ic_favorite_border_24)
					ToastHelper.show(host.requireContext(), R.string.prompt_color_favorite_cancelled)
				}
				else
				{
					val favorites = host.viewModel.favorites
					val value = favorites.value as MutableList<String>?
					if (value != null)
					{
						// New favorites go first. If the value is null, nothing is added, but the
						// icon and toast still change.
						value.add(0, color)
					}
					// Writing the value back republishes the list, because add changed it in place
					// without using the setter.
					favorites.value = favorites.value
					SettingsStore.getInstance().putList("color_favorites_list_key", favorites.value)
					host.binding.colorChip.setChipIconResource(R.drawable.ic_favorite_24)
					ToastHelper.show(host.requireContext(), R.string.prompt_favorite_color_completed)
				}
			}
			3 ->
			{
				host.setPointerX(host.pointerX - 1)
				host.updatePixelColor()
			}
			else ->
			{
				host.setPointerX(host.pointerX + 1)
				host.updatePixelColor()
			}
		}
	}
}
