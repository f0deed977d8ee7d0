package com.sun.lwuit.layouts;

/**
 * Stands in for LWUIT's Layout: the components of a Container are painted one below the other,
 * those of rank 0 first, then those of rank 1.
 */
public abstract class Layout {

    public int rank(Object constraint) {
        return 1;
    }
}
