/*
 * Runs the membership purchase screen. It shows plans, payment providers and a benefit and price
 * summary, then turns an order result into an Alipay or WeChat pay call. onCreate binds the
 * layout, registers LiveData observers and asks the view model for products, providers and
 * features; each observer redraws its part of the screen. Orders placed through the binding's
 * handler come back on orderResult and are routed to the matching SDK. The chosen plan code and
 * provider bean are kept across list refreshes. productsFetchedAt limits refetches in onResume,
 * and session-generation checks keep a profile from an earlier login off the screen.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import adapter.choice.SelectionListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AccountProfileBinding2
import app.camera.CommonUtils
import views.disableButton
import views.enableButton
import cn.lanrofen.databinding.model.AccountDataModel
import cn.lanrofen.databinding.model.SkuListModel
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.activitys.user.util.AccountRecoveryObserver
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.model.AliPayOrderModel
import com.Belnofen.WoodenLetter.model.WechatOrderModel
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.applyAlpha
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mm.opensdk.modelpay.PayReq
import app.util.CompatUtils
import okhttp3.FormBody
import app.tencent.TencentLogin
import common.showToastMessage
import toast.showToastResource
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.max

class MemberSubActivity : BaseActivity() {

    companion object {
        private const val TAG = "MemberSubActivity"
        /**
         * onResume refetches products only when more than this many milliseconds have passed since
         * productsFetchedAt.
         */
        private const val PRODUCTS_REFRESH_MS = 30_000L
        /**
         * Set as the message's what when the Alipay result is posted; handleMessage does not read
         * it.
         */
        private const val SDK_PAY_FLAG = 0

        fun getIntent(context: Context): Intent {
            return Intent(context, MemberSubActivity::class.java)
        }

        fun start(context: Context, flags: Int) = context.startActivity(getIntent(context).addFlags(flags))

        /** Hands the holder's order result to the screen's pay step. */
        @JvmStatic
        fun handlePayOrder(activity: MemberSubActivity, holder: PayOrderHolder) = activity.onOrderResult(holder.result)
    }

    /**
     * The plan code to select again when the product list is redrawn; sku always receives the same
     * value, and sku is public.
     */
    private var selectedSkuCode: String? = null
    private val providerBeanList: ArrayList<ProviderBean>
    private var productsInfoList: List<SkuListModel.SkuData>? = null
    private var adapter: ProductsInfoAdapter? = null
    /**
     * elapsedRealtime of the last product request or success; it is reset to 0 on failure so the
     * next onResume refetches.
     */
    private var productsFetchedAt = 0L
    /**
     * The unsubscribe function returned by AccountSession.addObserver, called once in onDestroy.
     */
    private var stopObservingFeatureAccess: (() -> Unit)? = null
    /**
     * The account cache version seen at the last onResume; a different value clears the shown
     * profile.
     */
    private var accountSessionGeneration = AccountCache.getVersion()

    var sku: String? = null
    /**
     * Holds a whole ProviderBean, not an id; it starts as the first bean built in init.
     */
    var selectedProviderId: ProviderBean

    private fun describeSku(data: SkuListModel.SkuData) =
        "${data.skuCode}:current=${data.currentPrice},original=${data.originalPrice}," +
            "duration=${data.duration}${data.durationUnit}"

    lateinit var binding: AccountProfileBinding2
    lateinit var viewModel: MemberSubViewModel

    init {
        // Alipay comes before WeChat, and that order is kept for display and for every fallback
        // list.
        providerBeanList = arrayListOf(
            ProviderBean(Provider.alipay.id).apply {
                icon = R.drawable.ic_alipay
                name = R.string.title_alipay
            },
            ProviderBean(Provider.wechat.id).apply {
                icon = R.drawable.ic_wechat
                name = R.string.title_wechat_pay
            }
        )
        selectedProviderId = providerBeanList.first()
    }

    @SuppressLint("HandlerLeak")
    private val mAliPayCallbackHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val payResult = msg.obj as Map<*, *>
            val memo = payResult["memo"]
            // Only a resultStatus equal to 9000 takes the success path, which refetches user info
            // when logged in; any other status shows the memo text as a toast.
            if (payResult["resultStatus"].toString().toInt() == 9000) {
                activity.showToastResource(R.string.title_pay_success)
                if (AccountCache.isLoggedIn()) viewModel.fetchUserInfo()
                return
            }
            activity.showToastMessage(memo.toString())
        }
    }

    private fun connectAlipay(order: AliPayOrderModel.Info) {
        // FormBody is used only to form-encode each name and value; it is never sent as a request
        // body.
        val body = FormBody.Builder()
            .add("app_id", order.appId)
            .add("biz_content", order.bizContent)
            .add("charset", order.charset)
            .add("format", order.format)
            .add("method", order.method)
            .add("notify_url", order.notifyUrl)
            .add("sign", order.sign)
            .add("sign_type", order.signType)
            .add("timestamp", order.timestamp)
            .add("version", order.version)
            .build()
        // Join the form-encoded pairs into the order string expected by the SDK
        val payInfo = buildString {
            // This yields "app_id=<encoded>&biz_content=<encoded>&…" in builder order, with "&"
            // only between pairs, so index 0 gets no leading separator.
            for (index in 0 until body.size) {
                if (index != 0) append("&")
                append(body.encodedName(index) + "=" + body.encodedValue(index))
            }
        }
        Thread {
            // 必须异步调用
            payWithAlipay(payInfo)
        }.start()
    }

    private fun payWithAlipay(info: String) {
        // payV2 blocks until the pay flow ends, which is why connectAlipay calls this on a new
        // thread; the result map is handed to the main-thread handler because views cannot be
        // touched here.
        val payResult: Map<String, String> = PayTask(this@MemberSubActivity).payV2(info, true)
        mAliPayCallbackHandler.sendMessage(
            Message().apply {
                what = SDK_PAY_FLAG
                obj = payResult
            }
        )
    }

    private fun connectWechatPay(order: WechatOrderModel.Info) {
        val request = PayReq().apply {
            appId = order.appid
            partnerId = order.partnerid
            prepayId = order.prepayid
            packageValue = order.packageX
            nonceStr = order.noncestr
            timeStamp = order.timestamp
            sign = order.sign
        }
        // When getWxApi returns null no request is sent and nothing is shown; the WeChat pay
        // outcome is not handled in this class.
        TencentLogin.getWxApi()?.sendReq(request)
    }

    private fun disablePayButton() {
        binding.payButton.disableButton()
    }

    private fun setPurchasePanelHidden(hidden: Boolean) {
        // Showing or hiding the panel changes how much it covers the scroll view, so the bottom
        // padding is recomputed.
        binding.purchasePanel.isGone = hidden
        updatePurchaseOverlapInsets()
    }

    private fun initLayout() {
        window.setSystemBarsLight(true)
        binding.productsRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.providersRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.planList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The listener returns the insets unchanged, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar) { view, insets ->
            val barInsets = insets.getInsets(647)
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Keep the bar above the keyboard when it is shown
            view.setPadding(
                barInsets.left,
                barInsets.top,
                barInsets.right,
                max(barInsets.bottom, imeInsets.bottom)
            )
            insets
        }
        // Asks for insets now so the padding is applied without waiting for the next inset change.
        ViewCompat.requestApplyInsets(binding.bottomBar)
        // Fires whenever either view is laid out again, so the scroll padding follows the panel's
        // height and position.
        val overlapListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updatePurchaseOverlapInsets()
        }
        binding.contentLayout.addOnLayoutChangeListener(overlapListener)
        binding.purchasePanel.addOnLayoutChangeListener(overlapListener)
        CommonUtils.setGradientBackground(binding.payButton, activity.getColor(R.color.yellow))

        // All four texts get the same alpha-adjusted theme text color.
        val textColor = WoodUtils.getTextColor(this).applyAlpha()
        listOf(
            binding.benefitValueText,
            binding.savingsText,
            binding.lifetimePriceText,
            binding.widgetsValueText
        ).forEach { it.setTextColor(textColor) }

        binding.widgetsEntry.setOnClickListener { openWidgetGallery() }
    }

    /**
     * Called from the AccountSession observer, from onAccountChanged and from onResume; a
     * logged-out state always clears the bound profile.
     */
    private fun refreshFeatureAccess() {
        val loggedIn = AccountCache.isLoggedIn()
        binding.loggedIn = loggedIn
        binding.needsRefresh = AccountCache.needsRefresh()
        if (!loggedIn) {
            binding.profile = null
        }
        updatePurchaseVisibility()
        // Posting defers the adapter refresh until the current work on the main thread is done;
        // refreshFeatureAdapter then checks that the activity is still alive.
        binding.planList.post { refreshFeatureAdapter() }
    }

    private fun registerViewModelObserver() {
        registerProductsListObserver()
        registerProvidersObserver()
        registerOrderObserver()
        registerAccountObserver()
        val router = ToolRouter(this)
        // Each emission builds a new adapter. The "widgets" item is left out here because
        // renderBenefitSummary shows it through widgetsEntry instead.
        viewModel.featureItemList.observe(this) { list ->
            renderBenefitSummary()
            binding.planList.adapter = MemberFeatureAdapter(object : blocks.ActionHandler {
                override fun invoke(item: Any?) = MemberFeatureActions.open(this@MemberSubActivity, router, (item as MemberFeatureItem).id)
            }).apply { setList(list!!.filterNot { item -> item.id == "widgets" }) }
        }
    }

    private fun registerAccountObserver() {
        viewModel.accountData.observe(this) { onAccountChanged(it) }
    }

    private fun registerOrderObserver() {
        viewModel.orderResult.observe(this) { onOrderResult(it) }
    }

    private fun registerProductsListObserver() {
        viewModel.products.observe(this) { onProductsChanged(it) }
    }

    private fun registerProvidersObserver() {
        viewModel.providers.observe(this) { onProvidersChanged(it) }
    }

    /**
     * The panel visibility is recomputed first, whether the result succeeded, failed or is null.
     */
    private fun onAccountChanged(result: Result<AccountDataModel.AccountData>?) {
        updatePurchaseVisibility()
        result?.onSuccess { data ->
            if (AccountCache.isLoggedIn() &&
                viewModel.accountSessionGeneration == AccountCache.getVersion()
            ) {
                binding.profile = data.profile
            }
            refreshFeatureAccess()
        }?.onFailure { error ->
            activity.showToastMessage(
                getString(R.string.prompt_error_fetch_account_data, error.message)
            )
        }
    }

    private fun onProductsChanged(result: Result<List<SkuListModel.SkuData>>) {
        // A success stamps the fetch time, hides the loader and redraws the plans and summary.
        result.onSuccess { list ->
            productsFetchedAt = SystemClock.elapsedRealtime()
            binding.loadingView.hide()
            setProductsRecyclerView(list)
            renderBenefitSummary()
        }.onFailure { error ->
            productsFetchedAt = 0L
            renderBenefitSummary()
            // When plans are already shown, the failure is silent and the earlier list stays on
            // screen.
            if (productsInfoList.isNullOrEmpty()) {
                activity.showToastMessage(error.message)
            }
        }
    }

    private fun onProvidersChanged(result: Result<List<String>>) {
        // A failed or empty provider result falls back to every locally known provider id.
        val list: List<String>? = result.getOrNull()
        if (list.isNullOrEmpty()) {
            setProvidersRecyclerView(
                providerBeanList.map { it.providerId }
            )
        } else {
            setProvidersRecyclerView(list)
        }
    }

    private fun onOrderResult(result: OrderResult) {
        // The button is re-enabled on every result, success or not, so the user can order again.
        binding.payButton.enableButton()
        if (!result.isSuccess) {
            activity.showToastMessage(result.error!!.message)
        } else if (result.providerId == Provider.alipay.id) {
            val aliPayOrder = result.alipayOrder ?: run {
                activity.showToastMessage(activity.getString(R.string.prompt_fetch_order_failed))
                return
            }
            connectAlipay(aliPayOrder)
        } else {
            val wechatOrder = result.wechatOrder ?: run {
                activity.showToastMessage(activity.getString(R.string.prompt_fetch_order_failed))
                return
            }
            connectWechatPay(wechatOrder)
        }
    }

    private fun setProductsRecyclerView(list: List<SkuListModel.SkuData>) {
        productsInfoList = list
        // For example, if selectedSkuCode matches index 2, the index is 2; a missing or null code
        // gives -1, which becomes 0, the first plan. An empty list also gives 0 and hides the
        // description.
        val index = maxOf(0, list.indexOfFirst { it.skuCode == selectedSkuCode }).also {
            if (list.isNotEmpty()) {
                updateDescription(it)
            } else {
                binding.descriptionText.isVisible = false
            }
        }

        adapter = ProductsInfoAdapter().apply {
            setList(productsInfoList)
            setOnItemClickListener(itemClickListener)
            select(index)
        }

        val product = list.getOrNull(index)
        // For an empty list getOrNull returns null, so both sku and selectedSkuCode become null.
        sku = product?.skuCode.also { selectedSkuCode = it }
        // Keep the scroll position of the product list across refreshes
        val productState: Parcelable? = binding.productsRecyclerView.layoutManager?.onSaveInstanceState()
        binding.productsRecyclerView.adapter = adapter
        // The state is saved before the new adapter is attached and restored only if the manager
        // had state to give.
        if (productState != null) {
            binding.productsRecyclerView.layoutManager?.onRestoreInstanceState(productState)
        }
    }

    private fun setProvidersRecyclerView(providers: List<String>) {
        // Local beans are kept in their own order when their id is offered. For example,
        // ["wechat"] keeps only the WeChat bean; if no id matches, all beans are used, so first()
        // below always has an element.
        val targetProviders = buildList {
            for (bean in providerBeanList) {
                if (providers.contains(bean.providerId)) add(bean)
            }
        }.ifEmpty { providerBeanList }

        val providerAdapter = MemberSubProvidersAdapter(R.layout.list_item_member_pay_app).apply {
            // Single choice: only one provider can be selected at a time.
            setSelectedMax(1)
            setChoiceEnabled(true)
            setList(targetProviders)
            // This keeps the earlier provider choice across refreshes while it is still offered.
            if (selectedProviderId !in targetProviders) selectedProviderId = targetProviders.first()
            select(selectedProviderId)
            setOnChoiceEvent(object : SelectionListener {
                override fun onChoiceModeChanged(isMultiChoice: Boolean) {
                }

                override fun onSelected(position: Int) {
                    // The chosen bean is stored on select; unselect is ignored, so the last
                    // selection stays in force.
                    selectedProviderId = targetProviders[position]
                }

                override fun onUnSelected(position: Int) {
                }
            })
        }
        binding.providersRecyclerView.adapter = providerAdapter
        // The pay button is restyled and enabled each time the provider list is drawn.
        binding.payButton.background.setTint(activity.getColor(R.color.yellow))
        binding.payButton.text = getString(R.string.label_open_now)
        binding.payButton.setTextColor(activity.getColor(android.R.color.black))
        binding.payButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.head_line_text_size).toFloat()
        )
        binding.payButton.enableButton()
    }

    private fun updateDescription(index: Int) {
        // index must be valid for productsInfoList. A null skuDesc makes the text invisible, which
        // keeps its space, while an empty plan list makes it gone.
        val list = productsInfoList ?: return
        val desc = list[index].skuDesc ?: run {
            binding.descriptionText.isInvisible = true
            return
        }
        // Links in the converted text respond to taps because onCreate sets LinkMovementMethod on
        // this view.
        binding.descriptionText.text = CompatUtils.toSpanned(desc)
        binding.descriptionText.isVisible = true
    }

    private fun openWidgetGallery() {
        startActivity(Intent(this, WidgetGalleryActivity::class.java))
    }

    private fun refreshFeatureAdapter() {
        // The posted call can run after the activity starts finishing, when the adapter should no
        // longer be touched.
        if (isFinishing || isDestroyed) return
        (binding.planList.adapter as? MemberFeatureAdapter)?.refreshAccess()
    }

    private val itemClickListener = OnItemClickListener { _, _, position ->
        adapter?.select(position)
        updateDescription(position)
        productsInfoList?.getOrNull(position)
            ?.skuCode
            .also {
                sku = it
                selectedSkuCode = it
            }
    }

    // The click handler of the binding's buttons; its pay step orders the chosen plan.
    private val handler = MemberSubHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and viewModel must exist before initLayout and the observers, which both use
        // them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_sub)
        binding.actionHandler = handler
        binding.loggedIn = AccountCache.isLoggedIn()
        viewModel = ViewModelProvider(this)[MemberSubViewModel::class.java]
        initLayout()
        registerViewModelObserver()
        // Refreshes login-dependent views on any session change; the returned remover is kept for
        // onDestroy.
        stopObservingFeatureAccess = AccountSession.addObserver { refreshFeatureAccess() }
        // Refetches user info through the view model when the recovery observer fires its
        // callback.
        AccountRecoveryObserver(this, lifecycle) { viewModel.fetchUserInfo() }
        // Stamping the time here stops the onResume that follows creation from fetching the
        // products a second time.
        productsFetchedAt = SystemClock.elapsedRealtime()
        viewModel.fetchProducts()
        viewModel.fetchProviders()
        viewModel.loadFeaturesRecyclerView()
        binding.memberNoteLink.setOnClickListener {
            ClipboardUtil.openUrl(
                activity,
                "https://member.example/docs/member_note.html",
                true
            )
        }
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        refreshFeatureAccess()
        // For example, with a fetch at 10 000 ms, a resume at 45 000 ms gives 35 000 > 30 000 and
        // refetches, while a resume at 35 000 ms gives 25 000 and does not.
        if (SystemClock.elapsedRealtime() - productsFetchedAt > PRODUCTS_REFRESH_MS) {
            productsFetchedAt = SystemClock.elapsedRealtime()
            viewModel.fetchProducts()
        }
        val loggedIn = AccountCache.isLoggedIn()
        val generation = AccountCache.getVersion()
        // A different account session invalidates the shown profile
        if (!loggedIn || generation != accountSessionGeneration) {
            binding.profile = null
        }
        // Stored so the next onResume compares against this session.
        accountSessionGeneration = generation
        binding.loggedIn = loggedIn
        // A logged-out user with nothing pending triggers no user-info fetch.
        if (!loggedIn && !AccountCache.needsRefresh()) return
        viewModel.fetchUserInfo()
    }

    override fun onDestroy() {
        // Removed before super so the session observer no longer calls into a destroyed activity.
        stopObservingFeatureAccess?.invoke()
        stopObservingFeatureAccess = null
        super.onDestroy()
    }

    private fun updatePurchaseOverlapInsets() {
        // With the panel gone nothing is covered, so the padding drops to 0.
        if (binding.purchasePanel.isGone) {
            binding.memberBenefitsScroll.updatePadding(bottom = 0)
            return
        }

        // A zero height means the panel is not laid out yet; the layout listener runs this again
        // once it is.
        if (binding.purchasePanel.height == 0) return
        // For example, at density 2.75 the spacing is 22 px; a scroll bottom of 1800 and a panel
        // top of 1600 give 222 px of padding, and a panel lying more than the spacing below the
        // scroll gives 0.
        val spacing = (8 * resources.displayMetrics.density).toInt()
        val spaceBottom = maxOf(
            0,
            binding.memberBenefitsScroll.bottom - binding.purchasePanel.top + spacing
        )

        // Padding is set only when it changes, because setting it starts a new layout pass that
        // fires the layout listener again.
        if (binding.memberBenefitsScroll.paddingBottom != spaceBottom) {
            binding.memberBenefitsScroll.updatePadding(bottom = spaceBottom)
        }
    }

    private fun updatePurchaseVisibility() {
        // The profile comes from the last account result and is null when there is none or the
        // result failed.
        val profile = viewModel.accountData.value?.getOrNull()?.profile
        // The login state and version are read while holding the lock on AccountCache, so both
        // come from one locked moment.
        val shouldHide = synchronized(AccountCache) {
            MemberPurchaseVisibility.INSTANCE.shouldHide(
                AccountCache.isLoggedIn(),
                AccountCache.getVersion(),
                viewModel.accountSessionGeneration,
                profile?.uid,
                profile?.gid
            )
        }
        setPurchasePanelHidden(shouldHide)
    }

    private fun renderBenefitSummary() {
        // Before features load the list is empty, so the count shows 0 and the value sum is 0.
        val features = viewModel.featureItemList.value.orEmpty()
        val retailValue = features.sumOf { it.valueYuan }
        binding.benefitCountText.text = getString(
            R.string.member_benefit_value_count,
            features.size
        )
        binding.benefitValueText.text = getString(
            R.string.member_benefit_value_amount,
            retailValue
        )
        // The widgets entry and its badge are shown only when a feature with id "widgets" exists.
        val holidayReward = features.firstOrNull { it.id == "widgets" }
        binding.widgetsEntry.isVisible = holidayReward != null
        binding.widgetsBadge.isVisible = holidayReward != null
        if (holidayReward != null) {
            binding.widgetsValueText.text = getString(
                R.string.member_benefit_value_amount,
                holidayReward.valueYuan
            )
            binding.widgetsValueText.contentDescription = getString(
                R.string.member_benefit_value_accessibility,
                holidayReward.valueYuan
            )
        }
        // One snapshot of the plans feeds both the lifetime price and the savings, so the two
        // lines agree.
        val skusAtCapture = productsInfoList.orEmpty()
        val memberPrice = MemberSkuQuote.lifetimePrice(skusAtCapture)
        // Plans that yield no lifetime price are logged, and the price line shows the pending
        // text.
        if (skusAtCapture.isNotEmpty() && memberPrice == null) {
            Log.w(
                TAG,
                "No usable lifetime price; skus=${skusAtCapture.joinToString { describeSku(it) }}"
            )
        }

        // A null amount shows the pending text. For example, 0.00 becomes "0", 12.50 becomes
        // "12.5", and 100 becomes 1E+2 after stripping zeros but toPlainString prints "100".
        fun amountText(value: BigDecimal?): String = value?.let {
            // A zero amount is written as a plain "0" whatever its scale
            val plain = if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
            getString(R.string.member_benefit_price_amount, plain.toPlainString())
        } ?: getString(R.string.member_benefit_price_pending)

        binding.lifetimePriceText.text = amountText(memberPrice)
        // Savings are derived from the summed retail value and the same plan snapshot; a null
        // result also shows the pending text.
        binding.savingsText.text = amountText(MemberSkuQuote.savings(retailValue, skusAtCapture))
    }
}
