/*
 * Runs the buttons of the MD5 screen, with index picking the action. The actions are closing the
 * activity, copying the count or list value to the clipboard with a toast, clearing text and
 * count, or opening the file picker for any type. Any index above 4 resets flag and list to empty
 * and state to IDLE.
 */
package app.viewmodel

import android.view.View
import app.error.CommonUtils
import cn.lanrofen.viewmodel.HashState
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ClipboardUtil

class Md5ClickListener(
    val fragment: Md5HashFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.requireActivity().finish()

            1 -> {
                // A null value becomes an empty string, and nothing is copied or toasted when the
                // result is empty.
                val count = fragment.viewModel.countSource.value?.toString() ?: ""
                if (count.isNotEmpty()) {
                    ClipboardUtil.copyText(count)
                    CommonUtils.showToastResource(
                        fragment.requireActivity(), R.string.message_copy_success
                    )
                }
            }

            2 -> {
                fragment.viewModel.textSource.value = ""
                fragment.viewModel.countSource.value = ""
            }

            3 -> fragment.filePickerLauncher.launch(
                arrayOf("*/*")
            )

            4 -> {
                val list = fragment.viewModel.listSource.value?.toString() ?: ""
                if (list.isNotEmpty()) {
                    ClipboardUtil.copyText(list)
                    CommonUtils.showToastResource(
                        fragment.requireActivity(), R.string.message_copy_success
                    )
                }
            }

            else -> {
                // 重置 -> 全量清理
                fragment.viewModel.flagSource.value = ""
                fragment.viewModel.listSource.value = ""
                fragment.viewModel.stateSource.value = HashState.IDLE
            }
        }
    }
}
