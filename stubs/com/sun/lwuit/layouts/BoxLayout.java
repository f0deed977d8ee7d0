package com.sun.lwuit.layouts;

/**
 * Stands in for LWUIT's BoxLayout: it stacks the components in the order they were added, as
 * Y_AXIS, the one axis its callers use, asks.
 */
public class BoxLayout extends Layout {

    public static final int Y_AXIS = 2;

    public BoxLayout(int axis) {
    }
}
