/*
 * refreshTheme only repaints, as painting reads theme colours each time, while LWUIT's
 * refreshTheme applies the theme's styles to every component again.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.Layout;

/**
 * Stands in for LWUIT's Form: a title over a content pane, with the Commands that the screen
 * offers while the Form is shown.
 */
public class Form {

    String title;
    private Container contentPane = new Container(new BoxLayout(BoxLayout.Y_AXIS));
    Vector commands = new Vector();
    ActionListener listener;

    public Form() {
    }

    public Form(String title) {
        this.title = title;
    }

    public void setLayout(Layout layout) {
        contentPane.setLayout(layout);
    }

    public void addComponent(Object constraint, Component component) {
        contentPane.addComponent(constraint, component);
    }

    public Container getContentPane() {
        return contentPane;
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }

    public void setCommandListener(ActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        Display.show(this);
    }

    public void showBack() {
        Display.show(this);
    }

    /** Paints the Form again, so that it shows what its components hold now. */
    public void refreshTheme() {
        Display.repaint();
    }

    void paint(Graphics g, int width, int height) {
        g.setColor(Component.color("bgColor", 0xffffff));
        g.fillRect(0, 0, width, height);
        int top = 0;
        if (title != null) {
            javax.microedition.lcdui.Font font = javax.microedition.lcdui.Font.getDefaultFont();
            top = font.getHeight() + 4;
            g.setColor(Component.color("sel#bgColor", 0x000080));
            g.fillRect(0, 0, width, top);
            g.setColor(Component.color("sel#fgColor", 0xffffff));
            g.setFont(font);
            g.drawString(title, width / 2, 2, Graphics.TOP | Graphics.HCENTER);
        }
        contentPane.paint(g, 0, top, width, height - top);
    }
}
