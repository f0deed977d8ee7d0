package com.sun.lwuit.events;

import com.sun.lwuit.Command;

/**
 * Stands in for LWUIT's ActionEvent: the Command that was chosen.
 */
public class ActionEvent {

    private Command command;

    public ActionEvent(Command command) {
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }
}
