/*
 * Hands out the WebView2 serializer by delegating to WebView2's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerCompanion {
    public final KSerializer<WebView2> serializer() {
        return WebView2.Companion.serializer();
    }
}
