/*
 * Shows the saved parcels as cards. Each card is tinted with a color looked up by its company key,
 * shows the company's first character in a small badge, and shows the order number and remark as
 * text. The list is the caller's own Vector, kept by reference, so the caller must notify the
 * adapter after changing it. Taps and long presses on a card go through the view holder to an
 * optional ItemListener, along with the item and its current adapter position.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.Vector;

import util.ColorUtils;

/**
 * CourierAdapter 是快递显示列表的Adapter。
 *
 */
public class CourierAdapter extends RecyclerView.Adapter<CourierAdapter.CourierViewHolder> {
    /**
     * This is shared with the caller through getItems, and both binding and the click handlers
     * index into it by adapter position.
     */
    private final Vector<CourierItem> items;
    private final Context context;
    /**
     * This may stay null; clicks are then ignored and long presses report that they were not
     * handled.
     */
    private ItemListener listener;
    /**
     * Maps a company key to a card color int. A key missing from this map falls back to the
     * default color at bind time.
     */
    private final HashMap<String, Integer> companyColors= new HashMap<>();

    public CourierAdapter(Context context, Vector<CourierItem> items) {
        this.context = context;
        this.items = items;
        // The "auto" key takes the theme color read from the context at construction, so a later
        // theme change is not seen by this adapter.
        companyColors.put("auto", ColorUtils.getThemeColor(context));
        // The remaining entries are fixed packed color ints, the form the card background setter
        // takes.
        companyColors.put("jingdong", -57600);
        companyColors.put("yuantong", -12185494);
        companyColors.put("shentong", -11246231);
        companyColors.put("shunfeng", -16777216);
        companyColors.put("yunda", -13520);
        companyColors.put("debangwuliu", -13157276);
        companyColors.put("zhongtong", -15902035);
        companyColors.put("huitongkuaidi", -7297874);
        companyColors.put("youzhengguonei", -13070788);
        companyColors.put("ems", -14575885);
        companyColors.put("zhaijisong", -16738680);
    }

    //获取 Items 数组。
    public Vector<CourierItem> getItems() {
        // Returns the same Vector the adapter binds from, not a copy.
        return items;
    }

    //以不同颜色来代表不同的公司。
    @Override
    public void onBindViewHolder(@NonNull CourierViewHolder holder, int position) {
        CourierItem item = items.get(position);
        // For example, a company key of "ems" uses its stored color, while an unknown key such as
        // "xyz" uses ColorUtils.getDefaultColor. The card and the badge always share the one
        // color.
        int color = companyColors.containsKey(item.getCompany()) ? companyColors.get(item.getCompany()) : ColorUtils.getDefaultColor(context);//一个不同的颜色
        holder.cardView.setCardBackgroundColor(color);
        holder.letterCard.setCardBackgroundColor(color);
        // The company must be non-null and non-empty, or charAt(0) throws.
        holder.letterView.setText(String.valueOf(item.getCompany().charAt(0)));
        holder.orderView.setText(item.getOrder());
        holder.remarkView.setText(item.getRemark());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CourierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourierViewHolder(LayoutInflater.from(context).inflate(R.layout.item_courier, parent, false));
    }

    //传入 ItemListener
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    class CourierViewHolder extends RecyclerView.ViewHolder {
        private final TextView remarkView;//备注
        private final TextView orderView;//单号
        private final TextView letterView;//公司
        private final MaterialCardView letterCard;
        private final MaterialCardView cardView;//卡片。

        public CourierViewHolder(View view) {
            super(view);
            letterView = view.findViewById(R.id.letter);
            remarkView = view.findViewById(R.id.remark);
            orderView = view.findViewById(R.id.order_number);
            cardView = view.findViewById(R.id.color_item);
            letterCard = view.findViewById(R.id.color_letter);
            // The listeners are attached once per holder and read the position only at click time,
            // so a holder rebound to another row still reports the right item.
            view.setOnClickListener(this::handleClick);
            view.setOnLongClickListener(this::handleLongClick);
        }

        //处理点击事件。
        private void handleClick(View v) {
            if (listener != null) {
                int i = getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or a layout is pending. The
                // tap is dropped then, so items.get is never called with -1.
                if (i == RecyclerView.NO_POSITION) return;
                listener.onItemClick(CourierAdapter.this, items.get(i), i);
            }
        }

        //处理长按事件。
        private boolean handleLongClick(View v) {
            if (listener != null) {
                int i = getAdapterPosition();
                if (i == RecyclerView.NO_POSITION) return false;
                // The listener's return value tells the view whether the long press was consumed.
                return listener.onItemLongClick(CourierAdapter.this, items.get(i), i);
            }
            return false;
        }
    }

    /**
     * Implemented by the screen that owns the list; only the holder's two handlers call it.
     */
    protected interface ItemListener {
        void onItemClick(CourierAdapter adapter, CourierItem item, int position);

        boolean onItemLongClick(CourierAdapter adapter, CourierItem item, int position);
    }
}
