package com.sun.lwuit;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * For the tests: reads the Form that the emulator's screen shows, and drives it through the
 * emulator's own input.
 */
public class ShownForm {

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits until the emulator has handled the events put before. */
    private static void settle() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        access().getDisplay().callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
    }

    private static Form form() throws InterruptedException {
        settle();
        return ((Display.Screen) access().getCurrent()).form;
    }

    public static String title() throws InterruptedException {
        return form().title;
    }

    /** The text of component index of the content pane: a Label's, or the TextArea's. */
    public static String text(int index) throws InterruptedException {
        Component component = form().getContentPane().getComponentAt(index);
        return component instanceof Label ? ((Label) component).getText() : ((TextArea) component).text;
    }

    private static List list() throws InterruptedException {
        return (List) ((Container) form().getContentPane().getComponentAt(0)).getComponentAt(0);
    }

    /** What the explorer's List shows. */
    public static Vector listed() throws InterruptedException {
        return (Vector) list().items.clone();
    }

    /** Chooses the Command with that name on the shown Form, as its soft key does. */
    public static void choose(String name) throws InterruptedException {
        settle();
        Display.Screen screen = (Display.Screen) access().getCurrent();
        for (int i = 0; i < screen.form.commands.size(); i++) {
            javax.microedition.lcdui.Command command = ((Command) screen.form.commands.elementAt(i)).command;
            if (command.getLabel().equals(name)) {
                access().commandAction(command, screen);
                return;
            }
        }
        throw new AssertionError("no command " + name);
    }

    private static void key(int gameAction) throws InterruptedException {
        access().keyPressed(((Canvas) access().getCurrent()).getKeyCode(gameAction));
        settle();
    }

    /** Moves the List's selection to entry with the UP and DOWN keys. */
    public static void select(String entry) throws InterruptedException {
        int index = list().items.indexOf(entry);
        if (index < 0) {
            throw new AssertionError(entry + " not listed");
        }
        while (list().selected != index) {
            key(list().selected < index ? Canvas.DOWN : Canvas.UP);
        }
    }
}
