/*
 * Lists tool entries in a two-column staggered grid built by TagAdapter, opens a tool on click
 * through ToolRouter, and lets the user pick entries to add to the FavoritesManager singleton. It
 * runs in one of two modes. In normal browse mode a long press toggles selection. Add-favorites
 * mode is entered only when the activity is started for a result with the action from
 * createIntent; it starts in selection mode and returns the chosen labels. Each selection-mode
 * change disables entries already in favorites and calls invalidateOptionsMenu, so
 * onPrepareOptionsMenu swaps the menu items, the save button and the title.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.routers.ResIdLists;
import com.Belnofen.WoodenLetter.routers.ToolRouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.BaseAdapter;
import app.collect2.CollectRepository;
import app.collect2.FavoritesManager;
import app.collect2.ResourceEntry;
import app.dialog.FavoriteConverter;
import app.tags.TagAdapter;
import app.tags.TagInfo;
import ui.select.MultiSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ToolsActivity extends BaseActivity {
    private CollectRepository favoritesManager;
    /**
     * True only when started for a result with the action set by createIntent. It decides whether
     * saving finishes with a result and how long press and back behave.
     */
    private boolean addFavoritesMode;
    private TagAdapter adapter;
    /**
     * Assigned only in normal mode. onPrepareOptionsMenu restores this title when selection mode
     * ends.
     */
    private int defaultTitleRes;
    private FloatingActionButton fab;
    private RecyclerView recyclerView;
    private final ToolRouter router = new ToolRouter(activity);

    public static Intent createIntent(Context context) {
        Intent intent = new Intent("action_add_favorites");
        intent.setClass(context, ToolsActivity.class);
        return intent;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    private void onItemClick(BaseAdapter adapter, View view, int position) {
        // Reads from the activity's adapter field rather than the adapter parameter. The entry's
        // description resource picks the route.
        ResourceEntry item = (ResourceEntry) this.adapter.getData().get(position);
        router.navigate(item.getDescRes());
    }

    /**
     * Outside selection mode the entry is preselected, and in normal mode selection mode then
     * toggles on. Inside selection mode in normal mode, a long press only toggles it off without
     * selecting. In add mode, while the adapter is in selection mode, a long press neither selects
     * nor toggles. The event is always consumed.
     */
    private boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        ResourceEntry selectedTag = (ResourceEntry) this.adapter.getData().get(position);
        if (!this.adapter.isSelectionMode()) {
            addFavorite(selectedTag.getDescRes());
        }
        if (!addFavoritesMode) {
            this.adapter.setSelectionMode(!this.adapter.isSelectionMode());
        }
        return true;
    }

    private void onSaveClicked(View view) {
        List<ResourceEntry> selectedTags = adapter.getSelectedItems();
        // With nothing selected, add mode finishes without setting a result, so the caller
        // receives the default RESULT_CANCELED.
        if (selectedTags.isEmpty()) {
            showToastRes(2131952360);
            if (addFavoritesMode) finish();
            return;
        }
        ArrayList<String> itemNames = new ArrayList<>();
        // Favorites are handed over by label, not by resource id.
        for (ResourceEntry item : selectedTags) {
            itemNames.add(item.getLabel());
        }
        FavoritesManager.getSingleton().addNamesIfAbsent(activity, itemNames);
        if (addFavoritesMode) {
            Intent result = new Intent();
            result.putStringArrayListExtra("favorites", itemNames);
            // A static flag on MainActivity is cleared before the labels are returned to the
            // caller.
            MainActivity.startupEnabled = false;
            setResult(RESULT_OK, result);
            finish();
        } else {
            // In normal mode the screen stays open and only the selection ends.
            adapter.exitSelectionMode();
            showToastRes(2131951648);
        }
    }

    public void addFavorite(int descId) {
        // Looks the entry up through FavoritesManager by its name resource and marks it selected
        // in the adapter.
        ResourceEntry favorite = FavoritesManager.getSingleton().findByNameRes(descId);
        adapter.selectItem(favorite);
    }

    public void setupAdapter(Integer[] itemIds) {
        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TagAdapter(this, FavoriteConverter.convert(this, Arrays.asList(itemIds)));
        // RecyclerView rejects changing stable ids once the adapter has observers, so this must
        // come before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
        adapter.setSelectionListener(new MultiSelectAdapter.SelectionListener() {
            @Override
            public void onItemSelected(int position) {

            }

            @Override
            public void onItemDeselected(int position) {

            }

            @Override
            public void onSelectionModeChanged(boolean enabled) {
                if (enabled) {
                    // Items that are already favorites can't be selected again
                    List<Integer> selectedItems = favoritesManager.getItems();
                    List<ResourceEntry> items = adapter.getData();
                    List<ResourceEntry> existItems = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        ResourceEntry tag = items.get(i);
                        if (selectedItems.contains(tag.getTitleRes())) {
                            existItems.add(tag);
                        }
                    }
                    adapter.setDisabledItems(existItems);
                }
                // Runs on both enable and disable, so onPrepareOptionsMenu can update the menu,
                // button and title either way.
                invalidateOptionsMenu();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            ToolsActivity.this.onItemClick(adapter, view, position);
        });

        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            return ToolsActivity.this.onItemLongClick(adapter, view, position);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492915);
        // If the calling activity, the intent or its action is missing, the screen runs in normal
        // mode.
        addFavoritesMode = getCallingActivity() != null && getIntent() != null && getIntent().getAction() != null &&
                getIntent().getAction().equals("action_add_favorites");
        favoritesManager = FavoritesManager.getSingleton();
        fab = findViewById(2131296854);
        Toolbar toolbar =findViewById(2131297599);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        if (addFavoritesMode) {
            // Both modes use the same id list; only add mode starts in selection mode.
            setupAdapter(ResIdLists.collectVisibleIds());
            adapter.setSelectionMode(true);
        } else {
            setupAdapter(ResIdLists.collectVisibleIds());
            ActionBar supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            defaultTitleRes = 2131951669;
            supportActionBar.setTitle(2131951669);
        }

        // Preselect default favorites the first time favorites are added
        if (addFavoritesMode && !favoritesManager.hasItems() && !BaseActivity.getBooleanPref("favorites_add_first_key", false)) {
            addFavorite(2131953020);
            addFavorite(2131952975);
            addFavorite(2131952949);
            addFavorite(2131953029);
            addFavorite(2131953001);
            addFavorite(2131952948);
            addFavorite(2131952923);
            addFavorite(2131952972);
            addFavorite(2131953027);
            // Saved after preselecting, so these defaults are applied at most once, even if
            // favorites later become empty again.
            BaseActivity.saveBooleanPref("favorites_add_first_key", true);
        }


        fab.setOnClickListener(v -> ToolsActivity.this.onSaveClicked(v));

        // The tags are added here, after setupAdapter, because adapter is only assigned inside
        // that method.
        List<Integer> textParsing = new ArrayList<>();
        textParsing.add(2131952960);
        textParsing.add(2131953001);
        textParsing.add(2131952949);
        textParsing.add(2131952975);
        textParsing.add(2131953027);
        textParsing.add(2131952998);
        textParsing.add(2131952939);
        textParsing.add(2131952968);
        textParsing.add(2131952948);
        textParsing.add(2131953032);
        textParsing.add(2131953014);
        textParsing.add(2131952950);
        textParsing.add(2131952923);
        textParsing.add(2131952953);
        textParsing.add(2131952972);
        textParsing.add(2131952938);
        adapter.addTag(new TagInfo(Color.parseColor("#EB7A77"), textParsing, getString(2131952698), ""));

        adapter.addTag(new TagInfo(Color.parseColor("#78c2c4"), ResIdLists.getRecentIds(), getString(2131952346), ""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623941, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In normal mode, back first leaves selection mode. In add mode it first clears the
        // selections. Only when neither applies does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapter.isSelectionMode() && !addFavoritesMode) {
                adapter.exitSelectionMode();
                return true;
            } else if (addFavoritesMode && adapter.hasSelectedItems()) {
                adapter.clearSelectedItems();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item sets selection mode to whether its title equals the same string that
        // onPrepareOptionsMenu shows as the selection-mode title. Every other item turns selection
        // mode off.
        adapter.setSelectionMode(item.getTitle().equals(getString(2131951649)));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu from onSelectionModeChanged. In add mode the
        // second item stays hidden even while selecting.
        if (adapter.isSelectionMode()) {
            menu.findItem(2131296440).setVisible(false);
            menu.findItem(2131296449).setVisible(!addFavoritesMode);
            fab.show();
            getSupportActionBar().setTitle(getString(2131951649));
        } else {
            menu.findItem(2131296440).setVisible(true);
            menu.findItem(2131296449).setVisible(false);
            fab.hide();
            getSupportActionBar().setTitle(getString(defaultTitleRes));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
