/*
 * Runs one of three behaviours, chosen by the integer action, against the screen reached through
 * presenter.target. Action 0 opens an image gallery with downloading enabled, and action 1 streams
 * the video into a new MP4 download file while a progress dialog is shown. Any other value checks
 * membership and the entered URL, then starts a media-info fetch. Actions 0 and 1 read mediaInfo
 * with !!, so they assume a fetch has already filled it.
 */
package app.ui.binding

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class InsClickListener(@JvmField val action: Int) : android.view.View.OnClickListener {
    /**
     * Must be assigned before the first click, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var presenter: com.Belnofen.WoodenLetter.program.otherutils.SpecHolder

    override fun onClick(view: android.view.View) {
        when (action) {
            //点击图片下载
            0 -> {

                val pack = presenter.target
                val activity = pack.requireActivity()
                val dialog = com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog(activity)
                val images = pack.binding.mediaInfo!!.images
                dialog.images = images
                // One page per image, so three images give three gallery pages.
                dialog.pageCount = images.size//照片画廊数量
                dialog.downloadButton.visibility = android.view.View.VISIBLE
                dialog.show()
            }
            //点击视频下载
            1 -> {
                // The file name joins the ins_ prefix, a timestamp and the .mp4 extension.
                val downloadName = "ins_" + com.Belnofen.WoodenLetter.util.AppUtils.getTimestampName() + ".mp4"
                val pack = presenter.target
                val activity = pack.requireActivity()
                val holder = com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder(activity)
                holder.setTitle(com.Belnofen.WoodenLetter.R.string.title_video_downloading)
                // A maximum of 100 puts progress on a 0 to 100 scale.
                holder.setMax(100)
                holder.setButton(com.Belnofen.WoodenLetter.R.string.backstage, com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler(0))
                holder.show()
                val typeString = mediatype.MediaType.MP4.mimeType
                val binder = com.Belnofen.WoodenLetter.program.otherutils.FileDescriptor(1, downloadName, typeString)
                val uri = com.anggrayudi.storage.file.FileNameUtils.createDownloadFile(activity, binder)?.uri
                // If no download file could be created, the download is never started.
                if (uri == null)
                    return
                val output = pack.requireActivity().getContentResolver().openOutputStream(uri)
                if (output == null)
                    return
                val downloader = app.capture.CaptureController(9)
                downloader.url = pack.binding.mediaInfo!!.video
                downloader.outputStream = output
                downloader.listener = app.download.DownloadCallback(21, holder, pack, uri)
                downloader.startDownload()
            }
            else -> {
                val pack = presenter.target
                val activity = pack.requireActivity()

                // Non-members stop here, before the URL is looked at.
                if (!app.membership.MemberGuard.checkMembership(activity)) return

                if (pack.inputUrl.isBlank() ||
                    !(pack.inputUrl.startsWith(
                        "http://"
                    ) ||
                            pack.inputUrl.startsWith(
                                "https://"
                            ))
                ) {
                    toast.ToastHelper.show(
                        pack.requireContext(),
                        com.Belnofen.WoodenLetter.R.string.prompt_url_error
                    )
                    return
                }
                pack.binding.progressBar.visibility = android.view.View.VISIBLE
                ui.disableButton(pack.binding.actionButton)
                // The fetch runs on the main dispatcher inside pack's lifecycleScope, so it is
                // cancelled when that lifecycle is destroyed.
                pack.lifecycleScope.launch(Dispatchers.Main) {
                    com.Belnofen.WoodenLetter.program.otherutils.FetchMediaInfoCoroutine(pack).run()
                }
            }

        }

    }
}
