/*
 * Shows an update's change log in a scroll view and fades the log's bottom edge with a mask until
 * it is scrolled to the end. It can also install a downloaded APK after requesting the install
 * permission. Callers fill the text views and versionInfo.
 */
package com.Belnofen.WoodenLetter

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.Belnofen.WoodenLetter.app.dialog.BaseDialog
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkAction
import com.Belnofen.WoodenLetter.util.FileHelper

import java.io.File

import agent.PermissionRequest
import views.ViewFinder

class UpdateDialog(val activity: Activity) : BaseDialog(activity) {

    val logText: TextView?
    val titleText: TextView?
    val ignoreButton: TextView

    var versionInfo: MainDataModel.DataBean.VersionBean? = null

    init {
        setContentView(R.layout.dialog_update)
        logText = findViewById(R.id.log)
        titleText = findViewById(R.id.title)

        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        // The !! makes construction fail if the layout lacks the mask view.
        val maskView = findViewById<View>(R.id.bottom_mask)!!


        // The mask hides once the viewport's bottom, its height plus the scroll offset, reaches
        // the content height. Example: a view 400 high, scrolled by 600 over 1000 of content,
        // hides it.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, verticalScrollOffset, _, _ ->
            if (view.measuredHeight + verticalScrollOffset >= view.getChildAt(0).measuredHeight) {
                maskView.visibility = View.GONE
            } else {
                maskView.visibility = View.VISIBLE
            }
        })


        // post runs after layout, once heights are measured. It hides the mask for a log short
        // enough never to scroll, a case the listener alone never sees.
        scrollView?.post {
            if (scrollView.measuredHeight >= scrollView.getChildAt(0).measuredHeight) {
                maskView.visibility = View.GONE
            } else {
                maskView.visibility = View.VISIBLE
            }
        }

        // Both buttons share one listener class and are told apart by 0 for ignore and 1 for the
        // negative button.
        ignoreButton = (ViewFinder.require(R.id.ignore, dialogView) as TextView).apply {
            setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 0))
        }

        ViewFinder.require(R.id.negative_btn, dialogView).apply {
            setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 1))
        }

    }

    /** Lets the links of the change log, which comes as HTML, be tapped. */
    fun bindViews() {
        logText?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun installApk(file: File) {
        // The !! throws if no uri can be made for the file. ShortLinkAction, with 18 and the uri,
        // is passed as the callback of the permission request using code 11.
        val uri: Uri = FileHelper.getFileUri(activity, file)!!
        val permissionRequest = PermissionRequest(activity, 11)
        permissionRequest.addPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        permissionRequest.request(ShortLinkAction(activity, 18, uri))
    }
}
