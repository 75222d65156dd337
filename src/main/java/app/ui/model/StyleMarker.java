/*
 * Empty marker interface; Alignment implements it together with StrokeStyle.
 */
package app.ui.model;

public interface StyleMarker {
}
