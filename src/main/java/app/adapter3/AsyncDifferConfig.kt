/*
 * Pairs the executor for background diff work with the o00O0O_2 it goes with, both fixed at
 * construction.
 */
package app.adapter3

import androidx.recyclerview.widget.o00O0O_2
import java.util.concurrent.Executor

class AsyncDifferConfig(backgroundThreadExecutor: Executor, val differ: o00O0O_2) {

    val backgroundExecutor: Executor

    init {
        backgroundExecutor = backgroundThreadExecutor
    }

}
