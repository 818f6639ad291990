package app.viewmodel

import android.view.View
import blocks.ActionHandler
import cn.lanrofen.viewmodel.HashState
import com.Belnofen.WoodenLetter.R

class Md5StateObserver(
    val fragment: Md5HashFragment,
    val index: Int
) : ActionHandler {

    /**
     * The index picks which view this observer drives, so it must match the LiveData it observes.
     */
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                // A value of any other type throws ClassCastException.
                val value = data as String
                fragment.binding.countView.text = value
            }

            1 -> {
                val value = data as String
                fragment.binding.flagView.text = value
            }

            2 -> {
                val uiValue = data as String
                fragment.binding.listView.text = uiValue
            }

            3 -> {
                // Null counts as non-zero and shows the content; only exactly 0 shows the empty
                // view.
                val value = data as Int?
                if (value == null || value != 0) {
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.contentView.visibility = View.VISIBLE
                } else {
                    fragment.binding.emptyView.visibility = View.VISIBLE
                    fragment.binding.contentView.visibility = View.GONE
                }
            }

            4 -> {
                // Any other state, including null, throws.
                when (data as HashState?) {
                    HashState.IDLE -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.statusText.visibility = View.GONE
                    }

                    HashState.COMPUTING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.statusText.visibility = View.VISIBLE
                        fragment.binding.statusText.setText(R.string.md5_computing)
                    }

                    HashState.DONE -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.statusText.visibility = View.GONE
                    }

                    HashState.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.statusText.visibility = View.VISIBLE
                        fragment.binding.statusText.setText(R.string.md5_error_computing)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val text = data as String
                // setText fires the registered text watcher and moves the cursor, so equal text is
                // skipped.
                if (fragment.binding.inputEditText.text.toString() != text) {
                    fragment.binding.inputEditText.setText(text)
                }
            }
        }
    }
}
