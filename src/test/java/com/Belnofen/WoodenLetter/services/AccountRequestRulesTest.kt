/*
 * Tests two account request pieces: a DataHolder's form snapshot must encode fields exactly as
 * OkHttp's FormBody does, and AccountProfileRefresher must drive an AccountOperations session
 * correctly. The Session fake keeps the saved account and counts resets, and each refresher gets a
 * loader lambda that returns an account or throws ApiException.
 */
package com.Belnofen.WoodenLetter.services

import app.net.codec.DataHolder
import cn.lanrofen.databinding.model.AccountDataModel
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the account requests (jobs A1–A5): form bodies and the profile refresh. */
class AccountRequestRulesTest {

    /** Records what the refresh did to the account session. */
    private class Session(var active: Boolean = true) : AccountOperations {
        var saved: AccountDataModel.AccountData? = null
        var resets = 0
        /**
         * Each fake method returns the fake itself, so chained calls keep reaching the same
         * recorder.
         */
        override fun reset(): AccountOperations = also { resets++ }
        override fun isActive(): Boolean = active
        override fun withAccount(data: AccountDataModel.AccountData): AccountOperations = also { saved = data }
    }

    /**
     * Writes the body into an okio Buffer and reads it as UTF-8, so two bodies compare as text.
     */
    private fun text(body: okhttp3.RequestBody) = Buffer().also { body.writeTo(it) }.readUtf8()

    @Test
    fun formBodiesAreEncodedAsTheServerReadsThem() {
        val holder = DataHolder(0)
        holder.addParam("account", "a b@c.com")
        // Space, @, &, = and + all need encoding; the test passes only if both encoders treat them
        // alike.
        holder.addParam("password", "p&w=d+1")
        val expected = FormBody.Builder().add("account", "a b@c.com").add("password", "p&w=d+1").build()
        assertEquals(text(expected), text(holder.buildSnapshot()))
    }

    @Test
    fun refreshSavesTheLoadedAccount() = runBlocking {
        val session = Session()
        val account = AccountDataModel.AccountData()
        val result = AccountProfileRefresher(session) { account }.refresh()
        assertSame(account, result.getOrThrow())
        assertSame(account, session.saved)
        assertEquals(0, session.resets)
    }

    @Test
    fun refreshSignsOutOnlyWhenTheServerRejectsTheLogin() = runBlocking {
        val rejected = Session()
        // A 401 leads to exactly one reset, while a 500 below also fails but leaves the session
        // alone.
        val failed = AccountProfileRefresher(rejected) { throw ApiException("expired", 401) }.refresh()
        assertTrue(failed.isFailure)
        assertEquals(1, rejected.resets)

        val serverError = Session()
        assertTrue(AccountProfileRefresher(serverError) { throw ApiException("busy", 500) }.refresh().isFailure)
        assertEquals(0, serverError.resets)
    }

    @Test(expected = java.util.concurrent.CancellationException::class)
    fun refreshStopsWhenTheSessionChanged() {
        // An inactive session makes refresh throw CancellationException, which runBlocking passes
        // on to the test.
        runBlocking { AccountProfileRefresher(Session(active = false)) { AccountDataModel.AccountData() }.refresh() }
    }
}
