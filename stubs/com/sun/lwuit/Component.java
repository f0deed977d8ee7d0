package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

/**
 * Stands in for LWUIT's Component: something that paints itself on the screen's Canvas and may
 * take the keys of the Form that holds it.
 */
public class Component {

    private Style style = new Style();

    public Style getSelectedStyle() {
        return style;
    }

    public void repaint() {
        Display.repaint();
    }

    /** Paints at x, y within width and height, and gives back the height used. */
    int paint(Graphics g, int x, int y, int width, int height) {
        return 0;
    }

    /** Takes the game action (Canvas.UP, Canvas.DOWN, ...) of a key pressed on the Form. */
    void keyPressed(int action) {
    }

    javax.microedition.lcdui.Font font() {
        Font font = style.getFont();
        return font == null ? javax.microedition.lcdui.Font.getDefaultFont() : font.font;
    }

    /** The theme's colour under key, or dflt when the theme has none. */
    static int color(String key, int dflt) {
        Object value = UIManager.getInstance().getThemeProps().get(key);
        return value == null ? dflt : Integer.parseInt((String) value, 16);
    }
}
