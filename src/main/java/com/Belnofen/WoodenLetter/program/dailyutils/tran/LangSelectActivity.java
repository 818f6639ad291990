/*
 * Shows the languages a user can pick for translation, with a toolbar search to filter them. The
 * list depends on the "tranEngine" value in the "data" preferences (0 picks the Baidu set,
 * anything else the Google set) and on the "to" intent extra, which drops the first entry. Names
 * from string-array resources and keys from TranslateLanguages both go to MixedListAdapter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.currency.MultiTextWatcher;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MixedListAdapter;

import java.util.ArrayList;

import app.ui.DividerItemDecoration;

public class LangSelectActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public ImageView clearIcon;
    /**
     * Display names shown in the list; selectedLanguages holds the keys chosen by the same engine
     * and direction rules.
     */
    public String[] languageList;
    public String[] selectedLanguages;
    public ImageView searchBackIcon;
    public EditText searchInput;
    public LinearLayout searchBar;
    /**
     * Set only in onOptionsItemSelected, and null before the search action is first chosen.
     */
    public MenuItem searchMenuItem;
    public Toolbar toolbar;

    /**
     * Returns a copy of the array without its first element and leaves the input untouched; for
     * example {a, b, c} gives {b, c}. An empty input makes remove(0) throw
     * IndexOutOfBoundsException. A one-element input returns a one-element array holding null,
     * because toArray fills the given size-1 array and nulls the slot after the last element.
     */
    public static String[] dropFirstItem(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String add : strArr) {
            arrayList.add(add);
        }
        arrayList.remove(0);
        return (String[]) arrayList.toArray(new String[1]);
    }

    public final String[] getLanguageList() {
        // Applies the same engine and "to" checks as onCreate, but over the key arrays. When "to"
        // is false it returns the shared static array itself, so callers must not modify it.
        return getSharedPreferences("data", MODE_PRIVATE).getInt("tranEngine", 0) == 0 ? getIntent().getBooleanExtra("to", false) ? dropFirstItem(TranslateLanguages.baiduKeys) : TranslateLanguages.baiduKeys : getIntent().getBooleanExtra("to", false) ? dropFirstItem(TranslateLanguages.googleKeys) : TranslateLanguages.googleKeys;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initUI() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String[] strArr;
        super.onCreate(bundle);
        setContentView(R.layout.activity_tran_lang);
        Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar2;
        setSupportActionBar(toolbar2);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_pd_16, 0));
        // This branch must stay in step with getLanguageList so names and keys are filtered by the
        // same rules.
        if (getSharedPreferences("data", MODE_PRIVATE).getInt("tranEngine", 0) == 0) {
            if (getIntent().getBooleanExtra("to", false)) {
                strArr = dropFirstItem(getStringArray(R.array.baidu_translate_language_list));
            } else {
                strArr = getStringArray(R.array.baidu_translate_language_list);
            }
        } else if (getIntent().getBooleanExtra("to", false)) {
            strArr = dropFirstItem(activity.getStringArray(R.array.google_lang));
        } else {
            strArr = activity.getStringArray(R.array.google_lang);
        }
        this.languageList = strArr;
        this.selectedLanguages = getLanguageList();
        MixedListAdapter mixedListAdapter = new MixedListAdapter(this, this.languageList, getLanguageList());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setAdapter(mixedListAdapter);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.searchBarLang);
        this.searchBar = linearLayout;
        // Children are taken by position, so the searchBarLang layout must keep the back icon,
        // text field and clear icon in that order.
        this.searchBackIcon = (ImageView) linearLayout.getChildAt(0);
        this.searchInput = (EditText) this.searchBar.getChildAt(1);
        this.clearIcon = (ImageView) this.searchBar.getChildAt(2);
        this.searchBackIcon.setOnClickListener(new LangSearchClickListener(this, 0));
        this.clearIcon.setOnClickListener(new LangSearchClickListener(this, 1));
        this.searchInput.addTextChangedListener(new MultiTextWatcher(this, recyclerView, 4));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_lang, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Remembers the item so the back listener can show it again, then swaps the title for the
        // search bar and removes the start inset.
        if (menuItem.getItemId() == R.id.action_select_lang_search) {
            this.searchMenuItem = menuItem;
            menuItem.setVisible(false);
            this.searchBar.setVisibility(View.VISIBLE);
            MenuItem menuItem2 = this.searchMenuItem;
            if (menuItem2 != null) {
                menuItem2.setVisible(false);
            }
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.toolbar.setContentInsetsRelative(0, 0);
        } else {
            menuItem.getItemId();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
