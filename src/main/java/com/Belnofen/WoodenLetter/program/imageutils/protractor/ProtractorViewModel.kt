/*
 * Keeps the protractor screen's state in one MutableStateFlow of UiState and changes it only by
 * copying it inside update. Import, history opening and export run through launchExclusive, which
 * holds the mutex, marks the state busy and turns a ProtractorException into the error field.
 * Detail tiles wait on the same mutex. Restoring, importing and opening history all end in
 * applyImage, which lets the repository activate the image against the outgoing work. Confirming
 * and starting another measurement go through updateProtractor, which drops the cached export and
 * saves the work in the background. One-shot signals go out on events and modeEvents.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 量角器界面的 ViewModel，通过 [StateFlow] 暴露界面状态。
 * 测量数据保存在 [ProtractorState] 中，由 [Work] 与当前图片绑定。
 */
class ProtractorViewModel(
    private val repository: ProtractorRepository
) : ViewModel() {

    /**
     * RECENT marks an image that was restored or opened from history, and IMPORTED marks one taken
     * from the picker; applyImage picks one of the two from its fromRecent flag.
     */
    enum class ImportMode { IMPORTED, RECENT }

    /**
     * interacting becomes true on each draft edit in updateDraft and false again whenever
     * setImportMode switches the page.
     */
    data class Work(
        val image: ProtractorImage,
        val protractor: ProtractorState,
        val mode: ImportMode,
        val interacting: Boolean = false
    )

    /**
     * lastOutput caches the last rendered export and is cleared whenever the image or the
     * confirmed marks change; pendingSerial counts applied images.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val isBusy: Boolean = false,
        val work: Work? = null,
        val history: ProtractorHistorySnapshot = ProtractorHistorySnapshot(emptyList(), null),
        val lastOutput: ProtractorOutput? = null,
        val detailImage: ProtractorImage? = null,
        val detailError: Boolean = false,
        val helpVisible: Boolean = false,
        val error: ProtractorError? = null,
        val pendingSerial: Long = 0L,
        val saved: Boolean = false
    )

    sealed interface ProtractorEvent {
        data object Saved : ProtractorEvent
    }

    // 导入、打开历史和导出操作通过同一把互斥锁依次执行。
    private val mutex = Mutex()
    private val stateFlow = MutableStateFlow(UiState())
    /**
     * Callers get a read-only view, so every change goes through this class's methods.
     */
    val state: StateFlow<UiState> = stateFlow
    /**
     * The buffer of one lets tryEmit hand over a value that a collector has not yet taken.
     */
    private val eventFlow = MutableSharedFlow<ProtractorEvent>(extraBufferCapacity = 1)
    val events = eventFlow.asSharedFlow()
    /**
     * openHistory emits here when the chosen entry is the image already shown.
     */
    private val modeRequests = MutableSharedFlow<ImportMode>(extraBufferCapacity = 1)
    val modeEvents = modeRequests.asSharedFlow()

    /**
     * Runs outside the mutex; isLoading is cleared in finally, whether a saved image was found or
     * not and whether loading it failed.
     */
    init {
        // 恢复上次保存的图片。
        viewModelScope.launch {
            try {
                val saved = withContext(Dispatchers.IO) { repository.loadSaved() }
                if (saved != null) {
                    val image = withContext(Dispatchers.IO) { repository.loadImage(saved.source) }
                    applyImage(image, fromRecent = true)
                }
            } catch (error: ProtractorException) {
                failOperation(error.failure)
            } finally {
                stateFlow.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * 从选择器返回的 URI 导入图片。
     *
     * 导入的图片若最终没有被界面采用，则删除其副本并回收位图。
     */
    fun importImage(uri: Uri?) {
        // A null URI changes nothing.
        if (uri == null) return
        launchExclusive {
            stateFlow.update { it.copy(detailImage = null, detailError = false) }
            var candidate: ProtractorImage? = null
            try {
                // candidate is set before applyImage runs, so finally can still see the copy if
                // activation fails or the coroutine is cancelled.
                withContext(Dispatchers.IO) { candidate = repository.importImage(uri) }
                applyImage(checkNotNull(candidate), fromRecent = false)
            } finally {
                val abandoned = candidate
                // The identity check is true only when applyImage did not install this exact
                // object, so a copy the screen never took is deleted. NonCancellable lets the
                // delete and recycle finish during cancellation.
                if (abandoned != null && stateFlow.value.work?.image !== abandoned) {
                    withContext(NonCancellable) {
                        repository.deleteImage(abandoned.source)
                        abandoned.preview.recycle()
                    }
                }
            }
        }
    }

    fun openHistory(entry: ProtractorHistoryEntry) {
        launchExclusive {
            // 要打开的记录就是当前图片时，只切换回已导入页面。
            if (entry.source == stateFlow.value.work?.image?.source) {
                modeRequests.tryEmit(ImportMode.IMPORTED)
                return@launchExclusive
            }
            var candidate: ProtractorImage? = null
            try {
                withContext(Dispatchers.IO) { candidate = repository.loadImage(entry.source) }
                applyImage(checkNotNull(candidate), fromRecent = true)
            } finally {
                val loaded = candidate
                // The history file stays in place, so only the loaded bitmap is released.
                if (loaded != null && stateFlow.value.work?.image !== loaded) {
                    loaded.preview.recycle()
                }
            }
        }
    }

    fun setImportMode(mode: ImportMode) {
        stateFlow.update { old ->
            old.copy(work = old.work?.copy(mode = mode, interacting = false))
        }
    }

    /**
     * Without work this is a no-op; the draft is kept in memory only, with no save, and any shown
     * error is cleared.
     */
    fun updateDraft(draft: ProtractorDraft) {
        stateFlow.update { old ->
            val work = old.work ?: return@update old
            old.copy(work = work.copy(protractor = work.protractor.copy(draft = draft), interacting = true), error = null)
        }
    }

    fun confirmDraft() {
        updateProtractor(ProtractorState::confirm)
    }

    /**
     * Runs outside the mutex; the repository returns the new history list, which replaces the
     * shown one.
     */
    fun deleteHistory(id: Long) {
        viewModelScope.launch {
            try {
                val history = withContext(Dispatchers.IO) { repository.deleteHistory(id) }
                stateFlow.update { it.copy(history = history) }
            } catch (error: ProtractorException) {
                failOperation(error.failure)
            }
        }
    }

    fun startAnother() {
        updateProtractor(ProtractorState::startAnother)
    }

    // 加载当前图片指定位置的高清瓦片；图片已被替换时丢弃结果。
    fun loadDetail(point: ProtractorPoint) {
        // The source is captured before launching so the result can be matched against the image
        // shown when it arrives.
        val source = stateFlow.value.work?.image?.source ?: return
        viewModelScope.launch {
            var tile: ProtractorImage? = null
            try {
                withContext(Dispatchers.IO) {
                    // Taking the lock on the IO dispatcher makes tile loading wait while an
                    // import, history load or export holds it.
                    mutex.withLock { tile = repository.loadTile(source, point) }
                }
                val loaded = tile
                // If another image was applied meanwhile, the tile is not shown, and finally
                // recycles it.
                if (stateFlow.value.work?.image?.source == source) {
                    stateFlow.update { old -> old.copy(detailImage = loaded, detailError = false) }
                    // Clearing tile hands the bitmap to the state, so finally does not recycle it.
                    tile = null
                }
            } catch (error: ProtractorException) {
                if (stateFlow.value.work?.image?.source == source) {
                    stateFlow.update { old -> old.copy(detailImage = null, detailError = true) }
                }
            } finally {
                tile?.let { it.preview.recycle() }
            }
        }
    }

    fun closeDetail() {
        stateFlow.update { it.copy(detailImage = null, detailError = false) }
    }

    /**
     * Only the error is dismissed; the work and the busy flag stay as they are.
     */
    fun minimize() {
        stateFlow.update { it.copy(error = null) }
    }

    fun showHelp() {
        stateFlow.update { it.copy(helpVisible = true) }
    }

    /**
     * The Saved event is sent only when saveToAlbum returns; a ProtractorException skips it and
     * goes to error.
     */
    fun saveToAlbum() {
        launchExclusive {
            val checkAccess = accessCheck()
            val output = resolveOutput(checkAccess)
            withContext(Dispatchers.IO) { repository.saveToAlbum(output, checkAccess) }
            eventFlow.tryEmit(ProtractorEvent.Saved)
        }
    }

    fun saveToDocument(uri: Uri?) {
        if (uri == null) return
        // 没有可保存的内容时，删除已创建的空文档。
        if (stateFlow.value.work == null) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) { repository.deleteDocument(uri) }
            }
            return
        }
        launchExclusive {
            val checkAccess = accessCheck()
            // saved becomes true only after persistUri returns without throwing.
            var saved = false
            val output = resolveOutput(checkAccess)
            withContext(Dispatchers.IO) {
                repository.persistUri(output, uri, checkAccess)
                saved = true
            }
            if (saved) eventFlow.tryEmit(ProtractorEvent.Saved)
        }
    }

    // 复用仍然有效的上次导出文件，否则重新渲染。
    private suspend fun resolveOutput(checkAccess: () -> Unit): ProtractorOutput {
        val value = stateFlow.value
        // The snapshot is read once, so rendering uses the marks as they were when the export
        // started.
        val work = requireNotNull(value.work) { "Nothing to export" }
        var generated: ProtractorOutput? = null
        val output = withContext(Dispatchers.IO) {
            checkAccess()
            // A cached output counts only if its file still exists and is not empty; returning it
            // skips the render, so generated stays null.
            value.lastOutput?.takeIf { it.file.isFile && it.file.length() > 0L }?.let { return@withContext it }
            val rendered = repository.render(work.image.source, work.protractor.measurements, checkAccess)
            generated = rendered
            rendered
        }
        val fresh = generated
        // Only a freshly rendered output is cached, and a later mark change clears it again.
        if (fresh != null) stateFlow.update { it.copy(lastOutput = fresh) }
        return output
    }

    // 生成的检查函数在所属协程被取消后抛出 CancellationException。
    private suspend fun accessCheck(): () -> Unit {
        // The job belongs to the calling coroutine, so the lambda still checks that coroutine when
        // it is called on the IO dispatcher or from inside repository code.
        val job = currentCoroutineContext().job
        return { job.ensureActive() }
    }

    /**
     * isBusy is reset in finally even on failure; only ProtractorException becomes an error, and
     * other exceptions pass on out of the launched coroutine.
     */
    private fun launchExclusive(block: suspend () -> Unit) {
        viewModelScope.launch {
            mutex.withLock {
                stateFlow.update { it.copy(isBusy = true, error = null) }
                try {
                    block()
                } catch (error: ProtractorException) {
                    failOperation(error.failure)
                } finally {
                    stateFlow.update { it.copy(isBusy = false) }
                }
            }
        }
    }

    /**
     * Without work the state is left as it is and nothing is saved. The cached export is cleared
     * because the measurements it drew may have changed.
     */
    private fun updateProtractor(transform: (ProtractorState) -> ProtractorState) {
        stateFlow.update { old ->
            val work = old.work ?: return@update old
            old.copy(work = work.copy(protractor = transform(work.protractor)), lastOutput = null)
        }
        // The marks are saved with the session, and the history lists them.
        val work = stateFlow.value.work ?: return
        // The save runs outside the mutex, using the work read just after the update.
        viewModelScope.launch {
            try {
                val history = repository.save(work)
                stateFlow.update { it.copy(history = ProtractorHistorySnapshot(history, null)) }
            } catch (error: ProtractorException) {
                // An image that another one replaced meanwhile went to the history with that one.
                if (stateFlow.value.work?.image === work.image) failOperation(error.failure)
            }
        }
    }

    /**
     * fromRecent true gives RECENT and false gives IMPORTED. Detail, output and error are cleared
     * here, along with isBusy, because they belonged to the outgoing image.
     */
    private suspend fun applyImage(image: ProtractorImage, fromRecent: Boolean) {
        // The image takes its saved marks (a new one none), the work it replaces goes to the
        // history, and pendingSerial increases by one for each applied image, e.g. 0 to 1 on the
        // first import.
        val outgoing = stateFlow.value.work
        // The repository returns the image's work state and the updated history, which replace the
        // shown ones.
        val activation = withContext(Dispatchers.IO) { repository.activate(image, outgoing) }
        stateFlow.update { old ->
            old.copy(
                isBusy = false,
                work = Work(image, activation.work.state, if (fromRecent) ImportMode.RECENT else ImportMode.IMPORTED),
                history = ProtractorHistorySnapshot(activation.history, null),
                error = null,
                lastOutput = null,
                pendingSerial = old.pendingSerial + 1L,
                detailImage = null,
                detailError = false
            )
        }
    }

    /**
     * isLoading is cleared too, so a failure during the initial restore does not leave the screen
     * loading.
     */
    private fun failOperation(error: ProtractorError) {
        stateFlow.update { old -> old.copy(isLoading = false, error = error) }
    }

}
