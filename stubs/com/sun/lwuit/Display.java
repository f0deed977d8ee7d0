/*
 * Commands become native MIDP Commands of one Canvas here, where LWUIT paints its own soft buttons
 * by default, and repaint does nothing until init has run.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import com.sun.lwuit.events.ActionEvent;

/**
 * Stands in for LWUIT's Display. The Form that is shown is painted on one MIDP Canvas, which
 * carries that Form's Commands and hands the keys to it.
 */
public class Display {

    static javax.microedition.lcdui.Display display;
    static Screen screen;

    public static void init(MIDlet midlet) {
        display = javax.microedition.lcdui.Display.getDisplay(midlet);
        screen = new Screen();
    }

    static void show(Form form) {
        screen.setForm(form);
        display.setCurrent(screen);
    }

    static void repaint() {
        if (screen != null) {
            screen.repaint();
        }
    }

    static class Screen extends Canvas implements CommandListener {

        Form form;

        Screen() {
            setCommandListener(this);
        }

        void setForm(Form form) {
            if (this.form != null) {
                for (int i = 0; i < this.form.commands.size(); i++) {
                    removeCommand(((Command) this.form.commands.elementAt(i)).command);
                }
            }
            this.form = form;
            for (int i = 0; i < form.commands.size(); i++) {
                addCommand(((Command) form.commands.elementAt(i)).command);
            }
            repaint();
        }

        protected void paint(Graphics g) {
            form.paint(g, getWidth(), getHeight());
        }

        protected void keyPressed(int keyCode) {
            form.getContentPane().keyPressed(getGameAction(keyCode));
            repaint();
        }

        public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
            for (int i = 0; i < form.commands.size(); i++) {
                Command command = (Command) form.commands.elementAt(i);
                if (command.command == c && form.listener != null) {
                    form.listener.actionPerformed(new ActionEvent(command));
                }
            }
        }
    }
}
