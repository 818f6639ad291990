/*
 * Shows a two-column grid of feature entries taken from SortListProvider, either for one category
 * or as an "add to collection" picker. onCreate reads the intent extras and picks the header
 * illustration, scrim colour, list and title, then setupGrid builds the adapter. Selection mode is
 * shared state across the code: long-press, the menu and the back key switch it, and each change
 * calls invalidateOptionsMenu so onPrepareOptionsMenu can redraw the toolbar. The FAB saves the
 * checked entries through CollectStore. A remote ad list can later remove grid entries or send
 * clicks to a web page.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ExhibitAdapter;
import com.Belnofen.WoodenLetter.adapter.SelectableItem;
import com.Belnofen.WoodenLetter.common.RemoteConfigLoader;
import com.Belnofen.WoodenLetter.data.SortListProvider;
import com.Belnofen.WoodenLetter.loader.AdSortLoader;
import com.Belnofen.WoodenLetter.store.CollectStore;
import com.Belnofen.WoodenLetter.util.AdListParser;
import com.Belnofen.WoodenLetter.util.ColorEggHelper;
import com.Belnofen.WoodenLetter.util.ItemRecord;
import com.a.a.ImageLoader;
import com.litesuits.common.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExhibitActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private CollapsingToolbarLayout collapsingToolbar;
    private CollectStore collectStore;
    /**
     * True when the activity was opened to pick collection items. In that case selection stays on,
     * and the FAB returns the chosen names as the activity result.
     */
    private boolean isAddCollect;
    private ExhibitAdapter adapter;
    /**
     * loadType picks the category, 0 to 4. titleRes holds the title that onPrepareOptionsMenu
     * restores when selection mode ends.
     */
    private int loadType, titleRes;
    private AdSortLoader adLoader = new AdSortLoader(context);
    /**
     * Filled by applyAdList. It stays null until the remote config callback runs, so click
     * handling checks for null.
     */
    private List<ItemRecord> adRecords;

    @Override
    protected void setupContentView() {

    }

    @Override
    protected void initData() {
    }

    /**
     * With nothing checked it only shows a toast, and in picker mode it closes without setting a
     * result. Otherwise it maps the checked positions to item names, for example positions [0, 3]
     * give items.get(0) and items.get(3), and saves them before either returning them or clearing
     * the selection.
     */
    private void onFabClick(View view) {
        List<Integer> positions = adapter.getCheckedPositions();
        if (positions.isEmpty()) {
            showToast(R.string.not_add);
            if (isAddCollect)
                finish();
            return;
        }
        ArrayList<String> collects = new ArrayList<>();
        List<String> items = adapter.getItems();
        for (Integer position : positions) {
            collects.add(items.get(position));
        }
        // This builds a new local CollectStore instead of using the field, so the save goes
        // through a separate instance.
        CollectStore collectStore = new CollectStore(this);
        collectStore.save(collects);
        if (isAddCollect) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("collects", collects);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            adapter.clearSelection();
            showToast(R.string.add_collecti_ok);
        }
    }

    /**
     * For each ad whose package is not installed, the entry with the same name is removed from the
     * grid. Ads whose package is installed stay, and clicks on them open the ad URL. The parsed
     * list is kept even when it is null or empty.
     */
    private void applyAdList(String content) {
        List<ItemRecord> itemRecords = AdListParser.parse(content);
        if (itemRecords != null && itemRecords.size() != 0) {
            for (ItemRecord itemRecord :
                    itemRecords) {
                String packageName = itemRecord.getString("package");
                if (!PackageUtil.isInsatalled(context, packageName)) {
                    adapter.removeItem(itemRecord.getString("name"));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        adRecords = itemRecords;
    }

    /**
     * args are the string resource ids to show. With the color_egg preference set, in picker mode
     * or the all-items view, one more id is put at index 0 so it appears first.
     */
    public void setupGrid(int[] args) {
        if ((isAddCollect || loadType == 0) && getBooleanPref("color_egg", false)) {
            List<Integer> intList = ColorEggHelper.toList(args);
            intList.add(0, R.string.知乎视频扩展);
            args = ColorEggHelper.toArray(intList);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExhibitAdapter(this, args);
        // Stable ids let RecyclerView keep items matched when entries are removed or the data set
        // changes.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
        adapter.setSelectListener(new SelectableItem.OnSelectListener() {

            @Override
            public void onSelectChanged(SelectableItem item, boolean isSelected) {
                // Pre-select the items that are already collected
                if (isSelected) {
                    // Entering selection pre-checks every item whose CollectStore id is already
                    // among the saved collects. Leaving selection skips this and only refreshes
                    // the menu.
                    List<String> collects = collectStore.getCollects();
                    List<String> items = adapter.getItems();
                    List<Integer> positions = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        String name = collectStore.getId(items.get(i));
                        if (collects.contains(name)) {
                            positions.add(i);
                        }
                    }
                    adapter.selectPositions(positions);
                }
                // Triggers onPrepareOptionsMenu, which swaps the menu items, the FAB and the title
                // to match the new mode.
                invalidateOptionsMenu();
                super.onSelectChanged(adapter, isSelected);
            }
        });
        adapter.setItemListener(new ExhibitAdapter.ItemListener() {

            @Override
            public void onItemClick(String item, int position, ExhibitAdapter instance) {
                // Ad entries open their web page, other items are handed to the loader
                boolean isAd = false;
                if (adRecords != null)
                    for (ItemRecord ad :
                            adRecords) {
                        // Ads are matched to grid items by display name, and the first match wins.
                        if (ad.getString("name").equals(item)) {
                            context.startActivity(WebActivity.newIntent(ad.getString("url")));
                            isAd = true;
                            break;
                        }
                    }
                if (!isAd)
                    adLoader.load(item);
            }

            // A long-press outside selection mode first checks the pressed item. In browse mode it
            // then toggles selection mode. In picker mode it leaves the mode on, and returning
            // true consumes the press.
            @Override
            public boolean onItemLongClick(String item, int position, ExhibitAdapter instance) {
                if (!instance.isSelectionMode())
                    instance.select(position);
                if (!isAddCollect)
                    instance.setSelectionMode(!instance.isSelectionMode());
                return true;
            }
        });
        RemoteConfigLoader loader = new RemoteConfigLoader(context);
        // Ad filtering depends on the "sort_ad_list" remote config reaching applyAdList. Until
        // then, adRecords stays null and every click goes to adLoader.
        loader.setCallback(s -> applyAdList(s))
                .load("sort_ad_list");
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    public int getDrawableId(String imgName) {
        return getResources().getIdentifier(imgName, "drawable", getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_exhibit);
        collectStore = new CollectStore(this);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        ImageView illustration = (ImageView) findViewById(R.id.illustration);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        toolbar = (Toolbar) findViewById(R.id.exhibitToolbar);
        setSupportActionBar(toolbar);
        isAddCollect = getIntent().getBooleanExtra("isAddCollect", false);
        // Picker mode always uses the all-items illustration. Otherwise the drawable is named by
        // the transitionName extra.
        int imgRes = R.drawable.ic_sort_illus_all;
        if (!isAddCollect) {
            String shareName = getIntent().getStringExtra("transitionName");
            imgRes = getDrawableId(shareName);
            loadType = getIntent().getIntExtra("load_type", 0);
        }
        ImageLoader.with(context)
                .load(Integer.valueOf(imgRes)).h()
                .a(new com.a.a.d.g[]{new b.a.a.a.a_2(context, 40)})
                .a(illustration);

        int titleBarColor;
        // Only the four category illustrations set a scrim colour. Any other image falls to -1,
        // which leaves the toolbar's own scrim colours in place.
        switch (imgRes) {
            case R.drawable.ic_sort_illus_life:
                titleBarColor = 0xfffdb4b0;
                break;
            case R.drawable.ic_sort_illus_geeks:
                titleBarColor = 0xff333333;
                break;
            case R.drawable.ic_sort_illus_util:
                titleBarColor = 0xff90caf9;
                break;
            case R.drawable.ic_sort_illus_system:
                titleBarColor = 0xff546b83;
                break;
            default:
                titleBarColor = -1;
                break;
        }
        if (titleBarColor != -1) {
            collapsingToolbar.setContentScrimColor(titleBarColor);
            collapsingToolbar.setStatusBarScrimColor(titleBarColor);
        }
        setSupportActionBar(toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.worldRecVw);
        // In picker mode the full list is shown and selection is switched on at once.
        if (isAddCollect) {
            setupGrid(SortListProvider.getAll());
            adapter.setSelectionMode(true);
        } else {
            switch (loadType) {
                case 0:
                    setupGrid(SortListProvider.getAll());
                    // The title is stored in titleRes as well as set, so it can be restored after
                    // leaving selection mode.
                    Objects.requireNonNull(getSupportActionBar()).a(titleRes=R.string.all);
                    break;
                case 1:
                    setupGrid(SortListProvider.LIFE);
                    Objects.requireNonNull(getSupportActionBar()).a(titleRes=R.string.life);
                    break;
                case 2:
                    setupGrid(SortListProvider.SYSTEM);
                    Objects.requireNonNull(getSupportActionBar()).a(titleRes=R.string.system);
                    break;
                case 3:
                    setupGrid(SortListProvider.UTIL);
                    Objects.requireNonNull(getSupportActionBar()).a(titleRes=R.string.util);
                    break;
                case 4:
                    setupGrid(SortListProvider.GEEK);
                    Objects.requireNonNull(getSupportActionBar()).a(titleRes=R.string.geek);
                    break;
            }
        }
        illustration.setImageResource(imgRes);

        // Only on the first picker visit by a non-VIP user, eight fixed entries are appended to
        // the grid. The preference is then set, so later visits skip this.
        if (isAddCollect && !collectStore.isVip() && !getBooleanPref("not_first_add_collect", false)) {
            adapter.addItem(context.getString(R.string.领取红包));
            adapter.addItem(context.getString(R.string.网速测试));
            adapter.addItem(context.getString(R.string.以图搜图));
            adapter.addItem(context.getString(R.string.付费音乐下载));
            adapter.addItem(context.getString(R.string.翻译));
            adapter.addItem(context.getString(R.string.应用管理));
            adapter.addItem(context.getString(R.string.尺子));
            adapter.addItem(context.getString(R.string.快递查询Lite));
            putBoolean("not_first_add_collect", true);
        }

        fab.setOnClickListener(this::onFabClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exhibit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves selection in browse mode, or confirms a pending pick in picker mode. Only
        // when neither applies does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapter.isSelectionMode() && !isAddCollect) {
                adapter.clearSelection();
                return true;
            } else if (isAddCollect && adapter.hasCheckedItems()) {
                adapter.confirmSelection();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item whose title is not the add-collect string, such as cancel, turns selection
        // mode off.
        adapter.setSelectionMode(item.getTitle().equals(getString(R.string.add_collect)));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // In selection mode the add action is hidden and cancel is shown only in browse mode;
        // otherwise the category title from titleRes comes back.
        if (adapter.isSelectionMode()) {
            menu.findItem(R.id.action_add).setVisible(false);
            menu.findItem(R.id.action_cancel).setVisible(!isAddCollect);
            fab.b();
            collapsingToolbar.setTitle(getString(R.string.add_collect));
        } else {
            menu.findItem(R.id.action_add).setVisible(true);
            menu.findItem(R.id.action_cancel).setVisible(false);
            fab.c();
            collapsingToolbar.setTitle(getString(titleRes));
        }
        return super.onPrepareOptionsMenu(menu);
    }

@Override
protected void onResume() {
    super.onResume();
}
}
