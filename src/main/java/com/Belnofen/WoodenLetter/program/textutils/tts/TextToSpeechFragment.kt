/*
 * Screen that turns typed text into speech. onCreate binds the preferences and reads any passed-in
 * text. onCreateView loads both voice-name arrays. onViewCreated wires the views, restores the
 * stored values and observes the activity-scoped TtsViewModel config. Seekbar listeners and
 * setLibraryIndex edit that config object in place and re-post it so its observer refreshes the
 * screen. onDestroy writes the seekbar positions and the config's gap back to the preferences.
 * Each lifecycle step relies on lateinit fields set by the step before it.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import app.host.BaseFragment

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.daily.DailyActionHandler
import com.Belnofen.WoodenLetter.program.TextVisibilityWatcher
import com.Belnofen.WoodenLetter.program.calculator.currency.MultiTextWatcher
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.afollestad.rxkprefs.Pref
import com.google.android.material.button.MaterialButton

import com.afollestad.rxkprefs.rxkPrefs

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import androidx.lifecycle.ViewModelProvider

class TextToSpeechFragment : BaseFragment() {

    /**
     * OkHttp callback bound to this fragment, kept for the fragment's lifetime.
     */
    val ttsCallback = TtsCallback(this)
    /**
     * Loaded from resources in onCreateView and indexed by freeVoicePref; memberVoicePref indexes
     * mMemberVoiceLibraryList the same way.
     */
    lateinit var mFreeVoiceNames: Array<String>
    lateinit var mMemberVoiceLibraryList: List<String>

    /**
     * Obtained from the activity's ViewModelProvider, so its config is shared with anything else
     * scoped to the same activity.
     */
    lateinit var mViewModel: TtsViewModel
    lateinit var speechSpeedSeekBar: DiscreteSeekBar
    lateinit var intonationSeekbar: DiscreteSeekBar
    lateinit var volumeSeekbar: DiscreteSeekBar
    lateinit var soundLibraryTextView: TextView
    lateinit var soundMemberLibraryTextView: TextView
    lateinit var progressBar: ProgressBar
    lateinit var speakButton: MaterialButton
    lateinit var speechSpeedPref: Pref<Int>
    lateinit var intonationPref: Pref<Int>
    lateinit var volumePref: Pref<Int>
    lateinit var freeVoicePref: Pref<Int>
    lateinit var memberVoicePref: Pref<Int>
    lateinit var librarySelectedIndex: Pref<Int>
    /**
     * Optional text passed in through the arguments; when non-empty it pre-fills the input field.
     */
    var contentText: String? = null
    val emptyIntegers = emptyArray<Int>()

    val placeholderStrings = arrayOf("", "", "", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (context != null) {
            // The file is named packageName plus "_preferences", the same name as the default
            // SharedPreferences file. The three sliders default to 5, while the voice indices and
            // the library default to 0.
            val holder = rxkPrefs(requireContext(), requireContext().packageName + "_preferences")
            speechSpeedPref = holder.integer("text_to_speech_speed_key", 5)
            intonationPref = holder.integer("text_to_speech_intonation_key", 5)
            volumePref = holder.integer("text_to_speech_volume_key", 5)
            freeVoicePref = holder.integer("text_to_speech_base_voice_key", 0)
            memberVoicePref = holder.integer("text_to_speech_base_member_key", 0)
            librarySelectedIndex = holder.integer("text_to_speech_library", 0)
        }
        arguments?.also { it ->
            contentText = it.getString("conetnt_text_key", null)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reloaded each time a view is created, so onViewCreated can check the stored indices
        // against the current arrays.
        mFreeVoiceNames = requireActivity().resources.getStringArray(R.array.text_to_speech_voice_base_library)
        mMemberVoiceLibraryList = requireActivity().resources.getStringArray(R.array.text_to_speech_voice_member_library).asList()
        return inflater.inflate(R.layout.fragment_text_to_speech, container, false)

    }

    /**
     * Saves the slider positions of the last created view, and the config's gap when the config
     * has a value, so the next onViewCreated can restore them.
     */
    override fun onDestroy() {
        super.onDestroy()
        volumePref.set(volumeSeekbar.progress)
        speechSpeedPref.set(speechSpeedSeekBar.progress)
        intonationPref.set(intonationSeekbar.progress)
        mViewModel.config.value?.also {
            librarySelectedIndex.set(it.gap)
        }
    }


    /**
     * Changes the config object in place, then posts that same object so observers are notified.
     * postValue delivers later on the main thread, while the preference is written at once.
     */
    fun setLibraryIndex(index: Int) {
        mViewModel.config.value?.gap = index
        mViewModel.config.postValue(mViewModel.config.value)
        librarySelectedIndex.set(index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(requireActivity()).get(TtsViewModel::class.java)

        // The report item is always shown in the toolbar. The outer also returns the toolbar
        // itself, so the navigation listener is attached to it; if the toolbar is missing, the
        // whole chain is skipped.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.also {
            it.menu?.add(R.string.title_report)?.also { menuItem ->
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menuItem.setOnMenuItemClickListener(MenuActionHandler(8, this))
            }

        }?.setNavigationOnClickListener(VoiceLibraryClickListener(this, 0))
        requireActivity().window.also {
            WoodUtils.setSystemBarsLight(it, true)
        }
        speechSpeedSeekBar = requireView().findViewById(R.id.speech_speed_seekbar)
        intonationSeekbar = requireView().findViewById(R.id.intonation_seekbar)
        volumeSeekbar = requireView().findViewById(R.id.volume_seekbar)
        soundLibraryTextView = requireView().findViewById(R.id.sound_library_tvw)
        soundMemberLibraryTextView = requireView().findViewById(R.id.sound_member_library_tvw)
        progressBar = requireView().findViewById(R.id.progress_bar)

        val textSpeed = requireView().findViewById<TextView>(R.id.text_speech_speed)
        val textIntonation = requireView().findViewById<TextView>(R.id.text_intonation)
        val textVolume = requireView().findViewById<TextView>(R.id.text_volume)
        // The EditText is typed as TextView so a plain String can be assigned to its text below.
        val text: TextView = requireView().findViewById<EditText>(R.id.text)
        val freeRadio = requireView().findViewById<CompoundButton>(R.id.radio1)
        val memberRadio = requireView().findViewById<CompoundButton>(R.id.radio2)
        // All four voice controls share VoiceLibraryClickListener and differ only by the integer
        // passed.
        freeRadio.setOnClickListener(VoiceLibraryClickListener(this, 1))
        memberRadio.setOnClickListener(VoiceLibraryClickListener(this, 2))
        requireView().findViewById<View>(R.id.sound_free_library_item_lly).setOnClickListener(VoiceLibraryClickListener(this, 3))
        requireView().findViewById<View>(R.id.sound_member_library_item_lly).setOnClickListener(VoiceLibraryClickListener(this, 4))
        speakButton = requireView().findViewById(R.id.button)
        speakButton.setOnClickListener(DispatchClickListener(this, 16, text))
        speechSpeedSeekBar.setOnProgressChangeListener(VoiceSeekBarListener(this, 0))
        // Intonation gets a new TtsCallback as its listener, which writes pitch into the config.
        // Speed and volume use VoiceSeekBarListener instead.
        intonationSeekbar.setOnProgressChangeListener(TtsCallback(this))
        volumeSeekbar.setOnProgressChangeListener(VoiceSeekBarListener(this, 1))
        // Restores the positions that onDestroy saved, or the default of 5 on first use.
        speechSpeedSeekBar.progress = speechSpeedPref.get()
        intonationSeekbar.progress = intonationPref.get()
        volumeSeekbar.progress = volumePref.get()
        if (!contentText.isNullOrEmpty()) {
            text.text = contentText
        }
        // Puts the stored library index into the config before observing, so the observer's first
        // delivery already reflects it. Nothing happens when the config has no value.
        mViewModel.config.value?.apply {
            gap = librarySelectedIndex.get()
        }
        // Bound to viewLifecycleOwner, so the observer stops with this view and is registered
        // again for the next one. LiveData hands it the current value as soon as it becomes
        // active.
        mViewModel.config.observe(viewLifecycleOwner, Observer(DailyActionHandler(textSpeed, textIntonation, textVolume, this, freeRadio, memberRadio, 1)))
        // Reset a stored voice index that no longer fits the voice list
        if (freeVoicePref.get() >= mFreeVoiceNames.size) {
            freeVoicePref.set(0)
            mViewModel.config.value?.apply {
            }
        }
        // The same reset applies to the member list.
        if (memberVoicePref.get() >= mMemberVoiceLibraryList.size) {
            memberVoicePref.set(0)
        }
        // Both indices are in range because of the resets above. For example, a stored free index
        // of 6 with five names is reset to 0, so the label shows the first name.
        soundLibraryTextView.text = mFreeVoiceNames[freeVoicePref.get()]
        soundMemberLibraryTextView.text = mMemberVoiceLibraryList[memberVoicePref.get()]

        LoginDialogs.showMemberPageIfNeeded(requireActivity())
        val clear = requireView().findViewById<View>(R.id.clear_text)
        text?.addTextChangedListener(TextVisibilityWatcher(2, clear))
        clear.setOnClickListener(ExpressClickListener(25, text))
        val textCount = view.findViewById<TextView>(R.id.text_count)
        // Updates the text_count view as the input text changes.
        text.addTextChangedListener(MultiTextWatcher(textCount, 5, this))
    }

}
