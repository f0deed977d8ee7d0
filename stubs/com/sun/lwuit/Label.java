/*
 * Only text is drawn here; LWUIT's Label can also show an icon.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

/**
 * Stands in for LWUIT's Label: one line of text.
 */
public class Label extends Component {

    private String text;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    int paint(Graphics g, int x, int y, int width, int height) {
        g.setColor(color("fgColor", 0x000000));
        g.setFont(font());
        g.drawString(text, x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
        return font().getHeight() + 2;
    }
}
