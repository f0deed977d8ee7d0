/*
 * Every key reaches each component and components are stacked by rank, while LWUIT keys only the
 * focused component and positions components through its layout.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.layouts.Layout;

/**
 * Stands in for LWUIT's Container: components painted one below the other, in the order their
 * layout gives.
 */
public class Container extends Component {

    private Layout layout;
    private Vector components = new Vector();
    private Vector constraints = new Vector();

    public Container(Layout layout) {
        this.layout = layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component component) {
        addComponent(null, component);
    }

    public void addComponent(Object constraint, Component component) {
        constraints.addElement(constraint);
        components.addElement(component);
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    int paint(Graphics g, int x, int y, int width, int height) {
        int used = 0;
        for (int rank = 0; rank < 2; rank++) {
            for (int i = 0; i < components.size(); i++) {
                if (layout.rank(constraints.elementAt(i)) == rank) {
                    used += getComponentAt(i).paint(g, x, y + used, width, height - used);
                }
            }
        }
        return used;
    }

    void keyPressed(int action) {
        for (int i = 0; i < components.size(); i++) {
            getComponentAt(i).keyPressed(action);
        }
    }
}
