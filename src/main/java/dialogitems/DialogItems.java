package dialogitems;

import com.Belnofen.WoodenLetter.app.dialog.ListDialog;

import java.util.List;

/** Sets the items of a list dialog. */
public final class DialogItems {
    private DialogItems() {
    }

    @SuppressWarnings("unchecked")
    public static void setItems(ListDialog dialog, List items) {
        dialog.setItems(items);
    }
}
