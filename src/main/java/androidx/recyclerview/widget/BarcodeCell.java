package androidx.recyclerview.widget;

/**
 * One cell of a detected barcode grid; the same shape also carries the grid's sizes. OooO0o0 is a
 * cell's value and OooO0o its row (for the grid, OooO0O0 is the column count and OooO0o the row
 * count). OooO0OO gives a row-indicator cell its row from its value and bucket. Only the barcode
 * branches of DataHolder and AppListController read it, and nothing in the app builds one yet.
 */
public class BarcodeCell {
    public int OooO0O0;
    public int OooO0o0;
    public int OooO0o;
    public int bucket;

    public void OooO0OO() {
        OooO0o = (OooO0o0 / 30) * 3 + bucket / 3;
    }
}
