/*
 * Routes callbacks from many screens through one listener object. Each instance carries a host
 * object, a numeric callbackId and an extra object. The interface method that gets called, plus
 * callbackId, decides how host and extra are cast and which action runs. Item clicks, color
 * choices, permission grants and popup menu clicks switch on callbackId, while popup dismissal,
 * long press, window insets and text submission each handle a single fixed pairing of host and
 * extra. Nothing is stored between calls, so every state change lands on the host or extra
 * objects.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink

import app.adapter2.ItemAdapter
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import colordialog.ColorDialogListener
import app.colorpicker.ColorPickerLauncher
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.IconExtractThread
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.RunnableDispatcher
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog as PaletteDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.model.MemberHelpDataModel
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomResultAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.Result
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.ShopAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseMainActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.exportApks
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppListAdapter
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppViewHolder
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ActionClickListener as SelectionMenuHandler
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.CropTarget
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.ThemeColorDialogFragment
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryActivity
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryDetailsActivity
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.DataBean
import com.Belnofen.WoodenLetter.program.textutils.NamedValue
import com.Belnofen.WoodenLetter.program.textutils.NumberToChineseFragment
import com.Belnofen.WoodenLetter.ui.member.MemberHelpFragment
import com.Belnofen.WoodenLetter.ui.online.OnlineAppUtils
import com.Belnofen.WoodenLetter.ui.online.OnlineAppsFragment
import com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController
import com.Belnofen.WoodenLetter.ui.shell.SearchResultsController
import com.Belnofen.WoodenLetter.util.AppUtils
import com.haozhang.lib.SlantedTextView
import com.litesuits.common.utils.PackageUtil
import common.CommonUtils as ContextUtils
import gesture.LongPressHandler
import androidx.core.text.HtmlCompat
import androidx.core.view.OnApplyWindowInsetsListener as ApplyInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsHolder
import listener.OnItemClickListener
import kotlinx.coroutines.launch
import mediatype.MediaType
import pairs.SharedElementPair
import app.pdf.PdfToolActivity
import permission.PermissionCallback
import androidx.appcompat.widget.PopupMenu as MenuPopup
import androidx.appcompat.widget.PopupMenu.OnDismissListener as OnMenuPopupDismissListener
import widget.MenuPopupItemClickListener as OnMenuPopupItemClickListener
import apptask.AppTask
import app.click.ClearAction
import app.click.TimeCalculatorFragment
import transition.TransitionHelper
import urls.UrlHelper
import java.util.EnumSet

/**
 * One instance serves one registration site. The creator must pass host and extra objects whose
 * runtime types match what the chosen callbackId branch casts them to, or the cast throws
 * ClassCastException when the callback fires. Ids with no explicit branch fall into each method's
 * else branch.
 */
class CallbackDispatcher(
    @JvmField val host: Any?,
    @JvmField val callbackId: Int,
    @JvmField val extra: Any?
) :
    OnItemClickListener,
    OnTextSubmitListener,
    PermissionCallback,
    OnMenuPopupItemClickListener,
    OnMenuPopupDismissListener,
    LongPressHandler,
    ApplyInsetsListener,
    ColorDialogListener {

    /**
     * Clears the activity's remembered editor popup only when it is the very instance captured in
     * extra, compared by reference. If a newer popup has replaced it in the meantime, it is left
     * alone. The popup argument passed in is not consulted.
     */
    override fun onDismiss(popup: MenuPopup?) {
        val activity = host as PerlerBeadActivity
        val shownPopup = extra as MenuPopup?
        if (activity.editorPopupMenu === shownPopup) {
            activity.editorPopupMenu = null
        }
    }

    /**
     * Starts the drag on the view captured in extra rather than on the pressed view argument.
     * Returning true reports the long press as consumed.
     */
    override fun onLongPress(view: View): Boolean {
        val controller = host as FavoriteDragController
        val target = extra as View
        controller.startDrag(target)
        return true
    }

    /**
     * Every branch reads list data by position, so position must be a valid index into the list
     * that branch uses. Ids not matched here reach the final else branch, which expects a
     * ShopAdapter host.
     */
    override fun onItemClick(adapter: ItemAdapter?, view: View, position: Int) {
        when (callbackId) {
            0 -> {
                val shortLinkFragment = host as ShortLinkFragment
                val dialog = extra as SingleChoiceDialog
                val domains = shortLinkFragment.domains
                val types = shortLinkFragment.types
                // domains and types are read at the same position, so the two lists are treated as
                // parallel and must have the same order and length.
                shortLinkFragment.engineName = domains[position] as String
                shortLinkFragment.engineText?.text = types[position] as CharSequence
                val label: SlantedTextView? = shortLinkFragment.tagView
                if (label != null) {
                    label.setText(types[position] as String)
                }
                dialog.dismiss()
            }

            5 -> {
                val faceMergeFragment = host as FaceMergeFragment
                val dialog = extra as SingleChoiceDialog
                val qualityLevels = faceMergeFragment.qualityLevels
                faceMergeFragment.qualityLevel = qualityLevels[position] as String
                val qualityText = faceMergeFragment.binding.titleText
                val levelNames =
                    faceMergeFragment.requireActivity().resources.getStringArray(R.array.face_merge_quality_level)
                // Maps the chosen value back to a display name through its index in qualityLevels.
                // The R.array.face_merge_quality_level entries must therefore follow the same
                // order; for example, picking position 2 shows levelNames[2] when the values are
                // distinct. With duplicate values, indexOf returns the first match.
                qualityText.text = levelNames[qualityLevels.indexOf(faceMergeFragment.qualityLevel)]
                dialog.dismiss()
            }

            7 -> {
                val activity = host as PerlerBeadActivity
                val dialog = extra as PaletteDialog
                // 设置画笔颜色
                activity.canvasView?.activeColorIndex = position

                // 通知适配器更新状态
                activity.paletteAdapter?.notifyDataSetChanged()
                // Summary refresh and scrolling happen after the active color index is set, so
                // both reflect the new selection.
                activity.refreshPaletteSummary()
                activity.paletteRecycler?.scrollToPosition(position)

                // 提示用户
                Toast.makeText(
                    activity,
                    "已切换画笔颜色为：${activity.currentPalette[position].name} (${activity.currentPalette[position].symbol})",
                    Toast.LENGTH_SHORT
                ).show()

                // 关闭对话框
                dialog.dismiss()
            }

            9 -> {
                val themeColor = host as ThemeColorDialogFragment
                val dialog = extra as BottomActionDialog
                val callback = themeColor.appManager
                // The selected color reaches the QR code activity through the fragment's
                // appManager target. The dialog is dismissed only after the color is applied.
                val themeColorSelected = themeColor.themeColors[position] as com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeThemeColor
                val activity = callback.target as QRCodeActivity
                activity.applyThemeColor(themeColorSelected)
                dialog.dismiss()
            }

            10 -> {
                val activity = host as ImageSpliceActivity
                val dialog = extra as BottomActionDialog
                // stitchMode must be assigned before startSplice so the splice uses the newly
                // chosen mode.
                activity.stitchMode = position
                activity.startSplice()
                dialog.dismiss()
            }

            11 -> {
                // The intent may be null, in which case the click does nothing. The clicked
                // position is ignored here.
                val intent = host as Intent?
                val tableRecFragment = extra as TableRecFragment
                if (intent != null) tableRecFragment.startActivity(intent)
            }

            12 -> {
                val eventList = host as List<TodayInHistoryDataModel.Event>
                val activity = extra as TodayInHistoryActivity
                // The clicked row's title and year views become shared elements named "title" and
                // "year". The details screen must use the same transition names for the animation
                // to match.
                val title = view.findViewById<TextView>(R.id.title)
                val year = view.findViewById<View>(R.id.year)
                val event = eventList[position]
                val intent = Intent(activity, TodayInHistoryDetailsActivity::class.java)
                intent.putExtra("title", event.title)
                intent.putExtra("content", event.content)
                // Year, month and day are sent as strings. The date is built from the
                // R.string.date_format template with month and day as its two arguments.
                intent.putExtra("year", event.year.toString())
                intent.putExtra(
                    "date",
                    activity.getString(
                        R.string.date_format,
                        event.month.toString(),
                        event.day.toString()
                    )
                )
                // image_url is added only when a cover exists, so the details screen sees the
                // extra as absent rather than null.
                if (event.cover != null) intent.putExtra("image_url", event.cover)
                activity.startActivity(
                    intent,
                    (TransitionHelper.makeSceneTransition(
                        activity, SharedElementPair(title, "title"),
                        SharedElementPair(year, "year")
                    ).options as ActivityOptions).toBundle()
                )
            }

            13 -> {
                val adapterKV = host as List<NamedValue>
                val numberFragment = extra as NumberToChineseFragment
                // Copies the tapped entry's value to the clipboard and then confirms with a toast.
                AppUtils.copyText(adapterKV[position].value)
                val context = numberFragment.requireContext()
                ContextUtils.showToast(context, R.string.message_copy_success)
            }

            14 -> {
                val model = host as MemberHelpDataModel
                val fragment = extra as MemberHelpFragment
                val dataBean = model.data[position]
                val message: String = dataBean.message
                // A message starting with "list:" becomes a chooser dialog. For example,
                // "list:a,b" yields the items a and b. replace strips every "list:" occurrence,
                // not just the prefix. Item taps go to DialogClickListener with id 26 and the
                // fragment.
                if (message.startsWith("list:")) {
                    val listMessage: String = dataBean.message
                    val items = listMessage.replace("list:", "").split(",").toTypedArray()
                    val builder = AlertBuilder(fragment.requireContext(), 0)
                    builder.setItems(items, DialogClickListener(items, 26, fragment))
                    builder.show()
                } else {
                    val text: String = dataBean.message
                    // Creates the ActivityStackManager singleton on first use so that topActivity
                    // can be read. The dialog is then attached to that top activity instead of the
                    // fragment's own activity.
                    if (ActivityStackManager.instance == null) {
                        ActivityStackManager.instance = ActivityStackManager(0)
                    }
                    val stackManager = ActivityStackManager.instance as ActivityStackManager
                    val topActivity = stackManager.topActivity
                    val dialog = BottomActionDialog(topActivity)
                    // Text is rendered as HTML with clickable links only when it contains a
                    // closing anchor, a br or a strong tag; any other text is shown as plain text.
                    if (!text.contains("</a>") && !text.contains("<br/>") && !text.contains("<strong>")) {
                        dialog.setMessage(text)
                    } else {
                        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        val messageView = dialog.messageView
                        messageView.text = spanned
                        messageView.visibility = View.VISIBLE
                        messageView.movementMethod = LinkMovementMethod.getInstance()
                    }
                    dialog.show()
                    dialog.setTitleText(dataBean.title)
                    dialog.setPositiveButton(R.string.ok, null)
                }
            }

            15 -> {
                val onlineAppsFragment = host as OnlineAppsFragment
                val data = extra as List<OnlineAppModel.AppData>
                val context = onlineAppsFragment.requireContext()
                OnlineAppUtils.openApp(context, data[position])
            }

            17 -> {
                val apps = host as ArrayList<OnlineAppModel.AppData>
                val controller = extra as SearchResultsController
                val app = apps[position]
                OnlineAppUtils.openApp(controller.activity, app)
            }

            20 -> {
                val keys = host as ArrayList<String>
                val calculatorFragment = extra as TimeCalculatorFragment
                val timer = calculatorFragment.primaryTimer
                val key = keys[position]
                // Handles keys in order. "=" always calculates. "+" or "-" calculates if an
                // operator is already pending. Otherwise the key is stored as the operator, the
                // calculation phase is cleared, the second line shows the operator with 00:00, and
                // the first line shows the primary timer's seconds formatted.
                when (key) {
                    "=" -> calculatorFragment.calculate()
                    "+", "-" ->
                        if (calculatorFragment.operatorSign.length > 0) {
                            calculatorFragment.calculate()
                        } else {
                            calculatorFragment.operatorSign = key
                            calculatorFragment.applyAction(ClearAction.CALCULATION_PHASE)
                            calculatorFragment.mTimeText2.text = calculatorFragment.operatorSign + " 00:00"
                            calculatorFragment.mTimeText1.text =
                                com.bumptech.glide.OooO_2.OooOOOo(timer.getSeconds())
                        }

                    else -> {
                        // Any key other than "=", "+" or "-" is parsed as an integer, so a
                        // non-numeric key would throw NumberFormatException. A digit typed after a
                        // completed result with no pending operator first resets the primary
                        // timer, starting a fresh entry.
                        val digit = Integer.parseInt(key)
                        if (timer.complete && calculatorFragment.operatorSign.length == 0) {
                            timer.reset()
                            timer.complete = false
                        }
                        // Digits go to the primary timer until an operator is chosen and to the
                        // secondary timer after that.
                        if (calculatorFragment.operatorSign.length == 0) {
                            timer.appendDigit(digit)
                        } else {
                            calculatorFragment.secondaryTimer.appendDigit(digit)
                        }
                    }
                }
            }

            24 -> {
                val idiomResultAdapter = host as IdiomResultAdapter
                val activity = extra as FragmentActivity
                // Rows without a path do nothing when tapped.
                val path = (idiomResultAdapter.data[position] as DataBean).path
                if (path != null) {
                    val linkURL = UrlHelper.normalizeUrl(path)
                    // The third openUrl argument is true only when neither of the two named
                    // browser packages is installed, and false when at least one is.
                    if (!PackageUtil.isInstalled(activity, "com.android.chrome") && !PackageUtil.isInstalled(
                            activity,
                            "com.huawei.browser"
                        )
                    ) {
                        AppUtils.openUrl(activity, linkURL, true)
                    } else {
                        AppUtils.openUrl(activity, linkURL, false)
                    }
                }
            }

            else -> {
                val shopAdapter = host as ShopAdapter
                val activity = extra as FragmentActivity
                val url = (shopAdapter.data[position] as Result.DataBean.ShopListBean).url
                // Tries to open the shop URL through a custom scheme intent. runCatching captures
                // any failure, such as no app handling that scheme, so the click does not crash.
                val result = runCatching {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("taobao://$url")
                    activity.startActivity(intent)
                }
                // 无法打开淘宝时改用网页打开
                if (result.exceptionOrNull() != null) {
                    // Fallback: opens the normalized web URL, or passes null when the item has no
                    // url.
                    AppUtils.openUrl(activity, if (url != null) UrlHelper.normalizeUrl(url) else null, true)
                }
            }
        }
    }

    override fun onColorChosen(
        di: DialogInterface?,
        color: Int,
        colors: Array<out Int>?
    ) {
        when (callbackId) {
            // Id 22 paints the chosen color into the preview ImageView and then notifies the
            // launcher's listener. Any other id first forwards the full choice to the nested
            // ColorDialogListener if one was given, then notifies the launcher's listener.
            22 -> {
                val colorPickerLauncher = host as ColorPickerLauncher
                val imageView = extra as ImageView
                imageView.setImageDrawable(ColorDrawable(color))
                colorPickerLauncher.listener?.onColorPicked(color)
            }

            else -> {
                val colorPickerLauncher = host as ColorPickerLauncher
                val dialogListener = extra as ColorDialogListener?
                dialogListener?.onColorChosen(di, color, colors)
                colorPickerLauncher.listener?.onColorPicked(color)
            }
        }
    }

    /**
     * The view passed in gets left, top and right padding from the first inset set, with no bottom
     * padding. The host LinearLayout gets 12 dp on top and, at the bottom, the larger of the two
     * inset sets' bottom values; for example, bottoms of 0 and 300 give 300. Returning CONSUMED
     * stops the insets from propagating further down the view tree.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        val window = host as LinearLayout
        val pdfToolActivity = extra as PdfToolActivity
        val impl = insets
        val inset = impl.getInsets(647)
        val inset1 = impl.getInsets(8)
        view.setPadding(inset.left, inset.top, inset.right, 0)
        window.setPadding(
            0,
            pdfToolActivity.dp(12),
            0,
            Math.max(inset.bottom, inset1.bottom)
        )
        return WindowInsetsHolder.CONSUMED
    }

    override fun onTextSubmit(text: String?) {
        val activity = host as WhitenoiseMainActivity
        val inputDialog = extra as InputDialog
        // A null text throws here. Text that is blank after trimming falls back to the default
        // name "自定义组合".
        val trimmedName = text!!.trim()
        val name = trimmedName.ifEmpty { "自定义组合" }

        // 收集当前收藏的音效音量
        val volumes = HashMap<String, Float>()
        // Only favorited sounds are saved, each keyed by sound id with its current volume.
        for (sound in activity.soundManager.sounds) {
            if (sound.isFavorite) {
                volumes[sound.id] = sound.volume
            }
        }

        // 创建预设
        val newPreset = PresetItem(
            id = "preset_${System.currentTimeMillis()}",
            name = name,
            volumes = volumes
        )

        // requestSeq is incremented before the save starts. The save runs in the input dialog's
        // lifecycleScope, so it is cancelled if that lifecycle is destroyed before it finishes.
        activity.requestSeq++
        inputDialog.lifecycleScope.launch { com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.savePreset(activity, newPreset) }
    }

    override fun onGranted(
        list: ArrayList<*>,
        isAllow: Boolean
    ) {
        // Id 2 extracts the chosen APKs in the activity's lifecycleScope when storage permission
        // is granted, and shows a snackbar explaining the permission otherwise. Other ids start a
        // package install for the Uri in extra.
        when (callbackId) {
            2 -> {
                val activity = host as AppManagerActivity
                val appInfos = extra as List<AppInfo>
                if (isAllow) {
                    activity.lifecycleScope.launch { com.Belnofen.WoodenLetter.program.devicetools.appmanager.extractApksCoroutine(activity, appInfos) }
                } else {
                    activity.snackBar(R.string.permission_storage_summary)
                }
            }

            else -> {
                val context = host as Context
                val uri = extra as Uri
                val intent = Intent("android.intent.action.INSTALL_PACKAGE")
                // Assigning flags replaces any existing flags before the read grant is added.
                // FLAG_ACTIVITY_NEW_TASK is needed because host may be a non-Activity Context, and
                // the read grant lets the installer open the content Uri.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                context.startActivity(intent)
            }
        }
    }

    override fun onDenied(
        list: ArrayList<*>,
        never: Boolean
    ) {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Menu titles are compared with localized strings fetched from hostActivity, so the menu
        // must be built from those same string resources. Id 3 handles the bulk-selection menu,
        // and other ids handle a single app's option menu.
        when (callbackId) {
            3 -> {
                val handler = host as SelectionMenuHandler
                val appInfos = extra as ArrayList<AppInfo>
                val activity = handler.target as AppManagerActivity
                // An empty selection only shows a toast, and the click is reported as handled.
                if (appInfos.isEmpty()) {
                    activity.toast(R.string.not_choice)
                    return true
                }
                val title = item.title.toString()
                val task = AppTask(activity, appInfos, false, 15)
                val mHost = activity.hostActivity
                if (title == mHost.getString(R.string.extract_icon)) {
                    // The progress dialog's maximum equals the number of selected apps. Icon
                    // extraction then runs on its own thread, using the AppTask built above, and
                    // reports to this dialog.
                    val progressDialog = ProgressDialogHolder(mHost)
                    progressDialog.setTitle(R.string.extracting)
                    progressDialog.setMax(appInfos.size)
                    progressDialog.setButton(R.string.backstage, null)
                    progressDialog.show()
                    IconExtractThread(task, progressDialog).start()
                } else if (title == mHost.getString(R.string.extract_apk)) {
                    activity.exportApks(appInfos)
                } else if (title == mHost.getString(R.string.convert_to_system_app)) {
                } else if (title == mHost.getString(R.string.label_install)) {
                } else if (title == mHost.getString(R.string.install_to_system_app)) {
                }
                // After any bulk action the click is reported as not handled by returning false.
                return false
            }

            else -> {
                val holder = host as com.Belnofen.WoodenLetter.program.devicetools.appmanager.OptionClickListener
                val appInfo = extra as AppInfo
                val title = item.title.toString()
                val activity = (holder.target as AppListAdapter).activity
                val context: Context = activity.hostActivity
                if (title == context.getString(R.string.delete)) {
                    // Delete uninstalls the app. Install runs on a background thread through
                    // RunnableDispatcher with id 22 and the app. View info shows the app's details
                    // labelled "APK". Each of these returns true.
                    AppTask(activity, appInfo).uninstall()
                } else if (title != context.getString(R.string.install_to_system_app)) {
                    if (title == context.getString(R.string.label_install)) {
                        Thread(RunnableDispatcher(holder, 22, appInfo)).start()
                    } else if (title == context.getString(R.string.view_info)) {
                        activity.showAppInfo(appInfo, "APK")
                    }
                }
                return true
            }
        }
    }
}
