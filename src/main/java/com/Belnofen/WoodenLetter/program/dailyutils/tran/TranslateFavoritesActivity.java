/*
 * Shows saved translation favorites in a list with swipe and drag support. The favorites file is
 * parsed with Gson into one ArrayList that serves as both the adapter's item list and the list it
 * binds from. The same list goes to the swipe helper together with the adapter and the coordinator
 * layout.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import android.os.Bundle;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.DragSwipeCallback;
import app.ui.DividerItemDecoration;
import app.camera.task.AttributeReader;

public class TranslateFavoritesActivity extends BaseActivity {
    @Override
    public final void initData() {
    }

    @Override
    public final void initUI() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_translate_favorites);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        // Wrapped in ArrayList because Arrays.asList is fixed-size; this lets entries be added or
        // removed later.
        ArrayList arrayList = new ArrayList(Arrays.asList(new Gson().fromJson(FileHelper.readText(TranslateDataStore.getFavoritesStore().file), FavoriteBean[].class)));
        TranslateFavoritesAdapter translateFavoritesAdapter = new TranslateFavoritesAdapter(activity, arrayList, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_height, 0));
        recyclerView.setAdapter(translateFavoritesAdapter);
        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback();
        // TranslateActionTask action 0 expects data of this shape: an AttributeReader whose
        // adapter is a TranslateFavoritesAdapter.
        dragSwipeCallback.setHelper(new AttributeReader(19, translateFavoritesAdapter, arrayList, coordinatorLayout));
        new ItemTouchHelper(dragSwipeCallback).attachToRecyclerView(recyclerView);
        // Checked once at creation; nothing here hides or shows the empty view again when the list
        // later changes.
        if (arrayList.size() == 0) {
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
    }
}
