/*
 * Shows a full-screen page with a title and a body text, both taken from intent extras. A "more"
 * icon opens a popup whose one action copies the body text to the clipboard.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtils;

public class TextReadActivity extends BaseActivity {
    /**
     * Keeps a typed reference to the activity for building the popup and for lambdas that need a
     * Context.
     */
    private final TextReadActivity context = this;

    protected void setupContentView() {

    }

    @Override
    public void initData() {

    }
    private void showPopupMenu(TextView tv, View v){
        PopupMenu popupMenu=new PopupMenu(context,v);
        popupMenu.getMenu().add(R.string.act_copy);
        popupMenu.setOnMenuItemClickListener(item->onMenuItemClick(tv,item));
        popupMenu.show();
    }
    /**
     * Compares the clicked item's title with the copy string, because the item was added by title
     * without an id. It returns false, so the click is reported as not handled.
     */
    private boolean onMenuItemClick(TextView tv,MenuItem item){
        if (item.getTitle().equals(context.getString(R.string.act_copy))){
            AppUtils.copy(tv.getText().toString());
            Toast.makeText(context, R.string.copy_ok, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text_read);
        TextView title = (TextView) findViewById(R.id.title_tvw);
        title.setText(getIntent().getStringExtra("title"));
        TextView content = (TextView) findViewById(R.id.contentTvw);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            content.setLetterSpacing(0.15f);
        }
        content.setText(getIntent().getStringExtra("content"));
        ((ImageView) findViewById(R.id.more_ivw)).setOnClickListener(v->showPopupMenu(content,v));
    }
}
