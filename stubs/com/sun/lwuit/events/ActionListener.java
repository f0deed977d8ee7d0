package com.sun.lwuit.events;

/**
 * Stands in for LWUIT's ActionListener: told of the Command chosen on a Form.
 */
public interface ActionListener {

    public void actionPerformed(ActionEvent evt);
}
