/*
 * Reacts to shared-preference changes for several screens: kind picks a branch, target is cast to
 * that branch's screen, and only the keys the branch checks trigger work. A matching key recreates
 * the activity, posts a refresh task to a view, or calls an update method directly. All other keys
 * are ignored.
 */
package com.Belnofen.WoodenLetter

import android.content.SharedPreferences
import android.view.View
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import com.Belnofen.WoodenLetter.ui.shell.PromotionCardManager
import com.Belnofen.WoodenLetter.ui.shell.ShellFragmentTask
import app.menu.MineFragment

class PreferenceChangeListener(@JvmField val kind: Int, @JvmField val target: Any?) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, str: String?) {
        when (kind) {
            0 -> {
                val mainActivity: MainActivity = target as MainActivity
                // Only the theme key recreates the activity, so the new theme applies.
                if ("theme" == str) {
                    mainActivity.activity.recreate()
                }
            }

            1 -> {
                val categoriesFragment: CategoriesFragment = target as CategoriesFragment
                // A null key skips this branch, and a fragment without a view skips the posting.
                if (str != null) {
                    when (str) {
                        "key_recent_tools_list", "shell_all_recent_expanded", "shell_recent_tool_ids" -> {
                            val view: View? = categoriesFragment.view
                            if (view != null) {
                                view.post(ShellFragmentTask(categoriesFragment, 2))
                                return
                            }
                            return
                        }

                        "all_tools_list_style" -> {
                            val view2: View? = categoriesFragment.view
                            if (view2 != null) {
                                view2.post(ShellFragmentTask(categoriesFragment, 1))
                                return
                            }
                            return
                        }

                        else -> return
                    }
                }
            }

            2 -> {
                val packCardsPanel: PackCardsPanel = target as PackCardsPanel
                // Android passes a null key when preferences are cleared, so that case also
                // refreshes the panel. So do the two exact keys and any key with one of the three
                // prefixes, e.g. sync_local_packs_42.
                if (str == null
                    || "shell_custom_packs_v1" == str
                    || str.startsWith("custom_pack_sync_v1_")
                    || str.startsWith("sync_local_packs_")
                    || str.startsWith("app_uni_token")
                    || "key_user_info_data" == str
                ) {
                    packCardsPanel.container.post(ImageTaskRunnable(14, packCardsPanel))
                }
            }

            3 -> {
                val promotionCardManager: PromotionCardManager = target as PromotionCardManager
                if ("close_image_ad_key" == str) {
                    promotionCardManager.updateCards()
                }
            }

            else -> {
                val mineFragment: MineFragment = target as MineFragment
                // Login-related keys redraw the account section, and the share flag updates share
                // visibility; a null key does nothing here.
                if (str != null) {
                    when (str) {
                        "app_uni_token_create_time", "key_user_info_data", "app_uni_token" -> {
                            mineFragment.renderAccount()
                            return
                        }

                        "app_share_never_show_again" -> {
                            mineFragment.updateShareVisibility()
                            return
                        }

                        else -> return
                    }
                }
            }
        }
    }
}
