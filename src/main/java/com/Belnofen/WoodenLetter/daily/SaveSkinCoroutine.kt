/*
 * Saves a habit through the view model's repository with the stored revision. It also passes a
 * flag that is true only when an existing habit is being edited, its name came from a preset, and
 * the final name still equals the original name.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope

internal class SaveSkinCoroutine(
    private val list: DailyHabitCreateState,
    private val host: HabitEditorViewModel,
    private val finalName: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val revision = host.handle.get<Long>("revision")
        val equals = host.editId != null && host.handle.get<Boolean>("preset_name") == true && finalName == host.handle.get<String>("original_name")
        return host.repository.saveHabit(host.editId, finalName, list.icon, list.mask, revision, equals, list.id)
    }
}
