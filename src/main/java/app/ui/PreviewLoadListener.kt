/*
 * Reacts to the outcome of one preview load for a card. Each callback acts only while requestId
 * still equals card.previewRequestId, so a result from an older request cannot overwrite a newer
 * skin. The first callback falls back to DailyNoteSkins.defaultSkin and logs, while the second
 * applies skin.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.util.Log
import cn.lanrofen.view.DailyNotePreviewCard
import com.Belnofen.WoodenLetter.daily.DailyNoteSkins
import com.Belnofen.WoodenLetter.daily.NoteSkinDescriptor
import com.bumptech.glide.load.DataSource
import o00OO0oo.o00000OO_2
import o00OOooO.OooOO0O_2
import o00OOooo.oo000o_2

class PreviewLoadListener(
    val requestId: Long,
    val card: DailyNotePreviewCard,
    val skin: NoteSkinDescriptor
) : OooOO0O_2 {

    override fun OooO0OO(
        e: o00000OO_2?,
        model: Any?,
        target: oo000o_2
    ) {
        if (requestId == card.previewRequestId) {
            card.applySkin(DailyNoteSkins.defaultSkin)
            Log.w("DailyNoteSkin", "Unavailable preview: ${skin.ref.describe()}")
        }
    }

    override fun OooO0oo(
        resource: Drawable?,
        model: Any,
        target: oo000o_2,
        dataSource: DataSource
    ): Boolean {
        if (requestId != card.previewRequestId) return true
        card.applySkin(skin)
        return false
    }
}
