package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Stands in for LWUIT's List: shows what the caller's Vector holds at each paint, with the
 * selected entry marked and moved by the UP and DOWN keys.
 */
public class List extends Component {

    Vector items;
    int selected;

    public List(Vector items) {
        this.items = items;
    }

    public Object getSelectedItem() {
        keepSelectionInList();
        return items.isEmpty() ? null : items.elementAt(selected);
    }

    private void keepSelectionInList() {
        selected = Math.max(0, Math.min(selected, items.size() - 1));
    }

    void keyPressed(int action) {
        if (action == Canvas.UP) {
            selected--;
        } else if (action == Canvas.DOWN) {
            selected++;
        }
        keepSelectionInList();
    }

    int paint(Graphics g, int x, int y, int width, int height) {
        keepSelectionInList();
        javax.microedition.lcdui.Font font = font();
        int rowHeight = font.getHeight() + 2;
        int rows = Math.max(1, height / rowHeight);
        // Scrolled so that the selected entry is on the screen.
        int first = Math.max(0, selected - rows + 1);
        g.setFont(font);
        for (int i = first; i < items.size() && i < first + rows; i++) {
            int top = y + (i - first) * rowHeight;
            g.setColor(color("fgColor", 0x000000));
            if (i == selected) {
                g.setColor(color("sel#bgColor", 0x000080));
                g.fillRect(x, top, width, rowHeight);
                g.setColor(color("sel#fgColor", 0xffffff));
            }
            g.drawString(items.elementAt(i).toString(), x + 2, top + 1, Graphics.TOP | Graphics.LEFT);
        }
        return Math.min(items.size() - first, rows) * rowHeight;
    }
}
