package app.ui.model;

/**
 * Device orientation/class.
 */
public enum DeviceClass {
    /**
     * label repeats each constant's name as a plain string.
     */
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    public final String label;

    DeviceClass(String label) {
        this.label = label;
    }

    /** The class whose label a breakpoint names, in any case. */
    public static DeviceClass fromClassName(String name) {
        for (DeviceClass deviceClass : values()) {
            if (deviceClass.label.equalsIgnoreCase(name)) return deviceClass;
        }
        throw new IllegalArgumentException(name);
    }
}
