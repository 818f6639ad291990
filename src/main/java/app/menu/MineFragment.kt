/*
 * Builds the "mine" tab. onViewCreated binds the profile views and menu rows, sets up a
 * custom-packs panel, and registers preference and account observers. onResume re-applies card
 * backgrounds and refreshes the packs, the account display, the list-style subtitle and the share
 * card. onDestroyView undoes those registrations. renderAccount is the shared path that shows
 * either the signed-in user or a signed-out or pending state; onViewCreated, onResume and the
 * AccountSession observer all call it. The lateinit profile views are the state those paths share,
 * so renderAccount checks they are initialized before using them.
 */
package app.menu

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.camera.CommonUtils
import app.host.PlaceholderFragment
import app.listener.ClickHandler
import app.tools2.ToolsHelper
import app.util2.AppHelper
import colors.ColorUtils
import com.Belnofen.WoodenLetter.PreferenceChangeListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.widget.common.DispatchClickListener
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.daily.DailyHabitCatalog
import com.Belnofen.WoodenLetter.daily.WidgetFactory
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyles
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.menu.ToolMenuAction as MineMenuAction

class MineFragment : PlaceholderFragment() {

    /**
     * Maps the stored tool style to its title resource. first throws NoSuchElementException when
     * no entry in ToolListStyles.STYLES matches, so every saved style value must appear there.
     */
    val listStyleName: String
        get() {
            val currentStyle = ToolsHelper.loadToolStyle()
            return ToolListStyles.STYLES.first { it.style == currentStyle }.titleRes.let { getString(it) }
        }

    /**
     * The lazy value is cast to SharedPreferences where it is used. The same instance serves
     * register in onViewCreated and unregister in onDestroyView.
     */
    val prefsLazy = lazy(ShellTaskSupplier(17))
    val prefsListener = PreferenceChangeListener(4, this)
    /**
     * Holds the function returned by AccountSession.addObserver in onViewCreated. onDestroyView
     * invokes it once and then nulls it.
     */
    var accountCallback: (() -> Unit)? = null

    /**
     * Created in onViewCreated and nulled in onDestroyView, so onResume and the
     * custom_packs_changed listener reach it through safe calls.
     */
    var customPacksController: PackCardsPanel? = null

    // Profile views, bound in onViewCreated
    lateinit var avatarIv: ShapeableImageView
    lateinit var usernameTv: TextView
    lateinit var userSubTv: TextView
    lateinit var vipIconCard: MaterialCardView
    lateinit var vipIcon: ImageView

    /**
     * Reads the cached account and redraws the membership row title, avatar, name, subtitle and
     * VIP badge. It returns early when the fragment is detached, has no view, or avatarIv is not
     * yet bound, so calls outside the view's lifetime do nothing.
     */
    fun renderAccount() {
        val user = AccountCache.getAccountData()
        val profile = user?.profile

        val ctx = context ?: return
        if (!isAdded || view == null || !::avatarIv.isInitialized) return

        // 更新我的页面会员权益区块标题
        view?.findViewById<View>(R.id.item_membership)?.let { mv ->
            val mTitle = mv.findViewById<TextView>(R.id.tv_mine_item_title)
            // Premium takes priority over pending verification. For example, a premium account
            // that also needs a refresh still shows the benefits title.
            mTitle.setText(if (AccountSession.isPremiumActive()) R.string.mine_membership_benefits
                else if (AccountCache.needsRefresh()) R.string.account_verification_pending
                else R.string.mine_membership_subscribe)
        }

        // Cancels any earlier avatar request first, so a late Glide result cannot overwrite the
        // placeholder or a newer avatar.
        Glide.with(this).clear(avatarIv)

        if (profile == null) {
            avatarIv.setImageDrawable(
                ColorDrawable(
                    ctx.getColor(
                        R.color.windowForeground
                    )
                )
            )
            // The signed-out state splits on needsRefresh: when pending, both texts show
            // verification messages; otherwise they show the not-logged-in title and the login
            // prompt.
            val pending = AccountCache.needsRefresh()
            usernameTv.setText(
                if (pending) R.string.account_verification_pending else R.string.title_not_login
            )
            userSubTv.setText(
                if (pending) R.string.account_verification_pending_summary else R.string.mine_login_prompt
            )

            // Views may not be bound yet
            if (!::vipIcon.isInitialized || !::vipIconCard.isInitialized) return

            val contentColor = ctx.getColor(R.color.dk_gray)
            vipIcon.setColorFilter(contentColor)

            // The gray badge background uses a stronger alpha at night: 0.4 instead of 0.2.
            val alpha = if (ThemeManager.isNightModeEnabled()) 0.4f else 0.2f
            vipIconCard.setCardBackgroundColor(WoodUtils.withAlpha(alpha, contentColor))
        } else {
            // A null or blank avatar falls back to a generated image URL seeded by the numeric
            // uid. The same uid always yields the same URL.
            val avatar = if (profile.avatar.isNullOrBlank()) {
                "https://avatar.example/7.x/bottts/png?seed=" + profile.uid.toInt()
            } else {
                profile.avatar
            }

            Glide.with(this)
                .load(avatar)
                .placeholder(ColorDrawable(ctx.getColor(R.color.windowForeground)))
                .into(avatarIv)

            usernameTv.text = profile.username

            // Only positive gid values reach the when. For example, gid 2 gives
            // title_member_annual, gid 7 gives unknown, and gid 0 or below shows
            // mine_status_normal.
            userSubTv.text = if (profile.gid.toInt() > 0) {
                val id = when (profile.gid.toInt()) {
                    0 -> R.string.title_non_member
                    1 -> R.string.title_member
                    2 -> R.string.title_member_annual
                    3 -> R.string.title_member_lifetime
                    else -> R.string.unknown
                }
                WoodApplication.getInstance().getString(id)
            } else {
                ctx.getString(R.string.mine_status_normal)
            }

            // Views may not be bound yet
            if (!::vipIcon.isInitialized || !::vipIconCard.isInitialized) return

            // The badge is yellow for any positive gid. The night alpha increase applies only to
            // the gray non-VIP badge, so a VIP badge stays at 0.2 in both modes.
            val isVip = profile.gid.toInt() > 0
            val colorRes = if (isVip) R.color.yellow else R.color.dk_gray
            val contentColor = ctx.getColor(colorRes)
            vipIcon.setColorFilter(contentColor)

            val alpha = if (!isVip && ThemeManager.isNightModeEnabled()) 0.4f else 0.2f
            vipIconCard.setCardBackgroundColor(WoodUtils.withAlpha(alpha, contentColor))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    /**
     * Tears down what onViewCreated set up: runs the account callback, drops the packs panel,
     * unregisters the preference listener and clears the avatar request, all before super destroys
     * the view.
     */
    override fun onDestroyView() {
        accountCallback?.invoke()
        accountCallback = null
        customPacksController = null
        (prefsLazy.value as SharedPreferences).unregisterOnSharedPreferenceChangeListener(prefsListener)
        Glide.with(this).clear(avatarIv)
        super.onDestroyView()
    }

    /**
     * Re-renders everything that can change while the tab is away: theme-dependent card
     * backgrounds, pack cards, account, list-style name and the share card's age check.
     */
    override fun onResume() {
        super.onResume()
        applyCardBackgrounds()
        customPacksController?.refreshCards()
        renderAccount()
        // 刷新工具列表样式展示
        view?.findViewById<View>(R.id.item_list_style)
            ?.findViewById<TextView>(R.id.tv_mine_item_subtitle)
            ?.text = listStyleName
        updateShareVisibility()
    }

    /**
     * All four cards get the same background. With a theme image, the surface color gets alpha 128
     * of 255, about half opacity, so the image shows through.
     */
    fun applyCardBackgrounds() {
        val view = view ?: return
        val wf = WidgetFactory(view.context)
        var cardBg = view.context.getColor(DailyHabitCatalog.surfaceColor)
        // 有主题背景图时卡片背景半透明
        if (ThemeManager.hasThemeImage()) {
            cardBg = ColorUtils.withAlpha(cardBg, 128)
        }
        // The safe call skips any card missing from the layout instead of failing.
        for (id in listOf(R.id.card_user_profile, R.id.card_mine_services, R.id.card_mine_system, R.id.card_mine_share)) {
            view.findViewById<View>(id)?.background = wf.createCardBackground(cardBg)
        }
    }

    /**
     * Shows the share card only when sharing is not disabled, the install time is positive, the
     * clock is not earlier than that time, and the elapsed time reaches the threshold. For
     * example, installed 3 days ago gives 259,200,000 ms, below 604,800,000, so the card is GONE.
     */
    fun updateShareVisibility() {
        val view = view ?: return
        val shareCard = view.findViewById<View>(R.id.card_mine_share)
        val ctx = view.context
        val state = AppHelper.loadEngagementState()
        val installTime = AppHelper.getFirstInstallTime(ctx)
        // The now >= installTime check rejects a clock set before the install, which would
        // otherwise produce a negative difference.
        val now = System.currentTimeMillis()
        // 至少 7 天后才显示
        val show = !state.shareDisabled &&
                installTime > 0 &&
                now >= installTime &&
                (now - installTime) >= 604800000L
        shareCard.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Binds the profile views first, because renderAccount and onDestroyView depend on them. Then
     * it binds the menu rows, the packs panel and the observers, and renders the account last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Color 0 is fully transparent, letting whatever lies behind the fragment show around the
        // cards.
        view.setBackgroundColor(0)

        // Profile views
        avatarIv = view.findViewById(R.id.iv_mine_avatar)
        usernameTv = view.findViewById(R.id.tv_mine_username)
        userSubTv = view.findViewById(R.id.tv_mine_user_sub)
        vipIconCard = view.findViewById(R.id.vip_icon_card)
        vipIcon = view.findViewById(R.id.vip_icon)

        // Profile Click
        view.findViewById<View>(R.id.card_user_profile)?.setOnClickListener(
            ClickHandler(
                17,
                this
            )
        )

        // ── 会员权益（始终显示） ──
        view.findViewById<View>(R.id.item_membership)!!.apply {
            // The title starts as the subscribe text; renderAccount later replaces it according to
            // the account state.
            bindMenuItem(
                R.drawable.ic_member_star_shine_24,
                getString(R.string.mine_membership_subscribe),
                "",
                MineMenuAction(this@MineFragment, 4)
            )
            // 隐藏空副标题
            findViewById<TextView>(R.id.tv_mine_item_subtitle).visibility = View.GONE
            // 图标加金色
            findViewById<ImageView>(R.id.iv_mine_item_icon).imageTintList =
                CommonUtils.loadColorStateList(requireContext(), R.color.vip_yellow)
        }

        // ── 桌面组件商店入口 ──
        view.findViewById<View>(R.id.item_widget_gallery)!!.apply {
            // Each row passes a distinct integer to MineMenuAction. Rows differ only in icon,
            // texts and that integer.
            bindMenuItem(
                R.drawable.ic_widgets_color,
                getString(R.string.widget_gallery_entry),
                getString(R.string.widget_gallery_entry_subtitle),
                MineMenuAction(this@MineFragment, 5)
            )
        }

        // ── 数据同步 ──
        view.findViewById<View>(R.id.item_sync_favorites)?.apply {
            bindMenuItem(
                R.drawable.ic_cloud_upload_gray_24dp,
                getString(R.string.data_sync_title),
                getString(R.string.data_sync_subtitle),
                MineMenuAction(this@MineFragment, 6)
            )
        }

        // ── 工具列表样式 ──
        view.findViewById<View>(R.id.item_list_style).apply {
            // The subtitle shows the current style name. It is refreshed in onResume and when a
            // tool_list_style_applied result arrives.
            bindMenuItem(
                R.drawable.ic_tool_list_style,
                getString(R.string.tool_list_style_switch),
                listStyleName,
                MineMenuAction(this@MineFragment, 7)
            )
        }
        // Listens on the parent fragment manager, so the result must be set there. Binding it to
        // viewLifecycleOwner removes the listener together with the view.
        parentFragmentManager.setFragmentResultListener(
            "tool_list_style_applied",
            viewLifecycleOwner
        ) { _, _ ->
            view.findViewById<View>(R.id.item_list_style)
                .findViewById<TextView>(R.id.tv_mine_item_subtitle)
                .text = listStyleName
        }

        view.findViewById<View>(R.id.item_theme_manage)?.apply {
            bindMenuItem(
                R.drawable.ic_color_lens_gray_24dp,
                getString(R.string.mine_title_theme),
                getString(R.string.mine_sub_theme),
                MineMenuAction(this@MineFragment, 0)
            )
        }
        view.findViewById<View>(R.id.item_settings)?.apply {
            bindMenuItem(
                R.drawable.ic_settings_gray_24dp,
                getString(R.string.mine_title_settings),
                getString(R.string.mine_sub_settings),
                MineMenuAction(this@MineFragment, 1)
            )
        }
        view.findViewById<View>(R.id.item_about)?.apply {
            bindMenuItem(
                R.drawable.ic_bubble_chart_gray_24dp,
                getString(R.string.mine_title_about),
                getString(R.string.mine_sub_about),
                MineMenuAction(this@MineFragment, 2)
            )
        }

        // ── 分享应用 ──
        view.findViewById<View>(R.id.item_share_app)!!.apply {
            bindMenuItem(
                R.drawable.ic_share_black_24dp,
                getString(R.string.share_app),
                "",
                MineMenuAction(this@MineFragment, 3)
            )
            // bindMenuItem makes the subtitle visible, so rows with an empty subtitle must hide it
            // again after the call.
            findViewById<TextView>(R.id.tv_mine_item_subtitle).visibility = View.GONE
        }
        // Called here as well as in onResume, so the card has the correct visibility on the first
        // draw.
        updateShareVisibility()

        // ── Custom packs ──
        val containerWrapper = view.findViewById<LinearLayout>(R.id.mine_custom_packs)
        val wf = WidgetFactory(requireContext())
        applyCardBackgrounds()
        // The packs container starts hidden. The DispatchFunction built below from this container
        // is handed to the panel.
        containerWrapper.visibility = View.GONE

        // The header row is added before the column so that it sits above the pack cards.
        wf.addItemRow(containerWrapper,
            textRes = R.string.dd_packs,
            iconRes = R.drawable.ic_apps_gray_24dp,
            accentColor = wf.getThemeColor(),
        )

        val rootContainer = wf.createColumn()
        containerWrapper.addView(rootContainer)

        val packsCallback = DispatchFunction(22, containerWrapper)

        // The panel fills rootContainer. Its cards are refreshed here, on resume, and on each
        // custom_packs_changed result.
        customPacksController = PackCardsPanel(this, rootContainer, packsCallback)

        // Result Listeners
        childFragmentManager.setFragmentResultListener("custom_packs_changed", viewLifecycleOwner) { _, _ ->
            customPacksController?.refreshCards()
        }

        customPacksController?.refreshCards()

        // Settings & Account Listeners
        (prefsLazy.value as SharedPreferences).registerOnSharedPreferenceChangeListener(prefsListener)
        // Registered only after the views are bound, so a callback finds them initialized. The
        // returned function is kept for onDestroyView.
        accountCallback = AccountSession.addObserver(::renderAccount)

        // Initial Render
        renderAccount()
    }

    companion object {
        /**
         * Extension on a menu row view. Missing icon, title or subtitle views are skipped through
         * safe calls. The subtitle, when present, is made visible, so callers with empty subtitles
         * hide it afterwards.
         */
        fun View.bindMenuItem(icon: Int, title: String, subtitle: String, onClick: () -> Unit) {
            findViewById<ImageView>(R.id.iv_mine_item_icon)?.setImageResource(icon)
            findViewById<TextView>(R.id.tv_mine_item_title)?.text = title
            findViewById<TextView>(R.id.tv_mine_item_subtitle)?.let {
                it.text = subtitle
                it.visibility = View.VISIBLE
            }
            setOnClickListener(DispatchClickListener(20, onClick))
        }
    }
}
