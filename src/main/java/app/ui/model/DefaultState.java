/*
 * Exposes DEFAULT, a shared TextContent instance that holds no fields.
 */
package app.ui.model;

public final class DefaultState implements TextContent {
    public static final DefaultState DEFAULT = new DefaultState();
}
