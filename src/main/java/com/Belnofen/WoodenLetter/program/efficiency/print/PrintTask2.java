/*
 * Wraps one print dispatch as a Runnable: the constructor captures the dispatcher, job, request,
 * payload and a state code, and run forwards all four objects to one of two static PrintDispatcher
 * handlers chosen from that state.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import app.pdf.layout.PrintListItem;
import app.pdf.layout.PrintRequest;

public final class PrintTask2 implements Runnable {
    public final int state;
    public final PrintDispatcher dispatcher;
    public final PrintListItem job;
    public final PrintRequest request;
    public final Object payload;

    public PrintTask2(PrintDispatcher dispatcher, PrintListItem job, PrintRequest request, Object payload, int state) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.job = job;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Scrambled selector: only one state value leads to the alternate handler,
        // every other value goes to the default one.
        int key = (state ^ 0xfffff119) * 18971 - 9575 ^ 0x1239;
        if (key == -72380411) {
            // The return stops the default handler from also running, so each call runs exactly
            // one handler.
            PrintDispatcher.runSelectedAction(dispatcher, job, request, payload);
            return;
        }
        PrintDispatcher.runDefaultAction(dispatcher, job, request, payload);
    }
}
