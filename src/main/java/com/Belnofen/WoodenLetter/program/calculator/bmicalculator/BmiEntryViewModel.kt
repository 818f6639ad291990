/*
 * Holds the BMI entry form's values in a SavedStateHandle, so they survive process recreation, and
 * reads each one back through a getter that supplies a default. fillFromRecord resets the whole
 * form for a new or existing record. canSubmit checks the current values against WeightRecord's
 * limits, and refreshCounter is incremented to signal observers.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.bumptech.glide.OooO0o_2

class BmiEntryViewModel(val savedState: SavedStateHandle) : ViewModel() {
    /**
     * Starts at 0, and bumpRefresh only ever increments it.
     */
    val refreshCounter = MutableLiveData(0)
    /**
     * ready and busy are plain fields rather than savedState entries, so they revert to false
     * whenever the model is recreated.
     */
    @JvmField var ready = false
    @JvmField var busy = false
    var saving = false
    var weightFocused = false
    var records = emptyList<WeightRecord>()

    /**
     * Runs once per model instance, so a saved pending edit is applied only once.
     */
    init {
        // Apply a pending height edit, then clear the temporary keys
        if (savedState.get<Boolean>("editingHeight") == true) {
            // An empty candidate counts as missing, so it never overwrites a stored height.
            val height = savedState.get<String>("candidateHeight")?.takeIf { it.isNotEmpty() }
            if (height != null) savedState["height"] = height
            savedState["heightFocused"] = true
        }
        // The keys are removed even when editingHeight is false, so a stale candidate cannot be
        // applied later.
        savedState.remove<Any>("editingHeight")
        savedState.remove<Any>("candidateHeight")
    }

    val id get() = savedState.get<Long>("id") ?: 0L
    val page get() = savedState.get<Int>("page") ?: 0
    val weight get() = savedState.get<String>("weight").orEmpty()
    val height get() = savedState.get<String>("height").orEmpty()
    /**
     * With no stored time, each read returns the current clock, so two reads can differ.
     */
    val time get() = savedState.get<Long>("time") ?: System.currentTimeMillis()
    val days get() = savedState.get<Int>("days") ?: 30
    val bmi get() = savedState.get<Boolean>("bmi") == true
    val isHeightFocused get() = savedState.get<Boolean>("heightFocused") == true
    val isNoteFocused get() = savedState.get<Boolean>("noteFocused") == true
    val isReplaceWeight get() = savedState.get<Boolean>("replaceWeight") == true
    val isReplaceHeight get() = savedState.get<Boolean>("replaceHeight") == true

    /** The digit keypad gives way while the note is being edited. */
    fun hidesKeypad() = isNoteFocused

    fun setDirty(dirty: Boolean) {
        savedState["dirty"] = dirty
    }

    fun setHeightFocused(focused: Boolean) {
        savedState["heightFocused"] = focused
    }

    fun fillFromRecord(context: Context, record: WeightRecord?) {
        // Only page 2 is remembered as the return page, and every other page maps to 0.
        val returnPage = if (page == 2) 2 else 0
        savedState["returnPage"] = returnPage
        savedState["page"] = 1
        savedState["id"] = record?.recordId ?: 0L
        savedState["time"] = record?.measuredAt ?: System.currentTimeMillis()
        savedState["weight"] = record?.let { OooO0o_2.formatDecimal(it.weightKg) }.orEmpty()
        val lastHeight = context.getSharedPreferences("weight_entry", Context.MODE_PRIVATE).getString("height_cm", "").orEmpty()
        // The height comes from the record first. Without a record it falls back to the last saved
        // height, but only if that passes isValidHeight, then to the first loaded record's height,
        // and finally to an empty string.
        savedState["height"] = record?.let { OooO0o_2.formatDecimal(it.heightCm) }
            ?: lastHeight.takeIf { WeightRecord.isValidHeight(OooO0o_2.parseDecimal(it)) }
            ?: records.firstOrNull()?.let { OooO0o_2.formatDecimal(it.heightCm) }
            ?: ""
        savedState["note"] = record?.note.orEmpty()
        setHeightFocused(false)
        // The replace flags are true exactly when a value was prefilled. For a new record with no
        // usable height, both are false.
        savedState["replaceWeight"] = weight.length > 0
        savedState["replaceHeight"] = height.length > 0
        savedState["noteFocused"] = false
        // This is true only when no records are loaded yet.
        savedState["closeEmptyEntry"] = records.isEmpty()
        setDirty(false)
    }

    fun bumpRefresh() {
        // A null counter value is treated as 0, so the first bump yields 1.
        refreshCounter.value = (refreshCounter.value ?: 0) + 1
    }

    /**
     * The time must lie between 0 and now. A missing time reads as now, so it passes this check.
     */
    fun canSubmit(): Boolean {
        return ready && !busy && WeightRecord.isValidWeight(OooO0o_2.parseDecimal(weight)) &&
            WeightRecord.isValidHeight(OooO0o_2.parseDecimal(height)) && time >= 0L &&
            time <= System.currentTimeMillis()
    }
}
