/*
 * Holds a fixed width and height; subclasses decide how to bind their content to a collector.
 */
package app.layout;

import sqlite.FlowCollector2;

public abstract class SizedSlot {
    public final int width;
    public final int height;

    public SizedSlot(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void bind(FlowCollector2 collector);
}
