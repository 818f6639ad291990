/*
 * Shows a mortgage schedule in a RecyclerView from four parallel string arrays, one row per entry
 * of times. Each row is either a payment row with time, capital, interest and monthly pay, or a
 * year header row, chosen by whether that row's monthly pay is empty. onCreateViewHolder inflates
 * one layout and looks up its views once, and onBindViewHolder fills and toggles them for each
 * position.
 */
package app.mortgage.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

public final class MortgageListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final String[] times;
    public final String[] capitals;
    public final String[] interests;
    public final String[] monthPays;

    public MortgageListAdapter(Context context,
                               String[] times,
                               String[] capitals,
                               String[] interests,
                               String[] monthPays) {
        this.context = context;
        this.times = times;
        this.capitals = capitals;
        this.interests = interests;
        this.monthPays = monthPays;
    }

    @Override
    public final int getItemCount() {
        // The count comes from times alone, so capitals, interests and monthPays must each be at
        // least as long or binding throws ArrayIndexOutOfBoundsException.
        return times.length;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String time = times[position];
        holder.timeText.setText(time);
        holder.capitalText.setText(capitals[position]);
        holder.interestText.setText(interests[position]);
        holder.monthPayText.setText(monthPays[position]);
        // A comma splits the time into shown time and row number, e.g. "T,12" shows "T" and "12",
        // and parts after a second comma are dropped; without a comma the number is cleared so a
        // recycled holder keeps no old number.
        if (time.contains(",")) {
            String[] data = time.split(",");
            holder.timeText.setText(data[0]);
            holder.numberText.setText(data[1]);
        } else {
            holder.numberText.setText("");
        }
        // A null or empty monthly pay marks a year header: the info block hides and the year label
        // shows the full time string, comma part included; payment rows clear the year text for
        // reuse.
        if (monthPays[position] != null && !monthPays[position].isEmpty()) {
            holder.infoView.setVisibility(View.VISIBLE);
            holder.yearText.setVisibility(View.GONE);
            holder.yearLayout.setVisibility(View.GONE);
            holder.yearText.setText("");
        } else {
            holder.infoView.setVisibility(View.GONE);
            holder.yearText.setVisibility(View.VISIBLE);
            holder.yearLayout.setVisibility(View.VISIBLE);
            holder.yearText.setText(time);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.mort_gage_list_item, null);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.timeText = view.findViewById(R.id.List_Time_TextView);
        holder.capitalText = view.findViewById(R.id.List_Capital_TextView);
        holder.interestText = view.findViewById(R.id.List_Interest_TextView);
        holder.monthPayText = view.findViewById(R.id.List_MonthPay_TextView);
        holder.numberText = view.findViewById(R.id.List_NO_TextView);
        holder.infoView = view.findViewById(R.id.info);
        holder.yearText = view.findViewById(R.id.year);
        holder.yearLayout = view.findViewById(R.id.year_layout);
        return holder;
    }
}
