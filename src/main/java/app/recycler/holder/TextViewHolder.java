/*
 * RecyclerView view holder that looks up the R.id.text view in its row once, at construction.
 */
package app.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        this.textView = view.findViewById(R.id.text);
    }
}
