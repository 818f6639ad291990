/*
 * Drives the membership subscription screen by fetching products, payment providers, order details
 * and the user's account, and by building the list of member benefits. Each fetch starts a
 * coroutine in viewModelScope and publishes its outcome to a MutableLiveData that the screen
 * observes. The account refresh keeps shared state (a cache version, a running job and a request
 * counter) so that only the newest request publishes and repeated calls for the same cache version
 * are dropped. The benefit list is published at once with static summaries, then rebuilt when a
 * decision count has been loaded off the main thread.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lanrofen.databinding.model.AccountDataModel
import cn.lanrofen.databinding.model.SkuListModel
import app.log.AppUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.model.AliPayOrderModel
import com.Belnofen.WoodenLetter.model.WechatOrderModel
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionCatalog
import com.Belnofen.WoodenLetter.services.AccountRepository
import app.math.PremiumConfigHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no Context of its own; each list build fetches one from AppUtils.getContext(), so items
 * are always rebuilt rather than cached.
 */
class MemberSubViewModel : ViewModel() {

    /**
     * Receives the repository's Result unchanged, so a failed product fetch reaches observers as a
     * failure value.
     */
    val products = MutableLiveData<Result<List<SkuListModel.SkuData>>>()

    /**
     * Only ever set to a success Result by fetchProviders.
     */
    val providers = MutableLiveData<Result<List<String>>>()

    /**
     * Set exactly once per completed fetchOrderInfo call, whether it succeeded or failed.
     */
    val orderResult = MutableLiveData<OrderResult>()

    /**
     * Null means no result yet for the current refresh; fetchUserInfo clears it before each new
     * request so observers never show data from an older session.
     */
    val accountData = MutableLiveData<Result<AccountDataModel.AccountData>?>()

    val featureItemList = MutableLiveData<List<MemberFeatureItem>>()

    /**
     * Cache version read at the moment the latest account result was published; null while a
     * refresh is pending. Only this class can write it.
     */
    var accountSessionGeneration: Long? = null
        private set

    /**
     * Cache version that the running refresh job was started for; used to skip duplicate refresh
     * calls.
     */
    private var accountRefreshGeneration: Long? = null

    private var accountRefreshJob: Job? = null

    /**
     * Counter bumped on every started refresh; a job publishes only if its captured id still
     * equals this value.
     */
    private var accountRequestId = 0L

    /**
     * Builds the benefit entries in a fixed display order. The optional count is passed to every
     * entry, but createFeatureItem uses it only for the "decision" entry.
     */
    private fun getItems(integer: Int? = null): List<MemberFeatureItem> {
        val context = AppUtils.getContext()
        return listOf<MemberFeatureItem>(
            createFeatureItem(
                context,
                integer,
                "bookkeeping",
                R.string.tool_minimal_bookkeeping,
                R.drawable.ic_member_benefit_bookkeeping,
                R.string.member_benefit_bookkeeping_summary
            ),
            createFeatureItem(
                context,
                integer,
                "decision",
                R.string.tool_make_decision,
                R.drawable.ic_member_benefit_decision,
                R.string.member_benefit_decision_summary
            ),
            createFeatureItem(
                context,
                integer,
                "screen_time_theme",
                R.string.member_benefit_clock_title,
                R.drawable.ic_member_benefit_screen_time_theme,
                R.string.member_benefit_clock_summary
            ),
            createFeatureItem(
                context,
                integer,
                "member_theme",
                R.string.title_member_theme,
                R.drawable.ic_member_benefit_member_theme,
                R.string.member_benefit_theme_summary
            ),
            createFeatureItem(
                context,
                integer,
                "note_skins",
                R.string.member_benefit_note_title,
                R.drawable.ic_member_benefit_note_skins,
                R.string.member_benefit_note_summary
            ),
            createFeatureItem(
                context,
                integer,
                "device_info",
                R.string.tool_device_details,
                R.drawable.ic_member_benefit_device_info,
                R.string.member_benefit_device_info_summary
            ),
            createFeatureItem(
                context,
                integer,
                "a4_print",
                R.string.tool_a4_print,
                R.drawable.space_dashboard_24dp_1f1f1f_fill0_wght200_grad0_opsz24,
                R.string.print_member_a4_summary
            ),
            createFeatureItem(
                context,
                integer,
                "long_print",
                R.string.tool_long_print,
                R.drawable.insert_page_break_24dp_1f1f1f_fill0_wght200_grad0_opsz24,
                R.string.print_member_long_summary
            ),
            createFeatureItem(
                context,
                integer,
                "mbti_report",
                R.string.member_benefit_mbti_title,
                R.drawable.ic_member_benefit_mbti_report,
                R.string.member_benefit_mbti_summary
            ),
            createFeatureItem(
                context,
                integer,
                "perler_bead_pattern",
                R.string.tool_perler_bead,
                R.drawable.ic_member_benefit_perler_bead_pattern,
                R.string.member_benefit_perler_summary
            ),
            createFeatureItem(
                context,
                integer,
                "caliper",
                R.string.caliper_title,
                R.drawable.ic_member_benefit_caliper,
                R.string.member_benefit_caliper_summary
            ),
            createFeatureItem(
                context,
                integer,
                "protractor",
                R.string.protractor_pro_title,
                R.drawable.ic_member_benefit_protractor,
                R.string.member_benefit_protractor_summary
            ),
            createFeatureItem(
                context,
                integer,
                "images_to_pdf",
                R.string.member_benefit_images_pdf_title,
                R.drawable.ic_member_benefit_images_to_pdf,
                R.string.member_benefit_images_pdf_summary
            ),
            createFeatureItem(
                context,
                integer,
                "pdf_to_images",
                R.string.member_benefit_pdf_images_title,
                R.drawable.ic_member_benefit_pdf_to_images,
                R.string.member_benefit_pdf_images_summary
            ),
            createFeatureItem(
                context,
                integer,
                "ocr",
                R.string.tool_ocr,
                R.drawable.ic_member_benefit_ocr,
                R.string.member_benefit_ocr_summary
            ),
            createFeatureItem(
                context,
                integer,
                "batch_cutout",
                R.string.tool_batch_cutout,
                R.drawable.ic_member_benefit_batch_cutout,
                R.string.member_benefit_cutout_summary
            ),
            createFeatureItem(
                context,
                integer,
                "habit_icons",
                R.string.member_benefit_habit_title,
                R.drawable.ic_member_benefit_habit_icons,
                R.string.member_benefit_habit_summary
            ),
            createFeatureItem(
                context,
                integer,
                "selfie",
                R.string.tool_selfie_light,
                R.drawable.ic_member_benefit_selfie,
                R.string.member_benefit_selfie_summary
            ),
            createFeatureItem(
                context,
                integer,
                "id_photo_maker",
                R.string.tool_id_photo,
                R.drawable.ic_member_benefit_id_photo_maker,
                R.string.member_benefit_id_photo_summary
            ),
            createFeatureItem(
                context,
                integer,
                "image_table_rec",
                R.string.tool_image_table_rec,
                R.drawable.ic_member_benefit_image_table_rec,
                R.string.member_benefit_table_summary
            ),
            createFeatureItem(
                context,
                integer,
                "audio_extraction",
                R.string.tool_extract_audio_form_video,
                R.drawable.ic_member_benefit_audio_extraction,
                R.string.member_benefit_audio_extraction_summary
            ),
            createFeatureItem(
                context,
                integer,
                "function_visualizer",
                R.string.tool_function_visualizer,
                R.drawable.ic_member_benefit_function_visualizer,
                R.string.member_benefit_function_summary
            ),
            createFeatureItem(
                context,
                integer,
                "definition_enhance",
                R.string.tool_image_definition_enhance,
                R.drawable.ic_member_benefit_definition_enhance,
                R.string.member_benefit_definition_summary
            ),
            createFeatureItem(
                context,
                integer,
                "image_zoom",
                R.string.tool_image_zoom,
                R.drawable.ic_member_benefit_image_zoom,
                R.string.member_benefit_zoom_summary
            ),
            createFeatureItem(
                context,
                integer,
                "tts",
                R.string.tool_text_to_speech,
                R.drawable.ic_member_benefit_tts,
                R.string.member_benefit_tts_summary
            ),
            createFeatureItem(
                context,
                integer,
                "instagram_download",
                R.string.title_instagram_download,
                R.drawable.ic_member_benefit_instagram_download,
                R.string.member_benefit_instagram_summary
            ),
            createFeatureItem(
                context,
                integer,
                "image_count",
                R.string.tool_object_count_detection,
                R.drawable.ic_member_benefit_image_count,
                R.string.member_benefit_count_summary
            ),
            createFeatureItem(
                context,
                integer,
                "image_detect",
                R.string.tool_ai_detect,
                R.drawable.ic_member_benefit_image_detect,
                R.string.member_benefit_detect_summary
            ),
            createFeatureItem(
                context,
                integer,
                "experiment",
                R.string.tool_experiment,
                R.drawable.ic_member_benefit_experiment,
                R.string.member_benefit_experiment_summary
            ),
            createFeatureItem(
                context,
                integer,
                "favorites_sync",
                R.string.member_benefit_sync_title,
                R.drawable.ic_member_benefit_favorites_sync,
                R.string.member_benefit_sync_summary
            ),
            createFeatureItem(
                context,
                integer,
                "ad_free",
                R.string.member_benefit_ad_title,
                R.drawable.ic_member_benefit_ad_free,
                R.string.member_benefit_ad_summary
            ),
            createFeatureItem(
                context,
                integer,
                "matrix",
                R.string.tool_matrix,
                R.drawable.ic_member_benefit_matrix,
                R.string.member_benefit_matrix_summary
            ),
            createFeatureItem(
                context,
                integer,
                "image_colorize",
                R.string.tool_image_colorize,
                R.drawable.ic_member_benefit_image_colorize,
                R.string.member_benefit_colorize_summary
            ),
            createFeatureItem(
                context,
                integer,
                "deformation_repair",
                R.string.tool_image_deformation_repair,
                R.drawable.ic_member_benefit_deformation_repair,
                R.string.member_benefit_repair_summary
            ),
            createFeatureItem(
                context,
                integer,
                "widgets",
                R.string.member_benefit_widgets_title,
                R.drawable.ic_widgets_color,
                R.string.member_benefit_widgets_summary
            )
        )
    }

    /**
     * Resolves the title and summary strings and attaches a per-key number taken from the when
     * table below.
     */
    private fun createFeatureItem(
        context: Context,
        integer: Int?,
        key: String,
        titleRes: Int,
        iconRes: Int,
        summaryRes: Int
    ): MemberFeatureItem {
        val title = context.getString(titleRes)
        // With a count, the decision summary uses the formatted string; for example, a count of 12
        // fills the placeholder with 12. A null count, or any other key, falls back to the static
        // summary resource.
        val summary = if (key == "decision" && integer != null) {
            context.getString(R.string.member_benefit_decision_summary_count, integer)
        } else {
            context.getString(summaryRes)
        }
        // Keys absent from the table, such as "tts" or "matrix", take the else value of 15;
        // "a4_print" and "screen_time_theme" map to 15 explicitly, so they give the same result as
        // the fallback.
        return MemberFeatureItem(
            key,
            title,
            iconRes,
            summary,
            when (key) {
                "decision" -> 29
                "function_visualizer" -> 29
                "note_skins" -> 29
                "a4_print" -> 15
                "image_table_rec" -> 38
                "id_photo_maker" -> 9
                "selfie" -> 29
                "definition_enhance" -> 19
                "image_zoom" -> 19
                "caliper" -> 8
                "bookkeeping" -> 88
                "perler_bead_pattern" -> 78
                "protractor" -> 12
                "habit_icons" -> 19
                "ocr" -> 29
                "widgets" -> 68
                "screen_time_theme" -> 15
                else -> 15
            }
        )
    }

    /**
     * Requests an order for one product and provider, then parses the raw response body into the
     * model that matches the provider.
     */
    fun fetchOrderInfo(skuId: String, providerId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // The provider id is stored in the result so observers can tell which payment path the
            // order belongs to.
            val orderResultResult = OrderResult(providerId)
            val response = MemberSubRepositories.fetchOrderInfo(skuId, providerId)
            if (response.isSuccess) {
                val responseBody = response.getOrNull()
                // A successful response for a provider that is neither wechat nor alipay leaves
                // both orders and the error null.
                if (providerId == Provider.wechat.id) {
                    // A null body, or JSON that parses to null, leaves wechatOrder null without
                    // setting an error.
                    val wechatModel = responseBody?.let { PremiumConfigHelper.fromJson(it, WechatOrderModel::class.java) as WechatOrderModel? }
                    orderResultResult.wechatOrder = wechatModel?.data
                } else if (providerId == Provider.alipay.id) {
                    val alipayModel = responseBody?.let { PremiumConfigHelper.fromJson(it, AliPayOrderModel::class.java) as AliPayOrderModel? }
                    orderResultResult.alipayOrder = alipayModel?.data
                }
            } else {
                // On failure only the error is filled; both order fields stay null.
                orderResultResult.error = response.exceptionOrNull()
            }
            orderResult.value = orderResultResult
        }
    }


    /**
     * Each call starts a new coroutine; overlapping calls are not cancelled, so the last one to
     * finish sets the value.
     */
    fun fetchProducts() {
        viewModelScope.launch(Dispatchers.Main) {
            products.value = MemberSubRepositories.fetchProductsInfo()
        }
    }

    /**
     * The list returned by the repository is wrapped as a success, so this path never publishes a
     * failure Result.
     */
    fun fetchProviders() {
        viewModelScope.launch(Dispatchers.Main) {
            providers.value = Result.success(MemberSubRepositories.fetchProviders())
        }
    }

    /**
     * Refreshes the account data unless a job for the current cache version is still running.
     * Example: a job started at version 3 is active and another call arrives at version 3, so it
     * returns early. If the version is now 4, the old job is cancelled, the request id goes from 1
     * to 2, and the old job cannot publish even if it resumes.
     */
    fun fetchUserInfo() {
        // Current account cache version; it is compared with the running job's version to decide
        // whether this call repeats that job.
        val l = AccountCache.getVersion()
        val job = accountRefreshJob
        // A refresh for the same session generation is already running
        if (job != null && job.isActive) {
            val refreshGeneration = accountRefreshGeneration
            if (refreshGeneration != null && refreshGeneration == l) {
                return
            }
        }
        // Cancelled before the new job starts, so at most one refresh remains active.
        accountRefreshJob?.cancel()
        accountRefreshGeneration = l
        // Captured in a local so the coroutine compares its own id, not the field's later value.
        val nextAccountRequestId = ++accountRequestId
        // Both values are cleared synchronously, so observers see a pending state before the new
        // request starts.
        accountSessionGeneration = null
        accountData.value = null
        // Runs on the main thread, so the id check and the LiveData writes below cannot interleave
        // with another fetchUserInfo call.
        accountRefreshJob = viewModelScope.launch(Dispatchers.Main) {
            val userInfo = AccountRepository.fetchUserInfo()
            // Only the latest request may publish its result
            if (nextAccountRequestId == accountRequestId) {
                // The version is read again here, not taken from l, so it reflects the cache at
                // the moment of publishing even if it changed during the fetch.
                accountSessionGeneration = AccountCache.getVersion()
                accountData.value = userInfo
            }
        }
    }

    /**
     * Publishes the static list first so the screen fills at once, then tries to load the decision
     * catalog on the IO dispatcher to count distinct entries.
     */
    fun loadFeaturesRecyclerView() {
        featureItemList.value = getItems()
        viewModelScope.launch {
            val countsOrNull = withContext(Dispatchers.IO) {
                try {
                    // Duplicate ids are counted once; for example, catalog ids a, a and b give a
                    // count of 2.
                    DecisionCatalog.load(AppUtils.getContext()).distinctBy { it.id }.size
                } catch (e: Throwable) {
                    // Any failure while loading turns into null, which leaves the first list in
                    // place.
                    null
                }
            }

            // A count of zero is treated like a failure, so the static decision summary stays.
            if (countsOrNull != null && countsOrNull > 0) {
                // Runs after withContext returns to viewModelScope's main dispatcher, so setting
                // value directly on the main thread is valid here.
                this@MemberSubViewModel.featureItemList.value = getItems(countsOrNull)
            }
        }
    }
}
