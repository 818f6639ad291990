/*
 * Shows the saved OCR history as a vertical list with swipe handling and a clear-all action.
 * onCreate reads the OCR store's JSON object and keeps only entries whose "path" file still
 * exists. It reverses the order the entries were read in and hands the list to ActivityListAdapter
 * with a DispatchListener. The options menu adds one clear button. Selecting that button opens a
 * confirmation dialog whose ok button is rewired to ActionClickListener.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.AlertDialogBuilder;
import app.dispatch.DialogCallback;
import app.ui.DividerItemDecoration;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.SwipeCallback;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.ActivityListAdapter;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateDataStore;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ActionClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends BaseActivity {

    // 协调布局
    public CoordinatorLayout coordinatorLayout;

    // 历史记录条目
    public ArrayList historyItems;

    // 适配器：列表的载体
    public ActivityListAdapter adapter;

    // 列表容器
    public RecyclerView recyclerView;

    // 创建活动关键代码
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);
        Toolbar tbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(tbar);

        //控件的划分
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // 数据存储与读取
        TranslateDataStore tranStore = TranslateDataStore.getOcrStore();
        // A null result is replaced by an empty object, so the loop adds nothing and the list is
        // shown empty.
        JSONObject jsonObject = tranStore.readOcrJson();
        if (jsonObject == null)
            jsonObject = new JSONObject();
        // 键值
        Iterator it = jsonObject.keys();
        this.historyItems = new ArrayList();
        while (true) {
            // 解析队列
            if (!it.hasNext()) {
                break;
            }

            // 键名
            String key = (String) it.next();
            JSONObject entity = null;
            try {
                // 创建JSON对象
                entity = jsonObject.getJSONObject(key);
                // 文件名
                String fileName = entity.getString("path");

                // 找到文件位置
                File file = new File(fileName);
                // Entries whose image file no longer exists are left out of the list; the store
                // itself is not changed here.
                if (file.exists()) {
                    // 添加到数组
                    this.historyItems.add(entity);
                }
            } catch (JSONException it1) {
                // A value that is not an object or lacks a "path" string throws; that entry is
                // skipped and the loop goes on with the next key.
                it1.printStackTrace();
            }
        }

        // 历史记录反转
        Collections.reverse(historyItems);

        // 适配器初始化
        this.adapter = new ActivityListAdapter(this, super.activity, historyItems);

        // 适配器：点击监听
        adapter.listener = new DispatchListener(6, this);

        // 创建布局对象：列表参数
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);

        // 设置布局
        recyclerView.setLayoutManager(linearLayoutManager);

        // 设置适配器
        recyclerView.setAdapter(adapter);

        //设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.list_divider_height, 0));//画分割线

        //新建滑动回调
        SwipeCallback swipeCallback = new SwipeCallback(this,1);
        // Attaching the helper routes the list's swipe gestures to SwipeCallback, built with this
        // activity and mode 1.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        //绑定到列表
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    //菜单渲染
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        //添加菜单项
        menu.add(0, R.id.action_clear, 0, R.string.clear)
                .setIcon(R.drawable.ic_clear_all_light_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The clear item is added with SHOW_AS_ACTION_ALWAYS, so it stays in the toolbar instead
        // of the overflow; the superclass result is returned unchanged.
        return super.onCreateOptionsMenu(menu);
    }

    //菜单项点击监听
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear) {
            // 创建对话框
            AlertDialogBuilder materialBuilder = new AlertDialogBuilder(super.activity, 0);
            // 设置对话框
            materialBuilder.setTitle(R.string.title_prompt);
            materialBuilder.setMessage(R.string.confirm_clear_list);
            // Both buttons get null listeners here; the ok action is attached only after the
            // dialog is shown.
            materialBuilder.setPositiveButton(android.R.string.ok, null);
            materialBuilder.setNegativeButton(android.R.string.cancel, null);
            DialogCallback dialog = materialBuilder.create();
            dialog.show();
            // The button is fetched after show(), and -1 is the positive-button id in Android's
            // DialogInterface. Replacing its listener makes each ok press run ActionClickListener
            // mode 3 with the dialog.
            Button positiveButton = dialog.getButton(-1);
            //设置点击监听，重写确定按钮
            positiveButton.setOnClickListener(new ActionClickListener(this, 3,dialog));
            positiveButton.setTextColor(this.getResources().getColor(R.color.light_red));
        }
        // The superclass is called for every item, including after clear is handled.
        return super.onOptionsItemSelected(item);
    }
}
