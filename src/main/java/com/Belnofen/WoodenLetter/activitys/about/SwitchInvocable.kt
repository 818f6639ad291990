/*
 * Runs one of many unrelated callbacks through a single ResultSupplier: invoke switches on the
 * integer kind and casts the captured target and arg to whatever that branch expects. The branches
 * cover view updates for the habit dashboard, editor, news and face-merge screens, and bookkeeping
 * work such as budget dialogs, record queries, restoring deleted records and building sync
 * uploads. Most branches return UnitResult.INSTANCE, while the bookkeeping ones return counts,
 * flags, lists, JSON or null. The bookkeeping branches share state through database meta keys:
 * kind 23 writes the "flight" payload, and kind 18 refuses to restore while it exists. Kind 21
 * builds a nested kind 18 instance and runs it inside the store's transaction.
 */
package com.Belnofen.WoodenLetter.activitys.about

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import blocks.ActionHandler
import blocks.ResultSupplier
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionSnapshot
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetSnapshot
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.SortComparator
import com.Belnofen.WoodenLetter.daily.Choice as HabitListEntry
import com.Belnofen.WoodenLetter.daily.DailyActionHandler
import com.Belnofen.WoodenLetter.daily.DailyDashboardFragment
import com.Belnofen.WoodenLetter.daily.DashboardSnapshot as DailySnapshot2
import com.Belnofen.WoodenLetter.daily.DailyEditorActivity
import com.Belnofen.WoodenLetter.daily.DailyHabitArchiveRequest
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.daily.DailyHabit
import com.Belnofen.WoodenLetter.daily.DailyHomeHandler
import com.Belnofen.WoodenLetter.daily.DailyItem
import com.Belnofen.WoodenLetter.daily.DailyItemsActivity
import com.Belnofen.WoodenLetter.daily.DailyNotePageLayout
import com.Belnofen.WoodenLetter.daily.DailyStatisticsDayKey
import com.Belnofen.WoodenLetter.daily.DailyStatisticsPage
import com.Belnofen.WoodenLetter.daily.FunctionRefAdapter
import com.Belnofen.WoodenLetter.daily.HabitCheckView
import com.Belnofen.WoodenLetter.daily.HabitIcon
import com.Belnofen.WoodenLetter.daily.HabitIconPicker
import com.Belnofen.WoodenLetter.daily.NoteGroups
import com.Belnofen.WoodenLetter.daily.Row
import com.Belnofen.WoodenLetter.daily.SortComparator as SortKeySelector
import com.Belnofen.WoodenLetter.daily.StatsViewAdapter
import com.Belnofen.WoodenLetter.daily.WidgetFactory
import com.Belnofen.WoodenLetter.daily.applyRequestUpdate
import com.Belnofen.WoodenLetter.daily.buildHabitList
import com.Belnofen.WoodenLetter.daily.buildSummaryItem
import com.Belnofen.WoodenLetter.daily.showListDialog
import com.Belnofen.WoodenLetter.databinding.ActivityDailyNoteEditorBinding
import com.Belnofen.WoodenLetter.model.DailyNewsDataModel
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.DailyNewsFragment
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBudgetActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDatabase
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingRepository
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSavedFiltersController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSyncDeletion
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSyncRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSyncer
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BottomSheetExpander
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BudgetProgress
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryBudget
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.LedgerReports
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeletedRecord
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.TombstoneRecord
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionCatalogView
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionTheme
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import com.bumptech.glide.Glide
import com.litesuits.common.assist.Base64
import common.ToastUtils
import app.util.CompatUtils
import app.outcome.AccessState
import outcome.UnitResult
import app.dispatch.DialogCallback
import app.text.StringUtils
import app.math.PremiumConfigHelper
import app.camera.CommonUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.NumberFormat

// Several unrelated callbacks share this class; [kind] selects which body runs
// with the captured [target] and [arg].
class SwitchInvocable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val arg: Any?
) : ResultSupplier {

    /**
     * The return type varies by kind: UnitResult for the side-effect branches, the pass-through
     * result for kinds 1 and 25, an Int for 18, a Boolean for 21, lists for 19, 20 and 24, and a
     * String or null for 23. A caller must know which kind it built before it casts the result.
     */
    override fun invoke(): Any? {
        // The pair passed at construction must match the kind, because each cast fails with
        // ClassCastException on a mismatch. Any kind without its own branch falls through to the
        // else branch, which treats target as a FaceMergeFragment.
        when (this.kind) {
            0 ->  // Sets the converted text on the view, if any.
            {
                // The arg cast is non-null, so a null arg throws here even though the next line
                // tolerates a null view.
                val text = this.arg as String
                (this.target as TextView?)?.setText(CompatUtils.toSpanned(text))
                return UnitResult.INSTANCE
            }
            1 -> {
                // Passes the manager's result through as-is instead of returning UnitResult.
                return BookkeepingWidgetManager.updateStateIfChanged(
                    this.target as Context, 
                    this.arg as BookkeepingCompositionSnapshot
                )
            }
            3 ->  // Keeps the latest revision of each habit, sorts them and shows
                  // the "filter all" dialog.
            {
                val dailyDashboardFragment = this.target as DailyDashboardFragment
                // Nullable because a null captured snapshot is allowed when the view model may
                // still supply one.
                var snapshot2 = this.arg as DailySnapshot2?
                // The view model's current snapshot, when present, replaces the captured one, so
                // the dialog reflects the latest state. Before the first load there is none.
                val value = dailyDashboardFragment.vm.snapshot.value
                if (value != null) {
                    snapshot2 = value
                }
                // With neither snapshot available the branch does nothing and still returns
                // UnitResult.
                if (snapshot2 == null) return UnitResult.INSTANCE
                val requireActivity = dailyDashboardFragment.requireActivity()
                val list = snapshot2.habits
                val statsViewAdapter = StatsViewAdapter(dailyDashboardFragment, snapshot2, 2)
                val widgetFactory = WidgetFactory(requireActivity)

                // Wraps WidgetFactory.getItemLabel as an arity-1 function reference. The string is
                // the JVM descriptor of a method that takes a DailyHabit and returns a String.
                val functionReference = FunctionRefAdapter(
                    1,
                    widgetFactory,
                    WidgetFactory::class.java,
                    "getItemLabel",
                    "getItemLabel(Lcom/Belnofen/WoodenLetter/daily/DailyHabit;)Ljava/lang/String;",
                    6
                )
                // Groups habits by id while keeping the order in which each id first appears. For
                // example, [A rev1, B rev1, A rev3] becomes A:[rev1, rev3], B:[rev1].
                val linkedHashMap = LinkedHashMap<String, MutableList<DailyHabit>>()
                for (obj in list) {
                    val habit = obj as DailyHabit
                    val key: String = habit.id
                    var obj2 = linkedHashMap[key]
                    if (obj2 == null) {
                        obj2 = ArrayList()
                        linkedHashMap[key] = obj2
                    }
                    obj2.add(habit)
                }
                val collection = linkedHashMap.values
                val arrayList = ArrayList<DailyHabit>(collection.size)
                for (dailyHabit in collection) {
                    val iterator = dailyHabit.iterator()
                    // Each group holds at least one habit, because a list is created only right
                    // before an add, so this throw does not fire for groups built above.
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    var obj3 = iterator.next()
                    if (iterator.hasNext()) {
                        var latestRevision = obj3.revision
                        do {
                            val next = iterator.next()
                            val revision = next.revision
                            // The strict comparison means equal revisions keep the earlier entry.
                            // In the example above, A resolves to rev3 and B to its only entry.
                            if (latestRevision < revision) {
                                latestRevision = revision
                                obj3 = next
                            }
                        } while (iterator.hasNext())
                    }
                    arrayList.add(obj3)
                }
                // Sorting happens after deduplication, so the final order comes from the
                // comparator and not from the grouping order.
                val sortedWith = arrayList.sortedWith(SortComparator(12, SortKeySelector(8)))
                // The same sorted habits are built twice, once with true and once with false.
                // NoteGroups pairs the two lists, and its archived part later decides whether an
                // archived row is appended.
                val buildHabitList = buildHabitList(sortedWith, functionReference, true)
                val buildHabitList2 = buildHabitList(sortedWith, functionReference, false)
                val noteGroups = NoteGroups(buildHabitList, buildHabitList2)
                // One integer formatter in the factory's locale is shared by every summary row and
                // the handler, so counts are formatted the same way everywhere.
                val integerInstance = NumberFormat.getIntegerInstance(widgetFactory.locale)
                val string = requireActivity.getString(R.string.dd_filter_all)
                // The same Row instance is both the first list entry and the first argument to
                // DailyActionHandler.
                val item = Row(string)
                val listOf = listOf(item)
                // Holds one summary row per entry of the first built list, each made by
                // buildSummaryItem from the shared activity, factory and formatter.
                val arrayList2 = ArrayList<Row>(buildHabitList.size)
                val it3 = buildHabitList.iterator()
                while (it3.hasNext()) {
                    arrayList2.add(buildSummaryItem(requireActivity, widgetFactory, integerInstance, it3.next() as HabitListEntry))
                }
                // The dialog order is the "filter all" row, then the summary rows, then at most
                // one archived row (added only when the archived group is non-empty).
                val plus = listOf + arrayList2
                val archivedRows: List<Row>
                if (noteGroups.archived.isEmpty()) {
                    archivedRows = emptyList()
                } else {
                    val string2 = requireActivity.getString(R.string.dd_archived)
                    archivedRows = listOf(Row(string2, archives = true))
                }
                val handler = DailyActionHandler(
                    item, 
                    noteGroups, statsViewAdapter, 
                    requireActivity, widgetFactory, 
                    integerInstance, 
                    0
                )
                showListDialog(requireActivity, R.string.dd_filter_all, plus + archivedRows, handler)
                return UnitResult.INSTANCE
            }
            4 ->  // Clears the editor history and collapses the font choices.
            {
                (target as DailyEditorActivity).historyStack.clear()
                // The !! throws if the binding's root is null.
                var root: DailyNotePageLayout? = (arg as ActivityDailyNoteEditorBinding).root
                // Nulling root when the choices are collapsed makes the safe call below skip, so
                // setFontChoices(false) runs only while they are expanded.
                if (!root!!.fontChoicesExpanded) root = null
                root?.setFontChoices(false)
                return UnitResult.INSTANCE
            }
            // Selects the icon by its qualified id, with no fallback key.
            5 -> {
                (this.target as HabitIconPicker).selectKey(
                    (arg as HabitIcon).iconKey.qualifiedId(), 
                    fallbackKey = null
                )
                return UnitResult.INSTANCE
            }
            6 -> {
                (target as DailyHomeHandler).invoke((arg as HabitCheckView).currentDay)
                return UnitResult.INSTANCE
            }
            7 -> {
                val repo = (target as DailyHabitsActivity).vm.repository
                // Hands the archive request to the habits repository, with null as the third
                // argument.
                applyRequestUpdate(repo, arg as DailyHabitArchiveRequest, null)
                return UnitResult.INSTANCE
            }
            8 -> {
                val repo = (target as DailyItemsActivity).vm.repository
                // Only the first element of the pair is used; the second is ignored.
                val item = (arg as Pair<*, *>)
                .first as DailyItem
                // Writes the item back with completed set to false.
                repo.updateItemState(item, completed = false)
                return UnitResult.INSTANCE
            }
            10 -> {
                (this.target as ActionHandler).invoke(this.arg)
                return UnitResult.INSTANCE
            }
            11 ->  // Shows the loaded news list.
            {
                val dailyNewsFragment = this.target as DailyNewsFragment
                val dto = this.arg as DailyNewsDataModel.DataDTO
                // The progress bar is hidden and the share button shown before the adapter is
                // attached with the DTO's news list.
                dailyNewsFragment.binding.mProgressBar.hide()
                val mShareButton = dailyNewsFragment.binding.mShareButton
                PremiumConfigHelper.setVisible(mShareButton)
                val resultItemAdapter = ResultItemAdapter(dto.news)
                dailyNewsFragment.binding.mRecyclerView.setAdapter(resultItemAdapter)
                return UnitResult.INSTANCE
            }
            12 ->  // Shares the given bitmap.
            {
                val dailyNewsFragment2 = this.target as DailyNewsFragment
                val bitmap = this.arg as Bitmap
                val requireActivity2 = dailyNewsFragment2.requireActivity()
                val shareHelper = ShareHelper(requireActivity2)
                // The bitmap becomes the share target with the mime type left null before sharing
                // starts.
                shareHelper.shareTarget = bitmap
                shareHelper.mimeType = null
                shareHelper.shareContent()
                return UnitResult.INSTANCE
            }
            14 ->  // Opens the budget delete confirm dialog.
            {
                val budgetActivity = this.target as BookkeepingBudgetActivity
                val budget = this.arg as BudgetProgress
                // The delete is scoped to the activity's current year and month plus the budget's
                // category id.
                budgetActivity.confirmDelete(budgetActivity.year, budgetActivity.month, budget.budget.categoryId)
                return UnitResult.INSTANCE
            }
            15 -> {
                (this.target as BookkeepingBudgetActivity).showEditor(
                    null as CategoryBudget?, 
                    (this.arg as AnnualCategory).categoryId
                )
                return UnitResult.INSTANCE
            }
            16 -> {
                (this.target as BookkeepingBudgetActivity).showEditor(
                    this.arg as CategoryBudget,
                    null
                )
                return UnitResult.INSTANCE
            }
            17 ->  // Re-imports guest records whose UUID is neither in the live
                   // database, tombstoned nor purged.
            {
                val context = this.target as Context
                val store = this.arg as BookkeepingDatabase
                // Opens a separate database named "guest". The use block closes it even if an
                // import step throws.
                BookkeepingDatabase(context, "guest").use { guestDatabase ->
                    val records = guestDatabase.queryRecordsFiltered(null, null)
                    for (bookkeepingRecord in records) {
                        val uuid = bookkeepingRecord.uuid
                        val readableDatabase = store.getReadableDatabase()
                        // The UNION returns a row when the uuid is in either the live records or
                        // the record tombstones. moveToFirst is true only if such a row exists,
                        // and use closes the cursor.
                        val rawQuery = readableDatabase.rawQuery(
                            "SELECT 1 FROM records WHERE uuid=? UNION SELECT 1 FROM record_tombstones WHERE uuid=?",
                            arrayOf<String?>(uuid, uuid)
                        )
                        val exists = rawQuery.use { it.moveToFirst() }
                        if (!exists) {
                            // A "purged:" meta entry keeps a record out even when it is absent
                            // from both tables; kind 24 checks the same key.
                            if (store.getMeta("purged:" + bookkeepingRecord.uuid) == null) {
                                // Resets the id to 0 and clears the server id, so the guest record
                                // is inserted as the store's own row with no server binding.
                                store.insertRecord(bookkeepingRecord.copy(id = 0, serverId = ""))
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE
            }
            18 ->  // Restores tombstoned records; runs inside a transaction and only
                   // writes after every guard has passed for the record.
            {
                val database = this.target as BookkeepingDatabase
                val list2 = this.arg as List<DeletedRecord>
                // "flight" is the pending upload written by kind 23. While it or "purge_flight"
                // exists, restoring fails with PENDING_UPLOAD before anything is read or written.
                if (database.getMeta("flight") != null || database.getMeta("purge_flight") != null) {
                    throw SyncException(SyncErrorType.PENDING_UPLOAD)
                }
                // Copied into a set so each per-record membership check is a set lookup.
                val conflictUuids = database.conflictUuids.toSet()
                val seenImportKeys = hashSetOf<String>()
                val uniqueTombstones = mutableListOf<DeletedRecord>()
                for (candidate in list2) {
                    // Keeps the first candidate for each uuid. For example, [u1, u1', u2] becomes
                    // [u1, u2].
                    if (seenImportKeys.add(candidate.uuid)) {
                        uniqueTombstones.add(candidate)
                    }
                }
                var importedCount = 0
                for (rec in uniqueTombstones) {
                    // A candidate with no stored deleted record is skipped silently and is not
                    // counted.
                    val tombstone = database.findDeletedRecord(rec.uuid) ?: continue
                    val uuid2 = tombstone.uuid
                    // The stored deleted record must compare equal to the caller's copy, and its
                    // uuid must not be in conflict. Either failure throws CONFLICT.
                    if (tombstone != rec || conflictUuids.contains(uuid2)) {
                        throw SyncException(SyncErrorType.CONFLICT)
                    }
                    // Restores only when no live row with that uuid exists; an existing row is a
                    // CONFLICT instead.
                    if (BookkeepingDatabase.queryRecords(database.getReadableDatabase(), "uuid=?", arrayOf(uuid2), "id ASC").isEmpty()) {
                        val rec2 = tombstone.record
                        if (rec2 == null) {
                            throw IllegalStateException("Deleted content unavailable")
                        }
                        // The guard stops max + 1 below from wrapping when max is Long.MAX_VALUE.
                        val max = Math.max(tombstone.deletedAt, rec2.updatedAt)
                        if (max >= Long.MAX_VALUE) {
                            throw IllegalStateException("Check failed.")
                        }
                        // The new updatedAt is later than both the deletion and the last edit, and
                        // no earlier than the clock. For example, deletedAt 1000, updatedAt 900
                        // and now 500 give 1001, while now 5000 gives 5000. A -1 return from the
                        // insert is treated as failure.
                        if (database.insertRecord(rec2.copy(id = 0, updatedAt = Math.max(System.currentTimeMillis(), max + 1L), serverId = "")) == -1L) {
                            throw IllegalStateException("Check failed.")
                        }
                        // Removes the uuid from both tombstone tables so it is no longer pending
                        // as a deletion.
                        database.getWritableDatabase().delete("record_tombstones", "uuid=?", arrayOf(uuid2))
                        database.getWritableDatabase().delete("deleted_records", "uuid=?", arrayOf(uuid2))
                        // Resets the per-uuid error markers that kind 23 compares before it
                        // retries a record or deletion.
                        database.putMeta("error:r:$uuid2", null)
                        database.putMeta("error:d:$uuid2", null)
                        importedCount++
                    } else {
                        throw SyncException(SyncErrorType.CONFLICT)
                    }
                }
                // A throw on any record ends the loop, so the count is returned only after every
                // unique candidate was either restored or skipped.
                return importedCount
            }
            19 -> {
                val bookkeepingRepository = this.target as BookkeepingRepository
                // The optional Int arg is passed as the third query argument, with both date
                // bounds null.
                return bookkeepingRepository.store.queryRecordsFiltered(null, null, this.arg as Int?)
            }
            20 -> {
                val filter = this.target as RecordsFilter
                // The range end is exclusive while the query takes an inclusive end, hence the -1.
                // For example, [1000, 2000) becomes 1000..1999.
                val range = LedgerReports.dateRangeOf(filter)
                // The database query narrows by dates, type and category, then filterRecords
                // applies the whole filter to that result.
                return LedgerReports.filterRecords(
                    (this.arg as BookkeepingRepository).store.queryRecordsFiltered(
                        if (range != null) range.startInclusive else null,
                        if (range != null) range.endExclusive - 1L else null,
                        filter.type,
                        filter.categoryId
                    ),
                    filter
                )
            }
            21 ->  // Restores the tombstone in one transaction; refreshes only after a change.
            {
                val bookkeepingRepository2 = this.target as BookkeepingRepository
                val record = this.arg as DeletedRecord
                val store = bookkeepingRepository2.store
                // The nested kind 18 instance receives a one-element list, and runInTransaction's
                // result is read as a Number.
                val restored = (store.runInTransaction(SwitchInvocable(
                    store, 
                    18, 
                    listOf(record)
                )) as Number).toInt() > 0
                // A missing deleted record yields a count of 0, so the widgets are not refreshed
                // and false is returned.
                if (restored) {
                    bookkeepingRepository2.refreshWidgets()
                }
                return restored
            }
            22 ->  // Dismisses the sheet and opens the name sheet when the filter can be saved.
            {
                val expander = this.target as BottomSheetExpander
                val controller = this.arg as BookkeepingSavedFiltersController
                // The sheet is dismissed in every case; the name sheet opens only when the current
                // filter can be saved.
                expander.sheet.dismiss()
                if (controller.canSaveCurrentFilter()) controller.showNameSheet(null)
                return UnitResult.INSTANCE
            }
            23 ->  // Builds the pending upload payload and stores it as the in-flight upload.
                   // Records are only sent when no deletion filter is given.
            {
                val syncer = this.target as BookkeepingSyncer
                val deletionFilter = this.arg as Set<*>?
                val maxRecords = 200
                val maxDeletions = 200

                val existingFlight = syncer.database.getMeta("flight")
                // An upload still in flight is returned unchanged rather than rebuilt, so newer
                // pending changes wait until this meta entry is gone.
                if (existingFlight != null) {
                    return existingFlight
                }

                val conflictUuids = syncer.database.conflictUuids.toSet()
                val allRecords = syncer.database.pendingRecords
                val syncRecords = mutableListOf<BookkeepingSyncRecord>()
                for (record in allRecords) {
                    val uuid = record.uuid
                    val serverId = record.serverId
                    val type = record.recordType
                    val amountCent = record.amountCent
                    // A blank currency is sent as "CNY".
                    val currency = if (StringUtils.isBlank(record.currency)) "CNY" else record.currency
                    val categoryId = record.categoryId
                    val categoryName = record.categoryName
                    val occurredAt = record.timestamp
                    val createdAt = record.createdAt
                    // A non-positive updatedAt falls back to createdAt, so a never-edited record
                    // reports its creation time.
                    val updatedAt = if (record.updatedAt > 0) record.updatedAt else createdAt
                    syncRecords.add(
                        BookkeepingSyncRecord(
                            uuid=uuid,
                            serverId=serverId,
                            type=type,
                            amountCent=amountCent,
                            currency=currency,
                            categoryId=categoryId,
                            categoryName=categoryName,
                            occurredAt=occurredAt,
                            createdAt=createdAt,
                            updatedAt=updatedAt,
                            note=record.note,
                        )
                    )
                }

                val allTombstones = syncer.database.pendingTombstones
                // Tombstones with a blank uuid are dropped before conversion.
                val filteredTombstones = allTombstones.filter { !StringUtils.isBlank(it.uuid) }
                val syncDeletions = mutableListOf<BookkeepingSyncDeletion>()
                for (tombstone in filteredTombstones) {
                    syncDeletions.add(
                        BookkeepingSyncDeletion(
                            uuid=tombstone.uuid,
                            serverId=tombstone.serverId,
                            deletedAt=tombstone.deletedAt,
                        )
                    )
                }

                // Records are sent only without a deletion filter. A record is skipped while its
                // uuid is in conflict or while its error marker equals its current updatedAt, so a
                // failed version waits until it is edited again.
                var candidateRecords = syncRecords.filter { record ->
                    deletionFilter == null &&
                    !conflictUuids.contains(record.uuid) &&
                    syncer.database.getMeta("error:r:${record.uuid}") != record.updatedAt.toString()
                }
                // At most 200 records and 200 deletions go into one payload; the rest wait for a
                // later call.
                candidateRecords = candidateRecords.take(maxRecords)

                // A deletion is kept when there is no filter or the filter contains its uuid, it
                // is not in conflict, and its error marker differs from its deletedAt. With filter
                // {u1}, only u1's deletion can be sent, and no records are sent.
                var candidateDeletions = syncDeletions.filter { deletion ->
                    !(deletionFilter != null && !deletionFilter.contains(deletion.uuid) ||
                    conflictUuids.contains(deletion.uuid) ||
                    syncer.database.getMeta("error:d:${deletion.uuid}") == deletion.deletedAt.toString())
                }
                candidateDeletions = candidateDeletions.take(maxDeletions)

                // With nothing to send, null is returned and no flight is written.
                if (candidateRecords.isEmpty() && candidateDeletions.isEmpty()) {
                    return null
                }

                val payload = JSONObject()
                val recordsJson = JSONArray()
                for (record in candidateRecords) {
                    recordsJson.put(
                        JSONObject()
                            .put("uuid", record.uuid)
                            .put("serverId", record.serverId)
                            .put("type", record.type)
                            .put("amountCent", record.amountCent)
                            .put("currency", record.currency)
                            .put("categoryId", record.categoryId)
                            .put("categoryName", record.categoryName)
                            .put("occurredAt", record.occurredAt)
                            .put("createdAt", record.createdAt)
                            .put("updatedAt", record.updatedAt)
                            .put("note", record.note)
                    )
                }

                val deletionsJson = JSONArray()
                for (deletion in candidateDeletions) {
                    deletionsJson.put(
                        JSONObject()
                            .put("uuid", deletion.uuid)
                            .put("serverId", deletion.serverId)
                            .put("deletedAt", deletion.deletedAt)
                    )
                }

                payload.put("platform", "Android")
                payload.put("records", recordsJson)
                payload.put("deletions", deletionsJson)

                val payloadJson = payload.toString()
                // Saving the payload as "flight" makes later calls return it at the check above
                // and makes kind 18 refuse restores until the entry is removed.
                syncer.database.putMeta("flight", payloadJson)
                return payloadJson
            }
            24 ->  // Deduplicates tombstones by UUID and drops purged ones.
            {
                val tombstones = this.target as List<TombstoneRecord>
                val syncer = this.arg as BookkeepingSyncer
                val unique = mutableListOf<TombstoneRecord>()
                val seenUuids = hashSetOf<String>()
                for (tombstone in tombstones) {
                    // Keeps the first tombstone for each uuid, in input order.
                    if (seenUuids.add(tombstone.uuid)) {
                        unique.add(tombstone)
                    }
                }

                // Drops tombstones whose uuid has a "purged:" meta entry, the same key kind 17
                // honours.
                val processableTombstones = unique.filter { tombstone ->
                    syncer.database.getMeta("purged:${tombstone.uuid}") == null
                }
                return processableTombstones
            }
            25 -> {
                val callback = this.target as ActionHandler
                val theme = this.arg as DecisionTheme
                // Returns whatever invokeThemeCallback returns instead of UnitResult.
                return DecisionCatalogView.invokeThemeCallback(callback, theme)
            }
            26 ->  // Saves the played time and opens the share dialog for the current session.
            {
                val game2048Activity = this.target as Game2048Activity
                // The time save and the share run only when dismissIfShowing returns true.
                if (Game2048Activity.dismissIfShowing(game2048Activity, this.arg as DialogCallback)) {
                    val repository = game2048Activity.repository
                    // Time is accumulated before the share opens, which receives the current
                    // session cast to SessionRecord.
                    repository.accumulateTime()
                    game2048Activity.openShare(repository.session.current as SessionRecord, false)
                }
                return UnitResult.INSTANCE
            }
            28 ->  // Face-merge success: loads the decoded image into the result view.
            {
                val fragment = this.target as FaceMergeFragment
                val base64String = this.arg as String
                // The button is re-enabled and the progress bar hidden before the decoded image is
                // loaded.
                CommonUtils.enableButton(fragment.binding.button)
                PremiumConfigHelper.setGone(fragment.progressbar)
                PremiumConfigHelper.setVisible(fragment.binding.cardView)
                // The Base64 text is decoded to raw bytes, which Glide loads as a bitmap into the
                // listener bound to the fragment's icon view.
                val encodeString = Base64.decode(base64String, 0)
                Glide.with(fragment.requireActivity()).asBitmap()
                    .load(encodeString)
                    .into(ImageLoadListener(fragment, fragment.binding.iconView, 3))
                return UnitResult.INSTANCE
            }
            else ->  // Face-merge failure: shows the error message.
            {
                val fragment2 = this.target as FaceMergeFragment
                val t = this.arg as Throwable
                // The button is re-enabled and the progress bar hidden as on success, but the
                // result card is left as it is.
                CommonUtils.enableButton(fragment2.binding.button)
                PremiumConfigHelper.setGone(fragment2.progressbar)
                // The throwable's message is shown as-is, and it may be null.
                ToastUtils.showToastMessage(fragment2.requireContext(), t.message)
                return UnitResult.INSTANCE
            }
        }
    }
}
