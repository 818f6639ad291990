/*
 * Screen for turning a website into an app. Its config model and title model are bound into the
 * layout, and colors, name input and icon choice feed that shared config. Once the view exists it
 * sets the accent color as the default theme and runs the base APK check. That check runs in a
 * main-thread scope cancelled with the view, and the save button stays disabled until the check
 * enables it. The menu previews the current config serialized to JSON, and activity results
 * deliver picked colors and the icon.
 */
package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.binding.WebAppBindingBase
import cn.lanrofen.view.ShapeableObserveImageView
import cn.lanrofen.webapp.WebAppMainActivity
import cn.lanrofen.webapp.model.ConfigModel
import codec.CookieCodec
import app.colorpicker.ColorPickerLauncher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieViewAction
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import webapp.ConfigFields
import dialog.AlertDialogBuilder
import common.CommonUtils
import app.host.BaseFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.math.ToolUtils
import app.payment.AlipayCashier
import widget.ButtonUtils

class WebToAppFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, while onActivityResult uses it unguarded, so a result arriving
     * earlier would throw.
     */
    lateinit var colorPicker: ColorPickerLauncher

    val titleBinding = ConfigFields()
    /**
     * A single instance mutated by buildConfigModel and ThemeColorListener, so every caller sees
     * the latest settings.
     */
    val configModel = ConfigModel()

    lateinit var binding: WebAppBindingBase
        private set

    lateinit var themePrimaryColorImageView: ShapeableObserveImageView
        private set
    lateinit var iconView: ImageView
        private set

    val clickHandler = DispatchCallback(12, this)

    /**
     * Holds the picked icon image despite its name, and it is later passed as
     * WebAppBuilder.iconFile.
     */
    var apkFile: File? = null
        private set

    @SuppressLint("InflateParams")
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with no parent and no attachment; the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<WebAppBindingBase>(
            layoutInflater,
            R.layout.fragment_web_to_app,
            null,
            false
        )
        binding.apply {
            config = buildConfigModel()
            appInfo = clickHandler
            webAppModel = titleBinding
            this@WebToAppFragment.themePrimaryColorImageView = previewImage

            // Starts disabled; only checkBaseApk enables it once the base APK for the current URL
            // is present.
            ButtonUtils.disableButton(saveButton)

            nameInput.addTextChangedListener(TextChangeDispatcher(17, this@WebToAppFragment))
        }
        colorPicker = ColorPickerLauncher(this).apply {
            listener = ThemeColorListener(this@WebToAppFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        enableToolbar()
        setTitle(R.string.tool_web_to_app)
        view.findViewById<View>(R.id.icon_group).apply {
            iconView = view.findViewById(R.id.icon)
            findViewById<View>(R.id.icon)
            post(SelfieViewAction(2, this))
        }

        // The config color and the preview drawable both come from the accent color, so they start
        // out matching.
        buildConfigModel().theme.colorPrimary =
            "#" + CookieCodec.toHexColor(WoodUtils.getAccentColor(activity))
        themePrimaryColorImageView.setImageDrawable(ColorDrawable(WoodUtils.getAccentColor(activity)))
        // Observes the preview image so that color changes reach the config through
        // ThemeColorListener.onAction.
        themePrimaryColorImageView.setObserve(ThemeColorListener(this))

        val baseActivity = AlipayCashier.requireBaseActivity(this)
        val errorHelper = DownloadErrorHelper(baseActivity)
        // Without this listener checkBaseApk could not reach this fragment to enable the save
        // button.
        errorHelper.listener = DispatchListener(12, this)

        // Main-thread scope whose job is cancelled once the fragment's view is destroyed
        val dispatcher = Dispatchers.Main
        // Dispatchers.Main holds no Job element, so this job has no parent and only the observer
        // below cancels it.
        val job = Job(dispatcher[Job])
        // The view lifecycle's ON_DESTROY fires when the view is destroyed, which stops
        // checkBaseApk before it can touch the dead binding.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                job.cancel()
            }
        })

        CoroutineScope(dispatcher + job).launch {
            errorHelper.checkBaseApk()
        }
    }

    /**
     * Returns the same shared instance on every call, refreshing the appbar title from the bound
     * title model first. If appbar is null the title is left untouched.
     */
    fun buildConfigModel(): ConfigModel {
        configModel.appbar?.let {
            it.title = binding.webAppModel?.title
        }
        return configModel
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.web_to_app_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // serializeNulls keeps unset fields as explicit JSON nulls in the config handed to the
            // preview activity.
            R.id.action_play -> startActivity(
                WebAppMainActivity.getIntent(
                    activity,
                    GsonBuilder().serializeNulls().create().toJson(buildConfigModel())
                )
            )
            R.id.action_help -> {
                val builder = AlertDialogBuilder(requireActivity(), 0)
                builder.setTitle(R.string.help)
                builder.setMessage(R.string.web_to_app_help)
                builder.setPositiveButton(R.string.ok, DialogClickHandler(0))
                builder.show()
            }
        }
        // Returns the superclass result even for items handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Required for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Every result reaches the color picker first, whatever its request code.
        colorPicker.onActivityResult(i, i2, intent)
        when (i) {
            21 -> {
                // -1 is Activity.RESULT_OK; only the first selected path is used. For example, a
                // 3,500,000-byte file exceeds 3,072,000 and shows a toast while leaving apkFile
                // unchanged, whereas exactly 3,072,000 bytes is accepted.
                if (i2 == -1) {
                    intent?.let { data ->
                        data.getStringArrayListExtra("extra_result_selection_path")
                            ?.let { stringArrayListExtra ->
                                // Icons larger than 3,072,000 bytes are rejected
                                if (File(
                                        stringArrayListExtra[0]
                                    )
                                        .length() > 3072000L
                                ) {
                                    CommonUtils.showToastResource(
                                        AlipayCashier.requireBaseActivity(this),
                                        R.string.prompt_icon_too_large
                                    )
                                    return
                                }
                                // Stored only after the size check passes, so a rejected pick
                                // keeps the previous icon.
                                apkFile = File(stringArrayListExtra[0])
                                Glide.with(this).load(stringArrayListExtra[0])
                                    .into(iconView)

                            }
                    }
                }
            }
        }
    }
}
