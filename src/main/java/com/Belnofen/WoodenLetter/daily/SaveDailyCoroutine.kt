package com.Belnofen.WoodenLetter.daily

// Stores the item and hands back the id it was saved under.
internal suspend fun DailyEditorActivity.saveDaily(title: String, body: String, styleToSave: NoteTextStyle?): String {
    // Only tasks store a task date, and only notes store a skin and note date; other kinds pass
    // null.
    DailyDashboardStore.getInstance(this).saveItem(
        itemId, kind, title, body, revision,
        if (kind == "task") taskDate else null,
        if (kind == "note") noteSkin else null,
        styleToSave,
        if (kind == "note") noteDate else null,
    )
    return itemId
}
