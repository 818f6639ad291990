/*
 * Immutable record of one task or note, holding its text, timestamps, optional completion and
 * deletion times, and display settings.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyItem(val id:String,val kind:String,val title:String,val body:String,val created:Long,val updated:Long,val completed:Long?,val deleted:Long?,val revision:Long,val taskDate:String?,val noteSkin:NoteSkinSelection,val pinned:Boolean,val noteStyle:NoteTextStyle,val noteDate:String?,val taskTime: Int? = null)
