/*
 * Creates a saved filter from a snapshot, or renames an existing one, using a sheet form. On
 * success it dismisses the sheet and reloads. A duplicate name or a failed write is shown as an
 * error on the name field.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingSavedFiltersController.saveFilter(
    existing: SavedRecordFilter?,
    name: String,
    snapshot: RecordsFilter,
    ui: FilterSheet,
    field: TextInputLayout,
    busy: Ref.BooleanRef,
    submitButton: MaterialButton,
) {
    try {
        val store = memberGate
        val saved = if (existing == null) {
            store.saveFilter(name, snapshot)
        } else {
            // The snapshot is not passed on this path, so only the name changes.
            store.renameSavedFilter(existing.id, name)
        }
        // Only a new filter becomes the selection, and a rename leaves selectedFilterId unchanged.
        if (existing == null) {
            selectedFilterId = saved.id
        }
        ui.sheet.dismiss()
        reload()
        showToast(R.string.bk_filter_saved)
    } catch (e: CancellationException) {
        throw e
    } catch (_: DuplicateFilterNameException) {
        field.error = activity.getString(R.string.bk_filter_name_duplicate)
    } catch (_: BookkeepingStateException) {
        BookkeepingPremiumUi.requireMember(activity, R.string.bk_filter_member_message)
    } catch (_: Exception) {
        field.error = activity.getString(R.string.bk_filter_write_failed)
    } finally {
        // This runs on every outcome, cancellation included, so the form can be submitted again.
        busy.element = false
        submitButton.isEnabled = true
    }
}
