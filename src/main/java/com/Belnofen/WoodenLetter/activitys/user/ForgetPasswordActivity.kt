package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.BaseActivity
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.camera.task.AttributeReader as SheetPresenter

class ForgetPasswordActivity : BaseActivity() {

	/**
	 * These start null, so the accessors below can return null until they are assigned.
	 */
	private var codeView: TextView? = null
	private var hintText: TextView? = null
	private var presenter: SheetPresenter? = null

	/**
	 * JvmStatic lets Java call these as static methods; each cast throws unless the argument is a
	 * non-null ForgetPasswordActivity.
	 */
	companion object {

		@JvmStatic
		fun getDialog(o: Any?): SheetPresenter? = (o as ForgetPasswordActivity).presenter

		@JvmStatic
		fun getErrorText(o: Any?): TextView? = (o as ForgetPasswordActivity).codeView

		/**
		 * o1 must be a String; any other value, including null, makes the cast throw.
		 */
		@JvmStatic
		fun applyText(o: Any?, o1: Any?) {
			(o as ForgetPasswordActivity).requestPasswordReset(o1 as String)
		}

		@JvmStatic
		fun getShorts(): ShortArray? = encodedStrings

		@JvmStatic
		fun getHintText(o: Any?): TextView? = (o as ForgetPasswordActivity).hintText

		@JvmStatic
		fun onSendClick(activity: ForgetPasswordActivity, v: View) {
			dispatchSendClick(activity, v)
		}

		@JvmStatic
		fun onCancelClick(activity: ForgetPasswordActivity, v: View) {
			dispatchCancelClick(activity, v)
		}

		@JvmStatic
		fun getProgressBar(activity: ForgetPasswordActivity): MaterialProgressBar = getProgressBarField(activity)
	}
}
