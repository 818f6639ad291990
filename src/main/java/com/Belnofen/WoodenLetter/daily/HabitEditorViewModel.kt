/*
 * Keeps the habit editor's state in LiveData and mirrors most fields into SavedStateHandle so they
 * survive recreation. Init restores the fields from the handle, falling back to editId, a fresh
 * UUID and a resolved icon pack. It then saves once to populate the handle. When editing a habit
 * that is not yet flagged as loaded, loadHabitPreset runs in viewModelScope. The methods here
 * change state only through saveState, which recomputes iconName before publishing.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory
import java.util.UUID
import kotlinx.coroutines.launch

class HabitEditorViewModel(app: Application, val handle: SavedStateHandle) : AndroidViewModel(app) {

    val repository: DailyDashboardStore = DailyDashboardStore.getInstance(app)

    val prefs: SharedPreferences = app.getSharedPreferences("daily_habit_icons", Context.MODE_PRIVATE)

    val recentPackSource: () -> Any? = CacheFactory(5)

    val editId = handle.get<String>("edit_id")

    val state: MutableLiveData<DailyHabitCreateState>

    init {
        // The id is taken first from an earlier instance's saved id, then from the edited habit,
        // then from a new UUID. This lets a new habit keep one id across recreation.
        val habitId = handle.get<String>("id") ?: editId ?: UUID.randomUUID().toString()
        val habitIcon = handle.get<String>("icon")
        // 恢复的 pack 不在图标组列表中时重新推算
        val resolvedPack = handle.get<String>("pack")
            ?.takeIf { savedPack -> DailyHabitCatalog.habitGroups.any { it.packId == savedPack } }
            ?: HabitIdResolver.resolveHabitId(
                habitIcon,
                prefs.getString("recent_pack", null),
                recentPackSource() as Boolean)
                .takeIf { pack -> DailyHabitCatalog.habitGroups.any { it.packId == pack } } ?: DailyHabitCatalog.habitGroups.first().packId
        // ready is false only while editing before the loaded flag is set. manualIcon survives
        // only for new habits. mask defaults to 127, the seven low bits set.
        state = MutableLiveData(
            DailyHabitCreateState(
                id = habitId,
                name = handle.get<String>("name").orEmpty(),
                icon = habitIcon ?: "builtin:wake_up",
                mask = handle.get<Int>("mask") ?: 127,
                busy = false,
                saved = handle.get<Boolean>("saved") == true,
                error = null,
                editing = editId != null,
                ready = editId == null || handle.get<Boolean>("loaded") == true,
                pack = resolvedPack,
                manualIcon = if (editId == null) handle.get<String>("manual_icon") else null,
                iconName = null,
                archiveRequest = null))
        // Writes the resolved values back at once, so that a recreated instance reads the same id
        // and pack instead of generating them again.
        saveState(state.value!!)
        // After recreation the load is skipped once the handle's loaded flag is true.
        if (editId != null && handle.get<Boolean>("loaded") != true) {
            viewModelScope.launch { loadHabitPreset(app, this@HabitEditorViewModel) }
        }
    }

    /** 已加载完成、不在忙、未保存且没有归档请求时返回 true。 */
    companion object {
        fun isPristine(s: DailyHabitCreateState) =
            s.ready && !s.busy && !s.saved && s.archiveRequest == null
    }

    /** 仅在状态未被改动时切换图标组，并记住最近使用的组。 */
    fun selectPack(pack: String) {
        val s = state.value!!
        if (!isPristine(s)) return
        // An unknown pack is ignored, so neither the preference nor the state ever records it.
        if (DailyHabitCatalog.habitGroups.none { it.packId == pack }) return
        // The stored recent_pack is one input to pack resolution in a later init.
        prefs.edit().putString("recent_pack", pack).apply()
        saveState(s.copy(pack = pack))
    }

    /**
     * Each key written here is read back under the same key in init. busy, error, ready, editing,
     * iconName and archiveRequest are not stored.
     */
    fun saveState(value: DailyHabitCreateState) {
        val s = withIconName(value)
        handle["manual_icon"] = s.manualIcon
        handle["id"] = s.id
        handle["name"] = s.name
        handle["icon"] = s.icon
        handle["mask"] = s.mask
        handle["saved"] = s.saved
        handle["pack"] = s.pack
        state.value = s
    }

    /** Drops [request] unless a save runs or another request has replaced it (as the sheet's dismissal does). */
    fun cancelArchive(request: DailyHabitArchiveRequest) {
        val current = state.value!!
        // Because the check uses reference equality, an equal but distinct request instance stays
        // in place.
        if (!current.busy && current.archiveRequest === request) saveState(current.copy(archiveRequest = null))
    }

    /** 新建且图标为手动选择时，填入该图标的名称。 */
    fun withIconName(value: DailyHabitCreateState): DailyHabitCreateState {
        var iconName: String? = null
        // For example, a new habit whose manualIcon equals its icon gets the catalog label. When
        // the icon is changed, or while editing, iconName becomes null.
        if (!value.editing && value.manualIcon == value.icon) {
            val icon = DailyHabitCatalog.getCatalog().getIconByName(value.icon)
            if (icon != null) {
                iconName = getApplication<Application>().getString(icon.label)
            }
        }
        return value.copy(iconName = iconName)
    }
}
