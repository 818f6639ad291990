/*
 * Binds a user account profile screen: it shows the avatar, name, UID, membership, phone, email,
 * QQ and WeChat link status and password action, and wires nine clickable rows to one listener.
 * Setters and observable-field callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and recomputes only the sections
 * whose input bits are set. While it works it ORs higher branch bits into a local copy, so that
 * each later step derives only the values its chosen case needs. Finally it writes the results to
 * the views.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.support.v4.media.session.OooO00o_2
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.OooO_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.log.AppUtils
import utils.DimenUtils
import androidx.recyclerview.widget.o0000O0_2
import app.ui.util.SheetUtils
import java.text.SimpleDateFormat

/**
 * The superclass receives ten views taken from the mapped bindings array by fixed slot index. The
 * remaining slots are cast into fields below. A slot whose view type differs from its cast fails
 * at construction.
 */
class AccountProfileBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AccountBinding(view, bindings[23] as ImageView, bindings[21] as MaterialButton, bindings[3] as MaterialCardView, bindings[5] as TextView, bindings[13] as MaterialCardView, bindings[4] as TextView, bindings[0] as SwipeRefreshLayout, bindings[2] as TextView, bindings[25] as LinearLayout) {

    /**
     * mapBindings fills 26 slots from the view tree. viewsWithIds supplies slots 23 to 25 for
     * views found by id rather than by binding tag.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 26, null, viewsWithIds))

    // Dirty bits: 0x1 stateField, 0x2 statusField, 0x4 items, 0x8 listener, 0x10 model, 0x20 full rebind.
    var dirtyFlags: Long = -1L

    /**
     * There is one cached handler per click id (0 to 8). Each is created the first time a listener
     * is bound and is reused afterwards, and only its target is swapped.
     */
    var oldListener8: ClickHandler? = null
    var oldListener1: ClickHandler? = null
    var oldListener: ClickHandler? = null
    var oldListener2: ClickHandler? = null
    var oldListener3: ClickHandler? = null
    var oldListener4: ClickHandler? = null
    var oldListener6: ClickHandler? = null
    var oldListener7: ClickHandler? = null
    var oldListener5: ClickHandler? = null

    /**
     * Holds the avatar: Glide loads into it, and it takes click handler 2.
     */
    val content = bindings[1] as ShapeableImageView

    val emailIcon = bindings[10] as AppCompatImageView

    val emailText = bindings[11] as TextView

    val fullName = bindings[12] as TextView

    val qqHolder = bindings[14] as LinearLayout

    /**
     * Shows the QQ link status text with a link or link-off icon on its left.
     */
    val qqText = bindings[15] as TextView

    val wxHolder = bindings[16] as LinearLayout

    /**
     * Shows the WeChat link status the same way as qqText.
     */
    val wxText = bindings[17] as AppCompatTextView

    val profilePassword = bindings[18] as LinearLayout

    val profilePasswordField = bindings[19] as TextView

    val uname = bindings[20] as LinearLayout

    /**
     * Receives "UID " followed by the model uid.
     */
    val uid = bindings[22] as TextView

    val phoneHolder = bindings[6] as LinearLayout

    val phoneIcon = bindings[7] as AppCompatImageView

    /**
     * Shows the full, masked or unconnected phone text, with an eye icon on its left when a number
     * exists.
     */
    val phoneText = bindings[8] as TextView

    val phone = bindings[9] as LinearLayout

    init {
        // The cast only checks that slot 24 is a CardView; the view itself is not kept.
        bindings[24] as CardView
        // mapBindings leaves binding tags on views. Clearing them here keeps the tags from being
        // read as binding data later.
        actionButton.setTag(null)
        content.setTag(null)
        emailIcon.setTag(null)
        emailText.setTag(null)
        fullName.setTag(null)
        qqHolder.setTag(null)
        qqText.setTag(null)
        wxHolder.setTag(null)
        wxText.setTag(null)
        profilePassword.setTag(null)
        profilePasswordField.setTag(null)
        uname.setTag(null)
        uid.setTag(null)
        phoneHolder.setTag(null)
        phoneIcon.setTag(null)
        phoneText.setTag(null)
        phone.setTag(null)
        memberCard.setTag(null)
        title.setTag(null)
        extraCard.setTag(null)
        subtitle.setTag(null)
        refresher.setTag(null)
        noteText.setTag(null)
        setRootTag(view)
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll()
    }

    override fun executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass
        // marks its bits for the next pass instead of having them wiped.
        var dirtyFlags2 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // Each variable is read once here, so the whole pass uses one consistent set of inputs.
        val stateField = this.stateField
        val items = this.items
        val listener = this.listener
        val model = this.model
        val statusField = this.statusField

        // The password row depends on stateField (0x1) or a full rebind (0x20).
        val passwordFlags = dirtyFlags2 and 0x21L
        val passwordLabel: String?
        if (passwordFlags != 0L) {
            // A null field counts as no password. For example, true selects the reset-password
            // string and false or null selects the set-password string.
            val hasPassword = if (stateField != null) stateField.get() else false
            if (passwordFlags != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (hasPassword) 536870912L else 268435456L)
            }
            passwordLabel = profilePasswordField.resources.getString(if (hasPassword) R.string.title_reset_password else R.string.label_set_password)
        } else {
            passwordLabel = null
        }

        val accountFlags = dirtyFlags2 and 0x24L
        val hasWechat: Boolean
        val hasQq: Boolean
        // The account-link section runs when items (0x4) or a full rebind changes. A null list
        // counts as having neither account.
        if (accountFlags != 0L) {
            if (items != null) {
                hasWechat = items.contains("WECHAT")
                hasQq = items.contains("QQ")
            } else {
                hasWechat = false
                hasQq = false
            }
            if (accountFlags != 0L) {
                // The no-WeChat branch bit 0x1000000000000 is what later allows the WECHAT_WEB
                // lookup. With WeChat present that lookup is skipped, because the link already
                // counts as connected.
                dirtyFlags2 = if (hasWechat) {
                    dirtyFlags2 or 0x2000000000000L
                } else {
                    dirtyFlags2 or 0x1000000000000L
                }
            }
            if ((dirtyFlags2 and 0x24L) != 0L) {
                // In the same way, the no-QQ bit 0x100000000000 enables the QQ_WEB lookup further
                // down.
                dirtyFlags2 = if (hasQq) {
                    dirtyFlags2 or 0x200000000000L
                } else {
                    dirtyFlags2 or 0x100000000000L
                }
            }
        } else {
            hasWechat = false
            hasQq = false
        }

        var click8: ClickHandler?
        var click0: ClickHandler?
        var click1: ClickHandler?
        var click2: ClickHandler?
        var click3: ClickHandler?
        var click4: ClickHandler?
        var click7: ClickHandler?
        var click5: ClickHandler?
        var click6: ClickHandler?
        if ((dirtyFlags2 and 0x28L) != 0L && listener != null) {
            click8 = oldListener8
            if (click8 == null) {
                click8 = ClickHandler(8)
                oldListener8 = click8
            }
            // Only the target changes, so views keep the same handler object across rebinds.
            click8.target = listener
            click0 = oldListener
            if (click0 == null) {
                click0 = ClickHandler(0)
                oldListener = click0
            }
            click0.target = listener
            click1 = oldListener1
            if (click1 == null) {
                click1 = ClickHandler(1)
                oldListener1 = click1
            }
            click1.target = listener
            click2 = oldListener2
            if (click2 == null) {
                click2 = ClickHandler(2)
                oldListener2 = click2
            }
            click2.target = listener
            click3 = oldListener3
            if (click3 == null) {
                click3 = ClickHandler(3)
                oldListener3 = click3
            }
            click3.target = listener
            click4 = oldListener4
            if (click4 == null) {
                click4 = ClickHandler(4)
                oldListener4 = click4
            }
            click4.target = listener
            click5 = oldListener5
            if (click5 == null) {
                click5 = ClickHandler(5)
                oldListener5 = click5
            }
            click5.target = listener
            click6 = oldListener6
            if (click6 == null) {
                click6 = ClickHandler(6)
                oldListener6 = click6
            }
            click6.target = listener
            click7 = oldListener7
            if (click7 == null) {
                click7 = ClickHandler(7)
                oldListener7 = click7
            }
            click7.target = listener
        } else {
            click6 = null
            click7 = null
            click5 = null
            click2 = null
            click3 = null
            click8 = null
            click1 = null
            click4 = null
            click0 = null
        }

        var username: String?
        val email: String?
        val nickname: String?
        val userId: Int?
        val usernameMissing: Boolean
        val phoneMissing: Boolean
        val isMember: Boolean
        val hasNickname: Boolean
        val hasAvatar: Boolean
        val emailMissing: Boolean
        val gid: Int
        val nonMember: Boolean
        val phoneDrawable: Drawable?
        var avatar: String?
        val uidText: String?
        val emailDrawable: Drawable?
        var phoneNumber: String?
        if ((dirtyFlags2 and 0x32L) != 0L) {
            val profileFlags = dirtyFlags2 and 0x30L
            // Model-derived values are recomputed only for a model change or a full rebind.
            // Otherwise they are reset to defaults.
            if (profileFlags != 0L) {
                val gidValue: Int?
                if (model != null) {
                    avatar = model.avatar
                    userId = model.uid
                    username = model.username
                    email = model.email
                    nickname = model.nickname
                    gidValue = model.gid
                } else {
                    userId = null
                    avatar = null
                    username = null
                    email = null
                    nickname = null
                    gidValue = null
                }
                hasAvatar = avatar != null
                // A null uid is still interpolated. For example, 42 gives "UID 42" and null gives
                // "UID null".
                uidText = "UID $userId"
                usernameMissing = username == null
                emailMissing = email == null
                hasNickname = nickname != null
                // safeUnbox turns a null gid into 0, so a missing model is treated as a
                // non-member.
                gid = ViewDataBinding.safeUnbox(gidValue)
                if (profileFlags != 0L) {
                    // Bit 0x100000000 marks a missing avatar and is what enables the default
                    // avatar URL built further down.
                    dirtyFlags2 = if (hasAvatar) {
                        dirtyFlags2 or 0x200000000L
                    } else {
                        dirtyFlags2 or 0x100000000L
                    }
                }
                if ((dirtyFlags2 and 0x30L) != 0L) {
                    dirtyFlags2 = dirtyFlags2 or (if (usernameMissing) 2251799813685248L else 1125899906842624L)
                }
                if ((dirtyFlags2 and 0x30L) != 0L) {
                    dirtyFlags2 = dirtyFlags2 or (if (emailMissing) 8421376L else 4210688L)
                }
                if ((dirtyFlags2 and 0x30L) != 0L) {
                    // Bit 0x400 marks a missing nickname. It enables the username lookup used for
                    // the greeting.
                    dirtyFlags2 = if (hasNickname) {
                        dirtyFlags2 or 0x800L
                    } else {
                        dirtyFlags2 or 0x400L
                    }
                }
                emailDrawable = SheetUtils.getDrawable(emailIcon.context, if (emailMissing) R.drawable.ic_email_gray_24dp else R.drawable.ic_baseline_mark_email_read_24)
                // A negative gid makes both flags false, so it is neither shown as non-member nor
                // as member.
                nonMember = gid == 0
                isMember = gid > 0
                if ((dirtyFlags2 and 0x30L) != 0L) {
                    dirtyFlags2 = dirtyFlags2 or (if (nonMember) 549755822080L else 274877911040L)
                }
                if ((dirtyFlags2 and 0x30L) != 0L) {
                    // Bit 0x20000 marks a member. Only then is the phone checked for emptiness
                    // when deciding the bind hint.
                    dirtyFlags2 = if (isMember) {
                        dirtyFlags2 or 0x20000L
                    } else {
                        dirtyFlags2 or 0x10000L
                    }
                }
            } else {
                nonMember = false
                usernameMissing = false
                gid = 0
                hasAvatar = false
                emailMissing = false
                hasNickname = false
                isMember = false
                emailDrawable = null
                userId = null
                avatar = null
                username = null
                email = null
                nickname = null
                uidText = null
            }
            // The phone is read even when only statusField changed, because the phone text and
            // icon depend on whether it is null.
            phoneNumber = if (model != null) model.phone else null
            phoneMissing = phoneNumber == null
            if ((dirtyFlags2 and 0x30L) != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (phoneMissing) 128L else 64L)
            }
            if ((dirtyFlags2 and 0x32L) != 0L) {
                // Bit 0x1000100 is set only when a phone exists. It gates reading statusField and
                // building the eye icon.
                dirtyFlags2 = if (phoneMissing) {
                    dirtyFlags2 or 0x2000200L
                } else {
                    dirtyFlags2 or 0x1000100L
                }
            }
            // The phone icon is rebuilt only for model or full rebinds, not for a statusField
            // change alone.
            phoneDrawable = if ((dirtyFlags2 and 0x30L) != 0L) {
                SheetUtils.getDrawable(phoneIcon.context, if (phoneMissing) R.drawable.ic_phone_android_black_24dp else R.drawable.ic_baseline_mobile_friendly_24)
            } else {
                null
            }
        } else {
            gid = 0
            nonMember = false
            usernameMissing = false
            hasAvatar = false
            emailMissing = false
            hasNickname = false
            isMember = false
            phoneMissing = false
            phoneDrawable = null
            uidText = null
            emailDrawable = null
            userId = null
            avatar = null
            username = null
            email = null
            nickname = null
            phoneNumber = null
        }

        var memberTitle: String?
        if ((dirtyFlags2 and 0x4000000000L) != 0L) {
            // gid selects the title: 0 non-member, 1 member, 2 annual, 3 lifetime, and any other
            // value the unknown string. A non-member's title is replaced later by the
            // join-membership string.
            val application = WoodApplication.instance
            val context = AppUtils.getContext()
            val titleRes = when (gid) {
                0 -> R.string.title_non_member
                1 -> R.string.title_member
                2 -> R.string.title_member_annual
                3 -> R.string.title_member_lifetime
                else -> R.string.unknown
            }
            memberTitle = context.getString(titleRes)
        } else {
            memberTitle = null
        }

        // A null email shows the unconnected string; otherwise the address is shown as is.
        val emailLabel: String? = if ((dirtyFlags2 and 0x30L) != 0L) {
            if (emailMissing) emailText.resources.getString(R.string.unconnected) else email
        } else {
            null
        }

        val lifetimeFlags = dirtyFlags2 and 0x1000L
        val isLifetime: Boolean
        if (lifetimeFlags != 0L) {
            // Only gid 3 counts as lifetime. Bit 0x40000000, the not-lifetime case, enables
            // formatting the expiry date.
            isLifetime = gid == 3
            if (lifetimeFlags != 0L) {
                dirtyFlags2 = if (isLifetime) {
                    dirtyFlags2 or 0x80000000L
                } else {
                    dirtyFlags2 or 0x40000000L
                }
            }
        } else {
            isLifetime = false
        }

        // Built only for users without an avatar. The uid string is the seed, and a null uid
        // becomes "0".
        val defaultAvatar: String? = if ((dirtyFlags2 and 0x100000000L) != 0L) {
            val seed = ViewDataBinding.safeUnbox(userId).toString()
            "https://avatar.service.example/7.x/bottts/png?seed=$seed"
        } else {
            null
        }

        var hasUsername: Boolean
        var phoneEmpty: Boolean
        if ((dirtyFlags2 and 0x4000000020400L) != 0L) {
            // Phone emptiness matters only for members, so it is computed only when bit 0x20000 is
            // set.
            if ((dirtyFlags2 and 0x20000L) != 0L) {
                if (model != null) {
                    phoneNumber = model.phone
                }
                phoneEmpty = TextUtils.isEmpty(phoneNumber)
            } else {
                phoneEmpty = false
            }
            // The username is needed for the greeting when there is no nickname (0x400). When it
            // is null, the greeting falls back to the welcome-back string.
            if ((dirtyFlags2 and 0x4000000000400L) != 0L) {
                if (model != null) {
                    username = model.username
                }
                val usernameFlags = dirtyFlags2 and 0x400L
                if (usernameFlags != 0L) {
                    hasUsername = username != null
                    if (usernameFlags != 0L) {
                        dirtyFlags2 = dirtyFlags2 or (if (hasUsername) 137438953472L else 68719476736L)
                    }
                } else {
                    hasUsername = false
                }
            } else {
                hasUsername = false
            }
        } else {
            phoneEmpty = false
            hasUsername = false
        }

        val showPhone: Boolean
        val visibilityDrawable: Drawable?
        if ((dirtyFlags2 and 0x1000100L) != 0L) {
            // A null statusField counts as hidden, so the number is masked.
            showPhone = if (statusField != null) statusField.get() else false
            if ((dirtyFlags2 and 0x100L) != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (showPhone) 524288L else 262144L)
            }
            // Bit 0x4000000, phone present but hidden, enables building the masked number. Bit
            // 0x8000000 marks the shown case.
            if ((dirtyFlags2 and 0x1000000L) != 0L) {
                dirtyFlags2 = if (showPhone) {
                    dirtyFlags2 or 0x8000000L
                } else {
                    dirtyFlags2 or 0x4000000L
                }
            }
            // An open eye is used when the number is shown and a closed eye when it is masked.
            visibilityDrawable = if ((dirtyFlags2 and 0x100L) != 0L) {
                SheetUtils.getDrawable(phoneText.context, if (showPhone) R.drawable.ic_baseline_visibility_24 else R.drawable.ic_baseline_visibility_off_24)
            } else {
                null
            }
        } else {
            showPhone = false
            visibilityDrawable = null
        }

        // These lookups run only when the native account is absent, thanks to the branch bits set
        // above. For example, items ["QQ_WEB"] leaves hasQq false, but hasQqWeb becomes true.
        var hasQqWeb = if ((dirtyFlags2 and 0x100000000000L) != 0L && items != null) {
            items.contains("QQ_WEB")
        } else {
            false
        }
        var hasWechatWeb = if ((dirtyFlags2 and 0x1000000000000L) != 0L && items != null) {
            items.contains("WECHAT_WEB")
        } else {
            false
        }

        // A missing phone gets no icon on phoneText at all, even when statusField is set.
        val phoneEndDrawable: Drawable? = if ((dirtyFlags2 and 0x32L) != 0L) {
            if (phoneMissing) null else visibilityDrawable
        } else {
            null
        }

        val profileFlags2 = dirtyFlags2 and 0x30L
        val usernameText: String?
        if (profileFlags2 != 0L) {
            // Non-members never count as having an empty phone, so the bind hint cannot show for
            // them.
            if (!isMember) {
                phoneEmpty = false
            }
            // Falls back to the generated avatar URL when the model has no avatar.
            if (!hasAvatar) {
                avatar = defaultAvatar
            }
            if (nonMember) {
                memberTitle = subtitle.resources.getString(R.string.title_join_membership)
            }
            // A null username shows the not-set string in fullName.
            usernameText = if (usernameMissing) {
                fullName.resources.getString(R.string.not_set)
            } else {
                username
            }
            if (profileFlags2 != 0L) {
                // Bit 0x800000000 records a member with an empty phone. It is what allows the
                // email emptiness check.
                dirtyFlags2 = if (phoneEmpty) {
                    dirtyFlags2 or 0x800000000L
                } else {
                    dirtyFlags2 or 0x400000000L
                }
            }
        } else {
            phoneEmpty = false
            usernameText = null
            memberTitle = null
            avatar = null
        }

        val accountFlags2 = dirtyFlags2 and 0x24L
        val wxStatus: String?
        val qqStatus: String?
        val qqDrawable: Drawable?
        val wxDrawable: Drawable?
        if (accountFlags2 != 0L) {
            // Having the native account counts as connected, whatever the web flag was.
            if (hasQq) {
                hasQqWeb = true
            }
            if (hasWechat) {
                hasWechatWeb = true
            }
            if (accountFlags2 != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (hasQqWeb) 142936511610880L else 71468255805440L)
            }
            if ((dirtyFlags2 and 0x24L) != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (hasWechatWeb) 8796095119360L else 4398047559680L)
            }
            // Both rows use the same rule: connected shows the link icon and the connected text,
            // and unconnected shows the link-off icon and the unconnected text.
            qqDrawable = SheetUtils.getDrawable(qqText.context, if (!hasQqWeb) R.drawable.ic_baseline_link_off_24 else R.drawable.ic_baseline_link_24)
            qqStatus = qqText.resources.getString(if (!hasQqWeb) R.string.unconnected else R.string.title_connected)
            wxDrawable = if (hasWechatWeb) {
                SheetUtils.getDrawable(wxText.context, R.drawable.ic_baseline_link_24)
            } else {
                SheetUtils.getDrawable(wxText.context, R.drawable.ic_baseline_link_off_24)
            }
            wxStatus = if (hasWechatWeb) {
                wxText.resources.getString(R.string.title_connected)
            } else {
                wxText.resources.getString(R.string.unconnected)
            }
        } else {
            qqStatus = null
            qqDrawable = null
            wxStatus = null
            wxDrawable = null
        }

        val expireText: String?
        val maskedPhone: String?
        if ((dirtyFlags2 and 0x4c000000L) != 0L) {
            if ((dirtyFlags2 and 0x40000000L) != 0L) {
                val premiumExpiresAt = if (model != null) model.premiumExpiresAt else null
                // The stored expiry is parsed with the pattern "yyyy-MM-dd hh:mm:ss" and shown
                // only as "yyyy.MM.dd" inside the expire-time string.
                val date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(premiumExpiresAt!!)
                val formatted = SimpleDateFormat("yyyy.MM.dd").format(date)
                expireText = title.resources.getString(R.string.prompt_expire_time, formatted)
            } else {
                expireText = null
            }
            if ((dirtyFlags2 and 0xc000000L) != 0L) {
                if (model != null) {
                    phoneNumber = model.phone
                }
                if ((dirtyFlags2 and 0x4000000L) != 0L) {
                    // Hide the middle digits of the phone number.
                    val prefix = phoneNumber!!.take(3)
                    // For 12345678901, take(3) gives "123" and drop(7) gives "8901", so the result
                    // is "123****8901". A number of seven digits or fewer keeps no suffix.
                    val suffix = phoneNumber.drop(7)
                    maskedPhone = "$prefix****$suffix"
                } else {
                    maskedPhone = null
                }
            } else {
                maskedPhone = null
            }
        } else {
            maskedPhone = null
            expireText = null
        }

        // With no nickname, a null username becomes the welcome-back string. With a nickname,
        // username is cleared, since the greeting uses the nickname.
        if ((dirtyFlags2 and 0x400L) != 0L) {
            if (!hasUsername) {
                username = noteText.resources.getString(R.string.welcome_back)
            }
        } else {
            username = null
        }

        // Email emptiness is only checked once a member with an empty phone is known.
        val emailEmpty = if ((dirtyFlags2 and 0x800000000L) != 0L) TextUtils.isEmpty(email) else false
        val profileChanged = (dirtyFlags2 and 0x30L) != 0L
        val showBindHint: Boolean
        val greeting: String?
        if (profileChanged) {
            // The bind hint card shows only for a member whose phone and email are both empty. For
            // example, gid 1 with phone "" and email null shows it.
            showBindHint = if (phoneEmpty) emailEmpty else false
            // The nickname wins over the username. The chosen name and "Hi , " are passed to
            // o0000O0_2.OooO0oo for the greeting text.
            greeting = o0000O0_2.OooO0oo(if (hasNickname) nickname else username, "Hi , ")
        } else {
            showBindHint = false
            greeting = null
        }

        // When the phone is hidden, the text becomes the masked number; when it is shown, the raw
        // number is kept.
        if ((dirtyFlags2 and 0x1000000L) != 0L) {
            if (!showPhone) {
                phoneNumber = maskedPhone
            }
        } else {
            phoneNumber = null
        }

        // A lifetime member gets the lifetime summary and others get the expiry text. A
        // non-member's summary is then replaced by the member-summary string.
        var memberSummary: String? = if ((dirtyFlags2 and 0x1000L) != 0L) {
            if (isLifetime) title.resources.getString(R.string.message_lifetime_member_summary) else expireText
        } else {
            null
        }
        if (profileChanged) {
            if (nonMember) {
                memberSummary = title.resources.getString(R.string.message_member_summary)
            }
        } else {
            memberSummary = null
        }

        val phoneChanged = (dirtyFlags2 and 0x32L) != 0L
        if (phoneChanged) {
            // A missing phone shows the unconnected string in place of any number.
            if (phoneMissing) {
                phoneNumber = phoneText.resources.getString(R.string.unconnected)
            }
        } else {
            phoneNumber = null
        }

        // The handler ids map to the views: 7 actionButton, 2 avatar, 6 QQ row, 5 WeChat row, 4
        // password row, 8 uname, 1 phoneHolder, 3 phone, 0 memberCard.
        if ((dirtyFlags2 and 0x28L) != 0L) {
            actionButton.setOnClickListener(click7)
            content.setOnClickListener(click2)
            qqHolder.setOnClickListener(click6)
            wxHolder.setOnClickListener(click5)
            profilePassword.setOnClickListener(click4)
            uname.setOnClickListener(click8)
            phoneHolder.setOnClickListener(click1)
            phone.setOnClickListener(click3)
            memberCard.setOnClickListener(click0)
        }
        if (profileChanged) {
            val avatarView = content
            // When avatar is null, Glide is not called and the view keeps its current image.
            if (avatar != null) {
                Glide.with(avatarView).load(avatar).into(avatarView)
            }
            emailIcon.setImageDrawable(emailDrawable)
            OooO_2.setTextIfChanged(emailText, emailLabel)
            OooO_2.setTextIfChanged(fullName, usernameText)
            OooO_2.setTextIfChanged(uid, uidText)
            phoneIcon.setImageDrawable(phoneDrawable)
            OooO_2.setTextIfChanged(title, memberSummary)
            // extraCard's visibility follows showBindHint.
            OooO00o_2.setVisible(extraCard, showBindHint)
            OooO_2.setTextIfChanged(subtitle, memberTitle)
            OooO_2.setTextIfChanged(noteText, greeting)
        }
        // The QQ and WeChat rows are updated only for items or full rebinds. A null drawable
        // leaves the existing left icon in place.
        if ((dirtyFlags2 and 0x24L) != 0L) {
            val qqView = qqText
            val qqPadding = DimenUtils.dpToPx(4)
            if (qqDrawable != null) {
                qqView.setCompoundDrawablesWithIntrinsicBounds(qqDrawable, null, null, null)
            }
            qqView.compoundDrawablePadding = qqPadding
            OooO_2.setTextIfChanged(qqText, qqStatus)
            val wxView = wxText
            val wxPadding = DimenUtils.dpToPx(4)
            if (wxDrawable != null) {
                wxView.setCompoundDrawablesWithIntrinsicBounds(wxDrawable, null, null, null)
            }
            wxView.compoundDrawablePadding = wxPadding
            OooO_2.setTextIfChanged(wxText, wxStatus)
        }
        if ((dirtyFlags2 and 0x21L) != 0L) {
            OooO_2.setTextIfChanged(profilePasswordField, passwordLabel)
        }
        // The left drawable is set even when it is null, which removes the eye icon for a missing
        // phone.
        if (phoneChanged) {
            val phoneView = phoneText
            val phonePadding = DimenUtils.dpToPx(4)
            phoneView.setCompoundDrawablesWithIntrinsicBounds(phoneEndDrawable, null, null, null)
            phoneView.compoundDrawablePadding = phonePadding
            OooO_2.setTextIfChanged(phoneText, phoneNumber)
        }
    }

    /**
     * Returns true while any dirty bit remains, that is, until the next executeBindings clears
     * them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 instead of OR-ing is enough, because 0x20 is part of every section
            // mask (0x21, 0x24, 0x28, 0x30, 0x32) and so recomputes all of them.
            dirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Local id 0 is stateField and id 1 is statusField, matching their updateRegistration calls.
     * Only fieldId 0 of either marks a bit; anything else returns false and requests no rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        return true
                    }
                }
            }
            return false
        }
        observable as ObservableBoolean?
        return onChangeHasPassword(fieldId)
    }

    /**
     * Registering under id 0 makes later value changes of the ObservableBoolean reach
     * onFieldChange. The bit 0x1 then refreshes the password label.
     */
    override fun setStateField(vector: ObservableBoolean?) {
        updateRegistration(0, vector)
        stateField = vector
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    /**
     * items is not registered as an observable, so changing the list in place marks nothing. A new
     * list must be passed here to refresh the link rows.
     */
    override fun setItems(vector: List<String>?) {
        items = vector
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Sets the stateField bit (0x1) when the observable's value changes.
     */
    fun onChangeHasPassword(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    override fun setStatusField(vector: ObservableBoolean?) {
        // Registering under id 1 routes value changes to onFieldChange. Its bit 0x2 re-evaluates
        // only the phone text and eye icon.
        updateRegistration(1, vector)
        statusField = vector
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    /**
     * No variable is accepted by id, so callers must use the typed setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.back, 23)
            viewsWithIds.put(R.id.icon_card, 24)
            viewsWithIds.put(R.id.uname_item_view, 25)
        }
    }
}
