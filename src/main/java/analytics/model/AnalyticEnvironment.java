/*
 * Holds the platform, SDK version, host id, host version and installation id that describe where
 * analytics events come from. It also provides a ready-made DEFAULT and a Companion that returns
 * its serializer.
 */
package analytics.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AnalyticEnvironment {

    public static final AnalyticEnvironmentCompanion Companion;
    public static final AnalyticEnvironment DEFAULT;
    public final String hostId;
    public final String hostVersion;
    public final String installationId;
    public final String platform;
    public final String sdkVersion;

    // Used by the serializer; the mask records which of the five fields were decoded.
    public AnalyticEnvironment(String str, String str2, int i, String str3, String
            str4, String str5) {
        // Mask 31 has bits 0 to 4 set. If any field is missing, for example mask 15 without
        // installationId, the missing-field exception is thrown before any field is assigned.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, AnalyticEnvironmentSerializer.INSTANCE.getDescriptor());
        }
        this.platform = str;
        this.sdkVersion = str2;
        this.hostId = str3;
        this.hostVersion = str4;
        this.installationId = str5;
    }

    public AnalyticEnvironment(String str, String str2, String str3, String str4, String str5) {
        this.platform = str;
        this.sdkVersion = str2;
        this.hostId = str3;
        this.hostVersion = str4;
        this.installationId = str5;
    }

    static {
        AnalyticEnvironmentCompanion analyticEnvironmentCompanion =
                new AnalyticEnvironmentCompanion();
        Companion = analyticEnvironmentCompanion;
        // DEFAULT leaves hostVersion and installationId null, which the serializer accepts because
        // it writes those two as nullable elements.
        DEFAULT = new AnalyticEnvironment("android", "1.2.23", "NOT_RESOLVED", null, null);
    }
}
