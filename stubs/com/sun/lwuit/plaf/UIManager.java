package com.sun.lwuit.plaf;

import java.util.Hashtable;

/**
 * Stands in for LWUIT's UIManager: keeps the theme, whose colours the painting uses.
 */
public class UIManager {

    private static UIManager instance = new UIManager();
    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return instance;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }

    public Hashtable getThemeProps() {
        return themeProps;
    }
}
