package app.settings.json;

import java.util.Set;

import app.model2.S_2;

public abstract class SkuImagePaths {
    /**
     * Static, so this set is built once when the class is first used.
     */
    public static final Set skuImagePaths = S_2.s("/sku_images_operations");
}
