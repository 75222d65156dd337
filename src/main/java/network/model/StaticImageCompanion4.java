/*
 * Returns the StaticImageBody serializer obtained from
 * StaticImageSerializer10.Companion.getInstance().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageCompanion4 {
    public final KSerializer<StaticImageBody> serializer() {
        return StaticImageSerializer10.Companion.getInstance();
    }
}
