package com.sun.lwuit.layouts;

/**
 * Stands in for LWUIT's BorderLayout: NORTH above CENTER, which takes the height left.
 */
public class BorderLayout extends Layout {

    public static final String NORTH = "North";
    public static final String CENTER = "Center";

    public int rank(Object constraint) {
        return NORTH.equals(constraint) ? 0 : 1;
    }
}
