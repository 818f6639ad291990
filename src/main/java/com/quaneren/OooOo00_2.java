package com.quaneren;

/**
 * A task whose result a caller waits for.
 */
public interface OooOo00_2 {
    Object run();
}
