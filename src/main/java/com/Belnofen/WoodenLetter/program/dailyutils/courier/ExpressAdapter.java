/*
 * Shows saved parcels as cards in a RecyclerView and forwards taps and long presses to an optional
 * listener. The adapter keeps the caller's Vector rather than a copy, so changes to it show after
 * the caller notifies the adapter. Each card's color comes from a fixed table keyed by company key
 * and falls back to the theme's primary color. A view holder wires its click handlers once, when
 * it is created, and reads the current adapter position at click time, so moved or removed rows
 * report the right parcel.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.install.ColorUtils;

import java.util.HashMap;
import java.util.Vector;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ExpressViewHolder> {


    /**
     * This is the same Vector passed to the constructor and returned by getItems, so edits through
     * either one change what is bound.
     */
    private final Vector<Express> items;
    /**
     * Maps company keys to card colors; "auto" takes the theme accent color, read from the context
     * once at construction.
     */
    private final HashMap<String, Integer> companyColors;
    private final Context context;
    private ItemListener listener;

    public ExpressAdapter(Context context, Vector<Express> items) {
        this.context = context;
        this.items = items;
        companyColors = new HashMap<>();
        companyColors.put("auto", ColorUtils.getColorAccent(context));
        companyColors.put("jingdong", 0xFFFF1F00);
        companyColors.put("yuantong", 0xFF46106A);
        companyColors.put("shentong", 0xFF546569);
        companyColors.put("shunfeng", 0xFF000000);
        companyColors.put("yunda", 0xFFFFCB30);
        companyColors.put("debangwuliu", 0xFF373C64);
        companyColors.put("zhongtong", 0xFF0D5AAD);
        companyColors.put("huitongkuaidi", 0xFF90A4AE);
        companyColors.put("youzhengguonei", 0xFF388E3C);
        companyColors.put("ems", 0xFF2196F3);
        companyColors.put("zhaijisong", 0xFF009688);
    }

    public Vector<Express> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ExpressViewHolder holder, int position) {
        final Express item = items.get(position);
        final String company = item.getCompany();

        // A key missing from the table, such as "foo", gets the theme primary color; a null
        // company also misses here because HashMap accepts a null lookup.
        final int color = companyColors.containsKey(company) ?
                companyColors.get(company) : ColorUtils.getColorPrimary(context);

        holder.colorCard.setCardBackgroundColor(color);
        holder.badgeCard.setCardBackgroundColor(color);
        // The company must be non-null and non-empty, because its first character becomes the
        // badge letter; for example, "ems" shows "e".
        holder.letterView.setText(String.valueOf(item.getCompany().charAt(0)));
        holder.orderView.setText(item.getOrder());

        holder.remarkView.setText(item.getRemark());

    }

    @Override
    public ExpressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express_card_style, parent, false));
    }

    /**
     * Only one listener is held, and it may be set after holders exist, because the click handlers
     * read the field each time they fire.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The long-click result is passed back to the view, where true means the press was consumed.
     */
    protected interface ItemListener {
        void onItemClick(ExpressAdapter expressAdapter, Express item, int position);

        boolean onItemLongClick(ExpressAdapter expressAdapter, Express item, int position);
    }

    class ExpressViewHolder extends RecyclerView.ViewHolder {
        private final TextView letterView, remarkView, orderView;
        private final MaterialCardView colorCard, badgeCard;

        public ExpressViewHolder(View view) {
            super(view);
            letterView = view.findViewById(R.id.item_first_letters);
            remarkView = view.findViewById(R.id.item_remark);
            orderView = view.findViewById(R.id.item_order);
            colorCard = view.findViewById(R.id.item_card);
            badgeCard = view.findViewById(R.id.item_badge);
            // Handlers are set once per holder, not in onBindViewHolder, so a recycled view never
            // gets a second set of listeners.
            view.setOnClickListener(v -> notifyClick(v));
            view.setOnLongClickListener(v -> notifyLongClick(v));
        }

        private void notifyClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns NO_POSITION while a row is being removed or before
                // layout, and indexing items with it would throw.
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(ExpressAdapter.this, items.get(position), position);
            }
        }

        /**
         * Returns false when there is no listener or no position, so the long press is left
         * unconsumed.
         */
        private boolean notifyLongClick(View v) {
            if (listener != null) {
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                return listener.onItemLongClick(ExpressAdapter.this, items.get(position), position);
            }
            return false;
        }
    }

}
