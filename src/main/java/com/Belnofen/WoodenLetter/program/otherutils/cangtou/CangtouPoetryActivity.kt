/*
 * Screen for generating acrostic poems. onCreate binds the views, attaches CangtouClickListener to
 * the type and yayun rows and DispatchClickListener to the generate button, then shows the current
 * choices. The chosen poem type and yayun type are kept in shared data as zero-based indices.
 * refreshTypeLabels turns them into labels, and CangtouTypeClickListener and
 * generateClickCoroutine also read or write them. Results come back through showResults, which
 * replaces the progress bar with the list.
 */
package com.Belnofen.WoodenLetter.program.otherutils.cangtou

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.CommonUtils
import decoration.ListDividerDecoration
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * 藏头诗生成
 */
class CangtouPoetryActivity : BaseActivity() {

    /**
     * All of these lateinit views are assigned in onCreate, so refreshTypeLabels, showResults or
     * generateClickCoroutine will throw if they run before it.
     */
    lateinit var mTypeLy: LinearLayout
    lateinit var mTypeTvw: TextView
    lateinit var mYayunTypeLy: LinearLayout
    lateinit var mYayunTypeTvw: TextView
    lateinit var mRadioGroup: RadioGroup
    lateinit var mEdtTxt: EditText
    lateinit var mRecyclerView: RecyclerView
    lateinit var mProgressBar: ContentLoadingProgressBar

    /**
     * Looks up each stored index, or 0 when none is saved, in its string array; a stored index at
     * or past the array's size would throw here.
     */
    fun refreshTypeLabels() {
        mTypeTvw.text = getStringArray(R.array.cangtou_type)[getShareData("cangtou_type", DEFAULT_INDEX)]
        mYayunTypeTvw.text = getStringArray(R.array.yayun_type)[getShareData("cangtou_yayun_type", DEFAULT_INDEX)]
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cangtou_poetry)
        setSupportActionBar(findViewById(R.id.toolbar))
        mTypeLy = findViewById(R.id.type_ly)
        mTypeTvw = findViewById(R.id.type_tvw)
        // Mode 0 is given to the type row and mode 1 to the yayun row.
        mTypeLy.setOnClickListener(CangtouClickListener(this, 0))
        mYayunTypeLy = findViewById(R.id.yayun_ly)
        mYayunTypeTvw = findViewById(R.id.yayun_tvw)
        mYayunTypeLy.setOnClickListener(CangtouClickListener(this, 1))
        mRadioGroup = findViewById(R.id.radio_group)
        val generateButton = findViewById<TextView>(R.id.generateTvw)
        generateButton.setOnClickListener(DispatchClickListener(this, 14, generateButton))
        mEdtTxt = findViewById(R.id.edit_text)
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.addItemDecoration(ListDividerDecoration(this, R.drawable.list_divider, WoodUtils.dpToPx(activity, 1.0f)))
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mProgressBar = findViewById(R.id.progress_bar)
        // Starts hidden; generateClickCoroutine shows it while a request runs.
        mProgressBar.hide()
        // Runs only after both text views are bound, because it writes to them.
        refreshTypeLabels()
    }

    companion object {
        /**
         * Index used when no choice is stored; generateClickCoroutine sends it as "1".
         */
        const val DEFAULT_INDEX = 0

        /**
         * JvmStatic lets Java callers use CangtouPoetryActivity.showResults without going through
         * Companion.
         */
        @JvmStatic
        fun showResults(activity: CangtouPoetryActivity, results: List<String>) {
            activity.mRecyclerView.visibility = View.VISIBLE
            activity.mProgressBar.hide()
            if (results.isEmpty()) {
                CommonUtils.showToastResource(activity.activity, R.string.prompt_no_result)
            }
            val adapter = ResultItemAdapter(results)
            activity.mRecyclerView.adapter = adapter
        }
    }
}
