/*
 * Wraps a dispatcher, a request and an int code in a Runnable, so running it later calls one of
 * two static PrintDispatcher methods on that pair.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

public final class PrintTask implements Runnable {

    public final int code;
    public final PrintDispatcher dispatcher;
    public final PrintRequests.ResultSupplier request;

    public PrintTask(PrintDispatcher dispatcher, PrintRequests.ResultSupplier request, int code) {
        this.code = code;
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void run() {
        // code 0 selects the first action, any other code the second
        switch (code) {
            case 0:
                PrintDispatcher.handle(dispatcher, request);
                // Returning here keeps the default branch from also running, so each run calls
                // handle or finish, never both.
                return;
            default:
                PrintDispatcher.finish(dispatcher, request);
        }
    }
}
