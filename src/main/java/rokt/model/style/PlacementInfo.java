/*
 * Abstract base carrying a placement id, a name, a layout id and a PlacementContext, all set once
 * in the constructor and exposed as final fields.
 */
package rokt.model.style;

import com.raltetia.core.model.placement.PlacementContext;

public abstract class PlacementInfo {
    public final String placementId;
    public final String name;
    public final String layoutId;
    public final PlacementContext context;

    public PlacementInfo(String placementId, String name, String layoutId, PlacementContext context) {
        this.placementId = placementId;
        this.name = name;
        this.layoutId = layoutId;
        this.context = context;
    }
}
