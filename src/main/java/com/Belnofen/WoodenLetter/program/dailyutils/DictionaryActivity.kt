/*
 * Sets up the dictionary screen: it inflates the binding, makes the system bars light, and adds a
 * share action to the toolbar at runtime, handled by MenuActionHandler(2, this). Toolbar
 * navigation goes to ClickDispatcher(23, this), editor actions go to an EditorActionDispatcher
 * wrapping ActivityTaskRunner(16, this), and the keyboard is opened on the edit text after a
 * delay.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.ActivityTaskRunner
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.databinding.ActivityDictionaryBinding
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher
import com.Belnofen.WoodenLetter.util.DisplayUtils
import com.Belnofen.WoodenLetter.util.WoodUtils

class DictionaryActivity : BaseActivity() {

	lateinit var binding: ActivityDictionaryBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityDictionaryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		WoodUtils.setSystemBarsLight(window, true)
		// The item is added in code instead of from a menu resource, and SHOW_AS_ACTION_ALWAYS
		// keeps its icon in the toolbar rather than in the overflow menu.
		val shareMenuItem = binding.toolbar.menu.add(R.string.label_share)
		shareMenuItem.icon = activity.getDrawable(R.drawable.ic_share_black_24dp)
		shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		shareMenuItem.setOnMenuItemClickListener(
			MenuActionHandler(
				2, this
			)
		)
		binding.toolbar.setNavigationOnClickListener(ClickDispatcher(23, this))
		binding.editText.setOnEditorActionListener(
			EditorActionDispatcher(
				9,
				ActivityTaskRunner(16, this)
			)
		)
		DisplayUtils.showKeyboardDelayed(activity, binding.editText)
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
