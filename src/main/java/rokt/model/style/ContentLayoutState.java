/*
 * Immutable layout state holding items, a page config, an attributes map, a count, frames, rows
 * and a TextValue, all kept by reference.
 */
package rokt.model.style;

import text.TextValue;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

public final class ContentLayoutState extends LayoutState {
    public final ArrayList items;
    public final PageBlock config;
    public final Map attributes;
    public final int count;
    public final ArrayList frames;
    public final ArrayList rows;
    public final TextValue text;

    public ContentLayoutState(ArrayList items, PageBlock config, Map attributes, int count, ArrayList frames, ArrayList rows, TextValue text) {
        this.items = items;
        this.config = config;
        this.attributes = attributes;
        this.count = count;
        this.frames = frames;
        this.rows = rows;
        this.text = text;
    }

    /**
     * Breakpoints are the attributes map itself, returned by reference, so callers see the same
     * map this object holds.
     */
    @Override
    public Map getBreakpoints() {
        return attributes;
    }

    /**
     * The order is the constructor's count; for example, a state built with count 3 reports order
     * 3.
     */
    @Override
    public int getOrder() {
        return count;
    }
}
