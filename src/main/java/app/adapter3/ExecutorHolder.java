/*
 * Holds one static executor field and a shared lock object.
 */
package app.adapter3;

import java.util.concurrent.ExecutorService;

public abstract class ExecutorHolder {

    public static ExecutorService executor;

    public static final Object lock = new Object();

}
