/*
 * Hosts the MD5 screen: onCreateView inflates fragment_md5_hash through data binding, and
 * onViewCreated fetches StatusViewModel, registers a document picker, builds the tab indicator and
 * connects the views. Six LiveData values are observed through Md5StateObserver, each under its
 * own index, so view model changes drive the text fields, panel visibility and progress display.
 * Clicks go to Md5ClickListener with indices 0 to 5, which read binding, viewModel and
 * filePickerLauncher from this fragment, so onViewCreated must finish before any click arrives.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.camera.task.AttributeReader as ColorFormatter
import androidx.activity.result.contract.ActivityResultContracts
import app.host.BaseFragment
import indicator.IndexCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import app.ui.binding.MagicTabBaseBinding
import cn.lanrofen.viewmodel.StatusViewModel
import com.Belnofen.WoodenLetter.ChangeListenerAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardNavigatorAdapter
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.util.WoodUtils

class Md5HashFragment : BaseFragment() {
    /**
     * Set in onCreateView; observers and click listeners reach the views through this field.
     */
    lateinit var binding: MagicTabBaseBinding
    lateinit var viewModel: StatusViewModel
    /**
     * Read by Md5ClickListener index 3, so it is only usable after onViewCreated assigns it.
     */
    lateinit var filePickerLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        WoodUtils.setSystemBarsLight(requireActivity().window, true)
        this.binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_md5_hash,
                viewGroup,
                false
            )
        // Using the view lifecycle owner lets LiveData used in the layout update and stop along
        // with the view rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.viewModel = ColorFormatter(this).get<StatusViewModel>(
            StatusViewModel::class.java
        )
        // Picked documents are delivered to a CallbackHandler built with 8 and this fragment.
        this.filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
            CallbackHandler(8, this@Md5HashFragment)::onActivityResult
        )
        val themeColor = WoodUtils.getThemeColor(requireContext())
        val stringArray = requireContext().getResources().getStringArray(R.array.md5_tab_items)
        val tabIndicator = binding.magicIndicator

        val indexCallback = IndexCallback(tabIndicator)
        // The tab indicator starts on the first tab and animates over the platform's short
        // animation time.
        indexCallback.currentIndex = 0
        indexCallback.animationDuration =
            requireContext().getResources().getInteger(android.R.integer.config_shortAnimTime)

        val navigator = TabNavigator(requireContext())
        navigator.setScrollPivotX(0.65f)
        navigator.setAdapter(
            ScoreBoardNavigatorAdapter(
                stringArray,
                themeColor,
                this@Md5HashFragment,
                indexCallback,
                2
            )
        )

        binding.magicIndicator.setNavigator(navigator)
        // The index passed to Md5StateObserver picks its branch: counterLive uses 3 to swap panel
        // and container, stateLive uses 4 for the progress display, and textState uses 5 for the
        // input text. countState, flagState and listState use 0, 1 and 2 to fill fourthEditText,
        // firstEditText and secondEditText.
        viewModel.counterLive.observe(
            viewLifecycleOwner,
            ChangeListenerAdapter(6, Md5StateObserver(this, 3)))
        viewModel.stateLive.observe(
            viewLifecycleOwner,
            ChangeListenerAdapter(6, Md5StateObserver(this, 4)))
        viewModel.textState.observe(
            viewLifecycleOwner,
            ChangeListenerAdapter(6, Md5StateObserver(this, 5)))
        viewModel.countState.observe(
            viewLifecycleOwner,
            ChangeListenerAdapter(6, Md5StateObserver(this, 0)))
        viewModel.flagState.observe(
            viewLifecycleOwner,
            ChangeListenerAdapter(6, Md5StateObserver(this, 1)))
        viewModel.listState.observe(
            viewLifecycleOwner,
            ChangeListenerAdapter(6, Md5StateObserver(this, 2)))
        binding.thirdEditText.addTextChangedListener(TextChangeDispatcher(23, this@Md5HashFragment))
        // Disabled so the user cannot edit fourthEditText; its text comes from the countState
        // observer.
        binding.fourthEditText.isEnabled = false
        binding.fourthButton.setOnClickListener(Md5ClickListener(this, 1))
        binding.secondButton.setOnClickListener(Md5ClickListener(this, 2))
        binding.secondEditText.isEnabled = false
        binding.imageView.setOnClickListener(Md5ClickListener(this, 3))
        binding.thirdButton.setOnClickListener(Md5ClickListener(this, 4))
        binding.firstButton.setOnClickListener(Md5ClickListener(this, 5))
        binding.icon.setOnClickListener(Md5ClickListener(this, 0))
    }
}
