package com.sun.lwuit.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stands in for LWUIT's Resources. A resource file here is plain UTF-8 text: a line "[name]"
 * starts a theme, and each "key=value" line below it is a property of that theme (colours as
 * hexadecimal RGB, such as "ffffff"); blank lines and lines starting with '#' are skipped.
 */
public class Resources {

    private Vector themeNames = new Vector();
    private Hashtable themes = new Hashtable();

    public static Resources open(String name) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException(name + " not found");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            bytes.write(b);
        }
        in.close();
        Resources resources = new Resources();
        Hashtable theme = null;
        String[] lines = new String(bytes.toByteArray(), "UTF-8").split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("[") && line.endsWith("]")) {
                theme = new Hashtable();
                resources.themeNames.addElement(line.substring(1, line.length() - 1));
                resources.themes.put(line.substring(1, line.length() - 1), theme);
            } else if (theme != null && line.indexOf('=') > 0 && !line.startsWith("#")) {
                theme.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
            }
        }
        return resources;
    }

    public String[] getThemeResourceNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
