/*
 * Lets the user choose a detection type from a list, supply a photo from the album or camera, crop
 * it, and hand it to a detection task. The result then opens a dialog or a result screen. A long
 * press on a row stores its position in detectMode, and the choice dialog starts an album (request
 * 0) or camera (request 1) activity. onActivityResult sends both into the cropper. A successful
 * crop sets imageFile and calls startDetect, which checks VIP status before calling the Lua
 * function with the token; requestDetect then runs a DetectTask with this activity as listener. A
 * remote config can flag rows as limited.
 */
package com.Belnofen.WoodenLetter.program.aiphoto.detect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.vip.OcrErrorHandler;
import com.Belnofen.WoodenLetter.activitys.user.vip.VipUtil;
import com.Belnofen.WoodenLetter.adapter.ActionListAdapter;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;
import com.Belnofen.WoodenLetter.program.aiphoto.detect.body.LandmarkBody;
import com.Belnofen.WoodenLetter.program.aiphoto.detect.body.LimitedConfigBody;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.UriUtils;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;
import com.androlua.LuaBaseActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetectActivity extends LuaBaseActivity implements DetectResultListener {
  /**
   * Shared by the adapter and applyLimitedData; config indices and row positions (detectMode) both
   * index into this list.
   */
  private final List<DetectItem> items = DetectItemFactory.createItems();
  /**
   * Position of the row last long-pressed. It selects the task mode and the result screen's
   * layout, and stays 0 until a row is pressed.
   */
  private int detectMode = 0;
  private BaseRecyclerAdapter<DetectItem> adapter;
  private RecyclerView recyclerView;
  /**
   * File the camera was asked to write to; kept because the request-1 result is cropped from this
   * file, not from the returned Intent.
   */
  private File cameraFile;
  /**
   * The cropped image, set only after a successful crop and read later by requestDetect and
   * showDetectResult.
   */
  private File imageFile;
  private TextView limitedView;

  private void startCrop(File file) {
    ChooseUtils.cropImage(activity, file);
  }

  /**
   * Rows are flagged only when the code is 0 and the limited list is non-empty; then the list is
   * redrawn and the explanation link shown. For example, limited [2, 5] flags rows 2 and 5, and
   * each index has to fall within items.
   */
  private void applyLimitedData(String data) {
    LimitedConfigBody config = new Gson().fromJson(data, LimitedConfigBody.class);
    if (config == null) {
      return;
    }
    if (config.getCode() == 0) {
      List<Integer> limitedList = config.getData().getLimited();
      if (limitedList.size() == 0) {
        return;
      }
      for (Integer index : limitedList) {
        items.get(index).setLimited(true);
      }
      adapter.notifyDataSetChanged();
      limitedView.setVisibility(View.VISIBLE);
    }
  }

  private void showLandmarkResult(String data) {
    LandmarkBody landmarkBody = new Gson().fromJson(data, LandmarkBody.class);
    String landmark = landmarkBody.getResult().getLandmark();
    BaseDialog dialog = new BaseDialog(activity);
    dialog.setTitle(R.string.result_detect);
    dialog.setContentLayout(R.layout.dialog_aidetect_landmark);
    dialog.show();
    TextView nameView = dialog.findViewById(R.id.name_tvw);
    ImageView errorView = dialog.findViewById(R.id.icon_ivw);
    ImageView rightView = dialog.findViewById(R.id.right_ivw);
    // A missing or empty landmark shows the error icon and message, hides the arrow and returns
    // before any click handler is attached.
    if (landmark == null || landmark.isEmpty()) {
      errorView.setImageResource(R.drawable.ic_error_red_24dp);
      nameView.setText(R.string.invalid_detect_msg);
      rightView.setVisibility(View.GONE);
      return;
    }
    nameView.setText(landmark);
    // The click goes on the row that holds the name, so the whole row opens the encyclopedia page.
    View parentView = (View) nameView.getParent();
    parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // URLEncoder turns spaces into '+', so they are replaced with %20 for a path segment;
          // 'Great Wall' becomes 'Great%20Wall'.
          String urlEncode = URLEncoder.encode(landmark, "utf-8").replace("+", "%20");
          AppUtil.openUrl(activity, String.format("https://wapbaike.baidu.com/item/%s", urlEncode), true);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void showDetectResult(String data) {
    // Landmark results (mode 5) are shown in a dialog, all others in their own screen
    if (detectMode == 5) {
      showLandmarkResult(data);
    } else {
      // Passes the mode, the raw JSON and the cropped image path; the result screen chooses its
      // layout and parser from the mode.
      Intent intent = GeneralResultActivity.createIntent(activity, detectMode, data, imageFile.getAbsolutePath());
      startActivity(intent);
    }
  }

  private void pickFromAlbum() {
    ChooseUtils.pickImage(activity, 0);
  }

  private void takePhoto() {
    // Request code 1 matches the camera branch in onActivityResult.
    cameraFile = ChooseUtils.openCamera((Activity) activity, 1);
  }

  private void initRecyclerView() {
    RecyclerView recyclerView = this.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // Row dividers are inset by 24dp.
    recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider, DensityUtil.dp2px(activity, 24.0F)));
    adapter = new BaseRecyclerAdapter<DetectItem>(activity, items, R.layout.list_item_ai_phoho_detect) {
      @Override
      public void onBindViewHolder(ItemViewHolder holder, int position) {
        DetectItem item = data.get(position);
        holder.setText(R.id.title_tvw, item.getTitle());
        holder.setImage(R.id.icon_ivw, item.getIcon());
        holder.setImage(R.id.tag_vw, item.getTag());
      }
    };
    adapter.setItemActionListener(new BaseRecyclerAdapter.ItemActionListener() {
      @Override
      public void onItemClick(BaseRecyclerAdapter adapter, List data, View view, int position) {
      }

      @Override
      public void onItemLongClick(BaseRecyclerAdapter adapter, List data, View view, int position) {
        // Only a long press starts detection. The row position doubles as the detect mode, so item
        // order must line up with the modes (5 landmark, 6 currency and so on).
        detectMode = position;
        showChoiceDialog();
      }
    });
    recyclerView.setAdapter(adapter);
    // Started after the adapter exists, because applyLimitedData notifies it.
    loadLimitedConfig();
  }

  private void loadLimitedConfig() {
    OkHttpClient okHttpClient = HttpClientHelper.getClient();
    Request.Builder builder = new Request.Builder();
    builder.get();
    builder.url("https://app.example/api/v2/config/ai_detect_limited_data");
    Request request = builder.build();
    Call call = okHttpClient.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // An unsuccessful response is closed and ignored, so no rows get flagged.
        if (!response.isSuccessful()) {
          response.close();
          return;
        }
        ResponseBody body = response.body();
        // The body is read on the OkHttp worker thread; only the parsing and view updates are
        // posted to the UI thread.
        String data = body.string();
        body.close();
        activity.runOnUiThread(() -> applyLimitedData(data));
      }

      @Override
      public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> error(e.toString()));
      }
    });
  }

  private void showChoiceDialog() {
    BaseDialog dialog = new BaseDialog(activity);
    dialog.setTitle(R.string.choice_image);
    dialog.show();
    ArrayList<HashMap> data = new ArrayList<>();
    HashMap<String, Integer> map1 = new HashMap<>();
    map1.put("icon", R.drawable.ic_burst_mode_white_24dp);
    map1.put("text", R.string.album);
    data.add(map1);
    HashMap<String, Integer> map2 = new HashMap<>();
    map2.put("icon", R.drawable.ic_photo_camera_white_24dp);
    map2.put("text", R.string.camera);
    data.add(map2);
    ActionListAdapter actionListAdapter = new ActionListAdapter(activity, data);
    actionListAdapter.setIconColor(ColorUtil.getColorAccent(activity));
    actionListAdapter.setTextColor(R.color.black);
    actionListAdapter.setChoiceItemListener(new ActionListAdapter.ChoiceItemListener() {
      @Override
      public void onItemClick(View view, int position, String label) {
        // Position 0 is the album entry and 1 the camera entry, in the order the maps were added.
        if (position == 0) {
          pickFromAlbum();
        } else {
          takePhoto();
        }
        dialog.dismiss();
      }

      @Override
      public boolean onItemLongClick(View view, int position, String label) {
        return false;
      }
    });
    dialog.setAdapter(actionListAdapter);
  }

  @Override
  public void onError(String msg) {
    // A null message returns at once, so the progress dialog stays up in that case.
    if (msg == null) {
      return;
    }
    // Both callbacks post to the UI thread, so they may be called from any thread; the progress
    // bar shown in startDetect is dismissed here or in onResult.
    activity.runOnUiThread(() -> {
      dismissProgressDialog();
      error(msg);
    });
  }

  @Override
  public void onResult(String data) {
    activity.runOnUiThread(() -> {
      dismissProgressDialog();
      showDetectResult(data);
    });
  }

  public void startDetect() {
    // Non-VIP users get the purchase dialog and no progress bar.
    boolean isVip = VipUtil.isVip();
    if (!isVip) {
      OcrErrorHandler.showNotBuyDialog((Activity) activity);
      return;
    }
    showProgressBar(R.string.detecting);
    // Calls the Lua function named atk with the VIP token.
    runFunc("atk", VipUtil.getToken());
  }

  /**
   * Keep stops code shrinking from removing or renaming this method, so it stays reachable by
   * name.
   */
  @Keep
  public void notBuy() {
    OcrErrorHandler.showNotBuyDialog(activity);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Album result: request 0 needs the returned data, and only the first selected path is
    // cropped.
    if (data != null && requestCode == 0 && resultCode == RESULT_OK) {
      List<String> paths = c.h.a.a.a(data);
      File file = new File(paths.get(0));
      startCrop(file);
    } else if (requestCode == 1 && resultCode == RESULT_OK) {
      // The camera's result carries no path, so the file saved in takePhoto is cropped.
      startCrop(cameraFile);
    } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      // A cancelled crop matches neither the OK code nor the error code and does nothing.
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      if (resultCode == RESULT_OK) {
        Uri resultUri = result.getUri();
        String path = UriUtils.getPath(activity, resultUri);
        imageFile = new File(path);
        startDetect();
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Exception error = result.getError();
        error(error.toString());
      }
    }
    // The superclass receives every result, including those handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Keep
  public void requestDetect(String data) {
    DetectTask task = DetectTask.create(activity);
    task.setData(data);
    task.setFile(imageFile);
    task.setListener(this);
    task.setMode(detectMode);
    task.execute();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detect);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    recyclerView = findViewById(R.id.recycler_view);
    // The config request started here cannot apply its result before onCreate returns, because
    // runOnUiThread from a worker thread queues behind it; limitedView is therefore set by then.
    initRecyclerView();
    limitedView = findViewById(R.id.limited_tvw);
    limitedView.setText(R.string.why_detect_limited);
    limitedView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    limitedView.setOnClickListener(view -> dialog(R.string.ai_detect_limited_msg));
    // Runs the bundled Lua script tg.lua.
    doAsset("tg.lua");
  }
}
