package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.app.dialog.DialogActionRunner
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import app.pdf.MembershipGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException

/**
 * 确保记账相关操作在指定账号的数据库上下文中执行。
 * 当账号切换时，执行会被显式终止。
 */
class BookkeepingRepository(
    activity: BaseActivity,
    val accountName: String
) {
    val store = BookkeepingDatabase(activity.applicationContext, accountName)

    /** The same database under the name the report code reads. */
    @JvmField
    val database: BookkeepingDatabase = store
    /**
     * With no replay, a signal is dropped when no collector is subscribed. The five extra slots
     * let tryEmit succeed for up to five signals pending on slow collectors, after which it
     * returns false.
     */
    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 5)
    val syncer = DispatchListener(17, updates)

    /** The account scope that this repository's data belongs to. */
    val scope: String
        get() = accountName

    /**
     * This is resolved fresh on every read, so a switch made while a block runs is seen by the
     * second check.
     */
    fun isCurrentAccount(): Boolean {
            val currentName = FeatureScopeRegistry.instance.resolveScope("bookkeeping")
            return accountName == currentName
        }

    fun refreshWidgets() {
        // The tryEmit result is ignored, so a signal dropped on a full buffer is not retried; the
        // widgets are notified regardless.
        updates.tryEmit(Unit)
        BookkeepingWidgetManager.instance.notifyWidgetsOfLedgerChange()
        BookkeepingWidgetManager2.instance.notifyLedgerChanged()
    }

    /**
     * 在 IO 调度器上执行 [block]，执行前后都校验账号未切换，否则抛出 [CancellationException]。
     */
    suspend fun <T> needDialog(block: () -> T): T =
        withContext(Dispatchers.IO) {
            // Checked first so no work runs against a database whose account is no longer current.
            if (!isCurrentAccount()) {
                throw CancellationException("Account changed")
            }
            val result = block.invoke()
            // Checked again so a result computed while the account switched away is discarded
            // rather than returned.
            if (!isCurrentAccount()) {
                throw CancellationException("Account changed")
            }
            result
        }

    private val appContext = activity.applicationContext

    /**
     * Syncs the ledger with the server when this account is signed in for sync and a member. A
     * failed automatic sync leaves the stored data as it is; the sync dialog reports errors.
     */
    suspend fun syncIfNeeded() {
        val session = SyncSession.getCurrentSession()?.takeIf { it.isAuthorized && it.scope == accountName } ?: return
        if (!MembershipGate.isPremium()) return
        try {
            withContext(Dispatchers.IO) { BookkeepingSyncer(appContext, session).let { it.syncAll(it.apiClient, {}, emptySet()) } }
            refreshWidgets()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /** The month's totals per type and category, largest first within each type. */
    suspend fun getCategoryStats(year: Int, month: Int): List<AnnualCategory> =
        runOnAccount { buildYearlyReport(year = year, records = listRecords(RecordsFilter(year, month))).categories }

    /** Deletes [record] by its id, leaving a tombstone; returns the number of rows deleted. */
    fun deleteEntry(record: BookkeepingRecord): Int = store.deleteRecord(record.id)

    /** [needDialog] under the name the ledger's coroutines use. */
    suspend fun <T> runOnAccount(block: () -> T): T = needDialog(block)

    /** Runs a ledger query task the same way. */
    suspend fun runOnAccount(task: QueryTask): Any? = needDialog { task.invoke() }

    /**
     * Writes the edited fields of [record] over its row and marks the row for upload again;
     * false when no row has its id.
     */
    fun patch(record: BookkeepingRecord): Boolean {
        val values = android.content.ContentValues().apply {
            put("type", record.recordType)
            put("amount_cent", record.amountCent)
            put("category_id", record.categoryId)
            put("category_name", record.categoryName)
            put("timestamp", record.timestamp)
            put("note", record.note)
            put("updated_at", System.currentTimeMillis())
            put("sync_state", 0)
        }
        return store.writableDatabase.update("records", values, "id = ?", arrayOf(record.id.toString())) > 0
    }

    /** The records that [filter] selects (a day, a month, a year or all time), newest first. */
    @Suppress("UNCHECKED_CAST")
    fun listRecords(filter: RecordsFilter): List<BillEntity> =
        SwitchInvocable(filter, 20, this).invoke() as List<BillEntity>

    /** Today's date in the default zone as a one-day filter. */
    private fun today(): RecordsFilter = Calendar.getInstance().let {
        RecordsFilter(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    }

    private fun sumOfType(records: List<BillEntity>, type: Int) =
        sumCents(records.filter { it.type == type }.map { it.amountCent })

    suspend fun getTodayRecords(): List<BillEntity> = runOnAccount { listRecords(today()) }

    /** Today's expense, income and balance, and this month's expense. */
    suspend fun getTodaySummary(): HomeSummary = runOnAccount {
        val day = listRecords(today())
        val expense = sumOfType(day, 0)
        val income = sumOfType(day, 1)
        HomeSummary(expense, income, income - expense, sumOfType(listRecords(today().copy(day = 0)), 0))
    }

    /** The expense of each day of [year]/[month]. */
    suspend fun getDayStats(year: Int, month: Int): List<DayStat> =
        DailyExpenseSuspendLambda(runOnAccount { listRecords(RecordsFilter(year, month)) }, year, month).invoke()

    /** The budgets of [year]/[month] against that month's spending. */
    suspend fun monthlyBudget(year: Int, month: Int): BudgetSummary = runOnAccount {
        val zone = TimeZone.getDefault().id
        buildBudgetReport(listRecords(RecordsFilter(year, month, timeZoneId = zone)), year, month, store.loadBudgets(year, month), zone)
    }

    suspend fun saveBudget(categoryId: String, year: Int, month: Int, limitCent: Long, original: String?) =
        runOnAccount { store.saveBudget(MonthlyBudget(year, month, categoryId, limitCent), original != null, original) }

    suspend fun deleteBudget(year: Int, month: Int, categoryId: String) =
        runOnAccount { store.deleteBudget(year, month, categoryId) }

    /** A month's totals with its budgets (null when the month has none). */
    data class MonthlySummary(val totalExpense: Long, val totalIncome: Long, val budget: BudgetSummary?)

    suspend fun getMonthlySummary(year: Int, month: Int): MonthlySummary {
        // Months other than the current one are history stats, which are for members; the stats
        // page shows its locked notice on this error.
        val now = Calendar.getInstance()
        if ((year != now.get(Calendar.YEAR) || month != now.get(Calendar.MONTH) + 1) && !PremiumGuard.isPremium()) {
            throw AccessDeniedException(java.io.File(accountName), reason = "history stats")
        }
        val budget = monthlyBudget(year, month)
        val records = runOnAccount { listRecords(RecordsFilter(year, month)) }
        return MonthlySummary(sumOfType(records, 0), sumOfType(records, 1), budget.takeIf { it.items.isNotEmpty() })
    }

    suspend fun loadRecords(type: Int): List<BillEntity>? {
        // The zone id is read at call time on the caller's thread, then passed into the block.
        val zone = TimeZone.getDefault()
        @Suppress("UNCHECKED_CAST")
        return needDialog(DialogActionRunner(type, zone.id, this)) as List<BillEntity>?
    }

    suspend fun saveRecords(
        recordsPerRow: Int,
        filter: Int,
        records: List<BillEntity>
    ): BudgetSummary {
        val zone = TimeZone.getDefault()
        return needDialog(
            SummaryComputation(
                recordsPerRow,
                filter,
                zone.id,
                this,
                records
            )
        ) as BudgetSummary
    }

    companion object {
        @Volatile
        var instance: BookkeepingRepository? = null

        /** The repository of the current bookkeeping account, made anew after an account switch. */
        @JvmStatic
        fun get(activity: BaseActivity): BookkeepingRepository {
            val scope = FeatureScopeRegistry.instance.resolveScope("bookkeeping")
            return instance?.takeIf { it.accountName == scope }
                ?: BookkeepingRepository(activity, scope).also { instance = it }
        }
    }

}
