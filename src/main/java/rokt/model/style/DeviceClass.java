/*
 * Four device classes, each carrying a label identical to its constant name.
 */
package rokt.model.style;

public enum DeviceClass {
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    public final String label;

    DeviceClass(String label) {
        this.label = label;
    }
}
