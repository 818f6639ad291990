/*
 * Presents two sync options in a list and runs FavoritesSync against the FavoritesManager
 * singleton. onCreate gives the RecyclerView a linear layout manager before setupOptionList
 * attaches the adapter. A click needs a network connection first. One option calls
 * showUploadDialog, which starts fetchFavorites; the other asks for confirmation before
 * showDownloadDialog starts uploadFavorites. Both paths first send a user without an enabled
 * session to UserDialogHelper, and results come back through the callback methods, which toggle
 * the synced flag that showUploadDialog checks.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.SimpleAdapter;
import app.binding2.ItemDecoration;
import app.collect2.FavoritesCallback;
import app.collect2.FavoritesManager;
import app.collect2.FavoritesSync;
import app.collect2.StatusCallback;
import app.util4.WindowUtils;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.user.util.UserDialogHelper;
import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.model.FavoritesModel;
import com.litesuits.common.assist.Network;

import java.util.ArrayList;
import java.util.List;

public class FavoritesSyncActivity extends BaseActivity implements SimpleAdapter.OnItemClickListener, FavoritesCallback, StatusCallback {
    /**
     * Set once fetched favorites are merged and reset by onCleared. While true, showUploadDialog
     * shows a toast instead of fetching again. It is held only in this instance, so it starts
     * false on each new activity.
     */
    private boolean synced;
    private RecyclerView recyclerView;

    private void setupOptionList() {
        // Each item is a string resource id, and onItemClick compares the clicked item against
        // these same ids, so the two lists must stay in step.
        List<Integer> dialogOptions = new ArrayList<>();
        dialogOptions.add(2131952713);
        dialogOptions.add(2131953056);
        SimpleAdapter<Integer> adapter = new SimpleAdapter<Integer>(activity, dialogOptions, 2131493162) {
            @Override
            public void onBindViewHolder(@NonNull SimpleAdapter.SimpleViewHolder holder, int position) {
                holder.setText(R.id.text, items.get(position));
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new ItemDecoration(this, 1, 2131231318, WindowUtils.dpToPx(activity, 24f)));
        recyclerView.setAdapter(adapter);
    }

    private void showUploadDialog() {
        if (!UserSessionStore.INSTANCE.isEnabled()) {
            UserDialogHelper.INSTANCE.initUi(activity);
            return;
        }
        if (synced) {
            Toast.makeText(activity, 2131951673, Toast.LENGTH_SHORT).show();
            return;
        }
        new FavoritesSync().setFetchListener(this).fetchFavorites();
    }

    private void showDownloadDialog() {
        if (!UserSessionStore.INSTANCE.isEnabled()) {
            UserDialogHelper.INSTANCE.initUi(activity);
            return;
        }
        new FavoritesSync().setUploadListener(this).uploadFavorites();
    }

    @Override
    public void onFavorite(FavoritesModel model) {
        // Every entry in model.getData() is parsed with Integer.valueOf. A non-numeric entry
        // throws NumberFormatException before anything is added, and synced stays false. For data
        // ["12", "7"] the manager receives [12, 7].
        List<Integer> list = new ArrayList<>();
        List<String> data = model.getData();
        for (String favorite : data) {
            list.add(Integer.valueOf(favorite));
        }
        FavoritesManager.getSingleton().addItems(list);
        showToastResAsync(2131952712);
        synced = true;
    }

    @Override
    public void onCleared() {
        showToastResAsync(2131953059);
        synced = false;
    }

    @Override
    public void onFailed(String error) {
        showMessageDialogAsync("UploadError", error);
    }

    @Override
    public void onItemClick(SimpleAdapter adapter, List data, View view, int position) {
        // Checked before any dialog or sync starts, so an offline click ends with a toast and no
        // request.
        if (!Network.isConnected(this)) {
            showToastRes(2131952372);
            return;
        }
        // The items are the boxed resource ids from setupOptionList, so the cast yields the id
        // that picks the branch. An id matching neither branch does nothing.
        int type = (int) data.get(position);
        if (type == 2131953056) {
            // This option needs a positive-button confirmation before showDownloadDialog runs,
            // while the other option starts at once.
            new BaseDialog(activity)
                    .setTitleRes(2131952861)
                    .setMessageRes(2131953055)
                    .setPositiveButtonRes(2131951730, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDownloadDialog();
                        }
                    }).show();
        } else if (type == 2131952713) {
            showUploadDialog();
        }
    }

    @Override
    public void onItemLongClick(SimpleAdapter adapter, List data, View view, int position) {
    }

    @Override
    public void onMessage(String message) {
        showMessageDialogAsync("Query Failed", message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492917);
        Toolbar toolbar = findViewById(2131297599);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(androidx.preference.ktx.R.id.recycler_view);
        // The layout manager must be set and recyclerView assigned before setupOptionList adds the
        // decoration and adapter to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        setupOptionList();
    }
}
