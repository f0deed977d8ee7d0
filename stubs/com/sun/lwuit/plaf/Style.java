package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;

/**
 * Stands in for LWUIT's Style: the font a component paints with.
 */
public class Style {

    private Font font;

    public void setFont(Font font, boolean override) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
