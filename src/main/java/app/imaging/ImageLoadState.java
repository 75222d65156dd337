/*
 * Three distinct singleton instances with no data, so callers tell them apart only by identity.
 */
package app.imaging;

public final class ImageLoadState {

    public static final ImageLoadState STAGE_ONE = new ImageLoadState();
    public static final ImageLoadState STAGE_TWO = new ImageLoadState();
    public static final ImageLoadState STAGE_THREE = new ImageLoadState();
}
