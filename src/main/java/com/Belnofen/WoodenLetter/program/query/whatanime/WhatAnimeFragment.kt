/*
 * Screen that lets the user pick an image, uploads it for an anime scene search and shows the
 * results. The upload menu item starts an image picker with request code 21. onActivityResult then
 * compresses the chosen file off the main thread and posts it as multipart form data, and the
 * shared SearchCallback handles the reply on an OkHttp thread. All view fields are lateinit and
 * are bound in onViewCreated, so stopVideo and showLoading must not run before the view exists.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanrofen.view.CardActionView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.error.CommonUtils
import app.math.setGone
import app.host.BaseFragment
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class WhatAnimeFragment : BaseFragment() {

  lateinit var videoView: VideoView
  lateinit var progressBar: ProgressBar

  lateinit var subtitle: TextView
  lateinit var adapter: WhatAnimeResultAdapter
  lateinit var linearLayout: LinearLayout
  lateinit var uploadCard: CardActionView
  lateinit var recyclerView2: RecyclerView
  lateinit var uploadMenuItem: MenuItem

  /**
   * One callback instance serves every search started from this fragment and holds a reference
   * back to it.
   */
  val callback = SearchCallback(this)

  /**
   * Acts only while the video view is visible: playback is stopped and suspended, and its URI is
   * cleared, while the view stays visible.
   */
  fun stopVideo() {
    if (videoView.visibility == View.VISIBLE) {
      videoView.stopPlayback()
      videoView.clearAnimation()
      videoView.suspend()
      videoView.setVideoURI(null)
      videoView.visibility = View.VISIBLE
    }
  }

  /**
   * While the upload card is visible, the spinner is shown inside the card; otherwise the
   * standalone progress bar is shown or hidden.
   */
  fun showLoading(isShow: Boolean) {
    if (uploadCard.visibility == View.VISIBLE) {
      uploadCard.setLoading(isShow)
    } else {
      progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(
      requestCode,
      resultCode,
      data,
    )
    // Only a successful pick with data and request code 21, the code passed to the picker in
    // onOptionsItemSelected, starts a search.
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == 21) {
        val file = WoodUtils.getMatisseResultFile(data!!)
        // A missing file ends the flow with a toast, before any loading state is shown.
        if (!file.exists()) {
          CommonUtils.showToastResource(requireContext(), R.string.prompt_image_no_exists)
          return
        }
        showLoading(true)
        // Earlier results are hidden while the new search runs.
        val view = requireView().findViewById<View>(R.id.result_group_ly)
        view.setGone()
        // Compression and request setup run on the IO dispatcher inside the lifecycle scope, and
        // enqueue returns at once, so the reply arrives later in callback.
        lifecycleScope.launch(Dispatchers.IO) {
          val compress = Compressor.compress(
            requireContext(),
            file,
          )
          val func = ApiClient2.getClient()
          val builder = MultipartBody.Builder()
          builder.setType(MultipartBody.FORM)
          var fileType: MediaType? = null
          try {
            fileType = "image/*".toMediaType()
          } catch (e: IllegalArgumentException) {
            // the part is sent without a content type
          }

          // The compressed file, not the original, is uploaded under the form field name "image".
          builder.addFormDataPart(
            "image",
            compress.name,
            compress.asRequestBody(fileType),
          )
          func
            .newCall(
              Request.Builder()
                .url("https://api.trace.moe/search?anilistInfo&cutBorders")
                .method("POST", builder.build())
                .build(),
            )
            .enqueue(callback)
        }
      }
    }
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater,
  ) {
    super.onCreateOptionsMenu(
      menu,
      inflater,
    )
    // The item id is R.id.action_add, which onOptionsItemSelected checks; the item is always shown
    // in the bar but starts hidden.
    uploadMenuItem = menu.add(
      Menu.NONE,
      R.id.action_add,
      Menu.NONE,
      R.string.label_upload,
    )
    uploadMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    // getDrawable may return null, in which case the item gets no icon.
    val drawable = requireContext().getDrawable(R.drawable.ic_add_photo_alternate_24)
    drawable?.setTint(Color.WHITE)
    uploadMenuItem.setIcon(drawable)
    uploadMenuItem.setVisible(false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Needed so the framework calls onCreateOptionsMenu for this fragment.
    setHasOptionsMenu(true)
    return inflater.inflate(
      R.layout.fragment_what_anime,
      container,
      false,
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    stopVideo()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_add) {
      WoodUtils.startMatisseFromFragment(
        this,
        21,
        1,
        null,
        null,
      )
    }
    // The super result is returned even when the upload item was handled here.
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // Both recycler views below get this same adapter, so they show the same data.
    adapter = WhatAnimeResultAdapter(R.layout.list_item_anime_details, null)
    linearLayout = requireView().findViewById(R.id.linear_layout)
    uploadCard = requireView().findViewById(R.id.select)
    progressBar = requireView().findViewById(R.id.progress_bar)
    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(
      this
        .requireActivity(),
    )
    recyclerView.adapter = adapter
    recyclerView2 = requireView().findViewById(R.id.recycler_view2)
    recyclerView2.layoutManager = LinearLayoutManager(
      this
        .requireActivity(),
    )
    recyclerView2.adapter = adapter
    subtitle = requireView().findViewById(R.id.subtitle)
    videoView = requireView().findViewById(R.id.video_view)
    // The toolbar becomes the support action bar, which is where the upload menu item is placed.
    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
    (this
      .requireActivity() as AppCompatActivity)
      .setSupportActionBar(toolbar)

    uploadCard.setOnClickListener(
      ExpressClickListener(
        23,
        this,
      ),
    )
  }
}
