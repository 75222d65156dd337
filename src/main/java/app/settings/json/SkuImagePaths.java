/*
 * Holds a read-only set containing the single path /sku_images_operations.
 */
package app.settings.json;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SkuImagePaths {
    public static final Set skuImagePaths = SetsKt.setOf("/sku_images_operations");
}
