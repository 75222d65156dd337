/*
 * Adds no state to LayoutBase; the constructor forwards its six arguments unchanged, as items,
 * attributes, count, frames, config and rows.
 */
package rokt.model.style;

import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContentBase extends LayoutBase {
    public ContentBase(List items, Map attributes, int count, List frames, PageBlock config, List rows) {
        super(items, attributes, count, frames, config, rows);
    }
}
