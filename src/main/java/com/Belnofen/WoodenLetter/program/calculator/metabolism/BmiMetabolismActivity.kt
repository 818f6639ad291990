/*
 * Calculates body mass index from height and weight text and, when the metabolism option is
 * checked, a basal metabolic rate from age and sex too, showing the value, a category chip, a
 * scale and matching captions. onCreate derives a contrast-checked palette from the theme color,
 * stacks rows on narrow screens or large fonts, and restores input from the saved instance state
 * or from a JSON string in shared preferences. It then wires the listeners, sets initialized and
 * runs updateMetabolismUi, which toggles the energy fields, recomputes through updateResult(false)
 * and persists through saveInput. updateResult rereads every field on each call and keeps no state
 * outside the views, while saveInput does nothing until initialized is true.
 */
package com.Belnofen.WoodenLetter.program.calculator.metabolism

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Space

import androidx.core.view.isVisible

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher
import com.Belnofen.WoodenLetter.databinding.ActivityBmiMetabolismBinding
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.QueryCheckedChangeListener
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

import bmi.BmiCategory
import bmi.BmiInput
import bmi.Sex

import calc.calculateBmr
import calc.isValidAge
import calc.isValidHeight
import calc.isValidWeight
import calc.parseBmiInput
import calc.parseDoubleOrNull
import calc.setEdgeToEdge

import palette.ColorMixer

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import java.text.NumberFormat

import kotlin.math.roundToInt

import org.json.JSONObject

class BmiMetabolismActivity : BaseActivity() {
    lateinit var binding: ActivityBmiMetabolismBinding
    /**
     * Becomes true only at the end of onCreate, after restoration and listener wiring; until then
     * saveInput returns without writing.
     */
    var initialized = false
    /**
     * Created on first use with the default locale and at most one fraction digit, so a BMI of
     * 22.5 shows as "22.5" and 23.0 as "23".
     */
    private val numberFormat by lazy { NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmiMetabolismBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val baseContainer = getColor(R.color.windowBackgroundLight)
        val seedColor = WoodUtils.getThemeColor(this)
        val seedText = getColor(R.color.tool_name_color)
        val fallbackInk = getColor(R.color.dk_gray)
        val pageTint = ColorMixer.blend(baseContainer, 0.2f, seedColor)
        val cardTint = ColorMixer.blend(baseContainer, 0.1f, seedColor)
        // First blend step that reaches a 4.5:1 contrast on both backgrounds
        val primaryText = (0..20).map { step -> ColorMixer.blend(seedColor, step / 20f, seedText) }
            .firstOrNull { ColorMixer.contrast(it, pageTint) >= 4.5 && ColorMixer.contrast(it, cardTint) >= 4.5 }
            ?: seedText
        // Runs the same 21-step search as primaryText (weights 0, 0.05 … 1.0), but starts from the
        // light red color and checks only against the untinted baseContainer. If no step reaches
        // 4.5:1, it falls back to seedText.
        val warningText = (0..20).map { step ->
            ColorMixer.blend(getColor(R.color.light_red), step / 20f, seedText)
        }.firstOrNull { ColorMixer.contrast(it, baseContainer) >= 4.5 } ?: seedText
        binding.root.setBackgroundColor(pageTint)
        binding.toolbar.setTitleTextColor(primaryText)
        binding.toolbar.navigationIcon?.setTint(primaryText)
        binding.bmcResultCard.setCardBackgroundColor(cardTint)
        // Each of the three input layouts gets the same scheme: resting hint and suffix in
        // fallbackInk, active hint in primaryText, and error text in the contrast-checked warning
        // color.
        listOf(binding.bmcHeightField, binding.bmcWeightField, binding.bmcAgeField).forEach {
            it.defaultHintTextColor = ColorStateList.valueOf(fallbackInk)
            it.hintTextColor = ColorStateList.valueOf(primaryText)
            it.setSuffixTextColor(ColorStateList.valueOf(fallbackInk))
            it.setErrorTextColor(ColorStateList.valueOf(warningText))
        }
        binding.bmcMale.setTextColor(seedText)
        binding.bmcFemale.setTextColor(seedText)
        binding.bmcSexError.setTextColor(warningText)
        binding.bmcBmiCategory.setTextColor(primaryText)
        binding.bmcBmiCategory.background = GradientDrawable().apply {
            setColor(ColorMixer.blend(cardTint, 0.2f, seedColor))
            cornerRadius = resources.getDimension(R.dimen.radius)
        }
        binding.bmcResultDivider.setBackgroundColor(ColorMixer.blend(cardTint, 0.2f, fallbackInk))
        // The scale view's colors are set as properties, so invalidate forces a redraw with the
        // new palette.
        binding.bmcScale.apply {
            normalColor = seedColor
            currentColor = primaryText
            labelColor = fallbackInk
            rangeColor = ColorMixer.blend(cardTint, 0.2f, fallbackInk)
            invalidate()
        }
        // A ColorStateList uses the first state set that matches, so the checked entry must come
        // before the empty set, which matches every state; in the reverse order both buttons would
        // always be fallbackInk.
        val radioColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(primaryText, fallbackInk)
        )
        binding.bmcMale.buttonTintList = radioColors
        binding.bmcFemale.buttonTintList = radioColors
        setEdgeToEdge(window, false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(R.color.windowBackgroundLight)
        // True outside night mode; light status and navigation bar appearance then asks for dark
        // icons over the light backgrounds.
        val enabled = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
        val insetsController = WindowInsetsControllerCompat(window, binding.root)
        insetsController.apply {
            isAppearanceLightStatusBars = enabled
            isAppearanceLightNavigationBars = enabled
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackHandler(9, this))
        // Asks for an inset pass right away, so the listener set just above runs without waiting
        // for the next inset change.
        ViewCompat.requestApplyInsets(binding.root)
        // Compact layout applies when the width is under 340dp or the font scale is at least 1.35.
        // At a scale of 1.4 the two rows stack but the sex group stays horizontal; from 1.6 the
        // sex group and energy row stack too.
        if (resources.configuration.screenWidthDp < 340 ||
            resources.configuration.fontScale >= 1.35f
        ) {
            listOf(binding.bmcMeasurementRow, binding.bmcExtraRow).forEach { row ->
                row.orientation = LinearLayout.VERTICAL
                (0 until row.childCount).forEach { index ->
                    val child = row.getChildAt(index)
                    // Space children become gaps 1px wide and 12dp tall, e.g. 33px at density
                    // 2.75. Every other child is replaced with full-width, wrap-height params, so
                    // any weights it had are dropped.
                    child.layoutParams = if (child is Space) {
                        LinearLayout.LayoutParams(
                            1,
                            (12 * resources.displayMetrics.density).toInt()
                        )
                    } else {
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            }
            binding.bmcSex.orientation = if (resources.configuration.fontScale >= 1.6f) {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
            if (resources.configuration.fontScale >= 1.6f) {
                binding.bmcEnergyRow.orientation = LinearLayout.VERTICAL
            }
        }
        val preferences: SharedPreferences = SettingsStore.getInstance().prefs
        // Any exception while reading or parsing the stored JSON falls back to a default BmiInput,
        // so corrupt preferences cannot stop the screen from opening.
        val storedInput = runCatching {
            parseBmiInput(preferences.getString("bmi_metabolism_last_input_v1", null))
        }.getOrDefault(BmiInput())
        // A non-null savedInstanceState, as after recreation, takes priority over the persisted
        // input; on a fresh launch it is null and the stored values are used.
        binding.bmcHeight.setText(savedInstanceState?.getString("height") ?: storedInput.height)
        binding.bmcWeight.setText(savedInstanceState?.getString("weight") ?: storedInput.weight)
        binding.bmcAge.setText(savedInstanceState?.getString("age") ?: storedInput.age)
        binding.bmcEnableMetabolism.isChecked =
            savedInstanceState?.getBoolean("metabolism") ?: storedInput.metabolism
        // The stored sex string maps to a radio id. When a bundle exists, its "sex" value replaces
        // that id, defaulting to NO_ID when the key is missing.
        val checkedSex = when (storedInput.sex) {
            "male" -> R.id.bmc_male
            "female" -> R.id.bmc_female
            else -> View.NO_ID
        }.let { savedInstanceState?.getInt("sex", View.NO_ID) ?: it }
        // Only the two known ids are checked, so NO_ID or any other value leaves the group as it
        // is.
        if (checkedSex == R.id.bmc_male || checkedSex == R.id.bmc_female)
            binding.bmcSex.check(checkedSex)
        // Tapping anywhere on the option row toggles the switch, not just tapping the switch
        // itself.
        binding.bmcOptionRow.setOnClickListener { binding.bmcEnableMetabolism.toggle() }
        binding.bmcEnableMetabolism.setOnCheckedChangeListener(
            CheckedChangeDispatcher(7, this)
        )
        binding.bmcSex.setOnCheckedChangeListener(QueryCheckedChangeListener(5, this))
        listOf(binding.bmcHeight, binding.bmcWeight, binding.bmcAge).forEach {
            it.addTextChangedListener(TextChangeDispatcher(24, this))
            it.setOnEditorActionListener(EditorActionDispatcher(10, this))
        }
        initialized = true
        // Brings visibility and results in line with the restored input without showing errors,
        // then writes it back through saveInput.
        updateMetabolismUi()
    }

    /**
     * The help item uses Menu.FIRST as its id, which onOptionsItemSelected matches to open the
     * dialog.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.bmc_help_title).apply {
            setIcon(R.drawable.ic_help_white_24dp)
            icon?.setTint(getColor(R.color.dk_gray))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == Menu.FIRST) {
            AppDialogBuilder(this).apply {
                setTitle(R.string.bmc_help_title)
                setMessage(R.string.bmc_help_message)
                setPositiveButton(R.string.ok, null)
                show()
            }
            return true
        }
        // Any other item, such as home, goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Saves before super so the latest input is stored each time the screen leaves the
        // foreground.
        saveInput()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones onCreate reads. The sex entry is the checked view id,
        // which is View.NO_ID when neither button is checked.
        outState.putString("height", binding.bmcHeight.text.toString())
        outState.putString("weight", binding.bmcWeight.text.toString())
        outState.putString("age", binding.bmcAge.text.toString())
        outState.putBoolean("metabolism", binding.bmcEnableMetabolism.isChecked)
        outState.putInt("sex", binding.bmcSex.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs once at the end of onCreate. When the option is off it hides the extra fields and BMR
     * result, disables age and both sex buttons, and swaps the hint and footnote text.
     */
    fun updateMetabolismUi() {
        val enabled = binding.bmcEnableMetabolism.isChecked
        binding.bmcExtraFields.isVisible = enabled
        binding.bmcBmrResult.isVisible = enabled
        binding.bmcAge.isEnabled = enabled
        binding.bmcMale.isEnabled = enabled
        binding.bmcFemale.isEnabled = enabled
        binding.bmcOptionHint.setText(
            if (enabled) R.string.bmc_option_on else R.string.bmc_option_off
        )
        binding.bmcFootnote.setText(
            if (enabled) R.string.bmc_energy_note else R.string.bmc_reference
        )
        // Clears focus from the age field and hides the keyboard, so typing cannot continue into a
        // field that was just hidden and disabled.
        if (!enabled && binding.bmcAge.hasFocus()) {
            binding.bmcAge.clearFocus()
            WindowInsetsControllerCompat(window, binding.root).hide(WindowInsetsCompat.Type.ime())
        }
        updateResult(false)
        saveInput()
    }

    /**
     * Returns true only when height and weight are valid and, if metabolism is on, a BMR was
     * computed. showErrors decides whether field errors appear and focus moves.
     */
    fun updateResult(showErrors: Boolean): Boolean {
        val heightValue = binding.bmcHeight.text.toString().parseDoubleOrNull()
        val weightValue = binding.bmcWeight.text.toString().parseDoubleOrNull()
        val heightValid = heightValue.isValidHeight()
        val weightValid = weightValue.isValidWeight()
        val validHumanInput = heightValid && weightValid
        val enabledForEnergy = binding.bmcEnableMetabolism.isChecked
        // Age is read only when metabolism is on; otherwise it stays null and the later energy
        // checks are skipped.
        val ageValue = if (enabledForEnergy) {
            binding.bmcAge.text.toString().parseDoubleOrNull()
        } else {
            null
        }
        val ageValid = ageValue.isValidAge()
        // An age under 18 counts as pediatric, e.g. 17.5 is pediatric but 18 is not.
        val pediatricInput = enabledForEnergy && ageValid && ageValue!! < 18
        // With metabolism off this is always true, so the category and scale depend only on height
        // and weight.
        val energyInputValid = !enabledForEnergy || (ageValid && !pediatricInput)
        binding.bmcHeightField.error =
            if (showErrors && !heightValid) getString(R.string.bmc_error_height) else null
        binding.bmcWeightField.error =
            if (showErrors && !weightValid) getString(R.string.bmc_error_weight) else null
        // The chip and scale hide for pediatric or invalid age input, while the BMI number below
        // still shows whenever height and weight are valid.
        binding.bmcBmiCategory.isVisible = validHumanInput && energyInputValid
        binding.bmcScale.isVisible = validHumanInput && energyInputValid
        // Picks the reference text in priority order: pediatric first, then a missing or invalid
        // age with metabolism on, otherwise the normal range.
        binding.bmcBmiReference.setText(
            when {
                pediatricInput -> R.string.bmc_pediatric_reference
                enabledForEnergy && !ageValid -> R.string.bmc_age_reference
                else -> R.string.bmc_normal_range
            }
        )
        if (validHumanInput) {
            val height = heightValue!!
            val weight = weightValue!!
            require(heightValue.isValidHeight() && weightValue.isValidWeight())
            val metres = height / 100.0
            // BMI rounded to one decimal place
            val bmi = (weight / (metres * metres) * 10).roundToInt() / 10.0
            binding.bmcBmiValue.text = numberFormat.format(bmi)
            require(bmi.isFinite() && bmi > 0.0)
            // Upper bounds are exclusive and are checked after rounding, so a raw 23.96 rounds to
            // 24.0 and becomes OVERWEIGHT.
            val category = when {
                bmi < 18.5 -> BmiCategory.UNDERWEIGHT
                bmi < 24.0 -> BmiCategory.NORMAL
                bmi < 28.0 -> BmiCategory.OVERWEIGHT
                else -> BmiCategory.OBESE
            }
            binding.bmcBmiCategory.setText(
                when (category) {
                    BmiCategory.UNDERWEIGHT -> R.string.bmc_underweight
                    BmiCategory.NORMAL -> R.string.bmc_normal
                    BmiCategory.OVERWEIGHT -> R.string.bmc_overweight
                    BmiCategory.OBESE -> R.string.bmc_obese
                }
            )
            binding.bmcScale.setBmi(bmi)
        } else {
            binding.bmcBmiValue.setText(R.string.bmc_empty)
        }
        // The sex is read even when metabolism is off, but only the energy checks below use it.
        val sex = when (binding.bmcSex.checkedRadioButtonId) {
            R.id.bmc_male -> Sex.MALE
            R.id.bmc_female -> Sex.FEMALE
            else -> null
        }
        binding.bmcAgeField.error =
            if (enabledForEnergy && showErrors && !ageValid) getString(R.string.bmc_error_age) else null
        binding.bmcSexError.isVisible = enabledForEnergy && showErrors && sex == null
        val bmr = if (enabledForEnergy && validHumanInput && ageValid && sex != null) {
            // Any exception from calculateBmr turns into null. The age is cut to a whole number,
            // so 30.9 is passed as 30.
            runCatching {
                calculateBmr(
                    heightValue!!,
                    weightValue!!,
                    ageValue!!.toInt(),
                    sex
                )
            }.getOrNull()
        } else {
            null
        }
        binding.bmcBmrValue.text = bmr?.toString() ?: getString(R.string.bmc_empty)
        // When every input passed but the BMR is still null, the calculation failed and the
        // combination error shows. Other null cases show the pending caption; pediatric input with
        // a result gets its own caption.
        binding.bmcBmrCaption.setText(
            when {
                bmr == null && enabledForEnergy && validHumanInput && ageValid && sex != null -> {
                    R.string.bmc_error_combination
                }

                bmr == null -> R.string.bmc_energy_pending
                pediatricInput -> R.string.bmc_pediatric_energy_caption
                else -> R.string.bmc_energy_caption
            }
        )
        if (showErrors) {
            // Focus goes only to the first problem in form order: height, then weight, age, and
            // finally the male button when no sex is chosen.
            when {
                !heightValid -> binding.bmcHeight.requestFocus()
                !weightValid -> binding.bmcWeight.requestFocus()
                enabledForEnergy && !ageValid -> binding.bmcAge.requestFocus()
                enabledForEnergy && sex == null -> binding.bmcMale.requestFocus()
            }
        }
        return validHumanInput && (!enabledForEnergy || bmr != null)
    }

    /**
     * Stores the form as a JSON string with a version field. The sex is "male", "female" or empty,
     * and the raw field text is kept so partial entries come back.
     */
    fun saveInput() {
        if (!initialized) return
        val sex = when (binding.bmcSex.checkedRadioButtonId) {
            R.id.bmc_male -> "male"
            R.id.bmc_female -> "female"
            else -> ""
        }
        val height = binding.bmcHeight.text.toString()
        val weight = binding.bmcWeight.text.toString()
        val age = binding.bmcAge.text.toString()
        val metabolism = binding.bmcEnableMetabolism.isChecked
        val preferences: SharedPreferences = SettingsStore.getInstance().prefs
        val input = JSONObject().apply {
            put("version", 1)
            put("height", height)
            put("weight", weight)
            put("age", age)
            put("sex", sex)
            put("metabolism", metabolism)
        }.toString()
        // Only write when the stored input has changed
        val stored = runCatching {
            // getString throws when the key holds a non-string value; runCatching turns that into
            // null, so the value is then overwritten.
            preferences.getString("bmi_metabolism_last_input_v1", null)
        }.getOrNull()
        if (stored != input) {
            // apply() commits the change to memory at once and writes to disk in the background.
            preferences.edit().putString("bmi_metabolism_last_input_v1", input).apply()
        }
    }
}
