package app.camera.config;

import android.app.Dialog;
import android.widget.Toast;

import app.sharing.MultiVideoDialogListener;
import app.sharing.VideoDialogListener;
import app.ui.SnackbarHelper;

import com.Belnofen.WoodenLetter.DismissListener;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.app.dialog.DialogCancelListener;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ChoiceAdapter;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * State of a pending piece of work that several callbacks share: the executor and listener it
 * runs with, the screen it belongs to, what it has produced so far and whether it is finished.
 * For the Zhihu video screen it is also the response callback of the video-link request.
 */
public class PendingQueue implements Callback {
    public ExecutorService executor;
    public Object listener;
    /** The screen that started the work. */
    public Object owner;
    public Object host;
    public Object target;
    public Object data;
    public Object snackbarHelper;
    public List<?> videoLinks;
    /** Set once the result has been handled, so a later cancel leaves the screen open. */
    public boolean done;
    public boolean handled;
    /** True while a share list is being prepared for the screen. */
    public boolean isLoading;
    /** The one save waiting to be written, and whether a write loop drains it now. */
    public Object pending;
    public boolean running;

    /** The share list is on screen: closing it now ends the screen. */
    public void onDialogShown(Object dialog) {
        bindCloseListeners((Dialog) dialog);
    }

    /** Closing the dialog ends the screen unless a share is being prepared ({@link #isLoading}). */
    public void bindCloseListeners(Dialog dialog) {
        dialog.setOnDismissListener(new DismissListener(2, this));
        dialog.setOnCancelListener(new DialogCancelListener(2, this));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ZhihuVideoActivity screen = (ZhihuVideoActivity) owner;
        screen.activity.runOnUiThread(() -> showLinks(screen, "[]"));
    }

    /** The body is a JSON array of video links: one gets a download/share prompt, more a choice list. */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        response.close();
        ZhihuVideoActivity screen = (ZhihuVideoActivity) owner;
        screen.activity.runOnUiThread(() -> showLinks(screen, body));
    }

    private void showLinks(ZhihuVideoActivity screen, String body) {
        ((SnackbarHelper) snackbarHelper).dismiss();
        List<String> links = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) links.add(array.getString(i));
        } catch (JSONException e) {
            links.clear();
        }
        videoLinks = links;
        if (links.isEmpty()) {
            Toast.makeText(screen.activity, R.string.url_pharse_fail, Toast.LENGTH_SHORT).show();
            screen.finish();
            return;
        }
        BaseDialog dialog = new BaseDialog(screen.activity).setTitleRes(R.string.zhihu_video).setIconRes(R.drawable.ic_videocam_white_24dp);
        if (links.size() == 1) {
            dialog.setMessageRes(R.string.zhihu_one_video_msg);
            dialog.setPositiveButtonRes(R.string.download, new VideoDialogListener(this, 0));
            dialog.setNegativeButtonRes(R.string.share, new VideoDialogListener(this, 1));
        } else {
            ArrayList<Integer> selected = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < links.size(); i++) labels.add(screen.activity.getString(R.string.zhihu_video_select, String.valueOf(i + 1)));
            dialog.setTitleRes(R.string.choice_video).setAdapter(new ChoiceAdapter(this, screen.activity, labels, R.layout.list_item_checked, selected));
            dialog.setPositiveButtonRes(R.string.download, new MultiVideoDialogListener(this, selected, 0));
            dialog.setNegativeButtonRes(R.string.share, new MultiVideoDialogListener(this, selected, 1));
        }
        dialog.show();
        bindCloseListeners(dialog);
    }
}
