/*
 * Binds an account and membership screen to three inputs (a profile, a logged-in flag and a vip
 * flag) plus an action handler. It records which inputs changed as bits and recomputes only the
 * affected views. Each typed setter stores its value in the base class, ORs its bit into
 * mDirtyFlags under a lock and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them, derives the avatar, colors, sizes, texts and click listeners, and writes them
 * to the views the constructor pulled from the inflated root. The email text line comes from a
 * chain of derived bits, in priority order: verification pending, login prompt, loading title,
 * nickname or username, member title.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.log.AppUtils
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.R
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import java.text.SimpleDateFormat
import utils.DimenUtils

/**
 * Built only through the public View constructor. The private one casts slots of the mapped
 * bindings array into the base class's typed view properties, so each slot must hold a view of the
 * cast type or construction throws ClassCastException.
 */
class MemberAccountBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : AccountProfileBinding2(
    root,
    bindings[3] as ShapeableImageView,
    bindings[1] as AppCompatImageView,
    bindings[31] as TextView,
    bindings[4] as MaterialCardView,
    bindings[6] as TextView,
    bindings[26] as AppCompatTextView,
    bindings[25] as AppCompatTextView,
    bindings[13] as NestedScrollView,
    bindings[24] as AppCompatTextView,
    bindings[12] as FrameLayout,
    bindings[19] as RecyclerView,
    bindings[22] as TextView,
    bindings[2] as FrameLayout,
    bindings[10] as AppCompatImageView,
    bindings[33] as TextView,
    bindings[27] as MaterialCardView,
    bindings[0] as LinearLayout,
    bindings[15] as LinearLayout,
    bindings[18] as View,
    bindings[17] as TextView,
    bindings[9] as MaterialButton,
    bindings[29] as ContentLoadingProgressBar,
    bindings[32] as RecyclerView,
    bindings[30] as RecyclerView,
    bindings[7] as TextView
) {

    /**
     * mapBindings collects 34 views from root. Ids listed in VIEW_INDICES go to slots 11 to 33,
     * and the rest are found through their binding tags, which init then clears.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 34, null, VIEW_INDICES)
    )

    /**
     * Listeners are created lazily in executeBindings and reused across passes. The number given
     * to ProfileClickListener identifies the view: 0 lifetimeContainer, 1 iconClose, 2 iconBack, 3
     * payButton for lifetime members and 4 payButton for others.
     */
    var mClickCallback3: ProfileClickListener? = null
    var mClickCallback4: ProfileClickListener? = null
    var mClickCallback0: ProfileClickListener? = null
    var mClickCallback1: ProfileClickListener? = null
    var mClickCallback2: ProfileClickListener? = null

    /**
     * Views held only by this class and not by the base: the tinted icon in slot 5 and the expiry
     * text in slot 8.
     */
    val mAvatarView: AppCompatImageView
    val mExpireText: TextView

    /**
     * Input bits are 0x2 loggedIn, 0x4 profile, 0x8 vip and 0x10 full invalidate, and 0x1 gates
     * the listener setup together with actionHandler. Higher bits are set only on the local copy
     * in executeBindings, to pick branches. The -1 start value is replaced by 16 when init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1


    /**
     * Nulling the tags removes the binding tags used for lookup. setRootTag links root to this
     * binding, and invalidateAll schedules the first full bind.
     */
    init {
        avatar.tag = null
        iconBack.tag = null
        vipCard.tag = null

        mAvatarView = bindings[5] as AppCompatImageView
        mAvatarView.tag = null
        mExpireText = bindings[8] as TextView
        mExpireText.tag = null

        emailText.tag = null
        lifetimeContainer.tag = null
        iconClose.tag = null
        featureContainer.tag = null
        payButton.tag = null
        lifetimeText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Masks used below: 0x11 for listeners 0 to 2, 0x14 for profile-derived views, 0x15 for the
     * pay listener and 0x1e for the email text chain. Bit 0x10 is in each of them.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The bits are copied and zeroed under the lock, so a setter running during the bind marks
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var expiresAt: String? = null
        var premiumExpireText: String? = null
        var url: String? = null
        var cardBackgroundColor = 0
        var textColor = 0
        var imageTintColor = 0
        var avatarUrl: String? = null
        var isLifetime = false
        var hasProfile = false
        var hasAvatar = false
        var noExpireTime = false
        var hasNickname = false
        var noNickname = false
        var profileDeleted = false
        var strokeWidth = 0f
        var containsVisible = 0
        var expireVisible = false
        var notLoggedIn = false
        var gid: Int? = null
        var hasGid = false
        var memberTitle: String? = null
        var nickname: String? = null
        var clickCallback0: ProfileClickListener? = null
        var clickCallback1: ProfileClickListener? = null
        var clickCallback2: ProfileClickListener? = null
        var clickCallback3: ProfileClickListener? = null
        var clickCallback4: ProfileClickListener? = null
        var payClickCallback: ProfileClickListener? = null

        // Inputs are read once into locals, so the whole pass works from one read of each.
        val actionHandler = this.actionHandler
        val loggedIn = this.loggedIn
        val profile = this.profile
        val vip = this.vip

        // When actionHandler is null these locals stay null, and the three views below receive
        // null listeners.
        if (dirtyFlags and 0x11L != 0L && actionHandler != null) {
            if (mClickCallback0 == null) mClickCallback0 = ProfileClickListener(0)
            mClickCallback0!!.listener = actionHandler
            clickCallback0 = mClickCallback0
            if (mClickCallback1 == null) mClickCallback1 = ProfileClickListener(1)
            mClickCallback1!!.listener = actionHandler
            clickCallback1 = mClickCallback1
            if (mClickCallback2 == null) mClickCallback2 = ProfileClickListener(2)
            mClickCallback2!!.listener = actionHandler
            clickCallback2 = mClickCallback2
        }

        if (dirtyFlags and 0x15L != 0L) {
            if (dirtyFlags and 0x14L != 0L) {
                avatarUrl = if (profile != null) profile.avatar else null
                expiresAt = if (profile != null) profile.premiumExpiresAt else null
                hasProfile = profile != null
                // nickname, else username
                nickname = if (profile == null) {
                    null
                } else {
                    val nickname1 = profile.nickname
                    if (nickname1.isNullOrBlank()) {
                        if (profile.username.isNullOrBlank()) {
                            null
                        } else {
                            profile.username
                        }
                    } else {
                        profile.nickname
                    }
                }
                // profileDeleted only means profile is null. The bit pair it picks here, 0x4001000
                // or 0x2000800, steers the loading-title branch later.
                profileDeleted = profile == null
                if (profileDeleted) {
                    dirtyFlags = dirtyFlags or 0x4001000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000800L
                }
                if (dirtyFlags and 0x80000L != 0L) {
                    dirtyFlags = if (profileDeleted) {
                        dirtyFlags or 0x400000L
                    } else {
                        dirtyFlags or 0x200000L
                    }
                }
                // Each flag also picks one of a pair of bits. 0x40000 or 0x20000 marks avatar
                // present or missing, and 0x20000 triggers the generated URL. 0x400 or 0x200 marks
                // expiry missing or present, and 0x200 triggers date formatting.
                hasAvatar = avatarUrl != null
                noExpireTime = expiresAt == null
                hasNickname = nickname != null
                // With no profile the card is 40 dp with the zero stroke dimension. With a profile
                // it is 24 dp with the bold stroke.
                if (profileDeleted) {
                    containsVisible = 40
                    strokeWidth = vipCard.resources.getDimension(R.dimen.zero)
                } else {
                    containsVisible = 24
                    strokeWidth = vipCard.resources.getDimension(R.dimen.strokeWidthBold)
                }
                if (dirtyFlags and 0x14L != 0L) {
                    dirtyFlags = if (hasAvatar) {
                        dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags or 0x20000L
                    }
                }
                if (dirtyFlags and 0x14L != 0L) {
                    dirtyFlags = if (noExpireTime) {
                        dirtyFlags or 0x400L
                    } else {
                        dirtyFlags or 0x200L
                    }
                }
            }
            // gid is read outside the 0x14 block because isLifetime, needed under 0x15 for the pay
            // listener, depends on it. safeUnbox turns a null gid into 0.
            gid = if (profile != null) profile.gid else null
            val unbox = safeUnbox(gid)
            if (dirtyFlags and 0x14L != 0L) {
                // Example: gid 2 gives the annual member title, hasGid true, a yellow tint, black
                // text and a light yellow card. Gid 0 or null gives the non-member title, a light
                // black tint, dark gray text and a gray card. A gid above 3 uses the unknown
                // string but still counts as hasGid.
                memberTitle = AppUtils.getContext().getString(
                    when (unbox) {
                        0 -> R.string.title_non_member
                        1 -> R.string.title_member
                        2 -> R.string.title_member_annual
                        3 -> R.string.title_member_lifetime
                        else -> R.string.unknown

                    }
                )
                hasGid = unbox > 0
                // 0x4000 is set only when hasGid is true, and it is what computes expireVisible
                // later, so without a positive gid the expiry stays hidden.
                dirtyFlags = if (hasGid) {
                    dirtyFlags or 0x10014100L
                } else {
                    dirtyFlags or 0x800A080L
                }
                imageTintColor = getColorFromResource(
                    mAvatarView,
                    if (hasGid) R.color.yellow else R.color.light_black
                )
                if (hasGid) {
                    textColor = getColorFromResource(emailText, R.color.black)
                } else {
                    textColor = getColorFromResource(emailText, R.color.dk_gray)
                }
                if (hasGid) {
                    cardBackgroundColor = getColorFromResource(vipCard, R.color.light_yellow_background)
                } else {
                    cardBackgroundColor = getColorFromResource(vipCard, R.color.gray)
                }
            }
            // isLifetime picks bit 0x40 (listener 3) or 0x20 (listener 4), so only one of the two
            // pay listeners is built in a pass.
            isLifetime = unbox == 3
            if (dirtyFlags and 0x15L != 0L) {
                dirtyFlags = if (isLifetime) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
        }

        // This pair heads the email text chain: 0x1000000 when vip is true, otherwise 0x800000,
        // which lets the login check run.
        if (dirtyFlags and 0x1eL != 0L && dirtyFlags and 0x1eL != 0L) {
            dirtyFlags = if (vip) {
                dirtyFlags or 0x1000000L
            } else {
                dirtyFlags or 0x800000L
            }
        }

        if (dirtyFlags and 0x60L != 0L) {
            if (dirtyFlags and 0x20L != 0L && actionHandler != null) {
                if (mClickCallback4 == null) mClickCallback4 = ProfileClickListener(4)
                mClickCallback4!!.listener = actionHandler
                clickCallback4 = mClickCallback4
            }
            if (dirtyFlags and 0x40L != 0L && actionHandler != null) {
                if (mClickCallback3 == null) mClickCallback3 = ProfileClickListener(3)
                mClickCallback3!!.listener = actionHandler
                clickCallback3 = mClickCallback3
            }
        }

        // Reached only when vip is false. Logged out sets 0x100000 for the login prompt; logged in
        // sets 0x80000 so the profile checks continue.
        if (dirtyFlags and 0x800000L != 0L) {
            notLoggedIn = !loggedIn
            dirtyFlags = if (!loggedIn) {
                dirtyFlags or 0x100000L
            } else {
                dirtyFlags or 0x80000L
            }
        }

        // 0x20000 (no avatar URL) builds a fallback URL from safeUnbox of uid, so a null uid seeds
        // with 0. 0x4000 (positive gid) shows the expiry text unless gid is 3.
        if (dirtyFlags and 0x24000L != 0L) {
            if (dirtyFlags and 0x20000L != 0L) {
                url = "https://avatar.service.example/7.x/bottts/png?seed=" +
                    safeUnbox(if (profile != null) profile.uid else null)
            }
            if (dirtyFlags and 0x4000L != 0L) {
                if (profile != null) {
                    gid = profile.gid
                }
                // lifetime members have no expiry date
                expireVisible = safeUnbox(gid) != 3
            }
        }

        // Reparses expiresAt with the "yyyy-MM-dd hh:mm:ss" pattern and formats it as "yyyy.MM.dd"
        // inside prompt_expire_time. Text that does not match makes parse throw ParseException,
        // which nothing here catches.
        if (dirtyFlags and 0x200L != 0L) {
            premiumExpireText = mExpireText.resources.getString(
                R.string.prompt_expire_time,
                SimpleDateFormat("yyyy.MM.dd").format(
                    SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(expiresAt)
                )
            )
        }
        if (dirtyFlags and 0x15L != 0L) {
            // Both candidates are null when actionHandler is null, leaving payButton without a
            // listener.
            payClickCallback = if (isLifetime) clickCallback3 else clickCallback4
        }

        // profile1 keeps the 0x14 test result and is reused below to decide whether the profile
        // bits are reapplied.
        val profile1 = dirtyFlags and 0x14L
        if (profile1 != 0L) {
            if (noExpireTime) {
                premiumExpireText = ""
            }
            if (!hasGid) {
                expireVisible = false
            }
            // fall back to a generated avatar seeded by the user id
            if (!hasAvatar) {
                avatarUrl = url
            }
        } else {
            expireVisible = false
            premiumExpireText = null
            avatarUrl = null
        }

        // profileDeleted is recomputed because a pass without the 0x14 bits never set it above.
        // Its 0x400000 or 0x200000 result selects the loading title or the nickname.
        if (dirtyFlags and 0x80000L != 0L) {
            profileDeleted = profile == null
            if (profile1 != 0L) {
                dirtyFlags = if (profileDeleted) {
                    dirtyFlags or 0x4001000L
                } else {
                    dirtyFlags or 0x2000800L
                }
            }
            if (dirtyFlags and 0x80000L != 0L) {
                dirtyFlags = if (profileDeleted) {
                    dirtyFlags or 0x400000L
                } else {
                    dirtyFlags or 0x200000L
                }
            }
        }

        // Repeats the nickname-then-username choice for passes where only loggedIn or vip changed
        // and the profile block was skipped. With neither name set, bit 0x40000000 asks for the
        // member title.
        if (dirtyFlags and 0x200000L != 0L) {
            nickname = if (profile == null) {
                null
            } else {
                val nickname2 = profile.nickname
                if (nickname2.isNullOrBlank()) {
                    if (profile.username.isNullOrBlank()) {
                        null
                    } else {
                        profile.username
                    }
                } else {
                    profile.nickname
                }
            }

            if (nickname == null) {
                noNickname = true
            }

            dirtyFlags = if (noNickname) {
                dirtyFlags or 0x40000000L
            } else {
                dirtyFlags or 0x20000000L
            }
        }

        // Needed here because memberTitle is otherwise only set under 0x14.
        if (dirtyFlags and 0x40000000L != 0L) {
            val unbox = safeUnbox(if (profile != null) profile.gid else gid)

            memberTitle = AppUtils.getContext().getString(
                when (unbox) {
                    0 -> R.string.title_non_member
                    1 -> R.string.title_member
                    2 -> R.string.title_member_annual
                    3 -> R.string.title_member_lifetime
                    else -> R.string.unknown
                }
            )
        }

        // Each step below either replaces nickname with a higher-priority text or clears it when
        // its gating bit is unset, so only the branch reached through the chain leaves a value.
        // Example: vip false, logged in, and a profile with blank nickname and username set
        // 0x800000, 0x80000, 0x200000 and 0x40000000, giving the member title. Logged out instead
        // sets 0x100000, and nickname is cleared twice before the login prompt is written.
        if (dirtyFlags and 0x200000L != 0L) {
            if (noNickname) {
                nickname = memberTitle
            }
        } else {
            nickname = null
        }

        if (dirtyFlags and 0x80000L != 0L) {
            if (profileDeleted) {
                nickname = emailText.resources.getString(R.string.member_account_loading_title)
            }
        } else {
            nickname = null
        }

        if (dirtyFlags and 0x800000L != 0L) {
            if (notLoggedIn) {
                nickname = emailText.resources.getString(R.string.member_account_login)
            }
        } else {
            nickname = null
        }

        // When vip is true the login and profile bits are never set, so nickname is null by here
        // and becomes the verification-pending text.
        val vipDirty = dirtyFlags and 0x1eL
        if (vipDirty != 0L) {
            if (vip) {
                nickname = emailText.resources.getString(R.string.account_verification_pending)
            }
        } else {
            nickname = null
        }

        // dpToPx converts the card size, Glide loads either the profile avatar or the fallback
        // URL, and hasProfile and expireVisible go to OooO00o_2.setVisible.
        if (dirtyFlags and 0x14L != 0L) {
            android.support.v4.media.session.OooO00o_2.setVisible(avatar, hasProfile)
            if (avatarUrl != null) {
                Glide.with(avatar).load(avatarUrl).into(avatar)
            }

            val cardLayoutParams = vipCard.layoutParams
            val cardSize = containsVisible.toFloat().toInt()
            cardLayoutParams.height = DimenUtils.dpToPx(cardSize)
            cardLayoutParams.width = DimenUtils.dpToPx(cardSize)
            vipCard.layoutParams = cardLayoutParams

            vipCard.strokeWidth = strokeWidth.toInt()
            vipCard.setCardBackgroundColor(cardBackgroundColor)
            mAvatarView.setColorFilter(imageTintColor)
            com.bumptech.glide.OooO_2.setTextIfChanged(mExpireText, premiumExpireText)
            android.support.v4.media.session.OooO00o_2.setVisible(mExpireText, expireVisible)
            emailText.setTextColor(textColor)
            com.bumptech.glide.OooO_2.setTextIfChanged(lifetimeText, memberTitle)
            android.support.v4.media.session.OooO00o_2.setVisible(lifetimeText, hasNickname)
        }

        // A null handler leaves null listeners on these three views.
        if (dirtyFlags and 0x11L != 0L) {
            iconBack.setOnClickListener(clickCallback2)
            lifetimeContainer.setOnClickListener(clickCallback0)
            iconClose.setOnClickListener(clickCallback1)
        }

        // Only a full invalidate resizes the tinted icon, to 16 dp.
        if (dirtyFlags and 0x10L != 0L) {
            val iconLayoutParams = mAvatarView.layoutParams
            val iconSize = 16f.toInt()
            iconLayoutParams.height = DimenUtils.dpToPx(iconSize)
            iconLayoutParams.width = DimenUtils.dpToPx(iconSize)
            mAvatarView.layoutParams = iconLayoutParams
        }

        // Written whenever loggedIn, profile, vip or a full invalidate is dirty, since any of them
        // can change which text wins.
        if (vipDirty != 0L) {
            com.bumptech.glide.OooO_2.setTextIfChanged(emailText, nickname)
        }

        if (dirtyFlags and 0x15L != 0L) {
            payButton.setOnClickListener(payClickCallback)
        }
    }

    /**
     * True from a setter call until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 is in every input mask of executeBindings, so the next pass recomputes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * Bit 0x4 lies in the 0x14, 0x15 and 0x1e masks, so a new profile refreshes the avatar, card,
     * texts, pay listener and email text.
     */
    override fun setProfile(profile: AccountDataModel.AccountData.Profile?) {
        this.profile = profile
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(5)
        requestRebind()
    }


    /**
     * Bit 0x2 lies only in the 0x1e mask, so a login change re-evaluates just the email text
     * chain.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /** Bit 0x8 is in the 0x1e mask, so a vip change re-evaluates the vip and login text chain. */
    override fun setVip(z: Boolean) {
        this.vip = z
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so values reach this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmField
        val VIEW_INDICES = SparseIntArray().apply {
            put(R.id.member_account_row, 11)
            put(R.id.member_content, 12)
            put(R.id.member_benefits_scroll, 13)
            put(R.id.member_benefits_list_card, 14)
            put(R.id.member_widget_benefit_card, 15)
            put(R.id.member_widget_benefit_all, 16)
            put(R.id.member_widget_benefit_price, 17)
            put(R.id.member_widget_benefit_divider, 18)
            put(R.id.member_feature_recycler_view, 19)
            put(R.id.member_benefits_overlap, 20)
            put(R.id.member_benefits_hero, 21)
            put(R.id.member_features_heading, 22)
            put(R.id.member_features_count, 23)
            put(R.id.member_benefits_total, 24)
            put(R.id.member_benefits_savings, 25)
            put(R.id.member_benefits_lifetime_price, 26)
            put(R.id.member_purchase_card, 27)
            put(R.id.member_purchase_scroll, 28)
            put(R.id.progress_bar, 29)
            put(R.id.recycler_view, 30)
            put(R.id.description, 31)
            put(R.id.provider_recycler_view, 32)
            put(R.id.member_note, 33)
        }
    }
}
