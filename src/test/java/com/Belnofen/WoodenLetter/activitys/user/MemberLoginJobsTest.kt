package com.Belnofen.WoodenLetter.activitys.user

import android.os.Looper
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.routers.OpenTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Login (A1) and membership purchase (A6), both inflated through DataBindingUtil, without the app's backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OpenTool.NoAllFilesAccess::class])
class MemberLoginJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun memberGateOpensThePurchaseScreenWhosePayStepAsksAnUnpaidUserToLogIn() {
        val screen = OpenTool.open(R.string.tool_device_details) as MemberSubActivity
        // The pay methods show once the provider request has ended (here: failed, so all local ones).
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor {
            OpenTool.texts(screen.window.decorView).contains(screen.getString(R.string.title_alipay))
        })
        // On a phone the account row (back, the account, more) tops the benefits, and the pay
        // methods and the pay button stand under them; the account opens the login.
        val binding = screen.binding
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(binding.iconBack, binding.lifetimeContainer, binding.iconClose,
            binding.benefitCountText, binding.providersRecyclerView, binding.payButton, binding.memberNoteLink)
        // A server offering only WeChat Pay: that method, the one shown, is the one chosen.
        screen.viewModel.providers.value = Result.success(listOf("wechat"))
        idle()
        val providers = binding.providersRecyclerView.adapter as adapter.choice.BaseChoiceAdapter
        assertEquals(listOf(screen.selectedProviderId), providers.data)
        assertEquals(providers.data, providers.getSelectedItemsList())
        binding.lifetimeContainer.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.binding.payButton.performClick()
        idle()
        assertEquals(screen.getString(R.string.prompt_login_first), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** The typed account's request and its failure: FetchCallFailureTest. */
    @Test
    fun passwordLoginAsksForBothFields() {
        val intent = LoginActivity.createLoginIntent(RuntimeEnvironment.getApplication(), "", null)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.login_button).performClick()
        assertEquals(screen.getString(R.string.phone_or_pass_empty), ShadowToast.getTextOfLatestToast())
    }
}
