/*
 * Handles the short-link screen's button clicks, choosing the behaviour by the action code given
 * at construction. 0 copies the output, 1 shortens the input URLs, 2 picks the engine, 3 resolves
 * URLs to their final addresses, and any other code clears the input. Actions 1 and 3 collect URLs
 * from the input text, clear the output and pass the URLs to the fragment's showUrls, which runs
 * the lookups.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink

import android.view.View
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import java.util.regex.Pattern

class ShortLinkClickListener(val fragment: ShortLinkFragment,val action:Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0-> {
                fragment.apply {
                    ClipboardUtil.copyToClipboard(outputText?.text.toString())
                    CommonUtils.showToastResource(requireActivity(),R.string.message_copy_success)
                }
            }
            1->{
                fragment.apply {
                    // Shortening needs an engine type, so nothing happens until the fragment has
                    // loaded its types list.
                    if (types.size==0) return
                    currentUrl=inputText?.text.toString()
                    val urls=if (!currentUrl.contains("\n") &&
                            currentUrl.startsWith("http")
                        ) arrayListOf(currentUrl) else {
                        val pattern = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
                        val matches = pattern.matcher(currentUrl)
                        arrayListOf<String>().apply {
                            while (matches.find()) {
                                add(matches.group())
                            }
                        }
                    }
                    outputText?.setText("")
                    showUrls(urls,true)
                }
            }
            2->{
                fragment.apply {
                    if (domains.size==0) return
                    val dialog=SingleChoiceDialog(requireActivity())
                    dialog.setTitle(R.string.select_engine)
                    dialog.setIconResource(R.drawable.ic_language_gray_24dp)
                    // domains and types are filled pairwise, so the index of the current type, or
                    // of the first type when none is chosen, selects the matching domain as the
                    // preset choice.
                    val index=types.indexOf(engineName?: types[0])
                    dialog.showChoices(domains[index],domains)
                    dialog.setItemClickListener { _, _, pos ->
                        dialog.dismiss()
                        engineText?.text=types[pos]
                        engineName=types[pos]
                    }
                    dialog.show()
                }
            }
            3->{
                fragment.apply {
                    currentUrl=inputText?.text.toString()
                    val urls=if (!currentUrl.contains("\n") &&
                        currentUrl.startsWith("http")
                    ) arrayListOf(currentUrl) else {
                        val pattern = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
                        val matches = pattern.matcher(currentUrl)
                        arrayListOf<String>().apply {
                            while (matches.find()) {
                                add(matches.group())
                            }
                        }
                    }
                    outputText?.setText("")
                    // Unlike action 1 there is no check on types here, because resolving redirects
                    // does not read the engine.
                    showUrls(urls,false)
                }
            }
            else->{
                fragment.apply {
                    inputText?.setText("")
                }
            }
        }
    }
}
