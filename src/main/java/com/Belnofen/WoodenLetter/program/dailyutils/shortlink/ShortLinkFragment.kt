/*
 * Hosts the short-link tool: it inflates the layout, binds its views, and wires each button to a
 * ShortLinkClickListener with its action code. When the view is created it loads the engine list
 * through PostalCodeService.queryCountries. Each entry's domain and type are stored at the same
 * index in two parallel lists that the listener reads. showUrls shows the progress bar and starts
 * ProcessUrlListJob, which fills the output text and hides the bar when done. On each resume, an
 * http or https link on the clipboard is copied into the input.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.error.Base64Decoder
import app.error.CommonUtils
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.TextVisibilityWatcher
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.haozhang.lib.SlantedTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortLinkFragment:BaseFragment(){
    var inputText:EditText?=null
    var outputText:TextView?=null
    lateinit var progressBar:ProgressBar
    var tagView:SlantedTextView?=null
    var engineText:TextView?=null
    /**
     * Chosen engine type; null means the first entry of types is used.
     */
    var engineName:String?=null
    val domains= arrayListOf<String>()
    val types= arrayListOf<String>()
    /**
     * Text last read from the input by the generate or restore actions.
     */
    var currentUrl=""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_short_link,container,false)
    }
    override fun onResume() {
        super.onResume()
        try {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read. A missing clip gives the text "null", which fails
            // the prefix check, and any exception leaves the input unchanged.
            val item = clipboard.primaryClip?.getItemAt(0)
            val text=item?.text.toString()
            if (text.startsWith("http://")||text.startsWith("https://")){
                inputText?.setText(text)
            }
        }catch (e:Exception){}
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar=view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        outputText=view.findViewById(R.id.output)
        val copy=view.findViewById<View>(R.id.copy)
        inputText=view.findViewById(R.id.edit_text)
        tagView=view.findViewById(R.id.tag)
        progressBar=view.findViewById(R.id.progress_bar)
        copy.setOnClickListener(ShortLinkClickListener(this,0))
        view.findViewById<Button>(R.id.generate).setOnClickListener(ShortLinkClickListener(this,1))
        view.findViewById<View>(R.id.engine).setOnClickListener(ShortLinkClickListener(this,2))
        engineText=view.findViewById(R.id.engine_tvw)
        view.findViewById<View>(R.id.reduction).setOnClickListener(ShortLinkClickListener(this,3))
        lifecycleScope.launch {
            // On failure a toast shows the error and the coroutine returns, so getOrThrow only
            // runs on success.
            val result=PostalCodeService.queryCountries().onFailure {He->
                CommonUtils.showToastMessage(requireContext(),getString(R.string.loading_error,He.message))
                return@launch
            }.getOrThrow()
            // An empty list leaves domains and types empty, which keeps the generate and engine
            // buttons inert.
            if (result.data.size==0){
                CommonUtils.showToastMessage(requireContext(),result.message)
            }else{
                result.data.forEach {
                    domains.add(it.domain)
                    types.add(it.type)
                }
                org.slf4j.helpers.OooOOO0_2.runOnMainThread {
                    val inputMethodManager=requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_FORCED)
                }
            }
        }
        val clearText=requireView().findViewById<View>(R.id.clear_text)
        inputText?.addTextChangedListener(TextVisibilityWatcher(1,clearText))
        clearText.setOnClickListener(ShortLinkClickListener(this,4))
    }
    fun showUrls(urls:ArrayList<String>,getShortUrl:Boolean){
        // progressBar is lateinit and set in onViewCreated, so this must not run before the view
        // exists. The job hides the bar again when it finishes.
        progressBar.isVisible=true
        outputText?.let {
            Base64Decoder.launchWithView(it,Dispatchers.Main) {
                ProcessUrlListJob(urls,getShortUrl,this@ShortLinkFragment).run()
            }
        }
    }
}
