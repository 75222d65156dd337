/*
 * LayoutBase content tied to one response option; the six shared arguments go to LayoutBase, while
 * the ResponseOption and its int index stay here.
 */
package rokt.model.style;

import com.raltetia.core.model.placement.ResponseOption;
import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResponseContent extends LayoutBase {
    public final ResponseOption responseOption;
    public final int responseIndex;

    public ResponseContent(ArrayList items, Map attributes, int count, ArrayList frames, PageBlock config, List rows, ResponseOption responseOption, int responseIndex) {
        super(items, attributes, count, frames, config, rows);
        this.responseOption = responseOption;
        this.responseIndex = responseIndex;
    }
}
