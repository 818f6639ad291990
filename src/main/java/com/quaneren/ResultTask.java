package com.quaneren;

/**
 * A task whose result a caller waits for.
 */
public interface ResultTask {
    Object run();
}
