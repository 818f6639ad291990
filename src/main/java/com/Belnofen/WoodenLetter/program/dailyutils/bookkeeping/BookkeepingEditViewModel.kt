package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import amount.AmountInput
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import categories.BookkeepingCategories
import kotlinx.coroutines.launch

class BookkeepingEditViewModel : ViewModel() {
    var store: BookkeepingRepository? = null
    var initialized = false
    val state = MutableLiveData(LoadState.LOADING)
    val event = MutableLiveData<BookkeepingEditActivity.BookkeepingEditEvent>()
    @set:JvmName("typeField") var type = 0
    var category = BookkeepingCategory.EXPENSE_CATEGORIES.first()
    var timestamp = System.currentTimeMillis()
    val amountInput = AmountInput()
    var note = ""
    var existingBill: BookkeepingRecord? = null

    // 初次进入页面时记录一个初始时间基线，作为“是否有未保存修改”的判定参考
    var initialTime: Long = timestamp
    // 记录初始收支类型，用以判断是否切换了收支类型
    private var _initialType: Int = type

    fun init(store: BookkeepingRepository, loadId: Long?, entryType: Int, saved: Bundle?) {
        // Because the ViewModel outlives activity recreation, init runs only once, and later calls
        // keep the current state.
        if (initialized) return
        initialized = true
        this.store = store
        // Any value other than 1 is treated as 0, which means expense.
        this.type = if (entryType == 1) 1 else 0
        this.category = getCategories().first()
        // The type baseline is taken before any draft is restored, so a restored type that differs
        // still counts as a change.
        this._initialType = this.type

        if (loadId == null) {
            // Capture the baseline right after type is established to avoid false-positive dirty
            initialTime = saved?.getLong(STATE_INITIAL_TIME, timestamp) ?: timestamp
            restoreDraft(saved)
            state.value = LoadState.READY
        } else {
            // For an existing bill, state stays LOADING until the coroutine finishes loading it.
            viewModelScope.launch {
                loadBill(this@BookkeepingEditViewModel, store, loadId, saved)
            }
        }
    }

    fun getCategories(): List<BookkeepingCategory> =
        if (type == 0) BookkeepingCategory.EXPENSE_CATEGORIES else BookkeepingCategory.INCOME_CATEGORIES

    // 当收支类型被切换时，将分类重置为该类型的第一个分类
    fun setType(newType: Int) {
        if (newType == type) return
        type = newType
        category = getCategories().first()
    }

    // 仅在存在未保存变更时提示用户
    fun hasUnsavedChanges(): Boolean {
        if (state.value == LoadState.LOADING || state.value == LoadState.SAVED || state.value == LoadState.DELETED) return false
        val b = existingBill
        return if (b == null) {
            // new entry
            amountInput.raw.isNotBlank() && amountInput.raw != "0" ||
                note.isNotBlank() ||
                timestamp != initialTime ||
                type != _initialType ||
                category != getCategories().first()
        } else {
            // existing bill: compare fields
            val amountChanged = b.amountCent != AmountInput.toCents(amountInput.raw)
            val typeChanged = b.recordType != type
            val categoryChanged = category.id != b.categoryId
            val timeChanged = b.timestamp != timestamp
            // The note is compared after trimming, matching what save stores.
            val noteChanged = b.note != note.trim()
            amountChanged || typeChanged || categoryChanged || timeChanged || noteChanged
        }
    }

    fun save() {
        // Requiring READY means that once state becomes SAVING, further taps do nothing.
        if (state.value != LoadState.READY || !amountInput.isValid) return
        val store = store ?: return
        // If the account has switched since the page opened, the record is not written and the
        // page is marked STALE instead.
        if (!store.isCurrentAccount()) {
            state.value = LoadState.STALE
            return
        }
        val b = existingBill
        val bill = if (b == null) {
            BookkeepingRecord(
                recordType = type,
                amountCent = AmountInput.toCents(amountInput.raw),
                categoryId = category.id,
                categoryName = category.name,
                timestamp = timestamp,
                note = note.trim()
            )
        } else {
            b.copy(
                recordType = type,
                amountCent = AmountInput.toCents(amountInput.raw),
                categoryId = category.id,
                categoryName = category.name,
                timestamp = timestamp,
                note = note.trim()
            )
        }
        state.value = LoadState.SAVING
        // 启动协程保存记录
        viewModelScope.launch {
            SaveRecordCoroutine(this@BookkeepingEditViewModel, store, bill).save()
        }
    }

    /**
     * 将当前草稿写入到 [out]，用于页面重建时恢复。
     */
    fun saveDraft(out: Bundle) {
        // While loading, the fields still hold defaults, so no draft is written.
        if (state.value == LoadState.LOADING) return
        out.putBoolean(STATE_DRAFT, true)
        out.putLong(STATE_INITIAL_TIME, initialTime)
        out.putInt(STATE_TYPE, type)
        out.putString(STATE_CATEGORY, category.id)
        out.putLong(STATE_TIMESTAMP, timestamp)
        out.putString(STATE_AMOUNT, amountInput.raw)
        out.putString(STATE_NOTE, note)
    }

    /**
     * 从草稿恢复输入状态。此函数不会修改 [existingBill]。
     */
    fun restoreDraft(saved: Bundle?) {
        if (saved == null || !saved.getBoolean(STATE_DRAFT)) return

        val restoredType = saved.getInt(STATE_TYPE, type)
        type = restoredType
        // 类型确定后再恢复分类
        val savedCategoryId = saved.getString(STATE_CATEGORY) ?: category.id
        if (savedCategoryId != category.id) {
            category = BookkeepingCategories.findCategory(type, savedCategoryId)
        }

        timestamp = saved.getLong(STATE_TIMESTAMP, timestamp)

        // 只接受合法的金额格式（最多两位小数）
        val amountText = saved.getString(STATE_AMOUNT)
        // The amount must be digits with an optional dot and up to two decimals. "12.5" and "12."
        // are kept, while "12.345" becomes "".
        amountInput.raw = if (amountText != null && amountText.matches(Regex("[0-9]+(\\.[0-9]{0,2})?"))) amountText else ""

        note = saved.getString(STATE_NOTE) ?: ""
    }

    companion object {
        // Bundle 草稿键
        private const val STATE_DRAFT = "bk_draft"
        private const val STATE_AMOUNT = "bk_amount"
        private const val STATE_CATEGORY = "bk_category"
        private const val STATE_TYPE = "bk_type"
        private const val STATE_TIMESTAMP = "bk_timestamp"
        private const val STATE_NOTE = "bk_note"
        private const val STATE_INITIAL_TIME = "bk_initial_time"
    }
}
