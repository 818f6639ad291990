/*
 * Builds the tool grid from the registry, then adds two more groups to the adapter: a fixed
 * featured list and the registry's default favorites. The adapter's choice state drives the
 * options menu, the floating button, the toolbar title and the back key, and onOptionsItemSelected
 * turns it on or off. populateList must run before anything touches the adapter, because the
 * adapter only exists after that call. When the screen is started for a result with the
 * add-favorites action, choice is on from the start and a first-run set of defaults is
 * preselected.
 */
package com.Belnofen.WoodenLetter.activitys

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import appinfo.AppInfoLoader
import auth.ApiCallbackHandler
import app.home.tiles.ToolCatalog
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.tools.ui.AppGroup
import app.tools.ui.ToolCardAdapter

/**
 * 工具列表页，以瀑布流分组展示全部工具；以 action_add_favorites 启动时进入添加收藏模式。
 */
open class ToolsActivity : BaseActivity() {
    lateinit var floatingButton: FloatingActionButton
    lateinit var favoritesStore: FavoritesManager
    lateinit var adapter: ToolCardAdapter
    lateinit var recyclerView: RecyclerView
    var titleRes = 0
    var addFavoritesMode = false
    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    val router = ToolRouter(activity)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_exhibit)//主布局文件
        // Both conditions must hold: the screen was started for a result and it carries the
        // add-favorites action. A null action compares false.
        addFavoritesMode = callingActivity != null && intent?.action.equals("action_add_favorites")
        favoritesStore = FavoritesManager
        floatingButton = findViewById(R.id.fab)//添加到收藏夹的按钮
        setSupportActionBar(findViewById(R.id.toolbar))//设置Toolbar
        recyclerView = findViewById(R.id.recycler_view)//列表
        // Both branches load the same tool list. Only add-favorites mode turns choice on, and only
        // the normal branch sets titleRes, which onPrepareOptionsMenu shows whenever choice is
        // off.
        if (addFavoritesMode) {
            populateList(ToolRegistry.getVisibleTools())
            adapter.setChoiceEnabled(true)
        } else {
            populateList(ToolRegistry.getVisibleTools())
            // 设置"所有工具"标题
            titleRes = R.string.all
            supportActionBar!!.setTitle(R.string.all)
        }
        // Defaults are preselected only when no favorite is stored and the shared flag is still
        // unset, so they are applied at most once while that flag stays stored.
        if (addFavoritesMode && favoritesStore.getFavoriteTools().size <= 0) {
            //此段代码为添加收藏夹默认项，仅用户第一次进入的时候才会被加入————————————————————————————————————————————————————————————————————————————————————————————————
            val keyFavoriteFirst = "favorites_add_first_key"
            val default = getShareData(keyFavoriteFirst, false)
            if (!default) {//判断是否第一次需要自动添加收藏
                selectFavoriteById(R.string.tool_tb_coupon_query)
                selectFavoriteById(R.string.tool_image_water_mark)
                selectFavoriteById(R.string.tool_empty_dir_clean)
                selectFavoriteById(R.string.tool_url_shortener)
                selectFavoriteById(R.string.tool_ocr)
                selectFavoriteById(R.string.tool_sticker_maker)
                selectFavoriteById(R.string.tool_app_manager)
                selectFavoriteById(R.string.tool_image_splice)
                selectFavoriteById(R.string.tool_translate)
                setShareData(keyFavoriteFirst, true)//标记已添加过收藏
            }
        }
        //以上代码为添加收藏夹默认项，仅用户第一次进入的时候才会被加入————————————————————————————————————————————————————————————————————————————————————————————————

        // 悬浮按钮点击事件
        floatingButton.setOnClickListener(
            ClickDispatcher(2, this)
        )

        // Sixteen fixed ids form the featured group, in this order. Unlike the ids in
        // populateList, these are not checked against ToolCatalog or AppInfoLoader here.
        val favoriteList = ArrayList<Int>()
        favoriteList.add(R.string.tool_handheld_danmaku)
        favoriteList.add(R.string.tool_ocr)
        favoriteList.add(R.string.tool_empty_dir_clean)
        favoriteList.add(R.string.tool_image_water_mark)
        favoriteList.add(R.string.tool_translate)
        favoriteList.add(R.string.tool_nine_grid_image)
        favoriteList.add(R.string.tool_color_picker)
        favoriteList.add(R.string.tool_image_compress)
        favoriteList.add(R.string.tool_sticker_maker)
        favoriteList.add(R.string.tool_web_to_app)
        favoriteList.add(R.string.tool_screen_time)
        favoriteList.add(R.string.tool_empty_file_clean)
        favoriteList.add(R.string.tool_app_manager)
        favoriteList.add(R.string.tool_extract_audio_form_video)
        favoriteList.add(R.string.tool_image_splice)
        favoriteList.add(R.string.tool_color_helper)
        val appGroup1 = AppGroup(
            Color.parseColor("#EB7A77"),
            getString(R.string.summary_featured_apps),
            "",
            favoriteList
        )
        // Groups are appended after the adapter exists: featured first, then the new-tools group
        // from ToolRegistry.defaultFavorites.
        adapter.groups.add(appGroup1)

        // 新工具分组
        val appGroup2 = AppGroup(
            Color.parseColor("#78c2c4"),
            getString(R.string.new_apps),
            "",
            ToolRegistry.defaultFavorites()
        )
        adapter.groups.add(appGroup2)
    }

    override fun initUI() {
    }

    override fun initData() {
    }

    /**
     * 根据 id 在收藏列表中选中对应项（外部 add_favorites 模式下的初始默认选中逻辑）。
     */
    fun selectFavoriteById(id: Int) {
        // If several entries share the id, the last one wins. With no match, null is passed on to
        // select.
        val entry = FavoritesManager.getAppList().lastOrNull { it.groupId == id }
        adapter.select(entry)
    }

    /**
     * 填充工具列表数据（按 ids 查找对应的 [FavoriteEntry] 构建 [ToolCardAdapter]）。
     */
    fun populateList(ids: Array<Int?>) {
        //列数
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = gridLayoutManager
        // Three filters run in turn: null ids are dropped, unlisted tools are removed, and ids for
        // which AppInfoLoader returns null are skipped. For example, ids [A, null, B] with B
        // unlisted yield one entry for A, provided A loads.
        val appList: List<Int> = ids.filterNotNull()
        // 过滤掉不展示的工具
        val list2 = appList.filter { ToolCatalog.isListedTool(it) }
        val list: MutableList<FavoriteEntry> = ArrayList()
        for (data in list2) {
            val appInfo = AppInfoLoader.loadById(data)
            if (appInfo != null) {
                list.add(appInfo)
            }
        }

        // Each call replaces any earlier adapter with a new one, and the listeners below are
        // attached to that new instance only.
        adapter = ToolCardAdapter(this, list)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = true
        adapter.setOnChoiceEvent(ApiCallbackHandler(25, this))

        // Click and long click each get their own ToolsItemListener instance.
        adapter.setOnItemClickListener(ToolsItemListener(this))
        adapter.setOnItemLongClickListener(ToolsItemListener(this))
    }

    /**
     * 键盘返回键拦截：正在选择状态时取消/清空。
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In normal mode, back first leaves choice mode. In add-favorites mode it first clears the
        // current selection. In any other case, including add-favorites mode with nothing
        // selected, the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapter.isChoice && !addFavoritesMode) {
                // 关闭选择模式
                adapter.closeChoice()
                return true
            }
            if (addFavoritesMode && adapter.hasSelectedItems()) {
                // 添加收藏模式：清空已选项
                adapter.clearChoice()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.exhibit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item whose title is not the add-favorites string, such as cancel, turns choice
        // off.
        adapter.setChoiceEnabled(item.title == getString(R.string.add_favorites))
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // In choice mode the add item hides, cancel shows only outside add-favorites mode, and the
        // floating button appears. Otherwise the titleRes title comes back.
        if (adapter.isChoice) {
            menu.findItem(R.id.action_add).isVisible = false
            menu.findItem(R.id.action_cancel).isVisible = !addFavoritesMode
            floatingButton.show()
            supportActionBar!!.title = getString(R.string.add_favorites)
        } else {
            menu.findItem(R.id.action_add).isVisible = true
            menu.findItem(R.id.action_cancel).isVisible = false
            floatingButton.hide()
            supportActionBar!!.title = getString(titleRes)
        }
        return super.onPrepareOptionsMenu(menu)
    }

}
