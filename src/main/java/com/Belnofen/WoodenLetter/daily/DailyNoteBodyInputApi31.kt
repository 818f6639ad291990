/*
 * Gates the platform ContentInfo overload of onReceiveContent like the compat one. Returning null
 * marks refused content as consumed, so it is dropped.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.ContentInfo
import androidx.annotation.Keep

@Keep
class DailyNoteBodyInputApi31 @JvmOverloads constructor(
    c: Context,
    set: AttributeSet?
) : DailyNoteBodyInputApi26(c, set) {
    override fun onReceiveContent(
        payload: ContentInfo
    ): ContentInfo? = if (requestEditing()) super.onReceiveContent(payload) else null
}
