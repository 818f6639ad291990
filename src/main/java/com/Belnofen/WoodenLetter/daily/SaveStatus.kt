package com.Belnofen.WoodenLetter.daily

/** The steps of a note save: idle, running, done, failed, and done with its result handed on. */
enum class SaveStatus { IDLE, SAVING, SUCCESS, FAILED, DELIVERED }

/** The save step under the name that the save task reads. */
typealias ExportStatus = SaveStatus

/** The note editor's save state before any save: nothing pending. */
object InitialUiState : SavedTokenKey

/** The idle save state under the names that the editor and its collector use. */
val Idle: InitialUiState get() = InitialUiState
val IdleSaveState: InitialUiState get() = InitialUiState
