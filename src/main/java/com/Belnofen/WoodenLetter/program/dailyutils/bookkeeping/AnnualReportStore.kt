/*
 * Every read parses the whole JSON file through readStateOf, and every write first passes
 * writableState and then rewrites the whole file. Because of that, a filter edit keeps the stored
 * reports, and a report save keeps the stored filters. Filter changes go through editFilters,
 * which turns the stored array into SavedRecordFilter values, applies the given change and writes
 * the array back. loadState also checks the account, then joins this month's budgets from the
 * ledger database with the stored filters and reports.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import app.pdf.MembershipGate
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.UUID

/**
 * The member data of one bookkeeping account: saved filters and annual report snapshots, kept in
 * one JSON file beside the ledger, and the ledger's budgets. Writing needs a membership and the
 * account still being the current one; otherwise a [BookkeepingStateException] is thrown.
 */
class AnnualReportStore(context: Context, val scope: String) {
    /**
     * Only the application context is held; premiumFile and the ledger database are both opened
     * from it.
     */
    val context: Context = context.applicationContext
    /**
     * Sampled once, when the store is made. If the store was made while premium and the membership
     * has lapsed since, isMember turns false.
     */
    private val memberWhenMade = MembershipGate.isPremium()

    /** False once the membership changed since this store was made, so the page is rebuilt for it. */
    val isMember: Boolean
        get() = MembershipGate.isPremium() == memberWhenMade

    /**
     * The account counts as active while the registry's current scope for "bookkeeping" equals the
     * scope this store was made for.
     */
    fun isAccountActive(): Boolean = FeatureScopeRegistry.instance.resolveScope("bookkeeping") == scope

    /**
     * Checks only the account, not the membership.
     */
    fun checkAccess(): Boolean = isAccountActive()

    /**
     * Opens this scope's database for each call and closes it again through use.
     */
    fun loadBudgets(year: Int, month: Int): List<CategoryBudget> =
        BookkeepingDatabase(context, scope).use { it.loadBudgets(year, month) }

    /**
     * Throws before reading anything once the account has changed.
     */
    internal fun loadState(): PremiumState {
        if (!isAccountActive()) throw BookkeepingStateException("Account changed")
        // Calendar.MONTH counts from zero, so March gives 2 and the budgets are loaded for month
        // 3.
        val now = Calendar.getInstance()
        val json = readStateOf(this)
        return PremiumState(
            loadBudgets(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
            json.optJSONArray("filters").objects().map { readFilter(it) },
            json.optJSONArray("reports").objects().map { readReport(it) }
        )
    }

    fun loadFilters(): List<SavedRecordFilter> = loadState().savedFilters

    /** Saves [criteria] under [name]; a name already used (ignoring case) throws [DuplicateFilterNameException]. */
    fun saveFilter(name: String, criteria: RecordsFilter): SavedRecordFilter =
        SavedRecordFilter(UUID.randomUUID().toString(), validateName(name), criteria).also { saved ->
            editFilters { filters -> checkNameFree(filters, saved.id, saved.name); filters + saved }
        }

    /**
     * The copy is caught inside the lambda. When no filter has this id, the unchanged list is
     * still written back and NoSuchElementException follows.
     */
    fun renameSavedFilter(id: String, name: String): SavedRecordFilter {
        var renamed: SavedRecordFilter? = null
        editFilters { filters ->
            checkNameFree(filters, id, validateName(name))
            // checkNameFree skips the filter with this id, so a filter can be renamed to another
            // spelling of its own name.
            filters.map { if (it.id == id) it.copy(name = validateName(name)).also { copy -> renamed = copy } else it }
        }
        return renamed ?: throw NoSuchElementException(id)
    }

    /**
     * An unknown id leaves the list as it was, but the membership check and the file write still
     * take place.
     */
    fun updateFilterCriteria(id: String, criteria: RecordsFilter) =
        editFilters { filters -> filters.map { if (it.id == id) it.copy(criteria = criteria) else it } }

    fun deleteSavedFilter(id: String) = editFilters { filters -> filters.filter { it.id != id } }

    /** The stored snapshot of [year], or null when none was made. */
    fun getAnnualReport(year: Int): AnnualReport? =
        readStateOf(this).optJSONArray("reports").objects().map { readReport(it) }.firstOrNull { it.year == year }

    /** Stores [report] as its year's snapshot, replacing an older one. */
    fun saveAnnualReport(report: AnnualReport): AnnualReport {
        val json = writableState()
        // Drops any report of the same year and appends the new one. With stored years 2022 and
        // 2023, saving 2022 leaves the order 2023, 2022.
        val reports = json.optJSONArray("reports").objects().filter { it.getInt("year") != report.year } + writeReport(report)
        json.put("reports", JSONArray(reports))
        premiumFile(this).writeText(json.toString())
        return report
    }

    /**
     * Reads, changes and writes in one step; the "reports" key is left as it was.
     */
    private fun editFilters(change: (List<SavedRecordFilter>) -> List<SavedRecordFilter>) {
        val json = writableState()
        val filters = change(json.optJSONArray("filters").objects().map { readFilter(it) })
        json.put("filters", JSONArray(filters.map { writeFilter(it) }))
        premiumFile(this).writeText(json.toString())
    }

    /**
     * The account is checked before the membership, so a changed account reports "Account changed"
     * even for a non-member.
     */
    private fun writableState(): JSONObject {
        if (!isAccountActive()) throw BookkeepingStateException("Account changed")
        if (!MembershipGate.isPremium()) throw BookkeepingStateException("Membership required")
        return readStateOf(this)
    }

    private fun checkNameFree(filters: List<SavedRecordFilter>, id: String, name: String) {
        if (filters.any { it.id != id && normalizeName(it.name) == normalizeName(name) }) throw DuplicateFilterNameException()
    }

    /**
     * A missing array reads as an empty list, so a fresh file yields no filters and no reports.
     */
    private fun JSONArray?.objects(): List<JSONObject> =
        if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

    /**
     * Only "type" and "category" may be absent and then read as null; any other missing key makes
     * the getter throw a JSONException.
     */
    private fun readFilter(json: JSONObject) = SavedRecordFilter(
        json.getString("id"), json.getString("name"),
        RecordsFilter(
            json.getInt("year"), json.getInt("month"), json.getInt("day"),
            if (json.has("type")) json.getInt("type") else null,
            if (json.has("category")) json.getString("category") else null,
            json.getString("query"), json.getString("timezone")
        )
    )

    /**
     * With org.json, put with a null value removes the key. A filter without type or category is
     * therefore stored without those keys, which is the case readFilter checks with has.
     */
    private fun writeFilter(filter: SavedRecordFilter) = JSONObject()
        .put("id", filter.id).put("name", filter.name)
        .put("year", filter.criteria.year).put("month", filter.criteria.month).put("day", filter.criteria.day)
        .put("type", filter.criteria.type).put("category", filter.criteria.categoryId)
        .put("query", filter.criteria.query).put("timezone", filter.criteria.timeZoneId)

    private fun readReport(json: JSONObject) = AnnualReport(
        json.getInt("year"), json.getLong("expense"), json.getLong("income"), json.getInt("count"),
        json.getJSONArray("months").objects().map {
            AnnualMonth(it.getInt("month"), it.getInt("count"), it.getLong("expense"), it.getLong("income"))
        },
        json.getJSONArray("categories").objects().map {
            AnnualCategory(it.getString("id"), it.getString("name"), it.getInt("type"), it.getLong("amount"), it.getInt("count"))
        },
        json.getLong("generated"), json.getString("timezone")
    )

    /**
     * The keys here must match the ones readReport reads back.
     */
    private fun writeReport(report: AnnualReport) = JSONObject()
        .put("year", report.year).put("expense", report.expenseCent).put("income", report.incomeCent)
        .put("count", report.recordCount).put("generated", report.generatedAt).put("timezone", report.timeZoneId)
        .put("months", JSONArray(report.months.map {
            JSONObject().put("month", it.month).put("count", it.recordCount).put("expense", it.expenseCent).put("income", it.incomeCent)
        }))
        .put("categories", JSONArray(report.categories.map {
            JSONObject().put("id", it.categoryId).put("name", it.categoryName).put("type", it.type)
                .put("amount", it.amountCent).put("count", it.recordCount)
        }))

    /**
     * Made static for Java callers; both use only the given store's context and scope.
     */
    companion object {
        /** The JSON file of [store]'s account, beside its ledger database. */
        @JvmStatic
        fun premiumFile(store: AnnualReportStore): File =
            File(store.context.filesDir, BookkeepingDatabaseName.getDatabaseName(store.context, store.scope) + ".member.json")

        /** The stored member data of [store]'s account; empty when nothing was stored yet. */
        @JvmStatic
        fun readStateOf(store: AnnualReportStore): JSONObject =
            premiumFile(store).takeIf { it.exists() }?.let { JSONObject(it.readText()) } ?: JSONObject()
    }
}
