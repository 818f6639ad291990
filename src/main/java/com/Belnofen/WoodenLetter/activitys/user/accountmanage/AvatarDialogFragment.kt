/*
 * Builds a rounded bottom-sheet dialog that loads the profile's avatar with Glide. When the
 * profile has no avatar, it loads a generated image URL keyed by the uid instead. avatar and
 * progressBar are bound here and updated later by other code, such as ImageLoadListener type 0.
 * The close view is handed to AccountActionClickListener with code 2. The avatar and the button go
 * to AvatarClickListener with codes 0 and 1.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class AvatarDialogFragment : DialogFragment() {
    /**
     * profile must be set before the dialog is created; if it is null, no avatar is loaded.
     */
    var profile: AccountDataModel.AccountData.Profile? = null

    /**
     * Assigned only in onCreateDialog, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatar: ShapeableImageView
    lateinit var progressBar: ProgressBar
    var seed = ""
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetEditDialog(requireActivity()).apply {
            setContentView(R.layout.dialog_set_avatar)
            setRoundedBackground()
            // The !! makes a layout that lacks either id fail here with a NullPointerException,
            // rather than later at first use.
            avatar = findViewById<ShapeableImageView>(R.id.avatar)!!
            progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!

            // 没有头像时按 uid 生成默认头像
            val image = profile?.avatar ?: profile?.uid?.let {
                "https://avatar.example/7.x/bottts/png?seed=" + it.toInt().toString()
            }

            Glide.with(requireActivity())
                .load(image)
                .into(avatar)

            findViewById<View>(R.id.close)?.setOnClickListener(
                AccountActionClickListener(2, this)
            )

            // this@AvatarDialogFragment passes the fragment, because a bare this inside apply
            // would be the dialog.
            avatar.setOnClickListener(AvatarClickListener(this@AvatarDialogFragment, 0))

            findViewById<View>(R.id.button)?.setOnClickListener(
                AvatarClickListener(this@AvatarDialogFragment, 1)
            )
        }

        return dialog
    }
}
