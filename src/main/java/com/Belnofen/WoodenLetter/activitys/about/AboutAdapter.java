/*
 * Fills the About list from StringMap entries taken from an AttributeReader. Whether an entry has
 * a "summary" key sets its row type, and onCreateViewHolder and onBindViewHolder both depend on
 * that mapping: 0 uses a summary layout and 1 an icon-and-text layout. Binding sets the title from
 * the "name" resource and the icon from "icon", applies an optional tint, and then either shows or
 * hides a chevron with larger text, or colours the summary.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;
import com.Belnofen.WoodenLetter.util.StringMap;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.camera.task.AttributeReader;

public final class AboutAdapter extends BaseListAdapter {
    public final AboutActivity activity;
    public final BaseActivity context;
    public final LayoutInflater inflater;
    /**
     * -1 means no tint; any other value is applied as a colour filter to each icon bound after it
     * is set.
     */
    public int tintColor;

    public AboutAdapter(AboutActivity activity, BaseActivity context, AttributeReader reader) {
        this.activity = activity;
        // The cast keeps the reader's own list instance, so later changes to reader.entries show
        // up here.
        items = (ArrayList) reader.entries;
        tintColor = -1;
        this.context = context;
        inflater = context.getLayoutInflater();
    }

    @Override
    public int getItemViewType(int position) {
        var map = (StringMap) items.get(position);
        // A "summary" key gives type 0 even when its value is null; otherwise the type is 1.
        return map.containsKey("summary") ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AboutViewHolder h = (AboutViewHolder) holder;
        var map = (StringMap) items.get(position);
        int type = getItemViewType(position);
        // "name" holds a string resource id in text form; it is used both as the title and as the
        // value compared with R.string.contributors.
        int pos = Integer.parseInt(String.valueOf(map.get("name")));
        var title = h.title;
        var chevron = h.chevron;
        var summary = h.summary;
        var icon = h.icon;
        title.setText(pos);
        // "icon" must be stored as an Integer; a String value fails this cast.
        icon.setImageResource((int) map.get("icon"));
        if (tintColor != -1) 
            icon.setColorFilter(tintColor);
        if (type == 1) {
            // Only the contributors row shows the chevron. Recycled views keep their old
            // visibility, so the other rows must hide it explicitly.
            if (pos == R.string.contributors) {
                chevron.setVisibility(View.VISIBLE);
            } else {
                chevron.setVisibility(View.GONE);
            }
            title.setTextSize(16);
        }
        BaseActivity context = this.context;
        if (type == 0) {
            String str = String.valueOf(map.get("summary"));
            Object obj = map.get("summary");
            // A non-Integer summary that contains the current clipboard text is shown as it is. An
            // Integer summary is treated as a string resource id, and any other String is shown as
            // text. A summary of any other type gets no setText call.
            if (!(obj instanceof Integer) && str.contains(ClipboardUtil.getText(context))) {
                summary.setText(str);
            } else
                if (obj instanceof Integer) {
                // Parsing str back gives the same id as the Integer value.
                Integer i = Integer.valueOf( str );
                summary.setText( i);
            } else if (obj instanceof String) {
                summary.setText(String.valueOf(str));
            }
            // The check runs on str, which for an Integer summary is the id's digits rather than
            // the resource text.
            if (str.contains(context.getString(R.string.new_version))) {
                summary.setTextColor(context.getResources().getColor(R.color.light_red));
            } else {
                summary.setTextColor(context.getColor(R.color.light_black));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p2) {
        int mView;
        // p2 comes from getItemViewType, so only 0 or 1 reach this method.
        if (p2 == 0) {
            mView = R.layout.list_item_simple_summary;
        } else if (p2 == 1) {
            mView = R.layout.list_item_simple_icon_text_big;
        } else {
            mView = 0;
        }
        return new AboutViewHolder(this, inflater.inflate(mView, parent, false));
    }
}
