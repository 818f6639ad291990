/*
 * Binds a list of HashMaps to icon-and-text rows inflated from list_item_simple_text_icon. Each
 * map supplies an "icon" drawable resource id, a "text" that is either a String or a string
 * resource id, and an optional "textColor". Adapter-wide fields tint the icon, indent it and set a
 * fallback text color, and every bind hides the row's chevron.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.HashMap;

public class IconTextAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items2;
    public int iconTint;
    public int paddingLeft;
    public int textColor;
    public OnViewActionListener listener;

    public IconTextAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items2 = items;
    }

    @Override
    public final int getItemCount() {
        return items2.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup data, int viewType) {
        return new IconTextViewHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.list_item_simple_text_icon, data, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder item, int position) {
        bindItem((IconTextViewHolder) item, position);
    }

    public void bindItem(IconTextViewHolder holder, int position) {
        HashMap item = (HashMap) this.items2.get(position);
        ImageView icon = holder.icon;
        TextView title = holder.title;
        icon.setImageResource((Integer) item.get("icon"));
        Object text = item.get("text");
        if (text instanceof String) {
            title.setText((String) text);
        } else {
            title.setText((Integer) text);
        }

        // Zero means unset for iconTint, textColor and paddingLeft, so a color value of 0 cannot
        // be chosen through these fields.
        if (this.iconTint != 0) {
            icon.setColorFilter(this.iconTint);
        }

        // Text color is chosen in this order: the item's own "textColor", then the adapter's
        // nonzero textColor, then R.color.light_black.
        if (item.containsKey("textColor")) {
            title.setTextColor((Integer) item.get("textColor"));
        } else if (this.textColor != 0) {
            title.setTextColor(this.textColor);
        } else {
            title.setTextColor(this.activity.getResources().getColor(R.color.light_black));
        }

        if (this.paddingLeft != 0) {
            // setPadding replaces all four sides, so top, right and bottom padding become 0.
            icon.setPadding(this.paddingLeft, 0, 0, 0);
        }

        holder.itemView.findViewById(R.id.chevron_right_ivw).setVisibility(View.GONE);
    }
}
