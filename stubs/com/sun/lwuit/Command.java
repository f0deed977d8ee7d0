package com.sun.lwuit;

/**
 * Stands in for LWUIT's Command: a MIDP Command of the screen while its Form is shown.
 */
public class Command {

    final javax.microedition.lcdui.Command command;

    public Command(String name) {
        command = new javax.microedition.lcdui.Command(name, javax.microedition.lcdui.Command.SCREEN, 1);
    }
}
