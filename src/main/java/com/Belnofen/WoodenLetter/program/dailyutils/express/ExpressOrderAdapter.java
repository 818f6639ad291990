/*
 * Binds a Vector of ExpressOrderInfo to small order cards in a RecyclerView. At bind time the
 * order's company code picks a colour from a fixed map, falling back to the theme primary colour,
 * and the code's first letter fills the logo. Taps and long presses on a card go through the
 * holder to an optional OnOrderClickListener with the adapter, the order and its current position.
 * The Vector is held, not copied, so callers that change it through getOrders must notify the
 * adapter themselves.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.Vector;

public class ExpressOrderAdapter extends RecyclerView.Adapter<ExpressOrderAdapter.OrderViewHolder> {

    /**
     * Maps company code to ARGB card colour; it is filled once in the constructor and only read
     * afterwards.
     */
    private final HashMap<String, Integer> companyColors;
    private final Vector<ExpressOrderInfo> orders;
    private final Context context;
    /**
     * Stays null until setListener is called, and both click handlers check it.
     */
    private OnOrderClickListener listener;

    public ExpressOrderAdapter(Context context, Vector<ExpressOrderInfo> orders) {
        this.context = context;
        this.orders = orders;

        // 预设快递公司对应的颜色
        companyColors = new HashMap<>();
        // The "auto" colour is the accent colour resolved from the context at construction, so a
        // later theme change is only picked up by a new adapter.
        companyColors.put("auto", ColorUtil.getAccentColor(context));
        companyColors.put("jingdong", 0xFFFF1F00); // 京东
        companyColors.put("yuantong", 0xFF46106A); // 圆通速递
        companyColors.put("shentong", 0xFF546569); // 申通快递
        companyColors.put("shunfeng", 0xFF000000); // 顺丰速运
        companyColors.put("yunda", 0xFFFFCB30);      // 韵达速递
        companyColors.put("debangwuliu", 0xFF373C64); // 德邦快递
        companyColors.put("zhongtong", 0xFF0D5AAD); // 中通快递
        companyColors.put("huitongkuaidi", 0xFF90A4AE); // 汇通快递
        // The empty code is put here and again on the next line; HashMap keeps the last value, so
        // an empty company code gets 0xFF2196F3.
        companyColors.put("", 0xFF388E3C);
        companyColors.put("", 0xFF2196F3);
        companyColors.put("zhaijisong", 0xFF009688); // 宅急送
    }

    public Vector<ExpressOrderInfo> getOrders() {
        // Returns the adapter's own Vector, so edits by the caller change what is displayed.
        return orders;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        ExpressOrderInfo info = orders.get(position);
        int color;
        String company = info.getCompany();
        // containsKey guards the unboxing of get; null is not a key, so a null company falls
        // through to the primary colour.
        if (companyColors.containsKey(company))
            color = companyColors.get(company);
        else
            color = ColorUtil.getPrimaryColor(context);
        holder.companyCard.setCardBackgroundColor(color);
        holder.logoCard.setCardBackgroundColor(color);
        // Only the first character is shown, e.g. "yunda" gives "y"; a null or empty code leaves
        // the logo blank.
        holder.logoText.setText(company == null || company.isEmpty() ? "" : String.valueOf(company.charAt(0)));
        holder.orderView.setText(info.getOrder());
        holder.remarkView.setText(info.getRemark());
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are read against it.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.show_order_info_small, parent, false));
    }

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The long-click return value tells the view whether the press was consumed.
     */
    protected interface OnOrderClickListener {
        void onItemClick(ExpressOrderAdapter adapter, ExpressOrderInfo item, int position);

        boolean onItemLongClick(ExpressOrderAdapter adapter, ExpressOrderInfo item, int position);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView logoText;
        private final TextView remarkView;
        private final TextView orderView;
        private final MaterialCardView companyCard;
        private final MaterialCardView logoCard;

        public OrderViewHolder(View itemView) {
            super(itemView);
            logoText = itemView.findViewById(R.id.express_logo);
            remarkView = itemView.findViewById(R.id.order_remark);
            orderView = itemView.findViewById(R.id.order_info);
            companyCard = itemView.findViewById(R.id.card_company);
            logoCard = itemView.findViewById(R.id.card_logo);

            // Listeners are set once per holder and the position is read at click time, not at
            // bind time, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(this::handleClick);
            itemView.setOnLongClickListener(this::handleLongClick);
        }

        private void handleClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the item is being removed or the data
                // awaits layout; returning here avoids orders.get(-1).
                if (position == RecyclerView.NO_POSITION) return;
                listener.onItemClick(ExpressOrderAdapter.this, orders.get(position), position);
            }
        }

        private boolean handleLongClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return false;
                return listener.onItemLongClick(ExpressOrderAdapter.this, orders.get(position), position);
            }
            // With no listener the long press is not consumed, so the view's default handling
            // continues.
            return false;
        }
    }
}
