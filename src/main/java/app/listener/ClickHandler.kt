/*
 * Turns one shared click listener into many screen-specific actions: each instance pairs a numeric
 * kind with the object it acts on, and onClick casts that object and runs the branch for its kind.
 * Most branches close a screen or start another activity. Others toggle a switch, copy text,
 * confirm a bulk delete, open a rotation dialog or forward the click to list adapters. Nothing is
 * kept between clicks beyond the two constructor values.
 */
package app.listener

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adapter.IconTextViewHolder
import app.adapter.ImageViewHolder
import app.adapter.PreviewHolder
import app.adapter.SelectableAdapter
import app.adapter.SelectableViewHolder
import app.callback.DeleteConfirmClickListener
import app.colorpicker.PalettePageFragment
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder as AlertBuilder
import app.dispatch.DialogParams
import dialog.AlertDialogBuilder
import app.error.CommonUtils
import app.imagecrop.CancelRotationListener
import app.imagecrop.RotationSeekListener
import app.imagecrop.ShowTextColorListener
import app.ellefen.ElleFenFragment
import app.menu.MineFragment
import app.pdf.PdfToolActivity
import agent.PermissionRequest
import app.tools.ColorConvertFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.program.calculator.finance.FinancialCalculatorActivity
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxClickListener2
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.showColorValuesDialog
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponFragment
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity
import com.Belnofen.WoodenLetter.program.devicetools.MetalDetectActivity
import com.Belnofen.WoodenLetter.program.devicetools.SpiritLevelActivity
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.bumptech.glide.OooO0OO_2

/**
 * Dispatches by kind; target must be the type its branch casts to, or the click throws
 * ClassCastException. Every kind outside 0..18 is treated as a CouponFragment. (Kinds 19 to 21,
 * clear text, toggle and password toggle of a text field's end icon, were the material library's
 * own click listeners; the served library handles those clicks itself.)
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
	/**
	 * Only kind 15 passes the clicked view on; every other branch acts on target alone.
	 */
	override fun onClick(v: View) {
		when (kind) {
			// Kinds 0 and 2 finish a fragment's host activity; requireActivity throws
			// IllegalStateException if the fragment is no longer attached.
			0 -> (target as HandheldDanmakuPlayFragment).requireActivity().finish()
			1 -> (target as FinancialCalculatorActivity).finish()
			2 -> (target as ColorConvertFragment).requireActivity().finish()
			3 -> {
				val activity = target as BigFileActivity
				// A null adapter makes the click do nothing, and a null or empty selection shows a
				// snackbar instead of the dialog.
				val scanResult = activity.adapter
				if (scanResult != null) {
					val list = scanResult.selectedPositions
					if (list == null || list.size == 0) {
						activity.activity.snackBar(R.string.not_file_clean)
					} else {
						val builder = AlertDialogBuilder(activity.activity)
						builder.setTitle(R.string.warning)
						builder.setMessage(R.string.clear_big_files_warning_message)
						// Deletion is left to the positive button's listener; the cancel button is
						// given none.
						builder.setPositiveButton(android.R.string.ok, DeleteConfirmClickListener(activity, 0))
						builder.setNegativeButton(android.R.string.cancel, null)
						builder.show()
					}
				}
			}

			4 -> (target as MetalDetectActivity).finish()
			5 -> (target as SpiritLevelActivity).finish()
			6 -> {
				val switch = target as Switch
				// Assigning the opposite value also fires the switch's own
				// OnCheckedChangeListener, if one is set.
				switch.isChecked = !switch.isChecked
			}

			7 -> (target as PdfToolActivity).confirmExit()
			8 -> {
				val fragment = target as PalettePageFragment
				val editText = fragment.colorValueEdtTxt
				val hex = editText.text.toString()
				// Shows the color values; when the text is no valid color it is copied instead
				val result = runCatching {
					// Color.parseColor turns text such as #336699 into the values 51,102,153. Any
					// exception, whether from parsing or from showing the dialog, lands in result
					// and triggers the copy below.
					val color = Color.parseColor(hex)
					val activity = fragment.requireActivity()
					showColorValuesDialog(activity, hex,
						"${Color.red(color)},${Color.green(color)},${Color.blue(color)}")
				}
				if (result.exceptionOrNull() != null) {
					ClipboardUtil.copyText(hex)
					CommonUtils.showToastResource(fragment.requireContext(), R.string.message_copy_success)
				}
			}

			9 -> {
				val activity = target as WoodboxCropActivity
				val cropView = activity.cropImageView
				// Nothing happens until the crop view reports a whole-image rectangle.
				if (cropView.wholeImageRect != null) {
					// The rotation in effect when the dialog opens is passed to the seek,
					// negative-button and cancel listeners alike.
					val rotatedDegrees = cropView.rotatedDegrees
					// Converts 20 dp to whole pixels; at density 2.0 this gives 40 px on every
					// side.
					val padding = Math.round(activity.resources.displayMetrics.density * 20.0f)
					val layout = LinearLayout(activity)
					layout.orientation = LinearLayout.VERTICAL
					layout.setPadding(padding, padding, padding, padding)
					val angleText = TextView(activity)
					angleText.text = activity.getString(R.string.woodbox_crop_angle_value, 0)
					val seekBar = SeekBar(activity)
					seekBar.max = 90
					// Progress starts in the middle of 0..90, while the label starts with the
					// value 0.
					seekBar.progress = 45
					seekBar.progressTintList = ColorStateList.valueOf(activity.accentColor)
					seekBar.thumbTintList = ColorStateList.valueOf(activity.accentColor)
					seekBar.contentDescription = activity.getString(R.string.woodbox_crop_angle)
					layout.addView(angleText)
					layout.addView(seekBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT))
					seekBar.setOnSeekBarChangeListener(RotationSeekListener(activity, angleText, cropView, rotatedDegrees))
					val builder = AlertBuilder(activity, 0)
					builder.setTitle(R.string.woodbox_crop_angle)
					builder.setView(layout)
					builder.setPositiveButton(android.R.string.ok, null)
					builder.setNegativeButton(android.R.string.cancel,
						IncomeTaxClickListener2(activity, cropView, rotatedDegrees, 2))
					val dialog = builder.create()
					// This fires when the dialog is cancelled, such as by a back press, which is
					// separate from the negative button's listener.
					dialog.setOnCancelListener(CancelRotationListener(activity, cropView, rotatedDegrees))
					dialog.setOnShowListener(ShowTextColorListener(activity, dialog))
					dialog.show()
				}
			}

			10 -> (target as ElleFenFragment).viewModel.messages.clear()
			11 -> {
				val activity = target as ConvertActivity
				// Copies the whole output field, even when it is empty, then confirms with a
				// toast.
				ClipboardUtil.copyText(activity.outputEdit.text.toString())
				activity.toast(R.string.message_copy_success)
			}

			12 -> {
				val holder = target as SelectableViewHolder
				val adapter = holder.adapter
				// While selectedPositions is non-null, a click toggles selection instead of opening
				// the item.
				if (adapter.selectedPositions != null) {
					SelectableAdapter.toggleSelection(adapter, holder)
				} else {
					holder.onItemClick()
				}
			}

			13 -> {
				val holder = target as PreviewHolder
				// Removes the item at the holder's current adapter position, not at the position
				// it was bound at.
				holder.adapter.remove(holder.adapterPosition)
			}

			14 -> {
				val holder = target as ImageViewHolder
				val position = holder.adapterPosition
				val adapter = holder.adapter
				val callback = adapter.appManagerAdapter
				// The item must be a String path and the callback's target a StickerActivity, or
				// the cast throws.
				val path = adapter.items[position] as String
				val context = callback.target as StickerActivity
				val intent = Intent()
					.setClass(context.activity, StickerMakerActivity::class.java)
					.putExtra("requestCode", context.requestCode)
					.putExtra("imgPath", path)
				// Request code 0 starts the maker without expecting a result. Any other code, for
				// example 3, goes to startActivityForResult, and the result comes back to that
				// activity's onActivityResult with 3.
				when (val requestCode = context.requestCode) {
					0 -> context.activity.startActivity(intent)
					else -> context.activity.startActivityForResult(intent,
						requestCode)
				}
			}

			15 -> {
				val holder = target as IconTextViewHolder
				val listener = holder.adapter.listener
				// Without a listener the click is ignored. Otherwise it is reported through the
				// long-click callback with the view, the position and the title text.
				if (listener != null) {
					listener.onTextLongClick(v, holder.adapterPosition,
						holder.title.text.toString())
				}
			}

			16 -> PermissionRequest.request(target as FragmentActivity)
			17 -> {
				// context is null while the fragment is detached, and then nothing happens.
				// Otherwise the login state at click time picks between account management and
				// login.
				val context = (target as MineFragment).context
				if (context != null) {
					context.startActivity(if (AccountCache.isLoggedIn()) Intent(context,
						AccountManageActivity::class.java) else Intent(context,
						LoginActivity::class.java))
				}
			}

			18 -> (target as WidgetGalleryActivity).finish()
			else -> {
				// requireActivity is called twice, once to start the activity and once to build
				// the intent; both calls throw if the fragment is detached.
				val fragment = target as CouponFragment
				val context = fragment.requireActivity()
				context.startActivity(OooO0OO_2.createQueryIntent(fragment.requireActivity(), "program_query_coupon", true))
			}
		}
	}
}
