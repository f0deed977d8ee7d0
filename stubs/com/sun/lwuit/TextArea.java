package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Stands in for LWUIT's TextArea: its text wrapped to the width in its font, filling the height
 * it is given, and scrolled a line at a time by the UP and DOWN keys when it is longer.
 */
public class TextArea extends Component {

    String text = "";
    private int scrollY;
    private int textHeight, viewHeight;

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    /** The stand-in never edits its text. */
    public void setEditable(boolean editable) {
    }

    /** The stand-in always wraps its whole text. */
    public void setGrowByContent(boolean growByContent) {
    }

    /** The stand-in scrolls a line at a time. */
    public void setSmoothScrolling(boolean smoothScrolling) {
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    void keyPressed(int action) {
        if (action == Canvas.UP) {
            scrollY -= font().getHeight();
        } else if (action == Canvas.DOWN) {
            scrollY += font().getHeight();
        }
        scrollY = Math.max(0, Math.min(scrollY, textHeight - viewHeight));
    }

    int paint(Graphics g, int x, int y, int width, int height) {
        javax.microedition.lcdui.Font font = font();
        Vector lines = wrap(font, width - 4);
        textHeight = lines.size() * font.getHeight();
        viewHeight = height;
        g.setColor(color("fgColor", 0x000000));
        g.setFont(font);
        g.clipRect(x, y, width, height);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x + 2, y - scrollY + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        return height;
    }

    /** Breaks the text at its line ends, and after the last space that fits in width. */
    private Vector wrap(javax.microedition.lcdui.Font font, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start < text.length()) {
            int end = start, space = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && (end == start || font.substringWidth(text, start, end - start + 1) <= width)) {
                if (text.charAt(end) == ' ') {
                    space = end;
                }
                end++;
            }
            boolean full = end < text.length() && text.charAt(end) != '\n';
            if (full && space >= 0) {
                end = space + 1;
            }
            lines.addElement(text.substring(start, end));
            start = full ? end : end + 1;
        }
        return lines;
    }
}
