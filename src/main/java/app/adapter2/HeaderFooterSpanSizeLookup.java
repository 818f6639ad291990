/*
 * Decides how many grid spans each adapter position occupies. A header or footer marked as flow
 * takes one span like an ordinary cell. Other fixed view types stretch across the whole row, and
 * every remaining position defers to the wrapped delegate lookup.
 */
package app.adapter2;

import app.dispatch.SpanGridHelper;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Wrap @GridLayoutManager.SpanSizeLookup with header and footer support
 */
public final class HeaderFooterSpanSizeLookup extends SpanGridHelper {

    public final ItemAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final SpanGridHelper delegate;

    public HeaderFooterSpanSizeLookup(ItemAdapter adapter, GridLayoutManager layoutManager, SpanGridHelper delegate) {
        super(2, false);
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int position) {
        ItemAdapter adapter = this.adapter;

        int maybeFixedId = adapter.getItemViewType(position);
        // 268435729 is the header view type, 268436275 the footer view type
        if (maybeFixedId == 268435729) {
            // A flowing header sits in a single cell instead of filling the row.
            if (adapter.getHeaderViewAsFlow()) {
                return 1;
            }
        } else if (maybeFixedId == 268436275) {
            if (adapter.getFooterViewAsFlow()) {
                return 1;
            }
        }
        // A header or footer not marked as flow also reaches this check. With a span count of 3, a
        // fixed type returns 3.
        if (adapter.isFixedViewType(maybeFixedId)) {
            return layoutManager.getSpanCount();
        } else {
            return delegate.getSpanSize(position);
        }
    }
}
