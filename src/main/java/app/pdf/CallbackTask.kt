/*
 * Runs one of several UI callbacks picked by an integer code, casting the stored target and
 * payload to whatever types that branch expects. The branches cover several screens: they set a
 * presenter's item count, apply a crop aspect ratio, pass PDF values on, hand a video link to a
 * UI-thread runnable, show error toasts and dialogs, and page shop lists into the coupon and
 * search fragments. The constructor fixes target, kind and payload, and run only reads them, so
 * running the same task twice repeats the same work. A target or payload that does not match the
 * chosen branch fails at its cast.
 */
package app.pdf

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.camera.config.PendingQueue
import app.capture.TaskRunnable
import app.error.CommonUtils
import app.finance.CallbackRunnable
import app.tordano.TordanoFragment
import app.learning.LearningActivity
import outcome.Failure
import app.payment.AlipayCashier
import app.ui.SnackbarHelper
import app.url.UrlBuilder
import views.ViewUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.model.BaseShowApiModel
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponFragment
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.Result
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonBackgroundTask
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.google.android.material.button.MaterialButton
import com.theartofdev.edmodo.cropper.CropImageView
import gifmaker.ArgonPresenter
import location.LocationQueryFragment

/**
 * 按 [kind] 分派到不同回调逻辑的 [Runnable]，[target] 与 [payload] 随分支而定。
 */
class CallbackTask(
    val target: Any,
    val kind: Int,
    val payload: Any?
) : Runnable {
    /**
     * Only the video-link branch and the off-main-thread path of the search-error branch move work
     * onto the main thread. Every other branch touches views directly on the calling thread.
     */
    override fun run() {
        // kind 经换算后选择分支，未匹配的值走搜索结果回调
        when (((kind xor 0x813) * 31591 - 30186) xor 0x2a76) {
            65198491 -> {
                // The presenter comes from the task's own payload field, not from this callback's
                // payload. The list only supplies the count.
                val task = target as ArgonBackgroundTask
                val result = payload as List<*>
                val presenter = task.payload as ArgonPresenter
                presenter.items.setCount(result.size)
            }
            65226018 -> {
                val activity = target as WoodboxCropActivity
                val cropView = payload as CropImageView
                // The ratio is applied to the crop view before updateCropInfo runs, so the
                // refreshed info reflects the new ratio.
                cropView.setAspectRatio(activity.aspectConfig.second, activity.aspectConfig.third)
                activity.updateCropInfo()
            }
            65257677 -> {
                PdfViewModel.dispatchValues(target as PdfViewModel, payload as ArrayList<*>)
            }
            65293396 -> {
                val queue = target as PendingQueue
                val helper = payload as SnackbarHelper
                val builder = UrlBuilder(0)
                // Only the first video link is used. An empty list throws
                // IndexOutOfBoundsException before any link is built.
                builder.url = (queue.videoLinks as ArrayList<*>)[0] as String
                // The built link travels to the owner activity's UI thread inside a
                // CallbackRunnable with code 5, together with the queue and the snackbar helper.
                val link = builder.build()
                (queue.owner as ZhihuVideoActivity).activity.runOnUiThread(
                    CallbackRunnable(5, queue, helper, link)
                )
            }
            65326079 -> {
                val fragment = target as TordanoFragment
                val result = payload as String
                // This is the failure path: the banner is hidden, the message is toasted, and
                // paging is marked ended so no further pages are requested.
                fragment.hideBanner()
                CommonUtils.showToastMessage(fragment.requireActivity(), result)
                fragment.adapter?.loadMoreModule?.loadMoreEnd()
            }
            65369734 -> {
                val fragment = target as LocationQueryFragment<BaseShowApiModel.BaseShowApiResBody>
                val result = payload as BaseShowApiModel<BaseShowApiModel.BaseShowApiResBody>
                // Loading is cleared first so the spinner goes away on both outcomes. Only a code
                // of exactly 0 shows the body; a null or any other code toasts showapi_res_error.
                fragment.setLoading(false)
                val code = result.showapi_res_code
                if (code == null || code != 0) {
                    CommonUtils.showToastMessage(fragment.requireActivity(), result.showapi_res_error)
                } else {
                    fragment.showResult(result.showapi_res_body)
                }
            }
            65401377 -> {
                val activity = target as LearningActivity
                // Nothing is shown once the activity is destroyed. Any payload that is not a
                // Failure, including null, counts as a successful export.
                if (!activity.isDestroyed()) {
                    if (payload is Failure) {
                        activity.showMessage(activity.getStr(R.string.learn_export_failed))
                    } else {
                        Toast.makeText(activity, R.string.learn_export_done, Toast.LENGTH_LONG).show()
                    }
                }
            }
            65436104 -> {
                val fragment = target as SearchFragment
                val error = payload as String
                // The !! throws if the fragment is no longer attached to an activity.
                val activity = fragment.activity!!
                val title = activity.getString(R.string.error)
                val message = activity.getString(android.R.string.ok)
                // Off the main thread, the dialog is posted to a handler on the main looper as a
                // TaskRunnable with code 11. On the main thread it is built and shown directly.
                // Either way, the steps after this run on the current thread.
                if (!ClipboardUtil.isMainThread()) {
                    AlipayCashier.createAsyncHandler(activity.getMainLooper())
                        .post(TaskRunnable(activity, title, error, message, 11))
                } else {
                    val dialog = BottomActionDialog(activity)
                    dialog.setTitleText(title)
                    dialog.setMessage(error)
                    dialog.setPositiveButton(message, null)
                    dialog.show()
                }
                fragment.shopAdapter?.loadMoreModule?.loadMoreEnd()
                CommonUtils.showToastMessage(fragment.requireContext(), error)
                fragment.hideBanner()
            }
            65463635 -> {
                val fragment = target as CouponFragment
                val result = payload as Result
                ViewUtils.setVisible(fragment.mProgressBar, false)
                val shopList = result.data?.shopList
                // A missing data object, a null list and an empty list all take this branch, which
                // shows the no-more toast and ends paging.
                if (shopList.isNullOrEmpty()) {
                    CommonUtils.showToastResource(fragment.requireActivity(), R.string.message_no_more)
                    fragment.shopAdapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    val loadMoreModule = fragment.shopAdapter?.loadMoreModule
                    // The title header and recommendations are added only while isLoadEndMoreGone is
                    // false on the load-more module.
                    if (loadMoreModule != null && !loadMoreModule.isLoadEndMoreGone) {
                        result.data?.shopListTitle?.let { title ->
                            val header = LayoutInflater.from(fragment.requireActivity())
                                .inflate(R.layout.recycler_header, null, false) as TextView
                            header.text = title
                            fragment.shopAdapter?.addHeaderView(header)
                        }
                        result.data?.recommend?.let { items ->
                            fragment.recommendAdapter?.setList(items)
                            val divider = fragment.divider
                            if (divider != null) {
                                // shopList is non-empty in this branch, so in practice the divider
                                // is visible only when the recommendation list has items.
                                divider.visibility =
                                    if (shopList.isEmpty() || items.isEmpty()) View.GONE else View.VISIBLE
                            }
                        }
                    }
                    val adapter = fragment.shopAdapter
                    if (adapter != null) {
                        // New shops are appended rather than replacing the list. Paging is then
                        // switched back to loading only if isLoadEndMoreGone is set.
                        adapter.addData(shopList)
                        val loadMoreModule2 = adapter.loadMoreModule
                        if (loadMoreModule2.isLoadEndMoreGone) {
                            loadMoreModule2.loadMoreToLoading()
                        }
                    }
                }
            }
            65495290 -> {
                val fragment = target as CouponFragment
                val result = payload as String
                // This is the coupon error path: the progress bar is hidden, the message is
                // toasted and paging is ended.
                ViewUtils.setVisible(fragment.mProgressBar, false)
                CommonUtils.showToastMessage(fragment.requireActivity(), result)
                fragment.shopAdapter?.loadMoreModule?.loadMoreEnd()
            }
            65164016 -> {
                val activity = target as LearningActivity
                val editText = payload as EditText
                // Requesting child focus for the edit text makes the scroll container bring that
                // field into view.
                activity.scroll.requestChildFocus(editText, editText)
            }
            else -> {
                // Every kind value not matched above lands here, so a mismatched target or payload
                // fails at these casts.
                val fragment = target as SearchFragment
                val result = payload as Result
                // Unlike the coupon branch, a missing or empty shop list shows no toast and leaves
                // paging unchanged here. Only the banner is hidden and loading is resumed.
                result.data?.shopList?.let { shopList ->
                    fragment.shopAdapter?.addData(shopList)
                }
                fragment.hideBanner()
                val adapter = fragment.shopAdapter
                if (adapter != null) {
                    val loadMoreModule = adapter.loadMoreModule
                    if (loadMoreModule.isLoadEndMoreGone) {
                        loadMoreModule.loadMoreToLoading()
                    }
                }
            }
        }
    }
}
