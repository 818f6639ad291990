/*
 * Holds an owner, a fixed limit of 30 and a deque of pending print items, with no behaviour of its
 * own.
 */
package app.pdf.layout;

import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDraft;

import java.util.ArrayDeque;

public final class PrintQueue {
    public Object owner;
    public final int limit = 30;
    public final ArrayDeque<PrintListItem> pending = new ArrayDeque<>();

    public PrintQueue(PrintDraft owner) {
        this.owner = owner;
    }
}
