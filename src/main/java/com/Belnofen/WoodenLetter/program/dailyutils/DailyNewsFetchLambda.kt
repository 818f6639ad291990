/*
 * Queries villages from PostalCodeService. On success with non-null data, it posts
 * SwitchInvocable(this, 11, data) to the main thread; on failure, it passes the fragment's context
 * and the error to o0000O0_2.OooOOoo.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.services.PostalCodeService
import org.slf4j.helpers.OooOOO0_2

suspend inline fun DailyNewsFragment.fetchDailyNews() {
	val onSuccess = PostalCodeService.queryVillages()
	onSuccess.onSuccess {
		it?.data?.let { it1 -> OooOOO0_2.runOnMainThread(SwitchInvocable(this, 11, it1)) }
	}
	onSuccess.onFailure {
		// requireContext throws IllegalStateException if the fragment is not attached.
		val context = requireContext()
		o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
	}
}
