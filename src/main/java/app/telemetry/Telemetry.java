/*
 * Value object that groups device, os and usage data with a free-form map of extra properties.
 * Equality covers all four fields, and the hash combines them in declaration order with the
 * multiplier 31.
 */
package app.telemetry;

import java.util.LinkedHashMap;

import app.telemetry.E_2;
import app.telemetry.F_2;

public final class Telemetry {
    public static final String[] KEYS = new String[]{"device", "os", "type", "usage"};
    public final LinkedHashMap additionalProperties;
    public final E_2 device;
    public final F_2 os;
    public final AddViewLoadingTime usage;

    public Telemetry(E_2 e_2, F_2 f_2, AddViewLoadingTime loadingTime, LinkedHashMap linkedHashMap) {
        this.device = e_2;
        this.os = f_2;
        this.usage = loadingTime;
        // The map is stored by reference, so changes made through the caller's map show up in
        // equals, hashCode and toString.
        this.additionalProperties = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Telemetry)) {
            return false;
        }
        Telemetry telemetry = (Telemetry) obj;
        // Fields are dereferenced without null checks, so all four must be non-null for equals and
        // hashCode to work.
        return this.device.equals(telemetry.device) && this.os.equals(telemetry.os) && this.usage.equals(telemetry.usage) && this.additionalProperties.equals(telemetry.additionalProperties);
    }

    public final int hashCode() {
        // The hash equals ((device*31 + os)*31 + usage)*31 + properties; for example, hashes 1, 2,
        // 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        return ((this.usage.hashCode() + ((this.os.hashCode() + (this.device.hashCode() * 31)) * 31)) * 31) + this.additionalProperties.hashCode();
    }

    public final String toString() {
        return "Telemetry(device=" + this.device + ", os=" + this.os + ", usage=" + this.usage + ", additionalProperties=" + this.additionalProperties + ")";
    }
}
