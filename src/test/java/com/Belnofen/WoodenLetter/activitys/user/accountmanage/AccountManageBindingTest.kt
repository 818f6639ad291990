/*
 * Inflates the account_manage layout through DataBindingUtil and checks that the binding it
 * returns wraps that layout's views.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.Belnofen.WoodenLetter.R
import databinding.AccountManageBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account screen's layout binds through the app's data-binding mapper.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManageBindingTest {
    @Test
    fun accountLayoutGivesItsBinding() {
        val binding = DataBindingUtil.inflate<AccountManageBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.account_manage, null, false)
        // The layout's root is the refresh layout, so a wrong inflation shows up as a different
        // root id.
        assertEquals(R.id.refresh_layout, binding.root.id)
        // The generated idItem field must be the same view that a lookup by id in the root finds.
        assertEquals(binding.root.findViewById(R.id.id_item), binding.idItem)
    }
}
